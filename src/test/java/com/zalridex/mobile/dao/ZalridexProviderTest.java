package com.zalridex.mobile.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import com.zalridex.mobile.api.entity.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZalridexProviderTest {
	@Test
	public void providerCreatesItsTablesAndUserDaoReadsBackWhatItSaved() {
		Context context = RuntimeEnvironment.getApplication();
		UserDao userDao = new UserDao(context);
		UserEntity user = new UserEntity();
		user.setId(42);
		user.setName("Lin");
		userDao.save(user);
		user.setName("Lin Wei");
		userDao.save(user);
		assertEquals("Lin Wei", userDao.findByUserId(42).getName());
		assertEquals(1, userDao.queryUsers("user_id='42'").size());
		assertNull(userDao.findByUserId(43));
		for (android.net.Uri uri : new android.net.Uri[] { BaseDao.taskSubjectUri, BaseDao.userTasksUri,
				BaseDao.alarmPlayUri, BaseDao.userInfoUri }) {
			Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
			cursor.close();
		}
	}
}
