/*
 * Starts loading the next timeline page in SinaBindActivity: it checks the network, swaps the
 * footer text for the loading footer, and runs SinaStatusLoadRunnable on a new thread.
 */
package com.zalridex.mobile.activity;

import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;

final class SinaBindClickListener implements View.OnClickListener {

	final SinaBindActivity owner;
	SinaBindClickListener(SinaBindActivity activity) {
		owner = activity;
	}

	@Override
	public final void onClick(View v) {
		// a tap while a page is loading starts no second load
		if(owner.footerLayout.getVisibility() == View.VISIBLE) {
			return;
		}
		if(!CommonUtil.isNetworkAvailable(owner)) {
			Toast.makeText(owner, owner.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The visible footerLayout also serves as the busy flag tested above until
		// SinaStatusLoadTask hides it.
		owner.footerText.setVisibility(View.GONE);
		owner.footerLayout.setVisibility(View.VISIBLE);
		new Thread(new SinaStatusLoadRunnable(this)).start();
	}

}
