/*
 * Parses a task response and, in saveTasks, stores each task locally: tasks go to TaskSubjectDao
 * when the type is "subject" and to TaskDao otherwise. The static parseTask only decodes;
 * saveTasks needs an instance built with a Context, which the constructor also uses to open the
 * "account" preferences.
 */
package com.zalridex.mobile.api.parser;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;

import com.alibaba.fastjson.JSON;
import com.zalridex.mobile.api.entity.TaskBean;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.dao.TaskDao;
import com.zalridex.mobile.dao.TaskSubjectDao;
import com.zalridex.mobile.util.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 任务列表的Parser，解析后存储到本地
 * 
 * 
 */
public final class TaskParser extends BaseParser {

	private Context context;
	private SharedPreferences sp;

	public TaskParser(Context context) {
		this.context = context;
		sp = context.getSharedPreferences("account",
				android.content.Context.MODE_PRIVATE);
	}

	public static TaskBean parseTask(InputStream inputStream) {
		ArrayList<TaskEntity> tasks = new ArrayList<TaskEntity>();

		String jsonString = StringUtils.readStream(inputStream);
		TaskBean taskBean = JSON.parseObject(jsonString, TaskBean.class);
		return taskBean;
	}

	public TaskBean saveTasks(InputStream inputStream, String type) {
		Context context = this.context;
		ArrayList<TaskEntity> tasks = new ArrayList<TaskEntity>();

		TaskBean taskBean = parseTask(inputStream);

		if (taskBean != null) {
			// An "error" status returns the bean at once, so nothing is written to the database.
			if (taskBean.getStatus().equals("error")) {
				// 取数据错误
				return taskBean;
			}

			tasks = taskBean.getTasks();
			if (tasks != null) {
				TaskDao dao = new TaskDao(this.context);
				TaskSubjectDao subjectDao = new TaskSubjectDao(this.context);
				TaskEntity task;
				for (int i = 0; i < tasks.size(); i++) {
					// The type is compared for each task; any value other than exactly "subject",
					// including a different letter case, goes to TaskDao.
					if (type.equals("subject")) {
						subjectDao.saveTask(tasks.get(i));
					} else {
						task = tasks.get(i);
						try {// 保存失败时改为更新已有记录
							dao.saveTask(task);
						} catch (Exception e) {
							// The row is matched on _id equal to the task's tid and on group_id,
							// both escaped as SQL string literals; tid 7 and group 3 give _id= '7'
							// and group_id='3'.
							dao.updateTask(task, "_id" + "= "
									+ DatabaseUtils.sqlEscapeString(String.valueOf(task.getTid()))
									+ " and group_id="
									+ DatabaseUtils.sqlEscapeString(String.valueOf(task.getGroup_id())));
						}
					}
				}
			}

		}

		return taskBean;
	}
}
