/*
 * Parses a task list and saves each task under the given user id through UserTaskDao, falling back
 * to an update keyed on the task's tid when the save throws. It returns the parsed list.
 */
package com.zalridex.mobile.api.parser;

import android.content.Context;
import android.database.DatabaseUtils;

import com.alibaba.fastjson.JSON;
import com.zalridex.mobile.api.entity.TaskBean;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.dao.UserTaskDao;
import com.zalridex.mobile.util.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 任务列表(按用户存储到本地)
 * 
 * 
 */
public final class TaskStorageParser extends BaseParser {
	public static ArrayList<TaskEntity> saveTasksForUser(InputStream streams,
			Context context, String userId) {
		ArrayList<TaskEntity> tasks = new ArrayList<TaskEntity>();
		String jsonString = StringUtils.readStream(streams);

		TaskBean taskBean = JSON.parseObject(jsonString, TaskBean.class);
		tasks = taskBean.getTasks();
		if (tasks != null) {
			UserTaskDao dao = new UserTaskDao(context);
			TaskEntity task;
			for (int i = 0; i < tasks.size(); i++) {
				task = tasks.get(i);
				// The user id is set on each entity before saving, so both the stored rows and the
				// returned list carry it.
				task.setUser_id(userId);
				try {// 保存失败时改为更新已有记录
					dao.save(task);
				} catch (Exception e) {
					// For tid 12, the condition reads _id='12'.
					dao.update(task, "_id" + "="
							+ DatabaseUtils.sqlEscapeString(String.valueOf(task.getTid())));
				}
			}
		}
		return tasks;
	}
}
