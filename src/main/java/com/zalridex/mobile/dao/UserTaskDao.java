/*
 * Caches tasks in tbl_usertasks through the ContentResolver and the userTasksUri of BaseDao,
 * together with each task's voice and pictures, which it hands to its own VoiceDao and ImgDao. On
 * write, save and update first store the task row, then the voice when it has an amr url, then the
 * small, middle and large pictures that share each index. On read, queryTasks maps each row to a
 * TaskEntity, then fills in the voice from the id kept in voice_url and the three picture lists by
 * group_id, tid and size. A task row is identified by task_table, group_id, task_id and user_id
 * together, since the table declares no unique key.
 */
package com.zalridex.mobile.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.api.entity.VoiceEntity;
import com.zalridex.mobile.util.StringUtils;

import java.util.ArrayList;

/**
 * 任务
 */
public final class UserTaskDao extends BaseDao {
	private Context context;
	/**
	 * Both helpers share the Context given to the constructor and are created once per
	 * UserTaskDao, so save, update and queryTasks reuse them.
	 */
	private ImgDao imgDao;
	private VoiceDao voiceDao;
	public UserTaskDao(Context c){
		context = c;
		imgDao = new ImgDao(c);
		voiceDao = new VoiceDao(c);
	}

	/**
	 * 建表
	 * @return  String
	 */
	public static String createTable() {
		// Every column clause ends with a comma except able_to_thank, the last one, so a column
		// added after it needs a comma on the clause before. No column is unique, so duplicate
		// tasks are kept apart only by the four-column check in save.
		StringBuffer buffer = new StringBuffer();
		buffer.append("create table ");
		buffer.append("if not exists ");
		buffer.append("tbl_usertasks");
		buffer.append("(");
		buffer.append("_id" + " integer primary key AUTOINCREMENT,");
		buffer.append("task_id" + " integer(20),");
		buffer.append("group_id" + " integer(20),");
		buffer.append("task_table" + " integer(11),");
		buffer.append("status" + " integer(11),");
		buffer.append("views" + " integer(20),");
		buffer.append("poster_name" + " varchar(40),");
		buffer.append("poster_gender" + " integer(11),");
		buffer.append("poster_id" + " integer(20),");
		buffer.append("poster_img" + " text,");
		buffer.append("ctime" + " varchar(20),");
		buffer.append("comments" + " integer(20),");
		buffer.append("group_name" + " varchar(50),");
		buffer.append("title" + " text,");
		buffer.append("pub_desc" + " text,");
		buffer.append("poster_university" + " varchar(100),");
		buffer.append("poster_mobile" + " varchar(20),");
		buffer.append("dtime" + " varchar(20),");
		buffer.append("popularity" + " integer(11),");
		buffer.append("award_type" + " integer(11),");
		buffer.append("award_desc" + " text,");
		buffer.append("type" + " integer(11),");
		buffer.append("user_id" + " integer(20),");//关联user
		// Holds the id of the task's voice, or -1 when there is none. queryTasks treats any value
		// above 0 as an id for VoiceDao.findById.
		buffer.append("voice_url" + " integer(20),");
		buffer.append("able_to_thank"+ " integer(11)");
		buffer.append(");");
		return buffer.toString();
	}
	
	/**
	 * 卸表
	 * @return  String
	 */
	public static String dropTable(){
		// Returns SQL only; dropping this table leaves the voice and picture tables untouched.
		StringBuffer buffer = new StringBuffer();
		buffer.append("DROP TABLE IF EXISTS ");
		buffer.append("tbl_usertasks");
		return buffer.toString();
	}
	
	/**
	 * 根据taskTable和tid,userId查找task
	 * @param taskTable
	 * @param tid
	 * @param userId
	 * @return
	 */
	public TaskEntity findTask(int taskTable, int tid,int userId){
		// Matches on task_table, task_id and user_id but not on group_id, so when rows differ only
		// by group, the first row the query returns is used. For example, (2, 15, 8) gives
		// task_table='2' and task_id='15' and user_id='8'. Returns null when nothing matches.
		ArrayList<TaskEntity> list = queryTasks("task_table" + "='"+taskTable
				+"' and "+"task_id"+"="+"'"+tid+"' and "+"user_id"+"="+"'"+userId+"'");
		if(list.size()>0){
			return list.get(0);
		}
		return null;
	}
	
	/**
	 * 保存任务
	 */
	public void save(Object obj) {
		// obj must be a TaskEntity. Its voice is read once here and used both for the voice_url
		// value and for the voice save later on.
		TaskEntity task = (TaskEntity)obj;
		VoiceEntity voice = task.getVoice();
		ContentResolver cResolver = context.getContentResolver();
		ContentValues contentValues = new ContentValues();
		contentValues.put("task_id", task.getTid());
		contentValues.put("group_id", task.getGroup_id());
		contentValues.put("task_table", task.getTask_table());
		contentValues.put("status", task.getStatus());
		contentValues.put("views", task.getViews());
		contentValues.put("poster_name", task.getPoster_name());
		contentValues.put("poster_gender", task.getPoster_gender());
		contentValues.put("poster_id", task.getPoster_id());
		contentValues.put("poster_img", task.getPoster_img());
		contentValues.put("ctime", task.getCtime());
		contentValues.put("comments", task.getComments());
		contentValues.put("group_name",task.getGroup_name());
		contentValues.put("title", task.getTitle());
		contentValues.put("pub_desc", task.getPub_desc());
		contentValues.put("poster_university", task.getPoster_university());
		contentValues.put("poster_mobile", task.getPoster_mobile());
		contentValues.put("dtime", task.getDtime());
		contentValues.put("popularity", task.getPopularity());
		contentValues.put("award_type", task.getAward_type());
		contentValues.put("award_desc", task.getAward_desc());
		contentValues.put("type", task.getType());
		contentValues.put("user_id", task.getUser_id());
		contentValues.put("able_to_thank", task.getAble_to_thank());
		// The same test decides the voice_url value here and whether voiceDao.save runs later.
		// voice_url gets the voice's id only in calls that also pass that voice to voiceDao.save,
		// and a voice with an empty amr url is recorded as -1.
		if(voice!= null && !StringUtils.isEmpty(voice.getAmr_url())){
			contentValues.put("voice_url", voice.getId());
		}else{
			contentValues.put("voice_url", -1);
		}
		
		// The four-key selection is both the existence test and the update target, so saving the
		// same task for the same user again overwrites its row instead of adding a new one.
		String where = "task_table" + "='"+task.getTask_table()
		+"' and "+"group_id"+"="+"'"+task.getGroup_id()+"' and "+"task_id"+"="+"'"+task.getTid()
		+"' and "+"user_id"+"="+"'"+task.getUser_id()+"'";
		Cursor cursor = cResolver.query(userTasksUri, 
				null, where, null, null);

		if(cursor.getCount()>0){
			//存在
			cResolver.update(userTasksUri, contentValues, where, null);
		}else{
			//不存在
			cResolver.insert(userTasksUri, contentValues);
		}
		// Closed once the row count has been used; the voice and picture steps below do not need
		// it.
		cursor.close();
		
		//保存语音
		if(voice!=null && !StringUtils.isEmpty(voice.getAmr_url())){
			voiceDao.save(voice);
		}
		
		// Any exception in the picture step is caught and dropped, so save returns normally even
		// if the middle or large list is shorter than the small one. Pictures saved before the
		// failure stay stored, and the task row and the voice have already been written.
		try{
			ArrayList<ImgEntity> small_list = task.getSmall_tpic();
			ArrayList<ImgEntity> middle_list = task.getMiddle_tpic();
			ArrayList<ImgEntity> large_list = task.getLarge_tpic();
			// The three lists are parallel: entry i of each is one size of the same picture, and
			// the small list's length drives the loop. With 3 small pictures, ImgDao.save is
			// called 9 times, in the order small, middle, large for each index.
			if(small_list != null && middle_list != null	&& large_list != null){
				for(int i=0; i<small_list.size(); i++){
					ImgEntity small = small_list.get(i);
					ImgEntity middle = middle_list.get(i);
					ImgEntity large = large_list.get(i);
					
					// Every picture saved through this class gets table type 0 before ImgDao.save,
					// in both save and update.
					small.setTable_type(0);
					middle.setTable_type(0);
					large.setTable_type(0);
					
					imgDao.save(small);
					imgDao.save(middle);
					imgDao.save(large);
				}
			}
		}catch(Exception e){
			
		}
	}
	
	/**
	 * 更新任务
	 */
	public void update(Object obj, String where){
		// Builds the same values as save but writes them to whatever rows the caller's where
		// matches, and never inserts. If nothing matches, the task row is not stored, yet the
		// voice and pictures below are still saved.
		TaskEntity task = (TaskEntity)obj;
		VoiceEntity voice = task.getVoice();
		
		ContentResolver cResolver = context.getContentResolver();
		ContentValues contentValues = new ContentValues();
		contentValues.put("task_id", task.getTid());
		contentValues.put("group_id", task.getGroup_id());
		contentValues.put("task_table", task.getTask_table());
		contentValues.put("status", task.getStatus());
		contentValues.put("views", task.getViews());
		contentValues.put("poster_name", task.getPoster_name());
		contentValues.put("poster_gender", task.getPoster_gender());
		contentValues.put("poster_id", task.getPoster_id());
		contentValues.put("poster_img", task.getPoster_img());
		contentValues.put("ctime", task.getCtime());
		contentValues.put("comments", task.getComments());
		contentValues.put("group_name",task.getGroup_name());
		contentValues.put("title", task.getTitle());
		contentValues.put("pub_desc", task.getPub_desc());
		contentValues.put("poster_university", task.getPoster_university());
		contentValues.put("poster_mobile", task.getPoster_mobile());
		contentValues.put("dtime", task.getDtime());
		contentValues.put("popularity", task.getPopularity());
		contentValues.put("award_type", task.getAward_type());
		contentValues.put("award_desc", task.getAward_desc());
		contentValues.put("type", task.getType());
		contentValues.put("user_id", task.getUser_id());
		contentValues.put("able_to_thank", task.getAble_to_thank());
		if(voice!= null && !StringUtils.isEmpty(voice.getAmr_url())){
			contentValues.put("voice_url", voice.getId());
		}else{
			contentValues.put("voice_url", -1);
		}
		
		// where is used as given, with no arguments, and every matching row receives identical
		// values, including the four key columns.
		cResolver.update(userTasksUri, contentValues, where, null);
	
		//保存语音
		if(voice!=null && !StringUtils.isEmpty(voice.getAmr_url())){
			voiceDao.save(voice);
		}
		
		//更新图片
		try{
			// The same parallel-list walk as in save, also inside a try that drops any exception.
			ArrayList<ImgEntity> small_list = task.getSmall_tpic();
			ArrayList<ImgEntity> middle_list = task.getMiddle_tpic();
			ArrayList<ImgEntity> large_list = task.getLarge_tpic();
			if(small_list != null && middle_list != null	&& large_list != null){
				for(int i=0; i<small_list.size(); i++){
					ImgEntity small = small_list.get(i);
					ImgEntity middle = middle_list.get(i);
					ImgEntity large = large_list.get(i);
					
					small.setTable_type(0);
					middle.setTable_type(0);
					large.setTable_type(0);
					
					imgDao.save(small);
					imgDao.save(middle);
					imgDao.save(large);
				}
			}
		}catch(Exception e){
		
		}
	}
	
	
	/**
	 * 删除
	 */
	public void deleteTasks(String where){
		// Removes only the task rows that match where; the voice and picture rows saved with them
		// remain in their own tables.
		ContentResolver cResolver = context.getContentResolver();
		cResolver.delete(userTasksUri, where, null);
	}
	
	/**
	 * 
	 * @param where
	 * @return  ArrayList<TaskEntity>
	 */
	public ArrayList<TaskEntity> queryTasks(String where) {
		// Returns an empty list, never null, when the cursor is null or empty. Each row costs up
		// to four further queries: one for the voice and three for the pictures.
		ContentResolver cResolver = context.getContentResolver();
		Cursor cursor = cResolver.query(userTasksUri, null, where, null, null);
		ArrayList<TaskEntity> list = new ArrayList<TaskEntity>();
		if(cursor!=null){
			if(cursor.getCount()<=0){
				cursor.close();
				return list;
			}
		    if(cursor.getCount()>0){
		      cursor.moveToFirst();
		    }
		    do {
		    	TaskEntity task = new TaskEntity();
		    	task.setTid(cursor.getInt(cursor.getColumnIndex("task_id")));
		    	task.setGroup_id(cursor.getInt(cursor.getColumnIndex("group_id")));
		    	task.setTask_table(cursor.getInt(cursor.getColumnIndex("task_table")));
		    	task.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
		    	task.setViews(cursor.getInt(cursor.getColumnIndex("views")));
		    	task.setPoster_name(cursor.getString(cursor.getColumnIndex("poster_name")));
		    	task.setPoster_gender(cursor.getInt(cursor.getColumnIndex("poster_gender")));
		    	task.setPoster_id(cursor.getInt(cursor.getColumnIndex("poster_id")));
		    	task.setPoster_img(cursor.getString(cursor.getColumnIndex("poster_img")));
		    	task.setCtime(cursor.getString(cursor.getColumnIndex("ctime")));
		    	task.setComments(cursor.getInt(cursor.getColumnIndex("comments")));
		    	task.setGroup_name(cursor.getString(cursor.getColumnIndex("group_name")));
		    	task.setTitle(cursor.getString(cursor.getColumnIndex("title")));
		    	task.setPub_desc(cursor.getString(cursor.getColumnIndex("pub_desc")));
		    	task.setPoster_university(cursor.getString(cursor.getColumnIndex("poster_university")));
		    	task.setPoster_mobile(cursor.getString(cursor.getColumnIndex("poster_mobile")));
		    	task.setDtime(cursor.getString(cursor.getColumnIndex("dtime")));
		    	task.setPopularity(cursor.getInt(cursor.getColumnIndex("popularity")));
		    	task.setAward_type(cursor.getInt(cursor.getColumnIndex("award_type")));
		    	task.setAward_desc(cursor.getString(cursor.getColumnIndex("award_desc")));
		    	task.setType(cursor.getInt(cursor.getColumnIndex("type")));
		    	// user_id is read as a string, so the entity receives the stored number in text
		    	// form, for example 8 as "8".
		    	task.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
		    	task.setAble_to_thank(cursor.getInt(cursor.getColumnIndex("able_to_thank")));
		    	int voice_id = cursor.getInt(cursor.getColumnIndex("voice_url"));
		    	
		    	// A voice_url of -1, as written when there is no voice, or of 0 leaves the voice
		    	// unset. A positive id whose voice row is missing sets null, since findById
		    	// returns null in that case.
		    	if(voice_id>0){
		    		VoiceEntity voice = voiceDao.findById(voice_id);
		    		task.setVoice(voice);
		    	}
		    	
		    	//查找直接关联的图片
				String where2 = "group_id"+"="+"'"+task.getGroup_id()+"' and size=0 and tid='"+task.getTid()+"'";
				// Pictures are fetched by the task's group_id and tid, with size 0, 1 and 2 for
				// the small, middle and large lists. For example, group 5 and task 12 give
				// group_id='5' and size=0 and tid='12' for the small list.
				ArrayList<ImgEntity> small_list = imgDao.queryBySelection(where2);
				task.setSmall_tpic(small_list);
				
				String where3 = "group_id"+"="+"'"+task.getGroup_id()+"' and size=1 and tid='"+task.getTid()+"'";
				ArrayList<ImgEntity> middle_list = imgDao.queryBySelection(where3);
				task.setMiddle_tpic(middle_list);
				
				String where4 = "group_id"+"="+"'"+task.getGroup_id()+"' and size=2 and tid='"+task.getTid()+"'";
				ArrayList<ImgEntity> large_list = imgDao.queryBySelection(where4);
				task.setLarge_tpic(large_list);
		    	// Added only after its voice and pictures are attached; the cursor stays open on
		    	// this row meanwhile.
		    	list.add(task);
		    } while (cursor.moveToNext());
	        cursor.close();
		}
		return list;
	}
}
