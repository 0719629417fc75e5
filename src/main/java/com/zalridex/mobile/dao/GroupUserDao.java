/*
 * Stores links between group ids and user ids in tbl_group_user, which GroupDao writes through
 * save and reads in its membership subquery. Writes go through the ContentResolver with the
 * membership URI as an upsert keyed on the pair, so this path keeps each group and user pair at
 * most once. deleteMembership instead runs a delete statement on the database directly. isMember
 * and add are thin wrappers over the private query and save.
 */
package com.zalridex.mobile.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalridex.mobile.api.entity.GroupUserEntity;

import java.util.ArrayList;

/**
 * 组和用户关系数据操作
 *
 */
public final class GroupUserDao extends BaseDao {

    private Context context;

    public GroupUserDao(Context context) {
        this.context = context;
    }


    /**
     * 创建一个表
     */
    public static String createTable() {
        // Builds the DDL for a two-column link table. Nothing in the schema makes a group and user
        // pair unique, so that rule rests on save.
        StringBuffer createBuffer = new StringBuffer();
        createBuffer.append("create table ").append("if not exists ")
                .append("tbl_group_user").append("(")
                .append("_id")
                .append(" integer primary key AUTOINCREMENT,")
                .append("group_id")
                .append(" integer(20),")
                .append("user_id").append(" integer(20)")
                .append(");");
        return createBuffer.toString();
    }

    /**
     * 删除表
     */
    public static String dropTable() {
        return "DROP TABLE IF EXISTS " + "tbl_group_user";
    }

    /**
     * Maps each matching row to a GroupUserEntity; null and empty cursors both give an empty list.
     */
    private ArrayList<GroupUserEntity> queryBySelection(String selection) {
        ContentResolver resolver = context.getContentResolver();
        Cursor formCursor = resolver.query(groupUserUri, null, selection, null, null);
        ArrayList<GroupUserEntity> list = new ArrayList<GroupUserEntity>();
        if (formCursor != null) {
            if (formCursor.getCount() <= 0) {
                formCursor.close();
                return list;
            }
            if (formCursor.getCount() > 0) {
                formCursor.moveToFirst();
            }
            do {
                GroupUserEntity groupUser = new GroupUserEntity();
                groupUser.setGroup_id(formCursor.getInt(formCursor.getColumnIndex("group_id")));
                groupUser.setUser_id(formCursor.getInt(formCursor.getColumnIndex("user_id")));
                list.add(groupUser);
            } while (formCursor.moveToNext());
            formCursor.close();
        }
        return list;
    }

    /**
     * Removes the link for one user in one group by executing SQL on the database rather than
     * through the ContentResolver. For group 3 and user 9 the where clause is user_id='9' and
     * group_id='3'.
     */
    public static void deleteMembership(int group_id, int user_id) {
        SQLiteDatabase database = ZalridexProvider.getDatabase();
        String selection = "user_id" + "='" + user_id
                + "' and " + "group_id" + "='" + group_id
                + "'";
        String sql = "delete from " + "tbl_group_user"
                + " where " + selection;
        database.execSQL(sql);
    }

    @Override
    public final void save(Object o) {
        GroupUserEntity groupUser = (GroupUserEntity) o;
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("group_id", groupUser.getGroup_id());
        values.put("user_id", groupUser.getUser_id());
        // Keys the lookup on both ids, so an existing pair only gets the same two values written
        // back, and a new pair is inserted.
        String selection = "group_id" + "='"
                + groupUser.getGroup_id() + "' and "
                + "user_id" + "='"
                + groupUser.getUser_id() + "'";
        Cursor mCursor = resolver.query(groupUserUri, null, selection, null,
                null);
        if (mCursor != null && mCursor.getCount() > 0) {
            resolver.update(groupUserUri, values, selection, null);
        } else {
            resolver.insert(groupUserUri, values);
        }
        if (mCursor != null) {
            mCursor.close();
        }
    }

    /**
     * Deletes through the resolver with a caller-built where clause and no selection arguments.
     */
    public final void deleteBySelection(String selection) {
        context.getContentResolver().delete(groupUserUri,
                selection, null);
    }

    /**
     * 根据组ID和用户ID查找组和用户绑定关系
     */
    public final boolean isMember(int group_id, int user_id) {
        String selection = "user_id" + "='" + user_id
                + "' and " + "group_id" + "='" + group_id
                + "'";
        // True as soon as at least one row matches the pair.
        ArrayList<GroupUserEntity> list = queryBySelection(selection);
        if (list.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 添加一条关系数据
     */
    public final void add(int group_id, int user_id) {
        // Builds an entity so the write goes through save and its existence check.
        GroupUserEntity groupUser = new GroupUserEntity();
        groupUser.setGroup_id(group_id);
        groupUser.setUser_id(user_id);
        save(groupUser);
    }
}
