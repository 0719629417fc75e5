/*
 * Caches image records in tbl_img, each tied to a tid, a group_id and a table_type, with a size
 * and url per variant. save upserts through the ContentResolver with the image URI, keyed on
 * img_id, size and table_type together, so one image id can hold a row for each size and each
 * type. Queries and bulk deletes take raw where clauses. deleteByImgId instead runs a delete on
 * the database directly.
 */
package com.zalridex.mobile.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalridex.mobile.api.entity.ImgEntity;

import java.util.ArrayList;

public final class ImgDao extends BaseDao {


    private Context context;

    public ImgDao(Context context) {
        this.context = context;
    }

    /**
     * 创建一个表
     */
    public static String createTable() {
        // table_type falls back to 0 only for inserts that leave the column out. save always puts
        // a value for it.
        StringBuffer createBuffer = new StringBuffer();
        createBuffer.append("create table ").append("if not exists ")
                .append("tbl_img").append("(")
                .append("_id")
                .append(" integer primary key AUTOINCREMENT,")
                .append("table_type")
                .append(" integer(11) default 0,")
                .append("tid").append(" integer(20),")
                .append("group_id").append(" integer(20),")
                .append("size").append(" integer(11),")
                .append("img_id").append(" integer(20),")
                .append("url").append(" text,")
                .append("desc").append(" text").append(");");
        return createBuffer.toString();
    }

    /**
     * 根据图片ID删除table_type为1的图片记录
     */
    public static void deleteByImgId(int rid) {
        // Drops every size of the image, but only in rows whose table_type is 1. For rid 42 the
        // clause is img_id='42' and table_type='1', so rows of other types with the same img_id
        // stay.
        SQLiteDatabase database = ZalridexProvider.getDatabase();
        String selection = "img_id" + "='" + rid + "' and "
                + "table_type" + "='"
                + "1" + "'";
        String sql = "delete from " + "tbl_img" + " where "
                + selection;
        database.execSQL(sql);
    }

    /**
     * 删除表
     */
    public static String dropTable() {
        return "DROP TABLE IF EXISTS " + "tbl_img";
    }

    @Override
    public final void save(Object o) {
        ImgEntity img = (ImgEntity) o;
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("table_type", img.getTable_type());
        values.put("tid", img.getTid());
        values.put("group_id", img.getGroup_id());
        values.put("size", img.getSize());
        values.put("img_id", img.getImg_id());
        values.put("url", img.getUrl());
        values.put("desc", img.getDesc());
        // For image 42, size 2, type 1, only a row holding all three values matches. Saving the
        // same image at size 3 adds a second row instead of replacing the first.
        String selection = "img_id" + "='" + img.getImg_id()
                + "' and " + "size" + "='" + img.getSize()
                + "' and " + "table_type" + "='"
                + img.getTable_type() + "'";
        Cursor mCursor = resolver
                .query(imgUri, null, selection, null, null);
        // When a match exists, every column is rewritten, including tid, group_id, url and desc.
        if (mCursor != null && mCursor.getCount() > 0) {
            resolver.update(imgUri,
                    values, selection, null);
        } else {
            resolver.insert(imgUri,
                    values);
        }
        // Closed only after the write, because only its count was used.
        if (mCursor != null) {
            mCursor.close();
        }
    }

    /**
     * Deletes through the resolver with a caller-built where clause and no selection arguments.
     */
    public final void deleteBySelection(String selection) {
        context.getContentResolver().delete(imgUri,
                selection, null);
    }

    /**
     * 根据选择条件选出对应条件的图片记录
     */
    public final ArrayList<ImgEntity> queryBySelection(String selection) {
        // Copies each matching row into an ImgEntity; null and empty cursors both give an empty
        // list, never null.
        ContentResolver resolver = context.getContentResolver();
        Cursor formCursor = resolver
                .query(imgUri, null, selection, null, null);
        ArrayList<ImgEntity> list = new ArrayList<ImgEntity>();
        if (formCursor != null) {
            if (formCursor.getCount() <= 0) {
                formCursor.close();
                return list;
            }
            if (formCursor.getCount() > 0) {
                formCursor.moveToFirst();
            }
            // The loop starts on the row moved to above and ends when moveToNext reports no
            // further row.
            do {
                ImgEntity img = new ImgEntity();
                img.setTable_type(formCursor.getInt(formCursor
                        .getColumnIndex("table_type")));
                img.setTid(formCursor.getInt(formCursor
                        .getColumnIndex("tid")));
                img.setGroup_id(formCursor.getInt(formCursor
                        .getColumnIndex("group_id")));
                img.setSize(formCursor.getInt(formCursor
                        .getColumnIndex("size")));
                img.setImg_id(formCursor.getInt(formCursor
                        .getColumnIndex("img_id")));
                img.setUrl(formCursor.getString(formCursor
                        .getColumnIndex("url")));
                img.setDesc(formCursor.getString(formCursor
                        .getColumnIndex("desc")));
                list.add(img);
            } while (formCursor.moveToNext());
            formCursor.close();
        }
        return list;
    }
}
