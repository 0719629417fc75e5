/*
 * Uploads the activity's share text with a picture to Weibo's statuses/upload.json endpoint. It
 * URL-encodes the text as UTF-8 and copies a bundled PNG asset into AppConstants.bgDir so the
 * picture has a file path. It then queues a POST through AsyncWeiboRunner, with the activity's
 * shareToken as access_token; the reply goes to the activity's weiboListener.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.util.CommonUtil;
import com.weibo.net.AsyncWeiboRunner;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboParameters;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class GuideSinaShareRunnable implements Runnable {
	final GuideViewActivity activity;

	GuideSinaShareRunnable(GuideViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String label = activity.shareText;
		String newLabel = null;
		try {
			// If encoding throws, newLabel stays null and is still added as status.
			newLabel = URLEncoder.encode(label, "utf-8");
		} catch (UnsupportedEncodingException e) {
		}
		String path = AppConstants.bgDir + "/" + "share_pic_2013_9_11.png";
		
		// 将分享图片写入文件
		CommonUtil.copyAssetToPath(activity.getApplicationContext(),
				"share_pic_2013_9_11.png", path);
		Weibo weibo = Weibo.getInstance();
		WeiboParameters bundle = new WeiboParameters();
		bundle.add("access_token", activity.shareToken);
		bundle.add("status", newLabel);
		bundle.add("pic", path);
		final String url = Weibo.SERVER + "statuses/upload.json";
		AsyncWeiboRunner weiboRunner = new AsyncWeiboRunner(weibo);
		weiboRunner.request(activity, url, bundle, "POST",
				activity.weiboListener);
	}
}
