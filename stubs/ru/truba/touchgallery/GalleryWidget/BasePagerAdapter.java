// Stand-in for AndroidTouchGallery's BasePagerAdapter, which no registry serves: a pager
// adapter over a list of image addresses, one page each, that tells its listener when the
// page shown changes (the pager calls setPrimaryItem with the page it shows).
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BasePagerAdapter extends PagerAdapter {

	protected final Context context;

	protected final List<String> resources;

	private OnItemChangeListener onItemChangeListener;

	private int currentPosition = -1;

	public BasePagerAdapter(Context context, List<String> resources) {
		this.context = context;
		this.resources = resources;
	}

	public void setOnItemChangeListener(OnItemChangeListener listener) {
		this.onItemChangeListener = listener;
	}

	@Override
	public int getCount() {
		return resources.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		if (position != currentPosition) {
			currentPosition = position;
			if (onItemChangeListener != null) {
				onItemChangeListener.onItemChange(position);
			}
		}
	}

	public interface OnItemChangeListener {

		void onItemChange(int currentPosition);
	}
}
