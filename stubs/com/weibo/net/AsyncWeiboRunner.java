// Stand-in for the old Sina Weibo SDK's AsyncWeiboRunner (com.weibo.net), which no registry
// serves. request() really sends the parameters to the URL it is given (form-encoded, in the
// body for POST, in the query for GET) on a background thread, and calls the listener on that
// thread: onComplete with the answer body, onError for an HTTP error status (the error body as
// message), onIOException when the server cannot be reached or read.
package com.weibo.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class AsyncWeiboRunner {

	private final Weibo weibo;

	public AsyncWeiboRunner(Weibo weibo) {
		this.weibo = weibo;
	}

	public void request(Context context, final String url, final WeiboParameters params,
			final String httpMethod, final RequestListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					listener.onComplete(send(url, params, httpMethod));
				} catch (WeiboException e) {
					listener.onError(e);
				} catch (IOException e) {
					listener.onIOException(e);
				}
			}
		}).start();
	}

	private static String send(String url, WeiboParameters params, String httpMethod)
			throws IOException, WeiboException {
		String query = encode(params);
		boolean post = "POST".equalsIgnoreCase(httpMethod);
		if (!post && query.length() > 0) {
			url = url + (url.indexOf('?') < 0 ? "?" : "&") + query;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setRequestMethod(post ? "POST" : "GET");
			if (post) {
				byte[] body = query.getBytes("UTF-8");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				try {
					out.write(body);
				} finally {
					out.close();
				}
			}
			int code = conn.getResponseCode();
			if (code >= 400) {
				InputStream err = conn.getErrorStream();
				throw new WeiboException(err == null ? "HTTP " + code : read(err));
			}
			return read(conn.getInputStream());
		} finally {
			conn.disconnect();
		}
	}

	private static String encode(WeiboParameters params) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			String value = params.getValue(i);
			sb.append(URLEncoder.encode(params.getKey(i), "UTF-8")).append('=')
					.append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
		}
		return sb.toString();
	}

	private static String read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	public interface RequestListener {

		void onComplete(String response);

		void onIOException(IOException e);

		void onError(WeiboException e);
	}
}
