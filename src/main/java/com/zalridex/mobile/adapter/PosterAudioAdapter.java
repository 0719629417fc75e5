/*
 * Lists posted audio alarms; each row shows the poster's avatar, name, gender icon and post time,
 * plus a play button for the recording. When the list holds a single entry with a negative poster
 * id, getView instead inflates a header row with a message picked by that id. Normal rows reuse a
 * PosterAudioViewHolder kept in the view's tag. They request the avatar from an ImageLoader with
 * an ImageViewBitmapCallback for the row's position, and show a gender-based default while no
 * bitmap is returned.
 */
package com.zalridex.mobile.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.AlarmAudioEntity;
import com.zalridex.mobile.util.ImageLoader;
import com.zalridex.mobile.util.BitmapUtil;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.view.PullListView;

import java.util.ArrayList;

public final class PosterAudioAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;
	private ArrayList<AlarmAudioEntity> items;
	PullListView listView;
	ImageLoader imageLoader;

	public PosterAudioAdapter(final Context cxt, final ArrayList<AlarmAudioEntity> list,
			final PullListView lv) {
		this.context = cxt;
		this.items = list;
		this.listView = lv;
		this.imageLoader = new ImageLoader();
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View rowView = null;
		final AlarmAudioEntity alarm = items.get(position);
		// a single entry with a negative poster id is a placeholder tip row
		if (items.size() == 1 && alarm.getPoster_id() < 0) {
			rowView = inflater.inflate(R.layout.header_alarm_history, null);
			TextView nameView = (TextView) rowView.findViewById(R.id.header_alarm_history_tx);
			int posterId = alarm.getPoster_id();
			// Only ids -1 and -2 set a message; any other negative id leaves the header text as
			// the layout defines it.
			if (posterId == -1) {
				nameView.setText(context.getString(R.string.alarm_audiolist_hisnone));
			} else if (posterId == -2) {
				nameView.setText(context.getString(R.string.alarm_audiolist_mynone));
			}
		} else {
			PosterAudioViewHolder holder;
			// A recycled view with no holder tag, such as a header row built above, is not reused;
			// a fresh row is inflated instead.
			if (convertView == null || convertView.getTag() == null) {
				holder = new PosterAudioViewHolder(this);
				rowView = inflater.inflate(R.layout.list_item_alarm_audio, null);
				holder.avatarView = (ImageView)rowView.findViewById(R.id.item_alarm_audio_head);
				holder.nameView = (TextView)rowView.findViewById(R.id.item_alarm_audio_name);
				holder.genderView = (ImageView)rowView.findViewById(R.id.item_alarm_audio_gender);
				holder.playView = (ImageView)rowView.findViewById(R.id.item_alarm_audio_play);
				holder.progressBar = (ProgressBar)rowView.findViewById(R.id.item_alarm_audio_progress);
				holder.timeView = (TextView)rowView.findViewById(R.id.item_alarm_audio_ctime);
				rowView.setTag(holder);
			} else {
				rowView = convertView;
				holder = (PosterAudioViewHolder)rowView.getTag();
			}
			String avatar_tn = CommonUtil.getFullUrl(alarm.getPoster_img());
			// The tag joins URL and position, e.g. URL 'u' at position 3 gives 'u3', so rows
			// sharing an avatar URL still get distinct tags.
			holder.avatarView.setTag(avatar_tn + position);
			Bitmap tnImg = imageLoader.loadBitmapAsync(context.getApplicationContext(), avatar_tn,
					new ImageViewBitmapCallback(this, position));
			Bitmap resize = null;
			// With no bitmap returned, poster_sex 1 picks the female default and any other value
			// the male one; both paths pass 5 to toRoundCorner.
			if (tnImg == null) {
				Bitmap defImg;
				if (alarm.getPoster_sex() == 1) {
					defImg = BitmapUtil.decodeResource(
							context.getApplicationContext(), R.drawable.female);
				} else {
					defImg = BitmapUtil.decodeResource(
							context.getApplicationContext(), R.drawable.male);
				}
				resize = BitmapUtil.toRoundCorner(
						defImg, 5);
				holder.avatarView.setImageBitmap(resize);
			} else {
				resize = BitmapUtil.toRoundCorner(
						tnImg, 5);
				holder.avatarView.setImageBitmap(resize);
			}
			
			holder.nameView.setText(alarm.getPoster_name());
			if (alarm.getPoster_sex() == 1) {
				holder.genderView.setImageResource(R.drawable.ic_user_famale2);
			} else {
				holder.genderView.setImageResource(R.drawable.ic_user_male2);
			}
			
			String dataUrl = alarm.getData_url();
			// Null or empty data URLs clear the click listener, so a recycled row cannot play the
			// previous row's recording.
			if (dataUrl != null && !dataUrl.equals("")) {
				String voiceUrl = CommonUtil.getFullUrl(dataUrl);
				ImageView imageView = holder.playView;
				ProgressBar progressBar = holder.progressBar;
				// The listener gets this row's play view and progress bar directly rather than the
				// holder, and a new one replaces it on every bind.
				holder.playView.setOnClickListener(new ImagePlayClickListener(this,
						progressBar, voiceUrl, imageView));
			} else {
				holder.playView.setOnClickListener(null);
			}
			holder.timeView.setText(alarm.getAt());
		}
		return rowView;
	}

}
