/*
 * Confirms the shown image. It writes the activity's bitmap to a newly named file through
 * ImageFileUtil, returns that file's absolute path under "path" with RESULT_OK, and closes with a
 * zoom transition.
 */
package com.zalridex.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.ImageFileUtil;

import java.io.File;

final class CloseClickListener implements View.OnClickListener {
	final ImagePkShowActivity activity;

	CloseClickListener(ImagePkShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The file is written before the result is built, because its path is what the caller
		// receives; maxSize and 1000 are passed straight to saveBitmap.
		File outputFile = ImageFileUtil.saveBitmap(activity.bitmap,
				ImageFileUtil.createImageFileName(), activity.maxSize, 1000);
		Bundle bundle = new Bundle();  
        bundle.putString("path", outputFile.getAbsolutePath());  
        intent.putExtras(bundle);  
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
		activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}
}
