package com.zalridex.mobile.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.AwardsActivity;
import com.zalridex.mobile.activity.ImagePkShowActivity;
import com.zalridex.mobile.activity.TaskReleaseActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.dao.TaskDao;
import com.zalridex.mobile.dao.UserTaskDao;
import com.zalridex.mobile.dao.ImgDao;
import com.zalridex.mobile.util.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Posting a task (text, images, voice), editing an own task, the image preview. */
@RunWith(RobolectricTestRunner.class)
public class TaskReleaseTest {

	@ClassRule
	public static ServerRule server = new ServerRule();

	private static int users = 0;
	private ApiClient api;

	@Before
	public void signIn() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CommonUtil.initApp(); // the app's folders, as its start makes them
		api = TestSupport.logIn("1390009" + (5000 + ++users));
	}

	/** The release screen with the extras the group's task list passes. */
	private static TaskReleaseActivity openRelease(int groupId, String groupName) {
		Intent intent = new Intent(TestSupport.context(), TaskReleaseActivity.class);
		intent.putExtra("group_id", groupId);
		intent.putExtra("group_name", groupName);
		return Robolectric.buildActivity(TaskReleaseActivity.class, intent).setup().get();
	}

	private static void fill(Activity screen, String title, String description) {
		((EditText) screen.findViewById(R.id.release_title)).setText(title);
		((EditText) screen.findViewById(R.id.release_content)).setText(description);
	}

	private static void submit(Activity screen) {
		RoboMenuItem item = new RoboMenuItem(0);
		item.setGroupId(1);
		item.setTitle(screen.getString(R.string.release_task_menu_post));
		screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
	}

	private static void touch(View v, int action) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
	}

	/** Text of the latest toast, also of one showing its own view (showIconToast). */
	private static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		return ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
	}

	private static String text(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText().toString();
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			String s = text(((ViewGroup) v).getChildAt(i));
			if (s != null) {
				return s;
			}
		}
		return null;
	}

	private static Object field(Object o, String name) throws Exception {
		Field f = TaskReleaseActivity.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private static void waitForSuccess(final TaskReleaseActivity screen) throws Exception {
		TestSupport.waitFor(() -> screen.isFinishing());
		assertEquals(screen.getString(R.string.task_release_successfully), ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf((android.app.Application) TestSupport.context()).getBroadcastIntents().stream()
				.anyMatch(i -> "broad_task_release".equals(i.getAction())));
	}

	private static File picture(String name) throws Exception {
		File picture = new File(TestSupport.context().getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return picture;
	}

	/** A titled task into a group, with the place from the location stand-in. */
	@Test
	public void postsTaskIntoGroup() throws Exception {
		TaskReleaseActivity screen = openRelease(1, "Maths");
		TestSupport.waitFor(() -> ((TextView) screen.findViewById(R.id.release_location)).length() > 0);
		fill(screen, "Bike wanted", "Looking for a second-hand bike");
		submit(screen);
		waitForSuccess(screen);

		int tid = Integer.parseInt((String) field(screen, "taskId"));
		TaskEntity posted = api.fetchTaskDetail(String.valueOf(tid), "1", "1");
		assertEquals("Bike wanted", posted.getTitle());
		assertEquals("Looking for a second-hand bike", posted.getPub_desc());
		TaskEntity stored = new TaskDao(screen).queryTasks("task_id='" + tid + "' and group_id='1'", null).get(0);
		assertEquals("Bike wanted", stored.getTitle());
		assertEquals(((TextView) screen.findViewById(R.id.release_location)).getText().toString(), stored.getAddress());
	}

	/** The award item opens the list, the picked award goes with the task. */
	@Test
	public void postsTaskWithPickedAward() throws Exception {
		TaskReleaseActivity screen = openRelease(1, "Maths");
		screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, TestSupport.menuItem(screen, 0, 1));
		AwardsActivity awards = TestSupport.open(TestSupport.nextStarted(screen), AwardsActivity.class);
		ListView list = (ListView) awards.findViewById(R.id.awards_lv);
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		fill(screen, "Lift wanted", "A lift to the station");
		submit(screen);
		waitForSuccess(screen);

		TaskEntity posted = api.fetchTaskDetail((String) field(screen, "taskId"), "1", "1");
		assertEquals(7, posted.getAward_type());
		assertEquals(awards.getString(R.string.award_desc_dinner), posted.getAward_desc());
	}

	/** The add cell, the gallery, the preview's "path", the upload after the task. */
	@Test
	public void attachesImageThroughPreviewAndUploadsIt() throws Exception {
		TaskReleaseActivity screen = openRelease(1, "Maths");
		ShadowActivity shadow = shadowOf(screen);
		screen.findViewById(R.id.release_images).findViewById(R.id.include_sub1).performClick();
		ListView sources = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewRef);
		// the rows read as PhotoSourceListener acts: 0 the gallery, 1 the camera (row 0 is the title)
		assertEquals("Choose from gallery", sources.getAdapter().getItem(1));
		assertEquals("Take a photo", sources.getAdapter().getItem(2));
		shadowOf(sources).performItemClick(1);
		ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
		assertEquals(0, gallery.requestCode);
		shadow.receiveResult(gallery.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picture("picked.png"))));

		ShadowActivity.IntentForResult preview = shadow.getNextStartedActivityForResult();
		assertEquals(2, preview.requestCode);
		ImagePkShowActivity pk = TestSupport.open(preview.intent, ImagePkShowActivity.class);
		pk.findViewById(R.id.bottom_bar_close).performClick();
		shadow.receiveResult(preview.intent, shadowOf(pk).getResultCode(), shadowOf(pk).getResultIntent());

		fill(screen, "Photo task", "See the picture");
		submit(screen);
		waitForSuccess(screen);
		String tid = (String) field(screen, "taskId");
		int imgId = api.fetchTaskDetail(tid, "1", "1").getSmall_tpic().get(0).getImg_id();

		// removed in the edit form: deleted on the server and in ImgDao
		Intent intent = new Intent(TestSupport.context(), TaskReleaseActivity.class);
		intent.putExtra("activity", 0);
		intent.putExtra("task_id", Integer.parseInt(tid));
		intent.putExtra("group_id", 1);
		intent.putExtra("task_table", 1);
		TaskReleaseActivity edit = Robolectric.buildActivity(TaskReleaseActivity.class, intent).setup().get();
		edit.findViewById(R.id.release_images).findViewById(R.id.include_sub1).performClick();
		submit(edit);
		waitForSuccess(edit);
		assertEquals(0, api.fetchTaskDetail(tid, "1", "1").getSmall_tpic().size());
		assertEquals(0, new ImgDao(edit).queryBySelection("img_id='" + imgId + "' and table_type=0").size());
	}

	/** Voice mode, then a clip of over a second held and released. */
	private static void recordClip(TaskReleaseActivity screen) throws Exception {
		screen.findViewById(R.id.input_toggle_icon).performClick();
		View record = screen.findViewById(R.id.release_voice_layout);
		touch(record, MotionEvent.ACTION_DOWN);
		String path = (String) field(screen, "voicePath");
		FileOutputStream out = new FileOutputStream(path);
		out.write("#!AMR\n".getBytes());
		out.close();
		Thread.sleep(1500);
		touch(record, MotionEvent.ACTION_UP);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.release_voice_delete).getVisibility());
	}

	/** Hold to record, release, post; the clip goes up with the task. */
	@Test
	public void postsVoiceTask() throws Exception {
		TaskReleaseActivity screen = openRelease(1, "Maths");
		recordClip(screen);
		fill(screen, "Voice task", "");
		submit(screen);
		waitForSuccess(screen);
		String tid = (String) field(screen, "taskId");
		assertTrue(api.fetchTaskDetail(tid, "1", "1").getVoice().getDuration() >= 1);
	}

	/** A deleted clip does not go with a task then posted as text. */
	@Test
	public void deletedClipIsNotPosted() throws Exception {
		TaskReleaseActivity screen = openRelease(1, "Maths");
		recordClip(screen);
		screen.findViewById(R.id.release_voice_delete).performClick();
		screen.findViewById(R.id.input_toggle_icon).performClick();
		fill(screen, "Text task", "Written after all");
		submit(screen);
		waitForSuccess(screen);
		assertNull(api.fetchTaskDetail((String) field(screen, "taskId"), "1", "1").getVoice());
	}

	/** A clip under one second is refused. */
	@Test
	public void refusesClipUnderOneSecond() throws Exception {
		TaskReleaseActivity screen = openRelease(1, "Maths");
		screen.findViewById(R.id.input_toggle_icon).performClick();
		View record = screen.findViewById(R.id.release_voice_layout);
		touch(record, MotionEvent.ACTION_DOWN);
		touch(record, MotionEvent.ACTION_UP);
		assertEquals(screen.getString(R.string.record_time_too_short), toast());
		assertEquals(View.GONE, screen.findViewById(R.id.release_voice_delete).getVisibility());
	}

	/** The own task opens filled from UserTaskDao, a removed image is deleted, the edit is saved. */
	@Test
	public void editsOwnTask() throws Exception {
		TaskReleaseActivity first = openRelease(0, null);
		fill(first, "", "A task that is long enough to post");
		submit(first);
		waitForSuccess(first);
		int tid = Integer.parseInt((String) field(first, "taskId"));

		Intent intent = new Intent(TestSupport.context(), TaskReleaseActivity.class);
		intent.putExtra("activity", 0);
		intent.putExtra("task_id", tid);
		intent.putExtra("group_id", 0);
		intent.putExtra("task_table", 0);
		TaskReleaseActivity edit = Robolectric.buildActivity(TaskReleaseActivity.class, intent).setup().get();
		EditText content = (EditText) edit.findViewById(R.id.release_content);
		assertEquals("A task that is long enough to post", content.getText().toString());
		content.setText("An edited task that is long enough");
		submit(edit);
		waitForSuccess(edit);
		assertEquals("An edited task that is long enough",
				api.fetchTaskDetail(String.valueOf(tid), "0", "0").getPub_desc());
		int me = TestSupport.context().getSharedPreferences("account", Context.MODE_PRIVATE).getInt("id", 0);
		assertEquals("An edited task that is long enough", new UserTaskDao(edit).findTask(0, tid, me).getPub_desc());
	}

	/** Rotate from the menu, then done returns the saved, turned picture. */
	@Test
	public void previewRotatesAndReturnsPath() throws Exception {
		Intent intent = new Intent(TestSupport.context(), ImagePkShowActivity.class);
		intent.setDataAndType(Uri.fromFile(picture("wide.png")), "image/jpeg");
		intent.putExtra("max_size", 200);
		ImagePkShowActivity pk = Robolectric.buildActivity(ImagePkShowActivity.class, intent).setup().get();
		RoboMenuItem rotate = new RoboMenuItem(0);
		rotate.setGroupId(1);
		rotate.setTitle(pk.getString(R.string.rotate));
		pk.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, rotate);
		pk.findViewById(R.id.bottom_bar_close).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(pk).getResultCode());
		Bitmap saved = BitmapFactory.decodeFile(shadowOf(pk).getResultIntent().getStringExtra("path"));
		assertTrue(saved.getHeight() > saved.getWidth());
	}

	/** A picture as wide as the screen needs no scaling: it stays shown and is the one returned. */
	@Test
	public void previewKeepsAPictureAsWideAsTheScreen() throws Exception {
		int screenWidth = TestSupport.context().getResources().getDisplayMetrics().widthPixels;
		File picture = new File(TestSupport.context().getCacheDir(), "screen-wide.png");
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(screenWidth, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Intent intent = new Intent(TestSupport.context(), ImagePkShowActivity.class).setData(Uri.fromFile(picture));
		ImagePkShowActivity pk = Robolectric.buildActivity(ImagePkShowActivity.class, intent).setup().get();
		ImageView shown = (ImageView) pk.findViewById(R.id.pk_view);
		assertFalse(((BitmapDrawable) shown.getDrawable()).getBitmap().isRecycled());
		pk.findViewById(R.id.bottom_bar_close).performClick();
		Bitmap saved = BitmapFactory.decodeFile(shadowOf(pk).getResultIntent().getStringExtra("path"));
		assertTrue(saved.getWidth() > saved.getHeight());
	}

	/** The form's checks: offline, empty description, empty title in a group, 17..300 outside one. */
	@Test
	public void formChecks() throws Exception {
		TaskReleaseActivity group = openRelease(1, "Maths");
		EditText title = (EditText) group.findViewById(R.id.release_title);
		EditText content = (EditText) group.findViewById(R.id.release_content);
		submit(group);
		assertEquals(group.getString(R.string.task_description_empty), content.getError());
		fill(group, "", "Some text");
		submit(group);
		assertEquals(group.getString(R.string.task_title_empty), title.getError());

		TaskReleaseActivity plain = openRelease(0, null);
		content = (EditText) plain.findViewById(R.id.release_content);
		fill(plain, "", "sixteen chars...");
		submit(plain);
		assertEquals(plain.getString(R.string.task_error_minlength), content.getError());
		fill(plain, "", new String(new char[301]).replace('\0', 'x'));
		submit(plain);
		assertEquals(plain.getString(R.string.task_error_maxlength), content.getError());
		assertNull(field(plain, "taskId"));

		shadowOf((ConnectivityManager) plain.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		submit(plain);
		assertEquals(plain.getString(R.string.network_disabled), ShadowToast.getTextOfLatestToast());
	}
}
