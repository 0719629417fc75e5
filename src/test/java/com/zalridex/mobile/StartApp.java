package com.zalridex.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): launches the manifest's launcher activity under Robolectric, follows the
 * screens it opens while it settles, then prints the showing activity with its visible texts and
 * writes a PNG of it to target/start.png. Not a test: run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		startServer();
		String launcher = launcherName();
		Class<?> cls;
		try {
			cls = Class.forName(launcher);
		} catch (ClassNotFoundException e) {
			System.out.println("START: " + launcher + " is not in the build yet (see pom.xml excludes).");
			return;
		}
		@SuppressWarnings("unchecked")
		Activity activity = Robolectric.buildActivity((Class<? extends Activity>) cls).setup().get();
		for (int i = 0; i < 10; i++) {
			Thread.sleep(300);
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next == null || next.getComponent() == null) {
				continue;
			}
			Class<?> nextCls = Class.forName(next.getComponent().getClassName());
			System.out.println("START: " + activity.getClass().getSimpleName() + " opened " + nextCls.getSimpleName());
			@SuppressWarnings("unchecked")
			Activity opened = Robolectric.buildActivity((Class<? extends Activity>) nextCls, next).setup().get();
			activity = opened;
		}
		View root = activity.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		collectTexts(root, texts);
		System.out.println("START: showing " + activity.getClass().getName());
		System.out.println("START: texts " + texts);
		int w = root.getWidth() > 0 ? root.getWidth() : 480;
		int h = root.getHeight() > 0 ? root.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/start.png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("START: screen written to " + png.getAbsolutePath());
	}

	private static String launcherName() throws Exception {
		String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
		Matcher m = Pattern.compile("<activity\\s+android:name=\"([^\"]+)\"[^>]*>\\s*<intent-filter>\\s*"
				+ "<action android:name=\"android.intent.action.MAIN\"").matcher(manifest);
		m.find();
		String name = m.group(1);
		return name.startsWith(".") ? "com.zalridex.mobile" + name : name;
	}

	private static void startServer() {
		try {
			Class.forName("stubserver.ApiServer").getMethod("start").invoke(null);
		} catch (ReflectiveOperationException e) {
			System.out.println("START: no server stand-in in the build yet: " + e);
		}
	}

	private static void collectTexts(View view, StringBuilder texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0) {
				texts.append('[').append(text).append("] ");
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}
}
