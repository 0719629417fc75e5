package com.zalridex.mobile.util;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 录音: records the microphone as AMR (narrow band) into the file at path.
 */
public final class AudioRecorder {
	private final String path;
	private final MediaRecorder recorder = new MediaRecorder();

	public AudioRecorder(String path) {
		this.path = path;
	}

	/**
	 * Starts recording; makes the file's folder if it is missing.
	 */
	public void startRecording() throws IOException {
		File folder = new File(path).getParentFile();
		if (folder != null && !folder.exists() && !folder.mkdirs()) {
			throw new IOException("cannot make " + folder);
		}
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(path);
			recorder.prepare();
			recorder.start();
		} catch (IOException | RuntimeException e) {
			recorder.release();
			throw e;
		}
	}

	/**
	 * Stops recording and frees the recorder; the file is then complete.
	 */
	public void stopRecording() throws IOException {
		try {
			recorder.stop();
		} finally {
			recorder.release();
		}
	}

	/**
	 * The loudest level since the last call, 0 to 32767.
	 */
	public double getAmplitude() {
		return recorder.getMaxAmplitude();
	}
}
