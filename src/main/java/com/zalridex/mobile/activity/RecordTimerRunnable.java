/*
 * Runs on a background thread while a reply is being recorded. Every 200 ms it adds 0.2 to
 * voiceDuration, reads the recorder's amplitude and posts message 1 for the level image; once
 * maxRecordSeconds is reached it posts message 0 so RecordTimerHandler stops the recording on the
 * main thread. The loop ends when recordState leaves STATE_RECORDING.
 */
package com.zalridex.mobile.activity;

import android.os.Handler;

/**
 * Background loop that counts recording time in 0.2 s steps while recordState is STATE_RECORDING, and posts
 * to the handler.
 */
final class RecordTimerRunnable implements Runnable {
	final TaskDetailActivity activity;
	/**
	 * A no-argument Handler binds to the looper of the thread that builds this object, so messages
	 * are handled there, not on the loop's thread.
	 */
	private Handler handler = new RecordTimerHandler(this);

	RecordTimerRunnable(TaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
        TaskDetailActivity.voiceDuration = 0.0F;
        // A maxRecordSeconds of 0 means no limit; once the limit is hit, message 0 is posted on
        // each pass without sleeping until the handler leaves STATE_RECORDING.
        while (TaskDetailActivity.recordState == TaskDetailActivity.STATE_RECORDING)
        {
          // maximum recording time reached
          if((TaskDetailActivity.voiceDuration >= TaskDetailActivity.maxRecordSeconds) && (TaskDetailActivity.maxRecordSeconds != 0))
        	  handler.sendEmptyMessage(0);
          else{
        	  try{
        		  Thread.sleep(200L);
        		  TaskDetailActivity.voiceDuration = ((float)(0.2D + TaskDetailActivity.voiceDuration));
        		  // The state is checked again after the sleep so no amplitude is read or posted
        		  // once a stop has begun during it.
        		  if(TaskDetailActivity.recordState == TaskDetailActivity.STATE_RECORDING){
        			  TaskDetailActivity.amplitude = this.activity.audioRecorder.getAmplitude();
        			  handler.sendEmptyMessage(1);
        		  }
        	  }catch (InterruptedException localInterruptedException){
        		  
        	  }
        	  
          }
          
        }
	}
}
