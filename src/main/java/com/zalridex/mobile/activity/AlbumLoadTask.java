/*
 * Runs a background step, then on the UI thread merges a successful TaskImgBean into the lists it
 * shares with AlbumActivity and refreshes the album list.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskImgBean;
import com.zalridex.mobile.api.entity.TaskImgEntity;

final class AlbumLoadTask extends AsyncTask {


	final AlbumActivity album;

	AlbumLoadTask(AlbumActivity albumActivity) {
		super();
		album = albumActivity;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		new ApiClient(album.getApplicationContext());
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		TaskImgBean taskImgBean = (TaskImgBean) result;
		// A null result leaves the album untouched and the header in place, and so does any status
		// other than "success".
		if(taskImgBean!=null && taskImgBean.getStatus().equals("success")){
			album.imgEntities.addAll(taskImgBean.getTask_img_m());
			// Sets isupload 2 on every entry in imgEntities, including entries that were there
			// before this batch.
			for(int i=0; i<album.imgEntities.size(); i++){
				album.imgEntities.get(i).setIsupload(2);
			}
			album.bigImagePaths.addAll(taskImgBean.getTask_img_l());
			
			album.albumAdapter.notifyDataSetChanged();
			album.listView.removeHeaderView(album.headerView);
		}
		super.onPostExecute(result);
	}
	
}
