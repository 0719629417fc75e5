/*
 * Maps a clicked list position to an option index, dismisses the dialog and returns focus to the
 * list; showListDialog installs it.
 */
package com.zalridex.mobile.util;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class HeaderItemClickListener implements AdapterView.OnItemClickListener {
	private final String header;
	private final ItemSelectListener listener;
	private final Dialog dialog;
	private final ListView listView;

	HeaderItemClickListener(String header, ItemSelectListener listener, Dialog dialog, ListView listView){
		this.header = header;
		this.listener = listener;
		this.dialog = dialog;
		this.listView = listView;
	}

	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		// With a non-empty header, row 0 is the header, so a click on row 3 reports 2; without a
		// header, or at row 0, the position passes through unchanged.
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
