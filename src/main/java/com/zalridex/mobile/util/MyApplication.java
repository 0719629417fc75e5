/*
 * Tracks activities registered through addActivity so that exitApp can finish each one and then
 * end the process with System.exit(0); getInstance creates one shared object on its first call.
 */
package com.zalridex.mobile.util;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {
	private List<Activity> activities = new LinkedList<Activity>();
	private static MyApplication instance;
	
	private MyApplication() {
	}
	
	public static MyApplication getInstance() {
		if (null == instance)
			instance = new MyApplication();
		return instance;
	}
	
	public final void addActivity(Activity activity){
		this.activities.add(activity);
	}
	
	public final void exitApp(){
		for (Activity activitiy : activities) {
			activitiy.finish();
		}
		
		System.exit(0);
	}
	
	public final void removeActivity(Activity activity){
		try{
		    // Removing an activity that was never added does nothing, and any exception is
		    // ignored.
		    if (this.activities.contains(activity))
		    	this.activities.remove(activity);
	    } catch (Exception localException){
	    	
	    }
	}
}
