/*
 * Lists the objects of a JSONArray, each in a message_item row showing its trimmed "message" text
 * and its "time" string.
 */
package com.zalridex.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalridex.mobile.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMessageAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private JSONArray messages;
	
	public JsonMessageAdapter(JSONArray messages, Context context) {
		super();
		this.messages = messages;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return messages.length();
	}

	@Override
	public Object getItem(int position) {
		try {
			return messages.get(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returns null when the lookup throws, for example for an index past the end of the array.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A reused row is filled as is; both text views are set below, so no old text remains.
		if (vi == null)
			vi = inflater.inflate(R.layout.message_item, null);

		TextView textMessage = (TextView) vi.findViewById(R.id.textMessage);
		TextView textTime = (TextView) vi.findViewById(R.id.textTime);

		// Both fields default to empty. If "message" is missing, the row shows two blanks; if only
		// "time" is missing, the message still shows.
		String message = "";
		String time = "";
		
		try {
			message = ((JSONObject) messages.get(position)).getString("message").trim();
			time = ((JSONObject) messages.get(position)).getString("time");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		textMessage.setText(message);
		textTime.setText(time);
		
		return vi;
	}
}
