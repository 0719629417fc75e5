/*
 * Footer click handler. With a network, it swaps the footer text for the loading content and lets
 * SubjectPageCountRunnable compute and load the next page on a new thread. Without a network, it
 * only toasts.
 */
package com.zalridex.mobile.activity;

import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;

final class SubjectRefreshClickListener implements View.OnClickListener {
	
	final SubjectListActivity owner;
	SubjectRefreshClickListener(SubjectListActivity activity){
		owner = activity;
	}

	@Override
	public final void onClick(View v) {
		if(!CommonUtil.isNetworkAvailable(owner)) {
			Toast.makeText(owner, owner.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
			return;
		}
		
		owner.footerText.setVisibility(View.GONE);
		owner.footerContent.setVisibility(View.VISIBLE);
		new Thread(new SubjectPageCountRunnable(this)).start();
	}

}
