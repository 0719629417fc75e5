/*
 * Uploads one file as a multipart POST with Commons HttpClient and parses the response body as a
 * JSON object. The two methods differ only in the form field name: uploadFile always uses img,
 * while uploadFileAs uses the caller's.
 */
package com.zalridex.mobile.util;

import java.io.File;

import org.json.JSONObject;

/**
 * 用于把本地的图片上传到服务器
 *
 */
public final class ImageUploadUtil {
	/**
	 * 上传图片
	 * @param file 要上传的文件
	 * @param url 后台请求地址
	 * @return json对象，失败时为null
	 */
	public static JSONObject uploadFile(File file, String url){
		try{
			org.apache.commons.httpclient.HttpClient httpclient = new org.apache.commons.httpclient.HttpClient();
			org.apache.commons.httpclient.methods.PostMethod httppost = new org.apache.commons.httpclient.methods.PostMethod(url);
			org.apache.commons.httpclient.methods.multipart.Part[] mpParts={new org.apache.commons.httpclient.methods.multipart.FilePart("img", file)};
			httppost.setRequestEntity(new org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity(mpParts,httppost.getParams()));
			try{
				// The status code is not checked; any body that parses as JSON is returned, and a
				// failed request or a non-JSON body falls to the outer catch and yields null.
				httpclient.executeMethod(httppost);
				String responseBody = httppost.getResponseBodyAsString();
				JSONObject json = new JSONObject(responseBody);
				return json;
			}finally{
				// The connection is released whether parsing succeeds or throws.
				httppost.releaseConnection();
			}
		}catch (Exception e) {
		}
		return null;
	}
	
	/**
	 * 上传图片
	 * @param file 要上传的文件
	 * @param field 上传时input的name
	 * @param url 后台请求地址
	 * @return json对象，失败时为null
	 */
	public static JSONObject uploadFileAs(File file, String field, String url){
		try{
			org.apache.commons.httpclient.HttpClient httpclient = new org.apache.commons.httpclient.HttpClient();
			org.apache.commons.httpclient.methods.PostMethod httppost = new org.apache.commons.httpclient.methods.PostMethod(url);
			org.apache.commons.httpclient.methods.multipart.Part[] mpParts={new org.apache.commons.httpclient.methods.multipart.FilePart(field, file)};
			httppost.setRequestEntity(new org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity(mpParts,httppost.getParams()));
			try{
				httpclient.executeMethod(httppost);
				String responseBody = httppost.getResponseBodyAsString();
				JSONObject json = new JSONObject(responseBody);
				return json;
			}finally{
				// The connection is released here as in uploadFile, with the field name taken from
				// the caller.
				httppost.releaseConnection();
			}
		}catch (Exception e) {
		}
		return null;
	}
}
