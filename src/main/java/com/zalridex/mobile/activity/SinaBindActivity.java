/*
 * Shows a bound Sina Weibo account and its feed. onCreate reads the name and sina_id extras and
 * the second entry of the current user's Sina bind list, then shows progress and starts
 * SinaUserInfoTask. setupViews builds a list from sinaUsers, with a header taken from the first
 * entry's "user" object and a clickable footer. onPause cancels the adapter's pending loads once
 * the adapter exists.
 */
package com.zalridex.mobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.WeiboFeedAdapter;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.util.CommonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class SinaBindActivity extends BmBaseActivity {
	RelativeLayout rootLayout;
	LinearLayout userHeaderLayout;
	ImageView avatarIcon;
	TextView nameText;
	ImageView genderIcon;
	TextView locationText;
	TextView descriptionText;
	
	ListView bindList;
	WeiboFeedAdapter sinaAdapter;
	LinearLayout footerLayout;
	TextView footerText;
	View footerDivider;
	String sinaBindValue;
	
	JSONArray sinaUsers, pendingUsers;

	String sinaId;

	private String bindName;

	private UserEntity currentUser;
	int pageSize = 10, pageIndex = 1;

	// Builds the list with the bound user's header and a load-more footer
	void setupViews() {
		rootLayout = (RelativeLayout) inflater.inflate(R.layout.activity_sina_bind, null);
		addToContent(rootLayout);
		bindList = (ListView) rootLayout.findViewById(R.id.sina_bind_his_weibo);
		// Header and footer are added only when at least one entry exists; otherwise a toast
		// appears, but the adapter is still created from sinaUsers as is.
		if (sinaUsers != null && sinaUsers.length() > 0) {
			LinearLayout header = (LinearLayout) inflater.inflate(R.layout.sina_item_head, null);
			avatarIcon = (ImageView) header.findViewById(R.id.sina_bind_info_image);
			nameText = (TextView) header.findViewById(R.id.sina_bind_info_name);
			genderIcon = (ImageView) header.findViewById(R.id.sina_bind_info_gender);
			locationText = (TextView) header.findViewById(R.id.sina_bind_info_location);
			descriptionText = (TextView) header.findViewById(R.id.sina_bind_desc);
			userHeaderLayout = (LinearLayout) header.findViewById(R.id.sina_bind_desc_layout);
			try {
				// Any missing key makes getString throw. The catch then skips addHeaderView and
				// shows the rebind toast, but the footer is still added.
				JSONObject user = ((JSONObject) sinaUsers.get(0)).getJSONObject("user");
				nameText.setText(user.getString("name"));
				// Any gender other than "m" shows the female icon.
				if (user.getString("gender").equals("m")) {
					genderIcon.setImageResource(R.drawable.ic_user_male2);
				} else {
					genderIcon.setImageResource(R.drawable.ic_user_famale2);
				}
				locationText.setText(user.getString("location"));
				String description = user.getString("description");
				// An empty description is replaced by the placeholder string.
				if (description.equals("")) {
					descriptionText.setText(getString(R.string.sina_desc_none));
				} else {
					descriptionText.setText(description);
				}
				bindList.addHeaderView(header);
			} catch (Exception e) {
				Toast.makeText(this, getString(R.string.sina_error_rebind), Toast.LENGTH_SHORT).show();
			}
			RelativeLayout footer = (RelativeLayout) inflater.inflate(R.layout.list_footview, null);
			footerText = (TextView) footer.findViewById(R.id.loading_text);
			footerLayout = (LinearLayout) footer.findViewById(R.id.loadingLayout);
			footerDivider = footer.findViewById(R.id.list_footview_divider);
			// The footer starts with its text shown and the loading layout hidden.
			footerText.setVisibility(View.VISIBLE);
			footerLayout.setVisibility(View.GONE);
			footerDivider.setVisibility(View.VISIBLE);
			bindList.addFooterView(footer);
			footer.setOnClickListener(new SinaBindClickListener(this));
		} else {
			Toast.makeText(this, getString(R.string.sina_desc_none), Toast.LENGTH_SHORT).show();
		}
		sinaAdapter = new WeiboFeedAdapter(sinaUsers, this, bindList);
		bindList.setAdapter(sinaAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		super.setupLayout(true);
		
		Bundle b = getIntent().getExtras();
		bindName = b.getString("name");
		sinaId = b.getString("sina_id");
		currentUser = CommonUtil.getCurrentUser(this);
		// get(1) needs the bind list to hold at least two entries.
		sinaBindValue = currentUser.getSina_bind().get(1);
		showProgress(true);
		new SinaUserInfoTask(this, (byte)0).execute();
	}

	@Override
	protected void onPause() {
		// The null check matters because onPause can run before setupViews creates the adapter.
		if (sinaAdapter != null)
			sinaAdapter.cancelPendingLoads();
		super.onPause();
	}
}
