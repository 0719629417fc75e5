package com.zalridex.mobile;

/**
 * Ids run 0x7f060000-0x7f060002 in type 0x06. These resources are read as streams, for example
 * with Resources.openRawResource.
 */
public final class R$raw {
	/**  Used as fallback ringtone on error. 
    */
	public static final int fallbackring=0x7f060000;
	public static final int in_call_alarm=0x7f060001;
	public static final int zalridex_notify_new=0x7f060002;
}
