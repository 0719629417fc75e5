package com.zalridex.mobile.activity;

import android.os.Handler;

/**
 * Background loop that counts recording time in 0.2 s steps while lastMode is modeTask, and posts
 * to the handler.
 */
final class RecordTimerRunnable implements Runnable {
	final TaskDetailActivity activity;
	private Handler handler = new RecordTimerHandler(this);

	RecordTimerRunnable(TaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
        TaskDetailActivity.voiceDuration = 0.0F;
        while (TaskDetailActivity.lastMode == TaskDetailActivity.modeTask)
        {
          // maximum recording time reached
          if((TaskDetailActivity.voiceDuration >= TaskDetailActivity.thresholdSize) && (TaskDetailActivity.thresholdSize != 0))
        	  handler.sendEmptyMessage(0);
          else{
        	  try{
        		  Thread.sleep(200L);
        		  // Five steps add 1.0 s.
        		  TaskDetailActivity.voiceDuration = ((float)(0.2D + TaskDetailActivity.voiceDuration));
        		  // Checked again after the sleep so no amplitude is read once recording has
        		  // stopped.
        		  if(TaskDetailActivity.lastMode == TaskDetailActivity.modeTask){
        			  TaskDetailActivity.amount = this.activity.audioRecorder.getAmplitude();
        			  handler.sendEmptyMessage(1);
        		  }
        	  }catch (InterruptedException localInterruptedException){
        		  
        	  }
        	  
          }
          
        }
	}
}
