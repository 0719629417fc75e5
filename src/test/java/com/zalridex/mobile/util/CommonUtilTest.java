package com.zalridex.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.zalridex.mobile.api.entity.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of CommonUtil that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

	@Test
	public void currentUserIsTheSavedUserOfTheLoggedInId() {
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("account", Context.MODE_PRIVATE).edit().putInt("id", 7).commit();
		UserEntity user = new UserEntity();
		user.setId(7);
		user.setName("小明");
		CommonUtil.saveUser(context, user);

		assertEquals("小明", CommonUtil.getCurrentUser(context).getName());
		assertEquals(7, CommonUtil.getUserId(context));
	}

	@Test
	public void storedPathsResolveAgainstTheServer() {
		assertEquals("http://www.api-server.example/upload/a.jpg", CommonUtil.getFullUrl("upload/a.jpg"));
		assertEquals("http://www.api-server.example/upload/a.amr", CommonUtil.getFullUrl("/upload/a.amr"));
		assertEquals("http://cdn.example/b.jpg", CommonUtil.getFullUrl("http://cdn.example/b.jpg"));
	}

	@Test
	public void namesTakeNoSigns() {
		assertTrue(CommonUtil.isValidName("小明_01"));
		assertFalse(CommonUtil.isValidName("小 明"));
		assertFalse(CommonUtil.isValidName("ab!"));
		assertTrue(CommonUtil.isChinese("张三"));
		assertFalse(CommonUtil.isChinese("张san"));
	}

	@Test
	public void starSignChangesOnItsFirstDay() {
		assertEquals("魔羯座", CommonUtil.getConstellation(1, 19));
		assertEquals("水瓶座", CommonUtil.getConstellation(1, 20));
		assertEquals("魔羯座", CommonUtil.getConstellation(12, 22));
	}

	@Test
	public void pressDimsTheImageAndReleaseRestoresIt() {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		view.setImageDrawable(new ColorDrawable(0xff808080));
		CommonUtil.changeBrightness(view, -50);
		assertNotNull(view.getColorFilter());
		CommonUtil.changeBrightness(view, 0);
		assertNull(view.getColorFilter());
	}
}
