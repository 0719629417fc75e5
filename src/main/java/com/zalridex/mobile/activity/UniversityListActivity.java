/*
 * Shows the universities of one category chosen by the "position" extra and reports the chosen one
 * by broadcast. The "source" extra travels through CityListActivity and decides the broadcast
 * action: SearchActivity gets its own name as the action, and every other caller gets
 * "broad_modify_university". Picking an item sends the intent locally and app-wide, then finishes.
 * Back and the home action reopen CityListActivity with the same source.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.RelativeLayout;

import com.actionbarsherlock.ActionBarSherlock.OnOptionsItemSelectedListener;
import com.actionbarsherlock.view.MenuItem;
import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.CityListAdapter;
import com.zalridex.mobile.adapter.TextOptionAdapter;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.view.MyCornerListView;

/**
 * 大学列表
 * 
 */
public class UniversityListActivity extends BmBaseActivity implements
		OnOptionsItemSelectedListener {

	private RelativeLayout listContainer;
	private MyCornerListView listView;
	private TextOptionAdapter adapter;

	private int position;
	String source;

	private String backTitle;
	public static String TAG = "UniversityListActivity";

	String[] items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setupLayout(true);
		Bundle bundle = getIntent().getExtras();
		position = bundle.getInt("position");
		source = bundle.getString("source");

		// Positions 0 to 33 each map to one string array. Any other position leaves items null,
		// and that null is then passed to the adapter.
		switch (position) {
		case 0:
			items = getResources().getStringArray(R.array.a);
			break;
		case 1:
			items = getResources().getStringArray(R.array.b);
			break;
		case 2:
			items = getResources().getStringArray(R.array.c);
			break;
		case 3:
			items = getResources().getStringArray(R.array.d);
			break;
		case 4:
			items = getResources().getStringArray(R.array.e);
			break;
		case 5:
			items = getResources().getStringArray(R.array.f);
			break;
		case 6:
			items = getResources().getStringArray(R.array.g);
			break;
		case 7:
			items = getResources().getStringArray(R.array.h);
			break;
		case 8:
			items = getResources().getStringArray(R.array.i);
			break;
		case 9:
			items = getResources().getStringArray(R.array.j);
			break;
		case 10:
			items = getResources().getStringArray(R.array.k);
			break;
		case 11:
			items = getResources().getStringArray(R.array.l);
			break;
		case 12:
			items = getResources().getStringArray(R.array.m);
			break;
		case 13:
			items = getResources().getStringArray(R.array.n);
			break;
		case 14:
			items = getResources().getStringArray(R.array.o);
			break;
		case 15:
			items = getResources().getStringArray(R.array.p);
			break;
		case 16:
			items = getResources().getStringArray(R.array.q);
			break;
		case 17:
			items = getResources().getStringArray(R.array.r);
			break;
		case 18:
			items = getResources().getStringArray(R.array.s);
			break;
		case 19:
			items = getResources().getStringArray(R.array.t);
			break;
		case 20:
			items = getResources().getStringArray(R.array.u);
			break;
		case 21:
			items = getResources().getStringArray(R.array.v);
			break;
		case 22:
			items = getResources().getStringArray(R.array.w);
			break;
		case 23:
			items = getResources().getStringArray(R.array.x);
			break;
		case 24:
			items = getResources().getStringArray(R.array.y);
			break;
		case 25:
			items = getResources().getStringArray(R.array.z);
			break;
		case 26:
			items = getResources().getStringArray(R.array.other);
			break;
		case 27:
			items = getResources().getStringArray(R.array.hebei);
			break;
		case 28:
			items = getResources().getStringArray(R.array.shanxi);
			break;
		case 29:
			items = getResources().getStringArray(R.array.neimenggu);
			break;
		case 30:
			items = getResources().getStringArray(R.array.liaoning);
			break;
		case 31:
			items = getResources().getStringArray(R.array.jilin);
			break;
		case 32:
			items = getResources().getStringArray(R.array.heilongjiang);
			break;
		case 33:
			items = getResources().getStringArray(R.array.xizang);
			break;
		default:
			break;
		}

		enableHomeUp();

		backTitle = getString(R.string.select_university_title);
		setActionBarTitle(backTitle);

		// 添加列表页面
		listContainer = (RelativeLayout) inflater.inflate(R.layout.list_content, null);
		addToContent(listContainer);
		listView = (MyCornerListView) listContainer.findViewById(R.id.list);
		// The adapter gets the same source value that was passed in, along with the list of names.
		adapter = new TextOptionAdapter(this, items, false,source);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new UniversityItemClickListener());

		CommonUtil.setupListView(listView);
	}// onCreate

	/**
	 * A new CityListActivity is started before this one finishes, so going back keeps the source
	 * extra instead of returning to an older screen.
	 */
	private void returnToCityList() {
		Intent intent = new Intent(this, CityListActivity.class);
		intent.putExtra("source", source);
		startActivity(intent);
		this.finish();
		overridePendingTransition(R.anim.slide_down_in, R.anim.slide_down_out);
	}

	class UniversityItemClickListener implements
			OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The code is sent as a string because the receiver reads uni_code with
			// getStringExtra.
			// SearchActivity listens under its own name; every other caller for
			// broad_modify_university, reading uni_code and uni_name, or university.
			String schoolName = items[position];
			Intent intent = new Intent(source.equals("SearchActivity") ? source : "broad_modify_university");
			// The numeric code comes from CityListAdapter.getUniCode for the chosen name, not from
			// the list position.
			int code = CityListAdapter.getUniCode(schoolName);
			intent.putExtra("uni_code", code + "");
			intent.putExtra("uni_name", schoolName);
			intent.putExtra("university", schoolName);
			// The category name is backTitle with its last three characters removed; a 7-character
			// title gives its first 4 characters.
			String categoryName = backTitle.substring(0,
					backTitle.length() - 3);
			intent.putExtra("category_name", categoryName);
			intent.setPackage(UniversityListActivity.this.getPackageName());
			LocalBroadcastManager.getInstance(UniversityListActivity.this)
					.sendBroadcast(intent);
			// The same intent is also sent as a normal broadcast limited to this package, so
			// receivers registered through the Context, not only through LocalBroadcastManager,
			// get it.
			UniversityListActivity.this.sendBroadcast(intent);
			UniversityListActivity.this.finish();
			overridePendingTransition(R.anim.slide_down_in, R.anim.slide_down_out);
		}

	}// UniversityItemClickListener

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			returnToCityList();
		}
		return false;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		String message = "........ item is " + item.getTitle();
		// Only a menu item whose title equals backTitle returns to the city list, and every item
		// is still passed to the superclass.
		if(item.getTitle().equals(backTitle)) {
			returnToCityList();
		}
		return super.onMenuItemSelected(featureId, item);
	}
	
}// UniversityListActivity
