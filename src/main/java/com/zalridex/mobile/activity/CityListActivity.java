/*
 * Shows a selectable list of university names whose contents depend on the "source" extra,
 * rendered by TextOptionAdapter and handled by CityItemClickListener. The same source decides
 * which transition animation runs on leaving, whether by back key or the up item.
 */
package com.zalridex.mobile.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.actionbarsherlock.ActionBarSherlock.OnOptionsItemSelectedListener;
import com.actionbarsherlock.view.MenuItem;
import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.TextOptionAdapter;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.view.MyCornerListView;

public class CityListActivity extends BmBaseActivity implements OnOptionsItemSelectedListener {
    private String title;
    private MyCornerListView cityListView;// 城市列表
    String[] cityNames;
    String myUniversity;// 我的大学
    String source;// 来源
    private TextOptionAdapter cityAdapter;// 城市适配器
    private RelativeLayout cityListLayout;// 城市列表界面布局

    public static String TAG = "CityListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setupLayout(true);

        Bundle bd = getIntent().getExtras();
        source = bd.getString("source");
        // source must be present or this throws. From SubjectListActivity the list has just two
        // fixed choices.
        if (source.equals("SubjectListActivity")) {
            myUniversity = bd.getString("my_university");
            cityNames = new String[2];
            cityNames[0] = getString(R.string.my_university);
            cityNames[1] = getString(R.string.all_universities);
        } else if (source.equals("SearchActivity")) {
            // For SearchActivity the "my university" entry is put in front: with five names the
            // array has six, index 0 is the extra entry and univ_list[i] sits at index i + 1.
            String[] cities = getResources().getStringArray(R.array.univ_list);
            String[] array = new String[cities.length + 1];
            array[0] = getString(R.string.my_university);
            System.arraycopy(cities, 0, array, 1, cities.length);
            cityNames = array;
        } else {
            cityNames = getResources().getStringArray(R.array.univ_list);
        }

        this.enableHomeUp();

        title = getString(R.string.univ_list_title);

        setActionBarTitle(title);

        cityListLayout = (RelativeLayout) inflater.inflate(R.layout.city_list_view, null);
        this.addToContent(cityListLayout);
        cityListView = (MyCornerListView) cityListLayout.findViewById(R.id.city_list);

        cityAdapter = new TextOptionAdapter(this, cityNames, true, source);
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnItemClickListener(new CityItemClickListener(this));

        CommonUtil.setupListView(cityListView);

    }

    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        // Only the first back press (repeat count 0) closes the screen; the method returns false
        // for every key and never calls super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.closeWithAnimation();
        }
        return false;
    }

    private void closeWithAnimation() {
        finish();
        // A screen opened from SubjectListActivity leaves with the down animation, any other with
        // the left slide.
        if (source.equals("SubjectListActivity")) {
            overridePendingTransition(R.anim.in_anim_down, R.anim.out_anim_down);
        } else {
            overridePendingTransition(R.anim.in_anim_left, R.anim.out_anim_left);
        }
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // The up item is recognised by its title matching the action bar title.
        if (item.getTitle().equals(title)) {
            this.closeWithAnimation();
        }
        return super.onMenuItemSelected(featureId, item);
    }
}
