/*
 * Reads a whole stream as text and tests strings for null or empty; BaiduLocationListener uses the
 * test.
 */
package com.zalridex.mobile.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StringUtils {

	public static String readStream(InputStream is) {
		if (null == is) {
			return "";
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		String tempString = null;
		StringBuilder result = new StringBuilder();
		try {
			while ((tempString = reader.readLine()) != null) {
				// readLine drops line breaks, so lines are joined with nothing between them; a
				// read error returns the text gathered so far.
				result.append(tempString);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result.toString();
	}

	public static boolean isEmpty(String str) {
		// A string of spaces counts as not empty.
		if (str == null || str.equals("")) {
			return true;
		}
		return false;
	}
}
