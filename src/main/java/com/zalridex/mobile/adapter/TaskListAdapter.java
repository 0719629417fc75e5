/*
 * Binds a list of tasks to rows built from task_list_item. getView reuses recycled rows through a
 * ViewHolder kept in the row's tag. It then either shows an empty placeholder or fills in the
 * poster, distance, voice, pictures, text and counters, attaching per-row listeners that carry the
 * task and position. The package-private fields are shared state for those listeners: they read
 * the context, display mode, current user and downloader, and TaskItemTouchListener caches the
 * single action popup and its views here. The context must be an Activity, because both the
 * constructor and the listeners cast it.
 */
package com.zalridex.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.api.entity.VoiceEntity;
import com.zalridex.mobile.imgloader.ImageLoader;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.util.BitmapUtil;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringUtils;

import java.util.ArrayList;

public final class TaskListAdapter extends BaseAdapter {
	Context context;
	ArrayList<TaskEntity> tasks;
	LayoutInflater inflater;
	/**
	 * Display mode from the constructor; TaskPosterTouchListener refuses to open a poster's page
	 * when it is 1.
	 */
	int mode;
	private ImageLoader imageLoader;
	/**
	 * Used by AudioPlayClickListener to fetch voice files; it is separate from the picture loader
	 * above.
	 */
	com.zalridex.mobile.util.ImageLoader audioPlayer;
	/**
	 * qualifyLayout, actionPopup, shareLayout, commentLayout, divider and the three text views
	 * stay null until TaskItemTouchListener first builds the shared popup.
	 */
	LinearLayout qualifyLayout;
	PopupWindow actionPopup;
	LinearLayout shareLayout;
	LinearLayout commentLayout;
	View divider;
	TextView titleText;
	TextView subtitleText;
	/**
	 * Read once at construction; the distance and qualify checks use this snapshot.
	 */
	UserEntity currentUser;
	TextView qualifyHint;
	
	/**
	 * Side length handed to the picture grid, computed once from the screen width.
	 */
	private int imageSize;
	
	public TaskListAdapter(Context ctx, ArrayList<TaskEntity> data,
			ImageLoader tImageLoader, int displayMode) {
		this.context = ctx;
		this.tasks = data;
		this.inflater = LayoutInflater.from(ctx);
		this.mode = displayMode;
		this.imageLoader = tImageLoader;
		this.audioPlayer = new com.zalridex.mobile.util.ImageLoader();
		this.currentUser = CommonUtil.getCurrentUser(context);
		int width = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth();
		// Integer divisions: a 1080-pixel-wide screen gives 270 + 41 = 311.
		int minDimension = width / 4;
		int maxDimension = width / 26;
		this.imageSize = maxDimension + minDimension;
	}

	public final int getCount() {
		return tasks.size();
	}

	public final Object getItem(int position) {
		return tasks.get(position);
	}

	/**
	 * Ids are positions, so a task's id shifts when items before it are added or removed.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		// The task is read before the row is bound; its type, held in task_id, picks which layout
		// shows.
		final TaskEntity task = tasks.get(position);
		int task_id = task.getType();

		// A new row is inflated and its child views looked up once; a recycled row gets them back
		// from its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.task_list_item, null);
			holder.normalLayout = (RelativeLayout) convertView
					.findViewById(R.id.task_normal_layout);
			holder.emptyLayout = (RelativeLayout) convertView
					.findViewById(R.id.task_empty_layout);
			holder.ratingLayout = (LinearLayout) convertView
					.findViewById(R.id.task_rating_layout);
			holder.emptyText = (TextView) convertView
					.findViewById(R.id.task_empty_text);
			holder.posterAvatar = (RecyclingImageView) convertView
					.findViewById(R.id.task_poster_avatar);
			holder.posterName = (TextView) convertView
					.findViewById(R.id.task_poster_name);
			holder.posterDesc = (TextView) convertView
					.findViewById(R.id.task_poster_desc);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.task_title);
			holder.groupName = (TextView) convertView
					.findViewById(R.id.task_group_name);
			holder.qualifyHintText = (TextView) convertView
					.findViewById(R.id.task_qualify_hint);
			holder.distanceLayout = (LinearLayout) convertView
					.findViewById(R.id.task_poster_distance_layout);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.task_address);
			holder.distanceText = (TextView) convertView
					.findViewById(R.id.task_poster_distance);
			holder.pubDescText = (TextView) convertView
					.findViewById(R.id.task_pub_desc);
			holder.voiceLayout = (LinearLayout) convertView
					.findViewById(R.id.task_voice_layout);
			holder.voiceDurationText = (TextView) convertView
					.findViewById(R.id.task_voice_duration);
			holder.voiceProgress = (ProgressBar) convertView
					.findViewById(R.id.task_voice_progress);
			holder.moreIcon = (ImageView) convertView
					.findViewById(R.id.task_more_icon);
			holder.viewsText = (TextView) convertView
					.findViewById(R.id.task_views);
			holder.commentsText = (TextView) convertView
					.findViewById(R.id.task_comments);
			holder.picView = (RecyclingImageView) convertView
					.findViewById(R.id.task_pic);
			holder.picGridLayout = (LinearLayout) convertView
					.findViewById(R.id.task_pic_grid_layout);
			holder.verifiedIcon = (ImageView) convertView
					.findViewById(R.id.task_poster_verified_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Type -1 marks a placeholder row that shows only pub_desc in the empty layout.
		if (task_id == -1) {
			holder.normalLayout.setVisibility(View.GONE);
			holder.emptyLayout.setVisibility(View.VISIBLE);
			holder.emptyText.setText(task.getPub_desc());
		} else {
			// Every visibility below is set in both directions because a recycled row keeps
			// whatever the previous task left.
			holder.normalLayout.setVisibility(View.VISIBLE);
			holder.emptyLayout.setVisibility(View.GONE);

			holder.groupName.setText(CommonUtil.formatDesc(task
					.getGroup_name()));

			// Rows without an address hide the whole distance block.
			String address = task.getAddress();
			if (!StringUtils.isEmpty(address)) {
				holder.distanceLayout.setVisibility(View.VISIBLE);
				holder.addressText.setText(address);

				// Calculate distance
				holder.distanceText.setText("");
				try {
					// The current user's own tasks get no distance. A null or unparseable
					// coordinate, or a null current user, throws here. The catch below swallows it
					// and the text stays cleared above.
					if (task.getPoster_id() != currentUser.getId()) {
						int distance = CommonUtil.getDistance(
								Double.valueOf(
										task.getLatitude()).doubleValue(),
								Double.valueOf(
										task.getLongitude()).doubleValue(),
								Double.valueOf(currentUser.getLatitude())
										.doubleValue(),
								Double.valueOf(currentUser.getLongitude())
										.doubleValue());
						
						// Above 1000 the value is shown as whole kilometres, truncated, so 2500
						// shows "2km". From 1 to 1000 it is shown in metres, so 1000 shows
						// "1000m"; zero or below leaves the text empty.
						if (distance > 1000) {
							distance = distance / 1000;
							holder.distanceText
									.setText(new StringBuilder(
											String.valueOf(String
													.valueOf(distance)))
											.append("km").toString());
						} else if (distance > 0) {
							holder.distanceText
									.setText(new StringBuilder(
											String.valueOf(String
													.valueOf(distance)))
											.append("m").toString());
						}
					}
				} catch (Exception e) {
					// do nothing
				}
			} else {
				holder.distanceLayout.setVisibility(View.GONE);
			}

			final int qualified = task.getQualified();
			// The hint shows only for group id 0 with qualified equal to 0.
			if (task.getGroup_id() == 0 && qualified == 0) {
				holder.qualifyHintText.setVisibility(View.VISIBLE);
				holder.qualifyHintText.setText(context.getString(R.string.task_qualify_hint));
			} else {
				holder.qualifyHintText.setVisibility(View.GONE);
			}

			String posterImg = CommonUtil
					.getFullUrl(task.getPoster_img());
			// The third loader argument is 0 for poster gender 0 and 1 for any other gender.
			if (task.getPoster_gender() == 0) {
				imageLoader.loadImage(posterImg, holder.posterAvatar, 0, -1);
			} else {
				imageLoader.loadImage(posterImg, holder.posterAvatar, 1, -1);
			}
			// A fresh listener is attached on each bind so a recycled avatar opens the current
			// task's poster.
			holder.posterAvatar.setOnTouchListener(new TaskPosterTouchListener(this, task));

			final VoiceEntity voice = task.getVoice();
			if (voice == null || voice.getAmr_url() == null
					|| voice.getAmr_url().equals("")) {
				holder.voiceLayout.setVisibility(View.GONE);
			} else {
				holder.voiceLayout.setVisibility(View.VISIBLE);
				holder.voiceDurationText.setText(CommonUtil.formatDuration(voice
						.getDuration()));

				String voiceUrl = CommonUtil.getFullUrl(voice
						.getAmr_url());

				// The row's own progress bar and layout go to the listener, which shows the bar
				// while the file loads.
				holder.voiceLayout.setOnClickListener(new AudioPlayClickListener(this, holder.voiceProgress, voiceUrl,
						holder.voiceLayout));
			}

			final ArrayList<ImgEntity> picList = task.getSmall_tpic();
			final ArrayList<ImgEntity> large_picList = task.getLarge_tpic();
			final int thumbnailResId = 0;
			// Picture count picks the layout: none hides both views, exactly one uses the single
			// image with the touch-to-open listener, and two or more go to BitmapUtil.showPicGrid
			// with the cached imageSize.
			if (picList == null || picList.size() <= 0) {
				holder.picView.setVisibility(View.GONE);
				holder.picGridLayout.setVisibility(View.GONE);
			} else if (picList.size() == 1) {
				String picUrl = CommonUtil.getFullUrl(picList
						.get(0).getUrl());
				holder.picView.setVisibility(View.VISIBLE);
				holder.picGridLayout.setVisibility(View.GONE);
				imageLoader.loadImage(picUrl,
						holder.picView, 3, thumbnailResId);
				holder.picView.setOnTouchListener(new PhotoTouchListener(this, picList, large_picList));
			} else {
				holder.picView.setVisibility(View.GONE);
				holder.picGridLayout.setVisibility(View.VISIBLE);
				// The grid receives the whole row view rather than a holder field.
				BitmapUtil.showPicGrid(context, convertView, picList, large_picList,
						imageLoader, imageSize);
			}

			String posterName = task.getPoster_name();
			// Names longer than 6 characters keep the first 5 plus "...", so "Abcdefg" becomes
			// "Abcde..."; a 6-character name stays whole.
			if (posterName.length() > 6) {
				posterName = new StringBuilder(String.valueOf(posterName
						.substring(0, 5))).append("...").toString();
			}
			holder.posterName.setText(posterName);

			String posterDesc = task.getPoster_desc();
			// The same rule with a 16-character limit: longer descriptions keep 15 characters plus
			// "...", and a null description is passed on to formatDesc.
			if (posterDesc != null && posterDesc.length() > 16) {
				posterDesc = new StringBuilder(String.valueOf(posterDesc
						.substring(0, 15))).append("...").toString();
			}
			holder.posterDesc.setText(CommonUtil.formatDesc(posterDesc));

			if (!StringUtils.isEmpty(task.getTitle())) {
				holder.titleText.setVisibility(View.VISIBLE);
				holder.titleText.setText(task.getTitle());
			} else {
				holder.titleText.setVisibility(View.GONE);
			}

			// The comparison uses the raw pub_desc, before formatDesc is applied.
			if (task.getPub_desc() == null
					|| task.getPub_desc().equals(
							context.getString(R.string.no_description))) {
				holder.pubDescText.setVisibility(View.GONE);
			} else {
				holder.pubDescText.setVisibility(View.VISIBLE);
				String pubDesc = CommonUtil.formatDesc(task.getPub_desc());
				holder.pubDescText.setText(CommonUtil.formatContent(pubDesc, context, 23));
			}

			// The more icon carries the task and position so the shared popup can act on this row.
			holder.moreIcon.setOnTouchListener(new TaskItemTouchListener(this,
					task, position));

			holder.viewsText.setText(String.valueOf(task.getViews()));
			holder.commentsText.setText(String.valueOf(task.getComments()));
		}

		return convertView;
	}
}
