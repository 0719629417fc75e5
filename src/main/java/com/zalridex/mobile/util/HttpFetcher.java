/*
 * Performs HTTP requests. An instance holds one URL, built from a BaseUrl or a string, and
 * openStream opens it with up to three attempts. The static postForm sends URL-encoded form fields
 * and returns the response body as text. Failures are swallowed, so callers get null rather than
 * an exception.
 */
package com.zalridex.mobile.util;

import com.zalridex.mobile.api.request.BaseUrl;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public final class HttpFetcher {
	private URL url;
	private String urlString;
	private final int maxRetries = 3;
	private final int connectTimeoutMs = 5000;
	private final int readTimeoutMs = 30000;
	private URLConnection connection;
	
	public HttpFetcher(BaseUrl url){
		connection = null;
		try {
			urlString = url.buildUrl();
			this.url = new URL(urlString);
		} catch (Exception e) {
			// On any failure url stays null, each later openStream attempt then fails, and
			// openStream returns null.
			e.printStackTrace();
		}
	}
	
	public HttpFetcher(String urlString){
		connection = null;
		try {
			this.url = new URL(urlString);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 提交表单
	 */
	public static String postForm(String url,
			List<NameValuePair> formParams) {
		try {
			HttpClient client = new DefaultHttpClient();
			// Both timeouts are 5000 ms here, so reads time out sooner than openStream's 30
			// seconds.
			client.getParams().setParameter("http.connection.timeout", 5000);// 设置连接超时时间;
			client.getParams().setParameter("http.socket.timeout", 5000);// 设置读取超时时间;
			HttpPost post = new HttpPost(url);
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(formParams,
					"UTF-8");
			post.setEntity(entity);
			HttpResponse response = client.execute(post);
			String responseLog = "response is " + response;
			// Any failure while building, sending or reading ends in the catch and a null return.
			return readEntityAsString(response.getEntity());
		} catch (Exception e) {
		}
		return null;
	}
	
	private static String readEntityAsString(HttpEntity entity) {
		try {
			long lenght = entity.getContentLength();
			int len = (int) lenght;

			// getContentLength gives -1 when the length is unknown, so a 10000-char buffer is used
			// instead; a declared length of 0 gives an empty buffer, the first read returns 0 and
			// the result is an empty string.
			if (len < 0) {
				len = 10000;// 未知长度时默认设置10000。
			}
			StringBuffer content = new StringBuffer(len);
			InputStreamReader reader = new InputStreamReader(entity.getContent(), "UTF-8");
			try {
				char buffer[] = new char[len];
				int n;
				while ((n = reader.read(buffer, 0, len)) > 0) {
					content.append(buffer, 0, n);
				}
				return content.toString();
			} finally {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		} catch (Exception e) {
		}
		return null;
	}
	/**
	 * Open a stream to the URL. Tries multiple times before it gives up and
	 * returns null.
	 */
	public final InputStream openStream() {
		InputStream stream1 = null;
		int i = 0;
		while (i < maxRetries) {
			try {
				connection = url.openConnection();
				String urlLog = "url is " + url.toString();
				connection.setConnectTimeout(connectTimeoutMs);
				connection.setReadTimeout(readTimeoutMs);
				// A status other than 200 counts as a failure and is retried after a 100 ms pause;
				// an IOException is retried at once.
				if (((HttpURLConnection) connection).getResponseCode() != 200)
					throw new RuntimeException();
				InputStream stream = connection.getInputStream();
				if (stream != null)
					stream1 = stream;
				else
					throw new RuntimeException();
				// Setting the counter to the limit ends the loop after the first success.
				i = maxRetries;

			} catch (IOException ie) {
				i = i + 1;
			} catch (RuntimeException e) {
				i = i + 1;
				try {
					Thread.sleep(100L);
				} catch (InterruptedException e1) {
				    e1.printStackTrace();
				}
			} catch (Exception e) {
			}

		}
		return stream1;
	}
}
