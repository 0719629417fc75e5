/*
 * Fixed storage paths and lookup tables shared by the app. Each path is built once, when the
 * interface is first loaded, from the external storage directory. imageDir, bgDir, audioDir and
 * rootDir use the absolute path and have no trailing slash, so callers join names with "/".
 * cameraDir ends with a slash. The arrays are referenced by name and index elsewhere.
 */
package com.zalridex.mobile.config;

import android.os.Environment;

import com.zalridex.mobile.R;

/**
 * 系统常量
 * 
 */
public interface AppConstants {

	/**
	 * AlbumActivity saves compressed images here and builds URLs as imageDir + "/" + file name.
	 */
	public static final String imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Zalridex/L_imagefiles";

	public static final String bgDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Zalridex/BG";

	public static final String audioDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Zalridex/Audio";

	public static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Zalridex";

	/**
	 * Unlike the other paths, this one ends in "/", so file names are appended directly.
	 */
	public static final String cameraDir = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";

	/**
	 * Built from the directory object's string form instead of getAbsolutePath.
	 */
	public static final String myFilesDir = Environment.getExternalStorageDirectory() + "/Zalridex/" + "Myfiles";

	/**
	 * Names listed in a fixed order. Code that addresses them by index depends on this order, so
	 * inserting a name shifts every later index.
	 */
	public static final String[] emotionNames = { "angry_f", "angry_m", "basketball", "black", "bye_f", "bye_m", "celebrate", "chooseme", "confused",
			"corner", "cry_f", "cry_m", "despise", "eat_f", "eat_m", "happy", "heart", "heartbeat_f", "heartbeat_m", "hi", "hug", "injustice_f",
			"injustice_m", "jump_f", "jump_m", "kiss_f", "kiss_m", "laugh", "meng", "nod_0", "nod_1", "nosee_f", "nosee_m", "nuts_f", "nuts_m", "o_apple",
			"o_bang", "o_cake", "o_cat", "o_christmas_tree", "o_clock", "o_flower", "o_hamburger", "o_heartbeat", "o_hongbao", "o_pig", "o_qiegao",
			"o_rabbit", "o_ring", "o_shakehands", "o_waibozi", "o_wallet", "passby_f", "passby_m", "peacock", "peacock_t", "s_angry_f", "s_angry_m",
			"s_basketball", "s_black_f", "s_black_m", "s_buman_f", "s_buman_m", "s_bye_f", "s_bye_m", "s_celebrate_f", "s_celebrate_m", "s_cry_f",
			"s_cry_m", "s_curse_f", "s_curse_m", "s_dance_togather", "s_dese_f", "s_dese_m", "s_despise", "s_dizzy_f", "s_dizzy_m", "s_donotsee_f",
			"s_donotsee_m", "s_eating_f", "s_eating_m", "s_heartbeat_f", "s_heartbeat_m", "s_hi_f", "s_hi_m", "s_hug", "shy", "s_injustice_f",
			"s_injustice_m", "s_kiss", "s_laugh_f", "s_laugh_m", "sleep", "sleep_t", "sleepy", "s_meng_f", "s_meng_m", "smile", "smoke", "s_nod_f",
			"s_nod_m", "sob", "soccer", "s_passby_f", "s_passby_m", "s_scare", "s_shoutui_f", "s_shoutui_m", "s_shy_f", "s_shy_m", "s_sleep_f",
			"s_sleep_m", "s_smile_f", "s_smile_m", "s_tiaosheng_f", "s_tiaosheng_m", "surprised", "s_washing", "sweat", "s_zhuakuang_f", "s_zhuakuang_m",
			"unhappy_f", "unhappy_m", "wash", "woozy_f", "woozy_m", "yoga" };

	/**
	 * Chinese names of the twelve star signs. zodiacDays below also has twelve entries.
	 */
	public static final String[] zodiacNames = { "水瓶座", "双鱼座", "牡羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座" };

	public static final int[] zodiacDays = { 20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22 };

	/**
	 * Two drawable ids, reachable only at index 0 and 1.
	 */
	public static final int[] iconIds = { R.drawable.output_image_manhead10, R.drawable.output_image_womenhead10 };

}
