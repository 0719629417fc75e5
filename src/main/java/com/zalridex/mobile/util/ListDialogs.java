/*
 * Builds and shows bottom-anchored list dialogs from the alert_dialog_list layout. Its ListView is
 * filled by an OptionListAdapter whose rows are an optional header, the options and a closing tip
 * row. A click goes through a listener that converts the row to an index for the
 * ItemSelectListener and dismisses the dialog. showMessageDialog reuses the titled variant with no
 * options.
 */
package com.zalridex.mobile.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalridex.mobile.R;

public final class ListDialogs {
    public static Dialog showListDialog(Context context, String title, String[] items, ItemSelectListener itemSelectListener)
    {
        // The localized cancel text becomes the last row, so with a title and three options,
        // choosing it reports 3, one past the last option.
        String tip = context.getString(R.string.alert_dialog_cancel);
        final Dialog dialog = new Dialog(context, R.style.no_title_dialog);
        LinearLayout layout = (LinearLayout)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alert_dialog_list, null);
        layout.setMinimumWidth(10000);
        ListView listView = (ListView)layout.findViewById(R.id.listViewRef);
        listView.setAdapter(new OptionListAdapter(context, title, items, null, tip));
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new HeaderItemClickListener(title, itemSelectListener, dialog, listView));

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.x = 0;
        params.y = -1000;
        // The dialog sits against the bottom edge.
        params.gravity = Gravity.BOTTOM;

        dialog.onWindowAttributesChanged(params);
        // Touching outside the dialog cancels it without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();

        return dialog;
    }
    
    public static Dialog showTitledListDialog(Context context, String title, String[] items, String tip, ItemSelectListener itemSelectListener)
    {
        final Dialog dialog = new Dialog(context, R.style.no_title_dialog);
        LinearLayout layout = (LinearLayout)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alert_dialog_list, null);
        // Unlike showListDialog, the content is centred and the caller supplies the last-row text
        // instead of the cancel string.
        layout.setGravity(Gravity.CENTER);
        layout.setMinimumWidth(10000);
        ListView listView = (ListView)layout.findViewById(R.id.listViewRef);
        listView.setAdapter(new OptionListAdapter(context, title, items, null, tip));
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new ItemClickListener(title, itemSelectListener, dialog, listView));

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;

        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();

        return dialog;
    }

    /**
     * A message with a single button row under it: the message is the header row (a title, when
     * given, goes above it) and the button is the last row, which reports 0.
     */
    public static Dialog showMessageDialog(Context context, String message, String title, String button, ItemSelectListener itemSelectListener)
    {
        // A title of A and a message of B give the header A<br>B, which the adapter renders as
        // HTML on two lines; with no title, the message alone forms the header.
        String header = title == null ? message : title + "<br>" + message;
        return showTitledListDialog(context, header, null, button, itemSelectListener);
    }
}
