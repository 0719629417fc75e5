/*
 * Stores tag records in the tbl_tag table through the content resolver at tagUri, which is
 * inherited from BaseDao, and reads them back as TagEntity lists. saveTag and queryTags use the
 * column names that createTableSql declares, so a column rename has to change all three. saveTag
 * is an upsert keyed on tag_id: it queries first, then updates the matching rows or inserts a new
 * one.
 */
package com.zalridex.mobile.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zalridex.mobile.api.entity.TagEntity;

import java.util.ArrayList;

public final class TagDao extends BaseDao {
	private Context context;

	public TagDao(Context context) {
		this.context = context;
	}

	/**
	 * The argument must be a TagEntity, or the cast throws ClassCastException.
	 */
	public final void saveTag(Object obj) {
		TagEntity tag = (TagEntity) obj;
		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("tag_id", tag.getId());
		values.put("name", tag.getName());
		values.put("count_in_user", tag.getCount_in_user());
		values.put("realm", tag.getRealm());
		values.put("count_in_task", tag.getCount_in_task());
		// save:先查询，根据tag_id查询，如果存在，就执行update操作，如果没有就执行insert操作。
		String selection = "tag_id='" + tag.getId() + "'";
		// The lookup matches on tag_id alone, and the schema does not make tag_id unique, so this
		// check is what keeps one row per tag.
		Cursor cu = cr.query(tagUri, null, selection, null, null);
		// A null or empty cursor means no row exists yet, so the tag is inserted. Otherwise every
		// row with that tag_id is overwritten with the new values.
		if (cu != null && cu.getCount() > 0) {
			cr.update(tagUri, values, selection, null);
		} else {
			cr.insert(tagUri, values);
		}
		if (cu != null) {
			cu.close();
		}
	}

	/**
	 * Returns an empty list, never null, when nothing matches. The where string is passed straight
	 * through as the selection, so null selects every row.
	 */
	public final ArrayList<TagEntity> queryTags(String where) {
		ContentResolver cr = context.getContentResolver();
		Cursor cu = cr.query(tagUri, null, where, null, null);
		ArrayList<TagEntity> list = new ArrayList<TagEntity>();
		if (cu == null) {
			return list;
		}
		if (cu.getCount() <= 0) {
			cu.close();
			return list;
		}
		// The do-while reads a row before it advances, so the cursor must already sit on the first
		// row; the empty case returns earlier for that reason.
		if (cu.getCount() > 0) {
			cu.moveToFirst();
		}
		do {
			TagEntity tag = new TagEntity();
			tag.setId(cu.getInt(cu.getColumnIndex("tag_id")));
			tag.setName(cu.getString(cu.getColumnIndex("name")));
			tag.setCount_in_user(cu.getInt(cu.getColumnIndex("count_in_user")));
			tag.setCount_in_task(cu.getInt(cu.getColumnIndex("count_in_task")));
			tag.setRealm(cu.getInt(cu.getColumnIndex("realm")));
			list.add(tag);
		} while (cu.moveToNext());
		cu.close();
		return list;
	}

	/**
	 * _id is the table's own autoincrement key, and tag_id holds the entity id.
	 */
	public static String createTableSql() {
		StringBuffer sb = new StringBuffer();
		sb.append("create table ").append("if not exists ").append("tbl_tag").append("(").append("_id").append(" integer primary key AUTOINCREMENT,")
				.append("tag_id").append(" integer(20),").append("name").append(" varchar(40),").append("count_in_user").append(" integer(20),")
				.append("realm").append(" integer(11),").append("count_in_task").append(" integer(20)").append(");");
		return sb.toString();
	}

	public static String dropTableSql() {
		return new StringBuffer().append("DROP TABLE IF EXISTS ").append("tbl_tag").toString();
	}
}
