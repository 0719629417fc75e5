/*
 * Turns a click in showTitledListDialog's list into an option index for the ItemSelectListener,
 * then closes the dialog and refocuses the list.
 */
package com.zalridex.mobile.util;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	private final String header;
	private final ItemSelectListener listener;
	private final Dialog dialog;
	private final ListView listView;

	ItemClickListener(String s, ItemSelectListener listener, Dialog dialog, ListView listView){
		header = s;
		this.listener = listener;
		this.dialog = dialog;
		this.listView = listView;
	}

	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		// A non-empty header occupies row 0, so clicks shift down by one and row 1 reports 0;
		// otherwise the raw position is reported.
		if((header == null) || (header.equals("")) || ( arg2 - 1 < 0)){
			listener.onItemSelected(arg2);
			dialog.dismiss();
			listView.requestFocus();
		}else{
			listener.onItemSelected(arg2 - 1);
			dialog.dismiss();
			listView.requestFocus();
		}
	}
}
