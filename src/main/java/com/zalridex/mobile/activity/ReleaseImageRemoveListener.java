package com.zalridex.mobile.activity;

import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.view.IndexChangeListener;

/**
 * Handles taps in the release screen's image grid, either opening a dialog or removing the tapped
 * image.
 */
final class ReleaseImageRemoveListener implements IndexChangeListener {
	final TaskReleaseActivity activity;

	ReleaseImageRemoveListener(TaskReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onIndexChanged(int newIndex) {
		// The index after the last image opens the picker
		if (newIndex == activity.imageList.size()) {
			activity.showVoiceOptionsDialog();
		} else {
			ImgEntity image = activity.imageList.get(newIndex);

			// Images not under AppConstants.imageDir are kept in originalImages before removal.
			// With 3 images, index 3 opens the dialog and index 1 removes the second image.
			if (!image.getUrl().startsWith(AppConstants.imageDir))
			{
				activity.originalImages.add(image);
			}

			activity.imageList.remove(newIndex);

			activity.imageGrid.updateImages();
		}
	}
}
