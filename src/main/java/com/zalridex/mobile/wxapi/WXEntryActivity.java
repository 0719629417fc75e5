package com.zalridex.mobile.wxapi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.weibo.net.AsyncWeiboRunner;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboParameters;
import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.util.CommonUtil;

import java.util.ArrayList;

/**
 * Share screen of a task or group (started by util.ShareClickListener with content, pic,
 * sharedID, task_id and type). The text can be edited before it is sent.
 * sharedID is the position in the share list: 0 posts to Sina Weibo (signing in first when no
 * token is bound), 3 shares through the bound Renren account. The string table
 * names the four share targets in this order: sina, weixin, weixin_friend, renren; 1 and 2
 * (WeChat) have no SDK here and answer share_wx_not_support.
 * It is a plain SherlockActivity, not a BmBaseActivity: util.CommonUtil reaches it through
 * util.ShareClickListener, and BmBaseActivity's image cache reaches back into util.
 */
public class WXEntryActivity extends SherlockActivity {

	static final int SHARE_SINA = 0, SHARE_RENREN = 3;

	/** The text to share; TextCountWatcher keeps it in step with the edit box. */
	String content;
	TextView countText;
	Handler handler;
	/** Sina token used by postToWeibo. */
	String accessToken;
	UserEntity user;

	private EditText contentEdit;
	private String picUrl;
	private int sharedID, taskId, type;
	/** true while a share is on its way; the send item does nothing then. */
	private boolean sending = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		requestWindowFeature((long) Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		setSupportProgressBarIndeterminateVisibility(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.action_share));

		Bundle b = getIntent().getExtras();
		content = b.getString("content");
		picUrl = b.getString("pic");
		sharedID = b.getInt("sharedID", 0);
		taskId = b.getInt("task_id", 0);
		type = b.getInt("type", 0);

		user = CommonUtil.getCurrentUser(this);
		handler = new ResultHandler(this);

		contentEdit = (EditText) findViewById(R.id.share_edittx);
		countText = (TextView) findViewById(R.id.share_tx_num);
		contentEdit.addTextChangedListener(new TextCountWatcher(this));
		contentEdit.setText(content == null ? "" : content);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem sendItem = menu.add(0, 1, 0, getString(R.string.send));
		sendItem.setIcon(R.drawable.icon_enter);
		sendItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			return true;
		}
		if (item.getItemId() == 1) {
			send();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/** Shares content to the target of sharedID. */
	void send() {
		if (sending) {
			return;
		}
		sending = true;
		setSupportProgressBarIndeterminateVisibility(true);
		if (sharedID == SHARE_SINA) {
			ArrayList<String> sinaBind = user.getSina_bind();
			if (sinaBind != null && sinaBind.size() > 1 && sinaBind.get(1) != null
					&& sinaBind.get(1).length() > 0) {
				accessToken = sinaBind.get(1);
				postToWeibo();
			} else {
				// WXAuthListener binds the account and then calls postToWeibo.
				Weibo weibo = Weibo.getInstance();
				weibo.setupConsumerConfig("", "");
				weibo.setRedirectUrl("");
				weibo.authorize(this, new WXAuthListener(this));
			}
		} else if (sharedID == SHARE_RENREN) {
			new RenrenShareTask(this).execute();
		} else {
			Message message = new Message();
			message.what = 2;
			message.obj = getString(R.string.share_wx_not_support);
			handler.sendMessage(message);
		}
	}

	/** Posts content as a Sina Weibo status with accessToken; WeiboShareListener reports back. */
	void postToWeibo() {
		Weibo weibo = Weibo.getInstance();
		WeiboParameters params = new WeiboParameters();
		params.add("access_token", accessToken);
		params.add("status", content);
		String updateUrl = Weibo.SERVER + "statuses/update.json";
		new AsyncWeiboRunner(weibo).request(this, updateUrl, params, "POST",
				new WeiboShareListener(this));
	}

	static void stopProgress(WXEntryActivity activity) {
		activity.setSupportProgressBarIndeterminateVisibility(false);
	}

	static void resetSendState(WXEntryActivity activity) {
		activity.sending = false;
	}

	/** The screen closes after a share; the keyboard goes with it. */
	static void onShareSuccess(WXEntryActivity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.contentEdit.getWindowToken(), 0);
	}
}
