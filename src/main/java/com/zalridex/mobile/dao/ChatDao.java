/*
 * Stores chat messages in tbl_chat and attaches voice clips through a VoiceDao that it creates.
 * saveChat writes a ChatEntity keyed by message_id and tid, updating an existing row or inserting
 * a new one. It stamps the row with the account id read from the "account" preferences, then
 * passes any voice that has a non-empty amr URL to VoiceDao. queryChats reads through the
 * ContentResolver, and queryChatsRaw runs SQL directly on the provider's database; both rebuild
 * ChatEntity objects and look up the voice by voice_id.
 */
package com.zalridex.mobile.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalridex.mobile.api.entity.ChatEntity;
import com.zalridex.mobile.api.entity.VoiceEntity;
import com.zalridex.mobile.util.StringUtils;

import java.util.ArrayList;

/**
 * 消息记录数据库操作
 */
public final class ChatDao extends BaseDao {

    private Context context;
    private SharedPreferences prefs;
    /**
     * The account id, cached at construction and written into user_id on every saved row. It is 0
     * when no id is stored or the context was null.
     */
    private int userId;
    /**
     * Saves and loads the voice clips whose ids sit in the voice_id column.
     */
    private VoiceDao voiceDao;

    /**
     * 创建消息记录表
     */
    public static String createTableSql() {
        StringBuffer sql = new StringBuffer();
        sql.append("create table ").append("if not exists ").append("tbl_chat");
        sql.append("(");
        sql.append("_id integer primary key AUTOINCREMENT,");
        sql.append("user_id integer(20),");
        sql.append("tid integer(20) default 0,");
        sql.append("mood_id integer(20) default 0,");
        sql.append("message_id integer(20),");
        sql.append("from_id integer(20),");
        sql.append("to_id integer(20),");
        sql.append("ctime varchar(20),");
        sql.append("content text,");
        sql.append("from_head text,");
        sql.append("from_name varchar(40),");
        sql.append("from_gender integer(11),");
        sql.append("read integer(11) default 0,");
        // Holds the linked voice id, or -1 when saveChat found no voice with a non-empty amr URL.
        sql.append("voice_id integer(20)");
        sql.append(");");
        return sql.toString();
    }

    /**
     * 删除消息记录表
     */
    public static String dropTableSql() {
        StringBuffer sql = new StringBuffer();
        sql.append("DROP TABLE IF EXISTS ").append("tbl_chat");
        return sql.toString();
    }

    /**
     * Runs sql directly on the database returned by the provider class's static getDatabase,
     * bypassing the ContentResolver. It returns nothing, so it fits statements such as the create
     * and drop strings rather than queries.
     */
    public static void execSql(String sql) {
        SQLiteDatabase db = ZalridexProvider.getDatabase();
        db.execSQL(sql);
    }

    /**
     * voiceDao is built before the null check, so it receives the same context, whether that
     * context is null or not.
     */
    public ChatDao(Context context) {
        this.context = context;
        this.voiceDao = new VoiceDao(context);
        if (context != null) {
            this.prefs = context.getSharedPreferences("account", Context.MODE_PRIVATE);
            this.userId = prefs.getInt("id", 0);
        }
    }

    /**
     * Returns the first matching row, or null when there is none. message_id and tid together form
     * the key that saveChat upserts on.
     */
    public final ChatEntity findChat(int messageId, int tid){
        String where = "message_id='" + messageId + "' and tid='" + tid + "'";
        ArrayList<ChatEntity> chats =  queryChats(where);
        ChatEntity chat = null;
        if (chats.size() > 0) chat = chats.get(0);
        return chat;
    }

    public final void saveChat(Object t) {
        ChatEntity entity = (ChatEntity) t;
        ContentResolver cr = this.context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("tid", entity.getTid());
        values.put("mood_id", entity.getEmotion_id());
        values.put("user_id", userId);
        values.put("message_id", entity.getMessage_id());
        values.put("from_id", entity.getFrom_id());
        values.put("to_id", entity.getTo_id());
        values.put("ctime", entity.getCtime());
        values.put("content", entity.getContent());
        values.put("from_head", entity.getFrom_head());
        values.put("from_name", entity.getFrom_name());
        values.put("from_gender", entity.getFrom_gender());
        values.put("read", entity.getRead());
        VoiceEntity voice = entity.getVoice();
        // A voice counts only when its amr URL is non-empty. Otherwise voice_id is -1, and the
        // voice object is neither linked nor saved below.
        if (voice != null && !StringUtils.isEmpty(voice.getAmr_url())) {
            values.put("voice_id", voice.getId());
        } else {
            values.put("voice_id", -1);
        }

        // The upsert key is message_id plus tid, so the same message_id under two different tid
        // values produces two rows.
        String where = "message_id='" + entity.getMessage_id()
                + "' and tid='" + entity.getTid() + "'";
        Cursor dbCursor = cr.query(chatUri, null, where, null, null);
        if (dbCursor != null && dbCursor.getCount() > 0) {
            // 更新记录到数据库
            cr.update(chatUri, values, where, null);
        } else {
            values.put("read", entity.getRead());
            cr.insert(chatUri, values);
        }
        if (dbCursor != null) {
            dbCursor.close();
        }
        // 语音
        if (voice != null && !StringUtils.isEmpty(voice.getAmr_url())) {
            // The voice is saved after the chat row is written, using the same non-empty URL test
            // that chose voice_id.
            voiceDao.save(voice);
        }
    }

    public final void deleteChats(String where){
        ContentResolver cr = this.context.getContentResolver();
        cr.delete(chatUri, where, null);
    }

    /**
     * where is passed to the provider as the selection with no arguments. The method returns an
     * empty list, never null, when nothing matches.
     */
    public final ArrayList<ChatEntity> queryChats(String where) {
        ContentResolver cr = this.context.getContentResolver();
        Cursor cursor = cr.query(chatUri, null, where, null, null);
        ArrayList<ChatEntity> listEntity = new ArrayList<ChatEntity>();
        if (cursor != null) {
            if (cursor.getCount() <= 0){
                cursor.close();
            } else {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                }

                do {
                    ChatEntity entity = new ChatEntity();
                    entity.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                    entity.setTid(cursor.getInt(cursor.getColumnIndex("tid")));
                    entity.setEmotion_id(cursor.getInt(cursor.getColumnIndex("mood_id")));
                    entity.setMessage_id(cursor.getInt(cursor.getColumnIndex("message_id")));
                    entity.setFrom_id(cursor.getInt(cursor.getColumnIndex("from_id")));
                    entity.setTo_id(cursor.getInt(cursor.getColumnIndex("to_id")));
                    entity.setCtime(cursor.getString(cursor.getColumnIndex("ctime")));
                    entity.setContent(cursor.getString(cursor.getColumnIndex("content")));
                    entity.setFrom_head(cursor.getString(cursor.getColumnIndex("from_head")));
                    entity.setFrom_name(cursor.getString(cursor.getColumnIndex("from_name")));
                    entity.setFrom_gender(cursor.getInt(cursor.getColumnIndex("from_gender")));
                    entity.setRead(cursor.getInt(cursor.getColumnIndex("read")));
                    int voice_id = cursor.getInt(cursor.getColumnIndex("voice_id"));
                    // findById is called for every row, including rows whose voice_id is -1, and
                    // its result is set on the entity as it is.
                    VoiceEntity voice = voiceDao.findById(voice_id);
                    entity.setVoice(voice);

                    listEntity.add(entity);
                } while (cursor.moveToNext());

                cursor.close();
            }
        }
        return listEntity;
    }

    /**
     * Passes null args, so where must not contain any ? marks.
     */
    public final ArrayList<ChatEntity> queryChatsRaw(String where){
        return queryChatsRaw(where, null);
    }

    /**
     * queryChatsRaw(where) with the where's ? marks bound to args.
     */
    public final ArrayList<ChatEntity> queryChatsRaw(String where, String[] args){
        // where is appended after the table name, so it has to carry its own keyword. Example:
        // "where tid=? order by ctime" gives select * from tbl_chat where tid=? order by ctime,
        // and an empty string returns every row.
        String all = "select * from tbl_chat " + where;
        SQLiteDatabase db = ZalridexProvider.getDatabase();
        Cursor cursor = db.rawQuery(all, args);
        ArrayList<ChatEntity> listEntity = new ArrayList<ChatEntity>();
        if (cursor != null) {
            if (cursor.getCount() <= 0){
                cursor.close();
            } else {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                }

                do {
                    ChatEntity entity = new ChatEntity();
                    entity.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                    entity.setTid(cursor.getInt(cursor.getColumnIndex("tid")));
                    entity.setEmotion_id(cursor.getInt(cursor.getColumnIndex("mood_id")));
                    entity.setMessage_id(cursor.getInt(cursor.getColumnIndex("message_id")));
                    entity.setFrom_id(cursor.getInt(cursor.getColumnIndex("from_id")));
                    entity.setTo_id(cursor.getInt(cursor.getColumnIndex("to_id")));
                    entity.setCtime(cursor.getString(cursor.getColumnIndex("ctime")));
                    entity.setContent(cursor.getString(cursor.getColumnIndex("content")));
                    entity.setFrom_head(cursor.getString(cursor.getColumnIndex("from_head")));
                    entity.setFrom_name(cursor.getString(cursor.getColumnIndex("from_name")));
                    entity.setFrom_gender(cursor.getInt(cursor.getColumnIndex("from_gender")));
                    entity.setRead(cursor.getInt(cursor.getColumnIndex("read")));
                    int voice_id = cursor.getInt(cursor.getColumnIndex("voice_id"));
                    // Unlike queryChats, an id of 0 or less (including the -1 written for messages
                    // with no voice) skips the lookup and leaves the voice unset.
                    if(voice_id > 0){
                        VoiceEntity voice = voiceDao.findById(voice_id);
                        entity.setVoice(voice);
                    }

                    listEntity.add(entity);
                } while (cursor.moveToNext());

                cursor.close();
            }
        }
        return listEntity;
    }
}
