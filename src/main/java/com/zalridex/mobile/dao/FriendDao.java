/*
 * Caches friend records in tbl_friend, where every column is text, including ids and gender.
 * saveFriend reads the current account id from the "account" preferences on each call. It then
 * upserts on my_id, id and type: it queries with bound ? arguments, updates the match if there is
 * one and inserts otherwise. queryFriends parses id and gender back to int. It also wraps each
 * single bind column in a one-element list, mirroring saveFriend, which stores only the first
 * element of each bind list.
 */
package com.zalridex.mobile.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.zalridex.mobile.api.entity.FriendEntity;

import java.util.ArrayList;

/**
 * 好友数据库操作
 */
public final class FriendDao extends BaseDao {

    private Context context;

    /**
     * Refreshed from the preferences at the start of every saveFriend call, not set once in the
     * constructor.
     */
    private String myId;

    /**
     * Left null when the constructor gets a null context; saveFriend reads it without a check, so
     * it needs a non-null context.
     */
    private SharedPreferences prefs;

    public static String createTableSql() {
        StringBuffer sql = new StringBuffer();
        sql.append("create table ").append("if not exists ").append("tbl_friend");
        sql.append("(");
        sql.append("_id integer primary key AUTOINCREMENT,");
        // Every column is text, so saveFriend turns ints into strings before storing them and
        // before binding them in the key.
        sql.append("my_id text,");
        sql.append("id text,");
        sql.append("name text,");
        sql.append("gender text,");
        sql.append("university text,");
        sql.append("school text,");
        sql.append("user_head text,");
        sql.append("renren_bind text,");
        sql.append("sina_bind text,");
        sql.append("qq_bind text,");
        sql.append("type text");
        sql.append(");");
        return sql.toString();
    }

    public static String dropTableSql() {
        StringBuffer sql = new StringBuffer();
        sql.append("DROP TABLE IF EXISTS ").append("tbl_friend");
        return sql.toString();
    }

    public FriendDao(Context context) {
        this.context = context;
        if(context != null){
            this.prefs = this.context.getSharedPreferences("account",
                    Context.MODE_PRIVATE);
        }        
    }

    public final ArrayList<FriendEntity> queryFriends(String where) {
        ContentResolver cr = this.context.getContentResolver();
        Cursor cursor = cr.query(friendUri, null, where, null, null);
        ArrayList<FriendEntity> listEntity = new ArrayList<FriendEntity>();
        if (cursor != null) {
            if (cursor.getCount() <= 0){
                cursor.close();
            } else {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                }

                do {
                    FriendEntity entity = new FriendEntity();
                    // Integer.parseInt throws NumberFormatException when the stored text is null
                    // or not a number. saveFriend stores the int as text, for example 42 as "42",
                    // so rows it wrote parse back.
                    entity.setId(Integer.parseInt(cursor.getString(
                            cursor.getColumnIndex("id"))));
                    entity.setName(cursor.getString(cursor
                            .getColumnIndex("name")));
                    entity.setGender(Integer.parseInt(cursor.getString(
                            cursor.getColumnIndex("gender"))));
                    entity.setUniversity(cursor.getString(cursor
                            .getColumnIndex("university")));
                    entity.setSchool(cursor.getString(cursor
                            .getColumnIndex("school")));
                    entity.setUser_img(cursor.getString(cursor
                            .getColumnIndex("user_head")));
                    // Each bind column holds one value, so every list rebuilt here has exactly one
                    // element, which may be null.
                    ArrayList<String> listRbind = new ArrayList<String>();
                    listRbind.add(cursor.getString(cursor
                            .getColumnIndex("renren_bind")));
                    entity.setRenren_bind(listRbind);
                    ArrayList<String> listSbind = new ArrayList<String>();
                    listSbind.add(cursor.getString(cursor
                            .getColumnIndex("sina_bind")));
                    entity.setSina_bind(listSbind);
                    ArrayList<String> listQbind = new ArrayList<String>();
                    listQbind.add(cursor.getString(cursor
                            .getColumnIndex("qq_bind")));
                    entity.setQq_bind(listQbind);
                    entity.setType(cursor.getString(cursor
                            .getColumnIndex("type")));
                    listEntity.add(entity);
                } while (cursor.moveToNext());

                cursor.close();
            }
        }
        return listEntity;
    }

    public final void saveFriend(Object t) {
        FriendEntity entity = (FriendEntity) t;
        ContentResolver cr = this.context.getContentResolver();
        ContentValues values = new ContentValues();
        // Example: a stored id of 15 gives myId "15", and with no stored id it becomes "0".
        this.myId = String.valueOf(prefs.getInt("id", 0));
        values.put("my_id", myId);
        values.put("id", entity.getId() + "");
        values.put("name", entity.getName());
        values.put("gender", entity.getGender() + "");
        values.put("university", entity.getUniversity());
        values.put("school", entity.getSchool());
        values.put("user_head", entity.getUser_img());
        // Only element 0 of each bind list is stored. An empty list throws
        // IndexOutOfBoundsException before anything is written, and any extra elements are
        // dropped.
        values.put("renren_bind", entity.getRenren_bind().get(
                0));
        values.put("sina_bind", entity.getSina_bind().get(0));
        values.put("qq_bind", entity.getQq_bind().get(0));
        values.put("type", entity.getType());
        // The key has three columns, so one friend id can have a separate row for each type under
        // the same account. The same where and whereArgs are reused for the update.
        String where = "my_id=? and id=? and type=?";
        String[] whereArgs = new String[] { myId,
                String.valueOf(entity.getId()), String.valueOf(entity.getType()) };
        Cursor dbCursor = cr.query(friendUri, null, where, whereArgs, null);
        if (dbCursor.getCount() > 0) {
            // 更新记录到数据库
            cr.update(friendUri, values, where, whereArgs);
        } else {
            cr.insert(friendUri, values);
        }
        dbCursor.close();
    }
}
