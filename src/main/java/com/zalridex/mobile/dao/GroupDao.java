/*
 * Keeps a local copy of groups in the tbl_group table and, on save, links the groups the current
 * account belongs to through the tbl_group_user table. Static methods build the create and drop
 * statements and read a user's groups straight from the database, joining on the membership table.
 * Instance methods go through the context's ContentResolver with the group URI. Saving is an
 * upsert keyed on group_id: a lookup query decides between update and insert, and a member flag of
 * 1 then adds the membership row via GroupUserDao. Every read path copies each cursor row into a
 * GroupEntity with the same column-to-setter mapping.
 */
package com.zalridex.mobile.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalridex.mobile.api.entity.GroupEntity;
import com.zalridex.mobile.api.entity.GroupUserEntity;

import java.util.ArrayList;

/**
 * 用户的组数据操作
 *
 */
public final class GroupDao extends BaseDao {


    private Context context;

    private GroupUserDao groupUserDao;

    private SharedPreferences mPreferences;

    /**
     * Account id read once in the constructor from the "account" preferences key "id". It is 0
     * when absent and does not follow later changes to the stored value.
     */
    private int userId;

    /**
     * With a null context the helper DAO, the preferences and the user id stay unset, while
     * queryBySelection, save and findByGroupId all call methods on context.
     */
    public GroupDao(Context context) {
        this.context = context;
        if (context != null) {
            groupUserDao = new GroupUserDao(context);
            mPreferences = context.getSharedPreferences(
                    "account", Context.MODE_PRIVATE);
            userId = mPreferences.getInt("id", 0);
        }
    }

    /**
     * 创建一个表
     */
    public static String createTable() {
        // Builds the DDL for tbl_group. _id is the local autoincrement key, while group_id is the
        // id that save and findByGroupId match on. Because of if not exists, running it again
        // against an existing table leaves that table unchanged.
        StringBuffer createBuffer = new StringBuffer();
        createBuffer.append("create table ").append("if not exists ")
                .append("tbl_group").append("(")
                .append("_id")
                .append(" integer primary key AUTOINCREMENT,")
                .append("creator_id").append(" integer(20),")
                .append("creator_name").append(" varchar(40),")
                .append("group_id").append(" integer(20),")
                .append("group_name").append(" varchar(40),")
                .append("group_head").append(" text,")
                .append("head_large").append(" text,")
                .append("is_member").append(" integer(11),")
                .append("member_num").append(" integer(11),")
                .append("topic_num").append(" integer(20),")
                .append("ctime").append(" varchar(20),")
                .append("desc").append(" text,")
                .append("privatee").append(" integer(11),")
                .append("is_smscircle").append(" integer(11)")
                .append(");");
        return createBuffer.toString();
    }


    /**
     * 查询用户的组
     */
    public static ArrayList<GroupEntity> findByUserId(int user_id) {
        // Selects groups whose group_id appears in tbl_group_user for the given user. For user 7
        // the full statement becomes select * from tbl_group where group_id in (select group_id
        // from tbl_group_user where user_id='7'). The quoted id still matches the integer column
        // because SQLite applies numeric affinity to the text in the comparison.
        String selection = "group_id"
                + " in (select "
                + "group_id"
                + " from "
                + "tbl_group_user"
                + " where "
                + "user_id"
                + "='"
                + user_id
                + "')";
        String sql = "select * from " + "tbl_group" + " where " + selection;
        // Reads the database directly rather than through the ContentResolver used by the instance
        // methods.
        SQLiteDatabase database = ZalridexProvider.getDatabase();
        Cursor formCursor = database.rawQuery(sql, null);
        ArrayList<GroupEntity> list = new ArrayList<GroupEntity>();
        // A null cursor and an empty cursor both yield an empty list, so callers never get null.
        if (formCursor != null) {
            if (formCursor.getCount() <= 0) {
                formCursor.close();
                return list;
            }
            if (formCursor.getCount() > 0) {
                formCursor.moveToFirst();
            }
            // The do-while relies on the cursor already sitting on the first row. Rows come back
            // in whatever order SQLite returns them, since the query has no order by.
            do {
                GroupEntity group = new GroupEntity();
                group.setCreator(formCursor.getInt(formCursor
                        .getColumnIndex("creator_id")));
                group.setCreator_name(formCursor.getString(formCursor
                        .getColumnIndex("creator_name")));
                group.setGroup_id(formCursor.getInt(formCursor
                        .getColumnIndex("group_id")));
                group.setGroup_name(formCursor.getString(formCursor
                        .getColumnIndex("group_name")));
                group.setGroup_head(formCursor.getString(formCursor
                        .getColumnIndex("group_head")));
                group.setHead_large(formCursor.getString(formCursor
                        .getColumnIndex("head_large")));
                group.setIs_member(formCursor.getInt(formCursor
                        .getColumnIndex("is_member")));
                group.setMember_num(formCursor.getInt(formCursor
                        .getColumnIndex("member_num")));
                group.setTopic_num(formCursor.getInt(formCursor
                        .getColumnIndex("topic_num")));
                group.setCtime(formCursor.getString(formCursor
                        .getColumnIndex("ctime")));
                group.setDesc(formCursor.getString(formCursor
                        .getColumnIndex("desc")));
                group.setPrivatee((formCursor.getInt(formCursor
                        .getColumnIndex("privatee"))));
                group.setIs_smscircle(formCursor.getInt(formCursor
                        .getColumnIndex("is_smscircle")));
                list.add(group);
            } while (formCursor.moveToNext());
            formCursor.close();
        }
        return list;
    }

    /**
     * 删除表
     */
    public static String dropTable() {
        return "DROP TABLE IF EXISTS " + "tbl_group";
    }

    /**
     * Takes a raw where clause without arguments and maps each matching row with the same column
     * mapping as findByUserId. Null and empty cursors both give an empty list.
     */
    public final ArrayList<GroupEntity> queryBySelection(String selection) {
        ContentResolver resolver = context.getContentResolver();
        Cursor formCursor = resolver
                .query(groupUri, null, selection, null, null);
        ArrayList<GroupEntity> list = new ArrayList<GroupEntity>();
        if (formCursor != null) {
            if (formCursor.getCount() <= 0) {
                formCursor.close();
                return list;
            }
            if (formCursor.getCount() > 0) {
                formCursor.moveToFirst();
            }
            do {
                GroupEntity group = new GroupEntity();
                group.setCreator(formCursor.getInt(formCursor
                        .getColumnIndex("creator_id")));
                group.setCreator_name(formCursor.getString(formCursor
                        .getColumnIndex("creator_name")));
                group.setGroup_id(formCursor.getInt(formCursor
                        .getColumnIndex("group_id")));
                group.setGroup_name(formCursor.getString(formCursor
                        .getColumnIndex("group_name")));
                group.setGroup_head(formCursor.getString(formCursor
                        .getColumnIndex("group_head")));
                group.setHead_large(formCursor.getString(formCursor
                        .getColumnIndex("head_large")));
                group.setIs_member(formCursor.getInt(formCursor
                        .getColumnIndex("is_member")));
                group.setMember_num(formCursor.getInt(formCursor
                        .getColumnIndex("member_num")));
                group.setTopic_num(formCursor.getInt(formCursor
                        .getColumnIndex("topic_num")));
                group.setCtime(formCursor.getString(formCursor
                        .getColumnIndex("ctime")));
                group.setDesc(formCursor.getString(formCursor
                        .getColumnIndex("desc")));
                group.setPrivatee((formCursor.getInt(formCursor
                        .getColumnIndex("privatee"))));
                group.setIs_smscircle(formCursor.getInt(formCursor
                        .getColumnIndex("is_smscircle")));
                list.add(group);
            } while (formCursor.moveToNext());
            formCursor.close();
        }
        return list;
    }

    @Override
    public final void save(Object o) {
        // The argument must be a GroupEntity; any other type throws ClassCastException here.
        GroupEntity group = (GroupEntity) o;
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("creator_id", group.getCreator());
        values.put("creator_name", group.getCreator_name());
        values.put("group_id", group.getGroup_id());
        values.put("group_name", group.getGroup_name());
        values.put("group_head", group.getGroup_head());
        values.put("head_large", group.getHead_large());
        values.put("is_member", group.getIs_member());
        values.put("member_num", group.getMember_num());
        values.put("topic_num", group.getTopic_num());
        values.put("ctime", group.getCtime());
        values.put("desc", group.getDesc());
        values.put("privatee", group.getPrivatee());
        values.put("is_smscircle", group.getIs_smscircle());

        // Rows are identified by group_id alone, so saving a group that is already stored rewrites
        // every column of each row with that id. A group with id 0 likewise matches any row saved
        // with id 0.
        String selection = "group_id" + "='"
                + group.getGroup_id() + "'";
        Cursor mCursor = resolver.query(groupUri, null, selection, null, null);
        // The existence check and the write are two separate resolver calls; the query cursor is
        // used only for its count.
        if (mCursor != null && mCursor.getCount() > 0) {
            resolver.update(groupUri, values, selection, null);
        } else {
            resolver.insert(groupUri, values);
        }
        // Closed after the write in both branches, since nothing but the count was needed from it.
        if (mCursor != null) {
            mCursor.close();
        }

        // 当前账号是该组成员时，同时记录组和用户的关系
        if (group.getIs_member() == 1 && group.getGroup_id() > 0) {
            // Pairs the group with the account id cached at construction. GroupUserDao.save checks
            // for that pair first, so repeated saves of the same group add no duplicate links. A
            // flag other than 1 does not remove a link that already exists.
            GroupUserEntity groupUser = new GroupUserEntity();
            groupUser.setGroup_id(group.getGroup_id());
            groupUser.setUser_id(userId);
            groupUserDao.save(groupUser);
        }
    }

    /**
     * 根据组ID查找组
     */
    public final GroupEntity findByGroupId(int group_id) {
        // For group 12 the clause is group_id='12', passed through queryBySelection.
        String selection = "group_id" + "='" + group_id + "'";
        ArrayList<GroupEntity> list = queryBySelection(selection);
        // When several rows share the id, the first returned row wins; no match returns null
        // rather than an empty entity.
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
}
