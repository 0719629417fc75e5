/*
 * Submits a task edited in TaskReleaseActivity and then its media, reading form values from the
 * activity and writing results back to it. It posts the form, keeps the returned task_id, uploads
 * local images, deletes removed server images and uploads the voice file. Then it saves the task
 * locally and sends message 1. Every failure path sends message 2 with an error string in obj. The
 * activity's taskId, image lists and voiceUrl are changed from whichever thread calls run.
 */
package com.zalridex.mobile.activity;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.ImgBean;
import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.util.StringUtils;

import java.io.File;

import org.json.JSONObject;

final class TaskSubmitTask implements Runnable {

	private final Handler	handler;

	TaskSubmitTask(TaskReleaseActivity outerInstance, Handler h) {
		this.activity = outerInstance;
		this.handler = h;
	}

	final TaskReleaseActivity	activity;

	@Override
    public final void run() {
		// 异步消息
		Message msg;
		// 创建ApiClient
		ApiClient ac = new ApiClient(activity.getApplicationContext());
		// Any exception outside the per-image try, including one from postTask or a missing status
		// key, ends in the err_exception message.
		try {
			// 提交表单
			JSONObject jJson = ac.postTask(
			        activity.releaseMode,
			        activity.title,
			        activity.description,
			        activity.address,
			        String.valueOf(activity.longitude),
			        String.valueOf(activity.latitude),
			        String.valueOf(activity.taskTable),
			        String.valueOf("4"),
			        String.valueOf(activity.awardType),
			        activity.awardDescription,
			        String.valueOf(activity.activityType),
			        String.valueOf(activity.groupId),
			        String.valueOf(activity.taskIdValue));
			// 获得反馈状态
			if (jJson != null && jJson.getString("status").equals("success")) {
				// taskId must be set before the uploads and deletions below, because each call
				// passes it to the server.
				activity.taskId = jJson.getString("task_id");
				// 图片上传
				if (activity.imageList.size() > 0) {
					// Only entries whose url starts with AppConstants.imageDir are uploaded as
					// files; other entries are skipped.
					for (int i = 0; i < activity.imageList.size(); i++) {
						String filePath = activity.imageList.get(i).getUrl();
						if (!StringUtils.isEmpty(filePath)
						        && filePath.startsWith(AppConstants.imageDir)) {
							// One image's failure is swallowed here, so the loop moves on to the
							// rest; a failed image's file is not deleted.
							try {
								// 查找图片文件
								File imageFile = new File(filePath);
								// 上传图片文件
								JSONObject jRawImg =
								        ac.uploadTaskFile(
								                imageFile,
								                "upload_img",
								                "img",
								                activity.taskId,
								                null,
								                String.valueOf(activity.taskTable),
								                String.valueOf(activity.groupId));
								// 解析反馈信息
								ImgBean img = JSON.parseObject(
								        jRawImg.toString(),
								        ImgBean.class);
								// 反馈判断
								if (img != null) {
									// A null status throws here and is absorbed by the per-image
									// catch.
									String fStatus = img.getStatus();
									// 反馈成功
									if (fStatus.equals("success")) {
										// 获取返回文件信息
										ImgEntity smallImg =
										        img.getSmall_tpic();
										// Each successful upload appends one entry to all three
										// size lists, so they grow in step.
										ImgEntity middleImg =
										        img.getMiddle_tpic();
										ImgEntity largeImg =
										        img.getLarge_tpic();
										// 添加图片列表数据
										activity.smallImages.add(smallImg);
										activity.middleImages
										        .add(middleImg);
										activity.largeImages.add(largeImg);
										// 删除图片文件
										imageFile.delete();
									}
								}
							} catch (Exception e2) {
							}
						}
					}
				}
				// 移除过时的图片
				if (activity.originalImages.size() > 0) {
					// Every entry with a positive img_id is deleted on the server and in the local
					// cache; ids of 0 or less are left alone.
					for (int i = 0; i < activity.originalImages.size(); i++) {
						int imgId = activity.originalImages.get(i).getImg_id();
						if (imgId > 0) {
							// 删除图片服务器资源
							ac.taskImageAction(
							        "del_img",
							        String.valueOf(activity.taskId),
							        String.valueOf(activity.taskTable),
							        String.valueOf(imgId));
							// 删除本地图片缓存
							String where =
							        "img_id" + "='" + imgId
							                + "' and table_type=0";
							// For imgId 42 the selection is "img_id='42' and table_type=0".
							activity.imageDao.deleteBySelection(where);
						}
					}
				}
				// 语音上传
				if (!StringUtils.isEmpty(activity.voicePath)) {
					// 获取音频文件
					File audioFile = new File(activity.voicePath);
					// The cast drops any fractional part of the duration before it is sent as a
					// string.
					String timeLen = String.valueOf(
					        (int) TaskReleaseActivity.voiceDuration);
					// 上传文件
					final JSONObject jRawAudio =
					        ac.uploadTaskFile(
					                audioFile,
					                "upload_record",
					                "record",
					                activity.taskId,
					                timeLen,
					                String.valueOf(activity.taskTable),
					                String.valueOf(activity.groupId));
					// 反馈判断
					if (jRawAudio == null
					        || !jRawAudio.getString("status")
					                .equals("success")) {
						// A failed voice upload clears voiceUrl and reports err_upload_voice
						// without calling saveTaskLocally, although the task and its images are
						// already saved.
						activity.voiceUrl = "";
						String errStr =
						        activity.getString(R.string.err_upload_voice);
						msg = new Message();
						msg.what = 2;
						msg.obj = errStr;
						handler.sendMessage(msg);
						return;
					}
					// The local audio file is deleted only after the server reports success and
					// returns amr_url.
					activity.voiceUrl =
					        jRawAudio.getString("amr_url");
					// 删除音频文件
					audioFile.delete();
				}
				// 提交成功处理
				activity.saveTaskLocally();
				// 发出跳转消息
				handler.sendEmptyMessage(1);
			}
			else {
				// Reached when the response is null or its status is not "success".
				String errStr =
				        activity.getString(R.string.task_edit_failed);
				// 发出提交错误消息
				msg = new Message();
				msg.what = 2;
				msg.obj = errStr;
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			// Reports the generic err_exception text rather than the server's reason.
			String errStr =
			        activity.getString(R.string.err_exception);
			// 发出错误消息
			msg = new Message();
			msg.what = 2;
			msg.obj = errStr;
			handler.sendMessage(msg);
		}
	}
}
