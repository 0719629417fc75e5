package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringCallback;

/**
 * Handles the finished audio download. It hides the progress bar first, then hands the result and
 * layout to CommonUtil.playVoice.
 */
final class PosterPlayCallback implements StringCallback {

	final PosterPlayClickListener parent;
	private final LinearLayout layout;
	private final ProgressBar progress;

	PosterPlayCallback(final PosterPlayClickListener parent,
			final ProgressBar pb, final LinearLayout _layout) {
		this.parent = parent;
		this.progress = pb;
		this.layout = _layout;
	}

	@Override
	public final void onResult(final String result) {
		progress.setVisibility(View.GONE);
		CommonUtil.playVoice(result, layout);
	}

}
