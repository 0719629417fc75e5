package com.zalridex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.ImgEntity;

import java.util.ArrayList;

/**
 * A row of the album opens the photo viewer on the large pictures (bigImagePaths) at that row.
 * The header row, while shown, has no picture behind it.
 */
final class AlbumItemClickListener implements AdapterView.OnItemClickListener {

	final AlbumActivity activity;

	AlbumItemClickListener(AlbumActivity albumActivity) {
		this.activity = albumActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int index = position - activity.listView.getHeaderViewsCount();
		if (index < 0) {
			return;
		}
		ArrayList<ImgEntity> largePics = new ArrayList<ImgEntity>();
		for (int i = 0; i < activity.bigImagePaths.size(); i++) {
			ImgEntity img = new ImgEntity();
			img.setUrl(activity.bigImagePaths.get(i));
			largePics.add(img);
		}
		Intent intent = new Intent(activity, PhotoShowActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("large_pics", largePics);
		intent.putExtras(bundle);
		intent.putExtra("position", index);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.hold);
	}
}
