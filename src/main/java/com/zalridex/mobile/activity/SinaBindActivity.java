package com.zalridex.mobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.mobile.adapter.WeiboFeedAdapter;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.util.CommonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the bound Sina account's profile as a list header above its feed, with a load-more footer.
 */
public class SinaBindActivity extends BmBaseActivity {
	RelativeLayout rootLayout7;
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
	/**
	 * pageIndex starts at 1, and each page holds 10 items.
	 */
	int pageSize = 10, pageIndex = 1;

	// Builds the list with the bound user's header and a load-more footer
	void setupViews() {
		rootLayout7 = (RelativeLayout) inflater.inflate(2130903097, null);
		addToContent(rootLayout7);
		bindList = (ListView) rootLayout7.findViewById(2131296485);
		if (sinaUsers != null && sinaUsers.length() > 0) {
			LinearLayout header = (LinearLayout) inflater.inflate(2130903212, null);
			avatarIcon = (ImageView) header.findViewById(2131296895);
			nameText = (TextView) header.findViewById(2131296896);
			genderIcon = (ImageView) header.findViewById(2131296897);
			locationText = (TextView) header.findViewById(2131296898);
			descriptionText = (TextView) header.findViewById(2131296900);
			userHeaderLayout = (LinearLayout) header.findViewById(2131296899);
			try {
				JSONObject user = ((JSONObject) sinaUsers.get(0)).getJSONObject("user");
				nameText.setText(user.getString("name"));
				// "m" picks one icon; any other value, including missing gender data, picks the
				// other.
				if (user.getString("gender").equals("m")) {
					genderIcon.setImageResource(2130837902);
				} else {
					genderIcon.setImageResource(2130837901);
				}
				locationText.setText(user.getString("location"));
				String description = user.getString("description");
				// An empty description shows the same placeholder text as the empty-list toast.
				if (description.equals("")) {
					descriptionText.setText(getString(2131165645));
				} else {
					descriptionText.setText(description);
				}
				bindList.addHeaderView(header);
			} catch (Exception e) {
				Toast.makeText(this, getString(2131165644), Toast.LENGTH_SHORT).show();
			}
			RelativeLayout footer = (RelativeLayout) inflater.inflate(2130903146, null);
			footerText = (TextView) footer.findViewById(2131296627);
			footerLayout = (LinearLayout) footer.findViewById(2131296628);
			footerDivider = footer.findViewById(2131296625);
			footerText.setVisibility(View.VISIBLE);
			footerLayout.setVisibility(View.GONE);
			footerDivider.setVisibility(View.VISIBLE);
			bindList.addFooterView(footer);
			footer.setOnClickListener(new SinaBindClickListener(this));
		} else {
			Toast.makeText(this, getString(2131165645), Toast.LENGTH_SHORT).show();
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
		// Index 1 is read, so the user's sina_bind list must have at least two entries.
		sinaBindValue = currentUser.getSina_bind().get(1);
		showProgress(true);
		new SinaUserInfoTask(this, (byte)0).execute();
	}

	@Override
	protected void onPause() {
		// The adapter exists only after setupViews, so it may still be null here.
		if (sinaAdapter != null)
			sinaAdapter.cancelPendingLoads();
		super.onPause();
	}
}
