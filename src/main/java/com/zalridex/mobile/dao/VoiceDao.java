/*
 * Keeps voice clips in tbl_voice through the ContentResolver and the voiceUri of BaseDao, storing
 * each clip's id, url and duration. save writes one row per voice id, updating when a row with
 * that id exists and inserting otherwise, and findById reads it back through the private
 * queryVoices.
 */
package com.zalridex.mobile.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zalridex.mobile.api.entity.VoiceEntity;

import java.util.ArrayList;

/**
 * 语音
 */
public final class VoiceDao extends BaseDao {
	private Context context;
	public VoiceDao(Context c){
		context=c;
	}
	
	/**
	 * 建表
	 * @return  String
	 */
	public static String createTable() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("create table ");
		buffer.append("if not exists ");
		buffer.append("tbl_voice");
		buffer.append("(");
		buffer.append("_id" + " integer primary key AUTOINCREMENT,");//自增长id
		buffer.append("voice_id" + " integer(20),");//语音文件id
		buffer.append("url" + " text,");//语音文件url
		buffer.append("duration" + " integer(11)");//语音文件长度
		buffer.append(");");
		return buffer.toString();
	}
	
	/**
	 * 卸表
	 * @return  String
	 */
	public static String dropTable(){
		StringBuffer buffer = new StringBuffer();
		buffer.append("DROP TABLE IF EXISTS ");
		buffer.append("tbl_voice");
		return buffer.toString();
	}
	
	/**
	 * 根据ID查询语音
	 * @param id
	 * @return
	 */
	public VoiceEntity findById(int id){
		// The id is matched as quoted text, so 31 gives voice_id='31'. The first matching row is
		// returned, or null when there is none.
		ArrayList<VoiceEntity> list=queryVoices("voice_id"+"='"+id+"'");
		if(list.size()>0){
			return list.get(0);
		}
		return null;
	}
	
	/**
	 * 保存语音
	 */
	public void save(Object obj) {
		VoiceEntity voice = (VoiceEntity)obj;
		
		ContentResolver cResolver = context.getContentResolver();
		ContentValues contentValues = new ContentValues();
		contentValues.put("voice_id", voice.getId());
		contentValues.put("url", voice.getAmr_url());
		contentValues.put("duration", voice.getDuration());
		
		// voice_id has no unique constraint, so this query-then-write step is what keeps one row
		// per id as long as writes go through save.
		String where = "voice_id" + "='" + voice.getId()+"'";
		Cursor cursor = cResolver.query(voiceUri, 
				null, where, null, null);

		// A null cursor counts as no row and leads to an insert.
		if(cursor!=null && cursor.getCount()>0){
			//存在
			cResolver.update(voiceUri, contentValues, where, null);
		}else{
			//不存在
			cResolver.insert(voiceUri, contentValues);
		}

		if(cursor!=null){
			cursor.close();
		}
	}
	
	/**
	 * 
	 * @param where
	 * @return  ArrayList<VoiceEntity>
	 */
	private ArrayList<VoiceEntity> queryVoices(String where) {
		ContentResolver cResolver = context.getContentResolver();
		Cursor cursor = cResolver.query(voiceUri, null,where, null, null);
		ArrayList<VoiceEntity> list = new ArrayList<VoiceEntity>();
		if(cursor!=null){
			// Returns an empty list, never null, when the cursor is null or empty. The url column
			// fills the entity's amr url.
			if(cursor.getCount()<=0){
				cursor.close();
				return list;
			}
		    if(cursor.getCount()>0){
		      cursor.moveToFirst();
		    }
		    do {
		    	VoiceEntity voice = new VoiceEntity();
		    	voice.setId(cursor.getInt(cursor.getColumnIndex("voice_id")));
		    	voice.setAmr_url(cursor.getString(cursor.getColumnIndex("url")));
		    	voice.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
		    	list.add(voice);
		    } while (cursor.moveToNext());
	        cursor.close();
		}
		return list;
	}
}
