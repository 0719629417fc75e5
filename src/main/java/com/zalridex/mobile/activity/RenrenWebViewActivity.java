/*
 * Hosts a WebView that runs Renren's OAuth authorization page. onCreate reads the renren_flag and
 * source extras and picks the title by whether the flag is "login". It then loads the authorize
 * URL with JavaScript and zoom turned on, passing this activity to RenrenWebViewClient and
 * WebViewHandler. Both the back key and the matching menu item close the page with the same slide
 * animation. In login mode they open LoginActivity first.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.actionbarsherlock.ActionBarSherlock.OnOptionsItemSelectedListener;
import com.actionbarsherlock.view.MenuItem;
import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.util.CommonUtil;

public class RenrenWebViewActivity extends BmBaseActivity implements OnOptionsItemSelectedListener
{
	private String title;
	SharedPreferences accountPrefs;
	String flag = "";
	String source = "";
	
	Handler handler;
	UserEntity currentUser;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		super.setupLayout(true);
		currentUser = CommonUtil.getCurrentUser(getApplicationContext());
		Bundle extras = getIntent().getExtras();
		this.flag = extras.getString("renren_flag");
		try{
			this.source = extras.getString("source");
		}catch (Exception e) {
			this.source = "";
		}
		
		accountPrefs = getSharedPreferences("account", 0);

		enableHomeUp();
		// Only the exact value "login" selects the back-to-login title. Any other flag uses the
		// back-to-Renren title, and the same test later decides whether leaving reopens
		// LoginActivity.
		if(flag.equals("login")){
			title = getString(R.string.btn_label_back_login);
		}else{
			title = getString(R.string.btn_label_back_renren);
		}
		setActionBarTitle(title);
			

		showProgress(true);

		handler = new WebViewHandler(this);

		RelativeLayout contentLayout = (RelativeLayout) this.inflater.inflate(R.layout.page_web, null);
		addToContent(contentLayout);
		WebView webView = (WebView) contentLayout.findViewById(R.id.webview);
		WebSettings ws = webView.getSettings();
		ws.setSupportZoom(true);
		ws.setJavaScriptEnabled(true);
		ws.setBuiltInZoomControls(true);
		webView.setWebViewClient(new RenrenWebViewClient(this));
		// response_type=token requests the OAuth 2 implicit grant: the access token is returned in
		// the fragment of the redirect URL instead of through a code exchange.
		String authURL = "https://graph.renren.com/oauth/authorize?client_id=YOUR_RENREN_CLIENT_ID&response_type=token&redirect_uri=http://graph.renren.com/oauth/login_success.html";
		webView.loadUrl(authURL);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first event of a held back key acts; repeated events are ignored.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
			if(flag.equals("login")){
				Intent intent = new Intent(); 
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
			}
			finish();
			overridePendingTransition(R.anim.page_left_in, R.anim.page_right_out);
		}

		// Returns false in every case, so the key is reported as not consumed even after the page
		// finishes.
		return false;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item)
	{
		// The item is matched by comparing its title with the action bar title set in onCreate.
		if (item.getTitle().equals(title))
		{
			if(flag.equals("login")){
				Intent intent = new Intent(); 
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
			}
			finish();
			overridePendingTransition(R.anim.page_left_in, R.anim.page_right_out);
		}

		return super.onMenuItemSelected(featureId, item);
	}
}
