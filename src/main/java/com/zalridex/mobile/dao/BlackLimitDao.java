/*
 * Stores the current account's blacklist in tbl_black_limit and scopes every row and lookup by
 * my_id. my_id is the account id read once from the "account" preferences when the DAO is
 * constructed. saveBlack upserts by my_id and user_id: it queries first, updates if a row exists
 * and inserts otherwise. isBlocked and removeBlack build the same two-column condition to test for
 * the entry or delete it. isBlocked goes through the private queryBlacks, which turns matching
 * rows into BlackEntity objects.
 */
package com.zalridex.mobile.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.zalridex.mobile.api.entity.BlackEntity;

import java.util.ArrayList;

/**
 * 黑名单数据库操作
 */
public final class BlackLimitDao extends BaseDao {

    private Context context;
    /**
     * 0 when no id is stored or when the context was null; rows are then written and matched under
     * my_id 0.
     */
    private int myId;

    /**
     * 创建数据库黑名单表
     */
    public static String createTableSql() {
        StringBuffer sql = new StringBuffer();
        sql.append("create table ").append("if not exists ").append("tbl_black_limit");
        sql.append("(");
        sql.append("_id integer primary key AUTOINCREMENT,");
        sql.append("my_id integer(20),");
        sql.append("type integer(11) default 0,");
        sql.append("group_id integer(20) default -10,");
        sql.append("topic_id integer(20) default 0,");
        sql.append("user_id integer(20) default 0");
        sql.append(");");
        return sql.toString();
    }

    /**
     * 删除数据库黑名单表
     */
    public static String dropTableSql() {
        StringBuffer sql = new StringBuffer();
        sql.append("DROP TABLE IF EXISTS ").append("tbl_black_limit");
        return sql.toString();
    }

    /**
     * With a null context, myId stays 0 and context stays null. The query and write methods all
     * dereference context, so they need a non-null one.
     */
    public BlackLimitDao(Context context) {
        this.context = context;
        if(context != null){
        	SharedPreferences sp = this.context.getSharedPreferences("account", Context.MODE_PRIVATE);
            this.myId = sp.getInt("id", 0);
        }
    }

    /**
     * Reads only type, group_id, topic_id and user_id back; my_id is used for filtering but is not
     * copied onto the entity.
     */
    private ArrayList<BlackEntity> queryBlacks(String where) {
        ContentResolver cr = this.context.getContentResolver();
        Cursor cursor = cr.query(blackLimitUri, null, where, null, null);
        ArrayList<BlackEntity> listEntity = new ArrayList<BlackEntity>();
        if (cursor != null) {
            if (cursor.getCount() <= 0){
                cursor.close();
            } else {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                }

                do {
                    BlackEntity entity = new BlackEntity();                    
                    entity.setType(cursor.getInt(cursor.getColumnIndex("type")));
                    entity.setGroup_id(cursor.getInt(cursor.getColumnIndex("group_id")));
                    entity.setTopic_id(cursor.getInt(cursor
                            .getColumnIndex("topic_id")));
                    entity.setUser_id(cursor
                            .getInt(cursor.getColumnIndex("user_id")));
                     
                    listEntity.add(entity);
                } while (cursor.moveToNext());

                cursor.close();
            }
        }
        return listEntity;
    }

    /**
     * The match uses only my_id and user_id, so saving the same user again overwrites that row's
     * type, group_id and topic_id instead of adding a row. Example: saving user 7 with type 1 and
     * then with type 2 leaves one row with type 2.
     */
    public final void saveBlack(Object t) {
        BlackEntity entity = (BlackEntity) t;
        ContentResolver cr = this.context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("my_id", this.myId);
        values.put("type", entity.getType());
        values.put("group_id", entity.getGroup_id());
        values.put("topic_id", entity.getTopic_id());
        values.put("user_id", entity.getUser_id());
        String where = "my_id='" + myId + "' and user_id='"
                + entity.getUser_id() + "'";
        Cursor dbCursor = cr.query(blackLimitUri, null, where, null, null);
        if (dbCursor.getCount() > 0) {
            // 更新记录到数据库
            cr.update(blackLimitUri, values, where, null);
        } else {
            cr.insert(blackLimitUri, values);
        }
        dbCursor.close();
    }

    /**
     * True when at least one row for this account has this user id, whatever its type, group or
     * topic.
     */
    public final boolean isBlocked(int user_id) {
        String where = "my_id='" + myId + "' and user_id='"
                + user_id + "'";
        return (queryBlacks(where).size()>0);
    }
    
    /**
     * Deletes every row for this account and user in a single call, across all types and groups.
     */
    public final void removeBlack(int user_id){ 
    	 String where = "my_id='" + myId + "' and user_id='"
                 + user_id + "'";
    	 ContentResolver cr = this.context.getContentResolver();
    	 cr.delete(blackLimitUri, where,null); 
    }
}
