/*
 * Base class for the DAO classes. It holds one content URI per table, and the subclasses pass that
 * URI to their ContentResolver calls. Each URI is built once, when the class loads, from the
 * content scheme, a single shared authority and the table name. Those table names match the ones
 * the subclasses use in createTableSql, for example tbl_alarm_play for alarmPlayUri. save and
 * updateWhere are empty hooks; the subclasses shown here write through their own methods, such as
 * saveAlarm and saveChat.
 */
package com.zalridex.mobile.dao;

import android.net.Uri;

public abstract class BaseDao {

    /**
     * Every URI below follows the same pattern: the path segment repeats the table name, so a
     * table and its URI must be renamed together with the matching createTableSql.
     */
    public static final Uri taskSubjectUri = Uri
            .parse(new StringBuffer().append("content://")
                    .append("ZalridexAuthorities").append("/")
                    .append("tbl_task_subject").toString());// task_subj
    public static final Uri taskUri = Uri
            .parse(new StringBuffer().append("content://")
                    .append("ZalridexAuthorities").append("/")
                    .append("tbl_task").toString());// task
    public static final Uri userInfoUri = Uri
            .parse(new StringBuffer().append("content://")
                    .append("ZalridexAuthorities").append("/")
                    .append("tbl_userinfo").toString());// user_info
    public static final Uri userTasksUri = Uri
            .parse(new StringBuffer().append("content://")
                    .append("ZalridexAuthorities").append("/")
                    .append("tbl_usertasks").toString());// user_task
    public static final Uri friendUri = Uri.parse(new StringBuffer()
            .append("content://").append("ZalridexAuthorities")
            .append("/").append("tbl_friend").toString()); // friend
    public static final Uri imgUri = Uri.parse(new StringBuffer()
            .append("content://").append("ZalridexAuthorities")
            .append("/").append("tbl_img").toString());// img
    public static final Uri groupUri = Uri.parse(new StringBuffer()
            .append("content://").append("ZalridexAuthorities")
            .append("/").append("tbl_group").toString());// group
    public static final Uri groupUserUri = Uri
            .parse(new StringBuffer().append("content://")
                    .append("ZalridexAuthorities").append("/")
                    .append("tbl_group_user").toString());// user_group
    public static final Uri messageUri = Uri
            .parse(new StringBuffer().append("content://")
                    .append("ZalridexAuthorities").append("/")
                    .append("tbl_message").toString());// message
    public static final Uri chatUri = Uri.parse(new StringBuffer()
            .append("content://").append("ZalridexAuthorities")
            .append("/").append("tbl_chat").toString());// chat
    public static final Uri voiceUri = Uri
            .parse(new StringBuffer().append("content://")
                    .append("ZalridexAuthorities").append("/")
                    .append("tbl_voice").toString());// voice 录音
    public static final Uri tagUri = Uri
            .parse(new StringBuffer().append("content://")
                    .append("ZalridexAuthorities").append("/")
                    .append("tbl_tag").toString());// tag 话题tag
    public static final Uri moodUri = Uri
            .parse(new StringBuffer().append("content://")
                    .append("ZalridexAuthorities").append("/")
                    .append("tbl_mood").toString());// mood 心情
    public static final Uri moodUserUri = Uri
            .parse(new StringBuffer().append("content://")
                    .append("ZalridexAuthorities").append("/")
                    .append("tbl_mood_user").toString());// mood_user 心情与用户的关联
    /**
     * Used by AlarmPlayDao for all of its reads, inserts, updates and deletes.
     */
    public static final Uri alarmPlayUri = Uri
            .parse(new StringBuffer().append("content://")
                    .append("ZalridexAuthorities").append("/")
                    .append("tbl_alarm_play").toString());// alarm_play 播放过的闹钟记录
    /**
     * Used by BlackLimitDao. Its rows are scoped to the current account through the my_id column.
     */
    public static final Uri blackLimitUri = Uri
            .parse(new StringBuffer().append("content://")
                    .append("ZalridexAuthorities").append("/")
                    .append("tbl_black_limit").toString());// black_limit 黑名单
    
    /**
     * This is the same text that the subclasses' static dropTableSql methods begin with. Being an
     * instance field, it cannot be read from those static methods.
     */
    protected final String dropTablePrefix = "DROP TABLE IF EXISTS ";

    /**
     * Writes one entity to this DAO's table. DAOs that store rows override it; here it writes
     * nothing.
     */
    public void save(Object obj) {
    }

    /**
     * Writes one entity to the rows that match where. DAOs that update rows override it; here it
     * writes nothing.
     */
    public void updateWhere(Object obj, String where) {
    }
}
