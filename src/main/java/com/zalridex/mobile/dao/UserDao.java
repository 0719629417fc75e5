/*
 * Stores user profiles in the tbl_userinfo table through the app's ContentResolver and the
 * userInfoUri inherited from BaseDao, and maps each row to a UserEntity and back. The static
 * createTable and dropTable only return SQL text and run nothing themselves. The instance methods
 * all need the Context given to the constructor. save first queries for the user_id and then
 * updates or inserts, update writes to whatever rows the caller's where clause picks, and
 * queryUsers is the read path that findByUserId builds on. Each of the three account bindings is
 * kept as four columns and carried in the entity as a four-item list.
 */
package com.zalridex.mobile.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zalridex.mobile.api.entity.UserEntity;

import java.util.ArrayList;

/**
 * 用户信息
 */
public final class UserDao extends BaseDao {
	/**
	 * Used only to obtain the ContentResolver; every instance method calls getContentResolver on
	 * it, so it must not be null.
	 */
	private Context context;
	public UserDao(Context context){
		this.context = context;
	}


	/**
	 * 建表
	 * @return  String
	 */
	public static String createTable() {
		// Builds the CREATE statement piece by piece. Every column clause ends with a comma except
		// the last one (longitude), so a column appended at the end must also add a comma to the
		// clause before it. SQLite accepts the sizes in types such as varchar(20) and integer(11)
		// but does not enforce them as limits.
		StringBuffer buffer = new StringBuffer();
		buffer.append("create table ");
		buffer.append("if not exists ");
		buffer.append("tbl_userinfo");
		buffer.append("(");
		buffer.append("_id" + " integer primary key AUTOINCREMENT,");
		buffer.append("tags" + " text,");
		// user_id is unique, so there is at most one row per user; save relies on this when it
		// matches on user_id alone to choose between update and insert.
		buffer.append("user_id" + " integer(20) unique,");
		buffer.append("user_img" + " text,");
		buffer.append("desc" + " text,");
		buffer.append("qq" + " varchar(20),");
		buffer.append("star" + " varchar(20),");
		buffer.append("school" + " varchar(50),");
		buffer.append("name" + " varchar(40),");
		buffer.append("mobile" + " varchar(20),");
		buffer.append("gender" + " integer(11),");
		buffer.append("university" + " varchar(50),");
		buffer.append("birthday" + " integer(20),");
		buffer.append("thanks" + " integer(11),");
		buffer.append("verified" + " integer(11),");
		buffer.append("verify_status" + " integer(11),");
		buffer.append("theme_pic" + " text,");

		// Each binding uses four columns in a fixed order: bind value, access token, refresh
		// token, deadline time. save reads them from list indices 0 to 3, and queryUsers rebuilds
		// the list in the same order, so these groups must stay aligned with both methods.
		buffer.append("renren_bind" + " varchar(100),");
		buffer.append("renren_access_token" + " varchar(30),");
		buffer.append("renren_refresh_token" + " varchar(30),");
		buffer.append("renren_deadline_time" + " varchar(30),");

		buffer.append("sina_bind" + " varchar(100),");
		buffer.append("sina_access_token" + " varchar(30),");
		buffer.append("sina_refresh_token" + " varchar(30),");
		buffer.append("sina_deadline_time" + " varchar(30),");

		buffer.append("qq_bind" + " varchar(100),");
		buffer.append("qq_access_token" + " varchar(30),");
		buffer.append("qq_refresh_token" + " varchar(30),");
		buffer.append("qq_deadline_time" + " varchar(30),");
		buffer.append("address" + " varchar(100),");
		buffer.append("latitude" + " varchar(20),");
		buffer.append("longitude" + " varchar(20)");
		buffer.append(");");
		return buffer.toString();
	}
	
	/**
	 * 卸表
	 * @return  String
	 */
	public static String dropTable(){
		// Returns SQL only; running it removes tbl_userinfo together with all its rows.
		StringBuffer buffer = new StringBuffer();
		buffer.append("DROP TABLE IF EXISTS ");
		buffer.append("tbl_userinfo");
		return buffer.toString();
	}
	
	/**
	 * 根据ID查找User
	 * @param id
	 * @return
	 */
	public UserEntity findByUserId(int id){
		// The id is quoted into the selection, so id 42 gives user_id='42'. Because user_id is
		// unique, the list holds at most one entity, and an empty list yields null.
		ArrayList<UserEntity> list = queryUsers("user_id" + "='" + id+"'");
		if(list.size()>0){
			return list.get(0);
		}
		return null;
	}
	
	/**
	 * 保存用户信息
	 */
	public void save(Object obj) {
		// obj must be a UserEntity; the cast fails with ClassCastException otherwise.
		UserEntity userInfo = (UserEntity)obj;
		
		ContentResolver cResolver = context.getContentResolver();
		ContentValues contentValues = new ContentValues();
		contentValues.put("tags", userInfo.getTags());
		contentValues.put("user_id", userInfo.getId());
		contentValues.put("user_img", userInfo.getUser_img());
		contentValues.put("desc", userInfo.getDesc());
		contentValues.put("qq", userInfo.getQq());
		contentValues.put("star", userInfo.getStar());
		contentValues.put("school", userInfo.getSchool());
		contentValues.put("name", userInfo.getName());
		contentValues.put("mobile", userInfo.getMobile());
		contentValues.put("gender", userInfo.getGender());
		contentValues.put("university", userInfo.getUniversity());
		contentValues.put("birthday", userInfo.getBirthday());
		contentValues.put("thanks", userInfo.getThanks());
		contentValues.put("verified", userInfo.getVerified());
		contentValues.put("theme_pic", userInfo.getTheme_pic());
		contentValues.put("verify_status", userInfo.getVerify_status());
		
		// A binding list is written only when it is non-null and non-empty, and then indices 0 to
		// 3 are read, so it must hold at least four entries. When a list is skipped, its four keys
		// are absent from the values. An update then leaves the stored columns as they were, and
		// an insert leaves them null.
		if(userInfo.getRenren_bind() != null && userInfo.getRenren_bind().size() > 0){
			contentValues.put("renren_bind", userInfo.getRenren_bind().get(0));
			contentValues.put("renren_access_token", userInfo.getRenren_bind().get(1));
			contentValues.put("renren_refresh_token", userInfo.getRenren_bind().get(2));
			contentValues.put("renren_deadline_time", userInfo.getRenren_bind().get(3));
		}
		
		if(userInfo.getSina_bind() != null && userInfo.getSina_bind().size() > 0){		
			contentValues.put("sina_bind", userInfo.getSina_bind().get(0));
			contentValues.put("sina_access_token", userInfo.getSina_bind().get(1));
			contentValues.put("sina_refresh_token", userInfo.getSina_bind().get(2));
			contentValues.put("sina_deadline_time", userInfo.getSina_bind().get(3));
		}
		
		if(userInfo.getQq_bind() != null && userInfo.getQq_bind().size() > 0){
			contentValues.put("qq_bind", userInfo.getQq_bind().get(0));
			contentValues.put("qq_access_token", userInfo.getQq_bind().get(1));
			contentValues.put("qq_refresh_token", userInfo.getQq_bind().get(2));
			contentValues.put("qq_deadline_time", userInfo.getQq_bind().get(3));
		}
		
		contentValues.put("latitude", userInfo.getLatitude());
		contentValues.put("longitude", userInfo.getLongitude());
		contentValues.put("address", userInfo.getAddress());
		
		// The existence check and the later update use the same selection, so the update touches
		// only the row with this user_id.
		String where = "user_id" + "='" + userInfo.getId()+"'";
		Cursor cursor = cResolver.query(userInfoUri, 
				null, where, null, null);

		// A null cursor is treated like an empty one and leads to an insert. The query comes first
		// because inserting a user_id that already exists would clash with the unique constraint.
		if(cursor!=null && cursor.getCount()>0){
			//存在
			cResolver.update(userInfoUri, contentValues, where, null);
		}else{
			//不存在
			cResolver.insert(userInfoUri, contentValues);
		}

		// The cursor is needed only for its row count and is closed whichever branch ran.
		if(cursor!=null){
			cursor.close();
		}
	}
	
	/**
	 * 更新用户信息
	 */
	public void update(Object obj, String where){
		
		// Unlike save, this method writes all three binding lists unconditionally, so each of them
		// must be non-null and hold at least four entries. It never inserts. When the where clause
		// matches no row, nothing is stored, and when it matches several rows, they all get the
		// same values, user_id included.
		UserEntity userInfo = (UserEntity)obj;
		
		ContentResolver cResolver = context.getContentResolver();
		ContentValues contentValues = new ContentValues();
		contentValues.put("tags", userInfo.getTags());
		contentValues.put("user_id", userInfo.getId());
		contentValues.put("user_img", userInfo.getUser_img());
		contentValues.put("desc", userInfo.getDesc());
		contentValues.put("qq", userInfo.getQq());
		contentValues.put("star", userInfo.getStar());
		contentValues.put("school", userInfo.getSchool());
		contentValues.put("name", userInfo.getName());
		contentValues.put("mobile", userInfo.getMobile());
		contentValues.put("gender", userInfo.getGender());
		contentValues.put("university", userInfo.getUniversity());
		contentValues.put("birthday", userInfo.getBirthday());
		contentValues.put("thanks", userInfo.getThanks());
		contentValues.put("verified", userInfo.getVerified());
		contentValues.put("theme_pic", userInfo.getTheme_pic());
		contentValues.put("verify_status", userInfo.getVerify_status());
		
		contentValues.put("renren_bind", userInfo.getRenren_bind().get(0));
		contentValues.put("renren_access_token", userInfo.getRenren_bind().get(1));
		contentValues.put("renren_refresh_token", userInfo.getRenren_bind().get(2));
		contentValues.put("renren_deadline_time", userInfo.getRenren_bind().get(3));
		
		contentValues.put("sina_bind", userInfo.getSina_bind().get(0));
		contentValues.put("sina_access_token", userInfo.getSina_bind().get(1));
		contentValues.put("sina_refresh_token", userInfo.getSina_bind().get(2));
		contentValues.put("sina_deadline_time", userInfo.getSina_bind().get(3));
		
		contentValues.put("qq_bind", userInfo.getQq_bind().get(0));
		contentValues.put("qq_access_token", userInfo.getQq_bind().get(1));
		contentValues.put("qq_refresh_token", userInfo.getQq_bind().get(2));
		contentValues.put("qq_deadline_time", userInfo.getQq_bind().get(3));
		
		contentValues.put("latitude", userInfo.getLatitude());
		contentValues.put("longitude", userInfo.getLongitude());
		contentValues.put("address", userInfo.getAddress());
		// where is passed through unchanged with no selection arguments, so any quoting must
		// already be in the string.
		cResolver.update(userInfoUri, contentValues, where, null);
	}
	
	/**
	 * 
	 * @param where
	 * @return  ArrayList<UserEntity>
	 */
	public ArrayList<UserEntity> queryUsers(String where) {
		// Returns an empty list, never null, when the cursor is null or has no rows; otherwise it
		// returns one UserEntity per row, in cursor order.
		ContentResolver cResolver = context.getContentResolver();
		Cursor cursor = cResolver.query(userInfoUri, null,where, null, null);
		ArrayList<UserEntity> list = new ArrayList<UserEntity>();
		if(cursor!=null){
			if(cursor.getCount()<=0){
				cursor.close();
				return list;
			}
		    if(cursor.getCount()>0){
		      // Positions the cursor on the first row so the do-while below reads that row before
		      // moveToNext advances. The loop ends when moveToNext returns false after the last
		      // row.
		      cursor.moveToFirst();
		    }
		    do {
		    	UserEntity userInfo = new UserEntity();
		    	userInfo.setTags(cursor.getString(cursor.getColumnIndex("tags")));
		    	userInfo.setId(cursor.getInt(cursor.getColumnIndex("user_id")));
		    	userInfo.setUser_img(cursor.getString(cursor.getColumnIndex("user_img")));
		    	userInfo.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
		    	userInfo.setQq(cursor.getString(cursor.getColumnIndex("qq")));
		    	userInfo.setStar(cursor.getString(cursor.getColumnIndex("star")));
		    	userInfo.setSchool(cursor.getString(cursor.getColumnIndex("school")));
		    	userInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
		    	userInfo.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
		    	userInfo.setGender(cursor.getInt(cursor.getColumnIndex("gender")));
		    	userInfo.setUniversity(cursor.getString(cursor.getColumnIndex("university")));
		    	userInfo.setBirthday(cursor.getInt(cursor.getColumnIndex("birthday")));
		    	// thanks is read as a string and parsed, unlike the other numeric columns, which
		    	// use getInt. A stored 7 comes back as "7" and parses to 7, so this column must
		    	// hold a number.
		    	userInfo.setThanks(Integer.parseInt(cursor.getString(cursor.getColumnIndex("thanks"))));
		    	userInfo.setVerified(cursor.getInt(cursor.getColumnIndex("verified")));
		    	userInfo.setTheme_pic(cursor.getString(cursor.getColumnIndex("theme_pic")));
		    	userInfo.setVerify_status(cursor.getInt(cursor.getColumnIndex("verify_status")));
		    	
		    	// Rebuilds each binding as a four-item list in column order, matching the indices
		    	// save reads, so an entity from here can be passed back to save or update
		    	// unchanged.
		    	ArrayList<String> renren_bind = new ArrayList<String>();
		    	renren_bind.add(cursor.getString(cursor.getColumnIndex("renren_bind")));
		    	renren_bind.add(cursor.getString(cursor.getColumnIndex("renren_access_token")));
		    	renren_bind.add(cursor.getString(cursor.getColumnIndex("renren_refresh_token")));
		    	renren_bind.add(cursor.getString(cursor.getColumnIndex("renren_deadline_time")));
		    	userInfo.setRenren_bind(renren_bind);
		    	
		    	ArrayList<String> sina_bind = new ArrayList<String>();
		    	sina_bind.add(cursor.getString(cursor.getColumnIndex("sina_bind")));
		    	sina_bind.add(cursor.getString(cursor.getColumnIndex("sina_access_token")));
		    	sina_bind.add(cursor.getString(cursor.getColumnIndex("sina_refresh_token")));
		    	sina_bind.add(cursor.getString(cursor.getColumnIndex("sina_deadline_time")));
		    	userInfo.setSina_bind(sina_bind);
		    	
		    	ArrayList<String> qq_bind = new ArrayList<String>();
		    	qq_bind.add(cursor.getString(cursor.getColumnIndex("qq_bind")));
		    	qq_bind.add(cursor.getString(cursor.getColumnIndex("qq_access_token")));
		    	qq_bind.add(cursor.getString(cursor.getColumnIndex("qq_refresh_token")));
		    	qq_bind.add(cursor.getString(cursor.getColumnIndex("qq_deadline_time")));
		    	userInfo.setQq_bind(qq_bind);
		    	
		    	userInfo.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
		    	userInfo.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
		    	userInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")));
		    	
		    	list.add(userInfo);
		    } while (cursor.moveToNext());
	        // Closed only after every row is copied, since each getter reads from the current
	        // cursor row.
	        cursor.close();
		}
		return list;
	}
	
	/**
	 * 清空用户表
	 */
	public void deleteAll() {
		// Passes no selection or arguments, so the delete is not limited to any user_id.
		ContentResolver cResolver = context.getContentResolver();
		cResolver.delete(userInfoUri, null, null);
	}
}
