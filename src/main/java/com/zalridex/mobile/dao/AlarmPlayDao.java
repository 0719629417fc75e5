/*
 * Keeps records of played alarm audio in tbl_alarm_play, reading and writing through the
 * ContentResolver at the alarmPlayUri inherited from BaseDao. The static createTableSql and
 * dropTableSql only build SQL strings, and whoever opens the database runs them. queryAlarms turns
 * matching rows into AlarmAudioEntity objects, while saveAlarm and updateAlarm map an entity onto
 * the same columns field by field. The entity's type decides time_millis: a positive type stores
 * the entity's millis as text and, on save, replaces earlier rows of that type, and any other type
 * stores an empty string.
 */
package com.zalridex.mobile.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zalridex.mobile.api.entity.AlarmAudioEntity;

import java.util.ArrayList;

/**
 * 播放过的闹钟记录数据库操作
 */
public final class AlarmPlayDao extends BaseDao {

    /**
     * Used only to reach the ContentResolver, and queryAlarms, saveAlarm and updateAlarm all
     * dereference it, so it must be non-null before any of them is called.
     */
    private Context context;

    /**
     * 创建数据库闹钟播放表
     */
    public static String createTableSql() {
        StringBuffer sql = new StringBuffer();
        sql.append("create table ").append("if not exists ").append("tbl_alarm_play");
        sql.append("(");
        sql.append("_id integer primary key AUTOINCREMENT,");
        sql.append("type integer(11),");
        sql.append("record_id integer(20),");
        sql.append("_desc text,");
        sql.append("img_url text,");
        sql.append("audio_url text,");
        sql.append("at varchar(20),");
        sql.append("poster_id integer(20),");
        sql.append("poster_name varchar(40),");
        sql.append("poster_gender integer(11),");
        sql.append("poster_head text,");
        sql.append("record_status integer(11),");
        sql.append("like integer(11),");
        // Declared as text rather than integer so that an empty string can be stored for
        // non-positive types; queryAlarms parses it back into a long.
        sql.append("time_millis text");
        sql.append(");");
        return sql.toString();
    }

    /**
     * 删除数据库闹钟播放表
     */
    public static String dropTableSql() {
        StringBuffer sql = new StringBuffer();
        sql.append("DROP TABLE IF EXISTS ").append("tbl_alarm_play");
        return sql.toString();
    }

    public AlarmPlayDao(Context context) {
        this.context = context;
    }

    /**
     * where is passed to the provider as the selection with no arguments, so it must be a complete
     * condition. The method never returns null: a null or empty cursor gives an empty list.
     */
    public final ArrayList<AlarmAudioEntity> queryAlarms(String where) {
        ContentResolver cr = this.context.getContentResolver();
        Cursor cursor = cr.query(alarmPlayUri, null, where, null, null);
        ArrayList<AlarmAudioEntity> listEntity = new ArrayList<AlarmAudioEntity>();
        if (cursor != null) {
            if (cursor.getCount() <= 0){
                cursor.close();
            } else {
                // The zero-row case was handled above, so this test always passes here;
                // moveToFirst puts the cursor on row one so that the do-while reads it before
                // moveToNext moves on.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                }

                do {
                    AlarmAudioEntity entity = new AlarmAudioEntity();
                    entity.setType(cursor.getInt(cursor.getColumnIndex("type")));
                    entity.setRecord_id(cursor.getInt(cursor
                            .getColumnIndex("record_id")));
                    entity.setDesc(cursor.getString(cursor
                            .getColumnIndex("_desc")));
                    entity.setImg_url(cursor.getString(cursor
                            .getColumnIndex("img_url")));
                    // The audio_url column feeds the entity's data URL, which is the same pairing
                    // that saveAlarm and updateAlarm write.
                    entity.setData_url(cursor.getString(cursor
                            .getColumnIndex("audio_url")));
                    entity.setAt(cursor.getString(cursor
                            .getColumnIndex("at")));
                    entity.setPoster_id(cursor.getInt(cursor
                            .getColumnIndex("poster_id")));
                    entity.setPoster_name(cursor.getString(cursor
                            .getColumnIndex("poster_name")));
                    entity.setPoster_sex(cursor.getInt(cursor.getColumnIndex("poster_gender")));
                    entity.setPoster_img(cursor.getString(cursor
                            .getColumnIndex("poster_head")));
                    entity.setStatus(cursor.getInt(cursor
                            .getColumnIndex("record_status")));
                    entity.setLike(cursor.getInt(cursor
                            .getColumnIndex("like")));
                    // time_millis is text, so an empty string (stored for non-positive types) or a
                    // null makes Long.valueOf throw, and the catch then sets 0. Example: '' gives
                    // 0, and '1500' gives 1500.
                    try {
                        entity.setTime_millis(Long.valueOf(cursor.getString(cursor
                            .getColumnIndex("time_millis"))));
                    } catch (Exception e) {
                    	entity.setTime_millis(0l);
					}
                    listEntity.add(entity);
                } while (cursor.moveToNext());

                cursor.close();
            }
        }
        return listEntity;
    }

    /**
     * Takes an Object and casts it, so any argument that is not an AlarmAudioEntity throws
     * ClassCastException before anything is written.
     */
    public final void saveAlarm(Object t) {
        AlarmAudioEntity entity = (AlarmAudioEntity) t;
        ContentResolver cr = this.context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("type", entity.getType());
        values.put("record_id", entity.getRecord_id());
        values.put("_desc", entity.getDesc());
        values.put("img_url", entity.getImg_url());
        values.put("audio_url", entity.getData_url());
        values.put("at", entity.getAt());
        values.put("poster_id", entity.getPoster_id());
        values.put("poster_name", entity.getPoster_name());
        values.put("poster_gender", entity.getPoster_sex());
        values.put("poster_head", entity.getPoster_img());
        values.put("record_status", entity.getStatus());
        values.put("like", entity.getLike());
        // For a positive type, for example 3, all rows where type='3' are deleted before the
        // insert, so this call leaves only the new row for that type. Rows with type 0 or below
        // are never deleted here, so they accumulate.
        if(entity.getType()>0){//闹钟
        	 values.put("time_millis", String.valueOf(entity.getTime_millis()));
        	 String where = "type='"+entity.getType()+"'";
        	 this.context.getContentResolver().delete(alarmPlayUri, where,null);//删除之前的闹钟
        } else {
        	values.put("time_millis", "");
        }
        // 保存到数据库
        cr.insert(alarmPlayUri, values);
    }

    /**
     * Uses the same column mapping as saveAlarm but rewrites every row that matches where, without
     * deleting anything first. A null where is handed to the provider unchanged.
     */
    public final void updateAlarm(Object t, String where) {
        AlarmAudioEntity entity = (AlarmAudioEntity) t;
        ContentResolver cr = this.context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("type", entity.getType());
        values.put("record_id", entity.getRecord_id());
        values.put("_desc", entity.getDesc());
        values.put("img_url", entity.getImg_url());
        values.put("audio_url", entity.getData_url());
        values.put("at", entity.getAt());
        values.put("poster_id", entity.getPoster_id());
        values.put("poster_name", entity.getPoster_name());
        values.put("poster_gender", entity.getPoster_sex());
        values.put("poster_head", entity.getPoster_img());
        values.put("record_status", entity.getStatus());
        values.put("like", entity.getLike());
        if(entity.getType()>0){//闹钟
        	 values.put("time_millis", String.valueOf(entity.getTime_millis()));
        }  else {
        	values.put("time_millis", "");
        } 
        // 更新记录到数据库
        cr.update(alarmPlayUri, values, where, null);
    }

}
