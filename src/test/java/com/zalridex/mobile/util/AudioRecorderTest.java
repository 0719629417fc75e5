package com.zalridex.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaRecorder;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * Robolectric's MediaRecorder keeps its settings and state but writes no file, so this checks what
 * the recorder is told: AMR from the microphone into the given path, whose missing folder is made.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {

	@Test
	public void recordsAmrFromTheMicrophoneIntoThePathAndItsNewFolder() throws Exception {
		File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Audio");
		String path = folder + "/AUDIO_20240101_120000.amr";
		AudioRecorder recorder = new AudioRecorder(path);
		recorder.startRecording();

		Field field = AudioRecorder.class.getDeclaredField("recorder");
		field.setAccessible(true);
		ShadowMediaRecorder shadow = Shadow.extract((MediaRecorder) field.get(recorder));
		assertTrue(folder.isDirectory());
		assertEquals(path, shadow.getOutputPath());
		assertEquals(MediaRecorder.AudioSource.MIC, shadow.getAudioSource());
		assertEquals(MediaRecorder.OutputFormat.AMR_NB, shadow.getOutputFormat());
		assertEquals(MediaRecorder.AudioEncoder.AMR_NB, shadow.getAudioEncoder());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());

		recorder.stopRecording();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
	}
}
