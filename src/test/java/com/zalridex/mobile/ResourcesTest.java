package com.zalridex.mobile;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Numeric ids written in the code resolve to the resources the first commit's R tables name. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	@Test
	public void numericIdsInTheCodeKeepTheirResources() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// One of each pinned type, as written in SinaAvatarCallback, SinaBindActivity,
		// TabOneItemClickListener, LoginHandler, TaskReleaseActivity, TaskDetailActivity.
		assertEquals("male", res.getResourceEntryName(2130837949));
		assertEquals("list_footview", res.getResourceEntryName(2130903146));
		assertEquals("push_left_in", res.getResourceEntryName(0x7f040006));
		assertEquals("network_error", res.getResourceEntryName(2131165342));
		assertEquals("VoiceDialogStyle", res.getResourceEntryName(2131230860));
		assertEquals("voice_dialog_img", res.getResourceEntryName(2131296543));
		assertEquals("white", res.getResourceEntryName(2131361820));
		assertEquals("image_thumbnail_size", res.getResourceEntryName(2131558463));
		assertEquals("yes_or_not", res.getResourceEntryName(2131623937));
	}
}
