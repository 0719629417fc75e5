/*
 * Reads an entire stream into memory in 1024-byte chunks, decodes it with the platform default
 * charset and parses it as one JSON object.
 */
package com.zalridex.mobile.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class StreamToJson {

	public static JSONObject readJsonObject(InputStream input)
			throws IOException, JSONException {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length = -1;
		try {
			while ((length = input.read(buffer)) != -1) {
				output.write(buffer, 0, length);
			}
			output.close();
		} finally {
			// The input is closed even when a read fails; empty or non-object text makes
			// JSONObject throw JSONException.
			input.close();
		}
		byte[] resultBytes = output.toByteArray();
		String result = new String(resultBytes);
		JSONObject json = new JSONObject(result);
		return json;
	}
}
