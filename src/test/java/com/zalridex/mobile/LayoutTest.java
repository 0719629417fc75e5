package com.zalridex.mobile;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
	@Test
	public void loginLayoutHoldsTheViewsLoginActivityLooksUp() {
		View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.login, null);
		assertTrue(root.findViewById(R.id.login_username) instanceof EditText);
		assertTrue(root.findViewById(R.id.login_password) instanceof EditText);
		assertTrue(root.findViewById(R.id.login_button) instanceof Button);
		assertTrue(root.findViewById(R.id.login_progress) instanceof ProgressBar);
		assertTrue(root.findViewById(R.id.login_qq_button) instanceof ImageView);
		assertTrue(root.findViewById(R.id.register_button) instanceof Button);
	}
}
