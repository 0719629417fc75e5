package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.ImgBean;
import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.api.entity.MoodEntity;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Posts a mood, uploads selected images under the returned tid, and caches the new mood locally.
 */
final class MoodPublishTask extends AsyncTask<Object, Object, Object> {
	final TaskActivity activity;
	private final String desc;

	MoodPublishTask(TaskActivity taskActivity, String description) {
		this.activity = taskActivity;
		this.desc = description;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return publishMood();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		JSONObject ret = (JSONObject) obj;
		// Progress is hidden and sendButton re-enabled for every outcome.
		activity.showProgress(false);
		if (ret != null) {
			try {
				if (ret.getString("status").equals("success")) {
					activity.loadWithProgress();
					activity.contentPager.setCurrentItem(activity.pageCount + 1);
					activity.refreshMoodView(false);
				}
			} catch (Exception e) {
				// Reached only when the response has no "status". A null response is handled below.
				Toast.makeText(activity, activity.getString(R.string.system_error), Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, activity.getString(R.string.system_error), Toast.LENGTH_SHORT).show();
		}
		activity.sendButton.setEnabled(true);
	}

	private JSONObject publishMood() {
		ApiClient api = new ApiClient(activity.getApplicationContext());
		JSONObject ret = null;
		try {
			ret = api.postMood(desc, String.valueOf(activity.moodLevel), activity.locationAddress,
					String.valueOf(activity.longitude), String.valueOf(activity.latitude));
			// Images are uploaded only after the post succeeds, because each upload needs its tid.
			if (ret != null && ret.getString("status").equals("success")) {
				String tid = ret.getString("tid");
				ArrayList<ImgEntity> smallImages = new ArrayList<ImgEntity>();
				ArrayList<ImgEntity> largeImages = new ArrayList<ImgEntity>();
				if (activity.selectedImages.size() > 0) {
					for (int i = 0; i < activity.selectedImages.size(); i++) {
						// Each image has its own try, so a failed upload is skipped and the rest
						// continue. small and large are added together, so their indexes stay
						// aligned.
						try {
							File imageFile = new File(activity.selectedImages.get(i).getUrl());
							String strResult = api.uploadMoodFile(imageFile, "upload_img", "img", tid)
									.toString();
							ImgBean bean = JSON.parseObject(strResult, ImgBean.class);
							if (bean != null && bean.getStatus().equals("success")) {
								ImgEntity smallImage = bean.getSmall_tpic();
								ImgEntity largeImage = bean.getLarge_tpic();
								smallImages.add(smallImage);
								largeImages.add(largeImage);
								// The local file is deleted only after a successful upload.
								imageFile.delete();
							}
						} catch (Exception e) {
						}
					}
				}

				activity.currentMood = new MoodEntity();
				// A non-numeric tid throws here. The mood is then not saved locally, but ret is
				// still returned.
				activity.currentMood.setTid(Integer.valueOf(tid));
				activity.currentMood.setPoster_id(activity.userId);
				activity.currentMood.setDesc(desc);
				activity.currentMood.setLevel(activity.moodLevel);
				activity.currentMood.setAddress(activity.locationAddress);
				activity.currentMood.setLatitude(String.valueOf(activity.latitude));
				activity.currentMood.setLongitude(String.valueOf(activity.longitude));
				activity.currentMood.setSmall_tpic(smallImages);
				activity.currentMood.setLarge_tpic(largeImages);
				activity.currentMood.setType(0);
				activity.moodDao.save(activity.currentMood);
			}
		} catch (Exception e) {
		}
		return ret;
	}
}
