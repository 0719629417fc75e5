package com.zalridex.mobile.wxapi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.weibo.net.AsyncWeiboRunner;
import com.weibo.net.Weibo;
import com.zalridex.mobile.R;
import com.zalridex.mobile.alarm.BaseActivity;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.util.CommonUtil;

import java.util.ArrayList;

/**
 * Share screen of an alarm audio (started by the alarm screens' share menus with record_id,
 * poster_gender, sharedID and audio_url; record_id and poster_gender are not read). The text starts as the audio's address and can be
 * edited. sharedID 0 posts to Sina Weibo (signing in first when no token is bound), 3 shares
 * through the bound Renren account, as in WXEntryActivity.
 */
public class AlarmShareActivity extends BaseActivity {

	/** Sina token used by AlarmWeiboShareRunnable. */
	String bindToken;
	UserEntity user;
	String shareText;
	/** A local picture to upload with the Weibo status; none is given for an audio. */
	String picPath;
	Handler handler;
	AsyncWeiboRunner.RequestListener weiboListener;

	private EditText shareEdit;
	private int sharedID;
	private String audioUrl;
	/** true while a share is on its way; the send button does nothing then. */
	boolean sending = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.initWindow();
		showTitle(getString(R.string.action_share));
		addActionButton(this);

		Bundle b = getIntent().getExtras();
		sharedID = b.getInt("sharedID", 0);
		audioUrl = b.getString("audio_url");

		user = CommonUtil.getCurrentUser(this);
		handler = new AlarmResultHandler(this);
		weiboListener = new WeiboShareListener(this);

		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.activity_alarm_share, null);
		addContent(layout);
		shareEdit = (EditText) layout.findViewById(R.id.share_edittx);
		shareEdit.setText(CommonUtil.getFullUrl(audioUrl));
	}

	/** The only click listened for is the send button's. */
	@Override
	public void onClick(View v) {
		if (sending) {
			return;
		}
		sending = true;
		shareText = shareEdit.getText().toString().trim();
		if (sharedID == WXEntryActivity.SHARE_SINA) {
			ArrayList<String> sinaBind = user.getSina_bind();
			if (sinaBind != null && sinaBind.size() > 1 && sinaBind.get(1) != null
					&& sinaBind.get(1).length() > 0) {
				bindToken = sinaBind.get(1);
				shareToWeibo(this);
			} else {
				// AlarmAuthListener binds the account and then calls shareToWeibo.
				Weibo weibo = Weibo.getInstance();
				weibo.setupConsumerConfig("", "");
				weibo.setRedirectUrl("");
				weibo.authorize(this, new AlarmAuthListener(this));
			}
		} else if (sharedID == WXEntryActivity.SHARE_RENREN) {
			new AlarmRenrenShareTask(this).execute();
		} else {
			Message message = new Message();
			message.what = 2;
			message.obj = getString(R.string.share_wx_not_support);
			handler.sendMessage(message);
		}
	}

	/** Posts shareText with bindToken; weiboListener reports back. */
	static void shareToWeibo(AlarmShareActivity activity) {
		new Thread(new AlarmWeiboShareRunnable(activity)).start();
	}
}
