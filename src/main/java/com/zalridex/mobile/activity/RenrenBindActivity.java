/*
 * Shows a Renren user's profile above that user's friend list. onCreate reads the name and
 * renren_uid extras and starts RenrenProfileTask with this activity. showProfile builds the whole
 * screen from the users and friends fields, so those must be set before it runs. It puts the first
 * entry of users into a list header (name, sex icon, first university) and hands friends to a
 * JsonMessageAdapter. A clickable footer is added only when friends has entries.
 */
package com.zalridex.mobile.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.JsonMessageAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人人访问
 */
public class RenrenBindActivity extends BmBaseActivity
{
	RelativeLayout contentLayout;
	ImageView headerAvatar;
	TextView headerName;
	ImageView headerSex;
	TextView headerSchool;
	ListView listView;
	LinearLayout footerLoading;
	TextView footerText;
	View footerDivider;
	
	
	/**
	 * Friend entries shown as list rows. A null or empty array means showProfile adds no footer
	 * and shows a toast instead.
	 */
	JSONArray friends;
	/**
	 * Profile objects. showProfile reads only index 0 and expects it to have name, sex and
	 * university_history keys.
	 */
	JSONArray users;
	JSONArray pendingList;
	JsonMessageAdapter adapter;
	String userName, renrenUid;
	String title;
	private String action = "bind";
	int pageIndex = 1;

	// Shows the Renren profile as list header and the friend list below it
	static void showProfile(RenrenBindActivity activity)
	{
		activity.enableHomeUp();
		activity.title = activity.userName + activity.getString(R.string.renren_bind_title);
		activity.setActionBarTitle(activity.title);
		activity.contentLayout = (RelativeLayout) activity.inflater.inflate(R.layout.activity_renren_bind, null);
		activity.addToContent(activity.contentLayout);
		activity.listView = (ListView) activity.contentLayout.findViewById(R.id.renren_bind_his_status);
		LinearLayout header = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.renren_item_head, null);
		activity.headerAvatar = (ImageView) header.findViewById(R.id.renren_bind_info_image);
		activity.headerName = (TextView) header.findViewById(R.id.renren_bind_info_name);
		activity.headerSex = (ImageView) header.findViewById(R.id.renren_bind_info_gender);
		activity.headerSchool = (TextView) header.findViewById(R.id.renren_bind_info_university);
		// All three header values come from users[0]. A missing key throws JSONException, which is
		// only logged, so every view after the failing one stays as inflated. For example, a
		// missing name key leaves the name, the sex icon and the school all unset.
		try
		{
			activity.headerName.setText(((JSONObject) activity.users.get(0)).getString("name"));
			// A sex value of 1 selects the male icon. Any other value, including 0, selects the
			// female icon.
			if (((JSONObject) activity.users.get(0)).getInt("sex") == 1)
			{
				activity.headerSex.setImageResource(R.drawable.ic_user_male2);
			}
			else
			{
				activity.headerSex.setImageResource(R.drawable.ic_user_famale2);
			}
			// Only the first university_history entry is shown.
			activity.headerSchool.setText(((JSONObject) ((JSONObject) activity.users.get(0)).getJSONArray("university_history").get(0))
					.getString("name"));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		// The header and footer are added before setAdapter below, which older ListView versions
		// require.
		activity.listView.addHeaderView(header);
		// The footer shows its text, hides its loading bar and forwards clicks to
		// RenrenBindClickListener.
		if (activity.friends != null && activity.friends.length() > 0)
		{
			RelativeLayout footer = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.list_footview, null);
			activity.footerText = (TextView) footer.findViewById(R.id.loading_text);
			activity.footerLoading = (LinearLayout) footer.findViewById(R.id.loadingLayout);
			activity.footerDivider = footer.findViewById(R.id.list_footview_divider);
			activity.footerText.setVisibility(View.VISIBLE);
			activity.footerLoading.setVisibility(View.GONE);
			activity.footerDivider.setVisibility(View.VISIBLE);
			activity.listView.addFooterView(footer);
			footer.setOnClickListener(new RenrenBindClickListener(activity));
		}
		else
		{
			Toast.makeText(activity, activity.getString(R.string.sina_desc_none), Toast.LENGTH_SHORT).show();
		}
		// The adapter is built from friends even after the toast branch, so it can receive an
		// empty or null array.
		activity.adapter = new JsonMessageAdapter(activity.friends, activity);
		activity.listView.setAdapter(activity.adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		super.setupLayout(true);

		Bundle bundle = getIntent().getExtras();		
		// userName is stored before the task starts because showProfile builds the action bar
		// title from it.
		userName = bundle.getString("name");
		renrenUid = bundle.getString("renren_uid");
		new RenrenProfileTask(this).execute(new String[0]);
	}

}
