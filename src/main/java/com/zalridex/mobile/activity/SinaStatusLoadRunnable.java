/*
 * Runs on a worker thread to start a SinaStatusLoadTask for the bind activity, then sleeps one
 * second; exceptions are swallowed.
 */
package com.zalridex.mobile.activity;

final class SinaStatusLoadRunnable implements Runnable {
	final SinaBindClickListener owner;
	SinaStatusLoadRunnable(SinaBindClickListener listener) {
		owner = listener;
	}

	@Override
	public final void run() {
		try{
			SinaStatusLoadTask task = new SinaStatusLoadTask(owner.owner, (byte)0);
			task.execute(new String[0]);
			Thread.sleep(1000);
		} catch(Exception e) {
			
		}	
	}
}
