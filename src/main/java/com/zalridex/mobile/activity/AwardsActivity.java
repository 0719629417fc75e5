/*
 * Shows a fixed three-row award list. The same list instance is handed to the AwardAdapter and to
 * the AwardItemClickListener.
 */
package com.zalridex.mobile.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.AwardAdapter;
import com.zalridex.mobile.api.entity.AwardEntity;

import java.util.ArrayList;

/**
 * 兑奖Activity
 */
public class AwardsActivity extends BmBaseActivity {

	private RelativeLayout rootView;
	private ListView listView;
	String source;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setupLayout(true);
		
		// The launching intent must carry extras with a "source" string.
		source = getIntent().getExtras().getString("source");

		new AwardsBackClickListener(this);

		rootView = (RelativeLayout) inflater.inflate(R.layout.awards, null);
		addToContent(rootView);
		
		// The adapter and the click listener share this one list instance: rows 0 and 1 are the
		// awards of type 6 and 7, the last row (with an arrow) opens the input for another award.
		ArrayList<AwardEntity> awardEntities = new ArrayList<AwardEntity>();
		addAward(awardEntities, R.drawable.award_thank, R.string.award_desc_thank, false);
		addAward(awardEntities, R.drawable.award_dinner, R.string.award_desc_dinner, false);
		addAward(awardEntities, R.drawable.award_other, R.string.award_desc_other, true);
		
		listView = (ListView) rootView.findViewById(R.id.awards_lv);
		// The adapter gets the application context, not the activity.
		AwardAdapter myAwardAdapter = new AwardAdapter(getApplicationContext(), awardEntities);
		listView.setAdapter(myAwardAdapter);
		listView.setOnItemClickListener(new AwardItemClickListener(this, awardEntities));
	}

	/**
	 * Builds one row: the description text is resolved from its string id at once, and the order
	 * of the calls decides each row's position.
	 */
	private void addAward(ArrayList<AwardEntity> list, int icon, int desc, boolean hasArrow) {
		AwardEntity award = new AwardEntity();
		award.setIcon(icon);
		award.setDesc(getString(desc));
		award.setHas_arrow(hasArrow);
		list.add(award);
	}

}
