/*
 * Sorts tasks by getOrder() in descending order, and equal values compare as 0. For example,
 * orders 5 and 2 give -1, so the task with order 5 comes first.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.api.entity.TaskEntity;

import java.util.Comparator;

final class TaskOrderComparator implements Comparator {
	final SubjectListActivity owner;
	TaskOrderComparator(SubjectListActivity activity) {
		owner = activity;
	}

	@Override
	public final int compare(Object object1, Object object2) {
		TaskEntity task1 = (TaskEntity)object1;
		TaskEntity task2 = (TaskEntity)object2;

		if(task1.getOrder() < task2.getOrder()){
			return 1;
		} else if(task1.getOrder() > task2.getOrder()){
			return -1;
		} else {
			return 0;
		}
	}
}
