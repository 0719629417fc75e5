package com.zalridex.mobile.util;

/**
 * 文本信息的回调
 * 
 */
public interface StringCallback {
	/**
	 * 获取返回的文本结果
	 */
	public void onResult(String result);
}
