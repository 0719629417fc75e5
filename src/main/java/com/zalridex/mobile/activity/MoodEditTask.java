package com.zalridex.mobile.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.ImgBean;
import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.config.AppConstants;

import java.io.File;

import org.json.JSONObject;

/**
 * Saves an edit in order: description and location, then deletion of removed server pictures, then
 * upload of locally stored ones. On success it updates the local mood, broadcasts
 * "broad_mood_edit" and closes the screen.
 */
final class MoodEditTask extends AsyncTask
{
    MoodEditTask(MoodDetailActivity mooddetailactivity, String description)
    {
        super();
        activity = mooddetailactivity;
        desc = description;
    }

    private JSONObject submitEdit()
    {
        ApiClient apiclient = new ApiClient(activity.getApplicationContext());
        JSONObject jsonobject = null;
        try
        {
            // Only this response decides success in onPostExecute; deletion and upload results do
            // not change it unless they throw.
            jsonobject = apiclient.postMoodAction("edit_desc", String.valueOf(activity.moodId), desc, activity.locationName, String.valueOf(activity.longitude), String.valueOf(activity.latitude), null);
            if(jsonobject == null || !"success".equals(jsonobject.optString("status")))
                return jsonobject;
            // pictures removed by the user that already exist on the server
            if(activity.spareImages.size() > 0)
            {
                for(int i = 0; i < activity.spareImages.size(); i++)
                {
                    ImgEntity removed = activity.spareImages.get(i);
                    // Each removed picture is deleted on the server first, then from imageDao by
                    // img_id.
                    apiclient.postMoodAction("del_img", String.valueOf(activity.moodId), null, null, null, null, String.valueOf(removed.getImg_id()));
                    activity.imageDao.deleteByImgId(removed.getImg_id());
                }
            }
            // pictures still stored locally have to be uploaded
            for(int i = 0; i < activity.displayPics.size(); i++)
            {
                String url = activity.displayPics.get(i).getUrl();
                // Local pictures are recognized by the imageDir prefix, the same rule
                // MoodImageClickListener uses.
                File file = new File(url);
                // a file already uploaded and deleted by an interrupted attempt is skipped
                if(url.startsWith(AppConstants.imageDir) && file.exists())
                {
                    ImgBean imgbean = JSON.parseObject(apiclient.uploadMoodFile(file, "upload_img", "img", String.valueOf(activity.moodId)).toString(), ImgBean.class);
                    if(imgbean != null && imgbean.getStatus().equals("success"))
                    {
                        ImgEntity smallPic = imgbean.getSmall_tpic();
                        ImgEntity largePic = imgbean.getLarge_tpic();
                        smallPic.setGroup_id(-4);
                        largePic.setGroup_id(-4);
                        smallPic.setTable_type(1);
                        largePic.setTable_type(1);
                        // Both the small and large sizes returned by the upload are stored
                        // locally.
                        activity.imageDao.save(smallPic);
                        activity.imageDao.save(largePic);
                        // The local file is deleted only after a successful upload; failed uploads
                        // stay on disk.
                        file.delete();
                    }
                }
            }
            return jsonobject;
        }
        catch(Exception exception)
        {
            // An exception stops the remaining deletions and uploads, and the edit is reported as
            // not saved.
            String message = (new StringBuilder("...e is ")).append(exception.getMessage()).toString();
            jsonobject = null;
        }
        return jsonobject;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return submitEdit();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        JSONObject jsonobject = (JSONObject)obj;
        if(jsonobject != null)
            try
            {
                String status = jsonobject.getString("status");
                if(status != null && status.equals("success"))
                {
                    activity.mood.setDesc(desc);
                    activity.mood.setAddress(activity.locationName);
                    activity.mood.setLongitude(String.valueOf(activity.longitude));
                    activity.mood.setLatitude(String.valueOf(activity.latitude));
                    // The mood takes the activity's edited picture lists, not the uploaded server
                    // entries.
                    activity.mood.setSmall_tpic(activity.smallPics);
                    activity.mood.setLarge_tpic(activity.largePics);
                    activity.moodDao.save(activity.mood);
                    Intent intent = new Intent();
                    intent.setAction("broad_mood_edit");
                    activity.sendBroadcast(intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }
            catch(Exception exception) { }
        else
            Toast.makeText(activity, activity.getString(R.string.system_error), Toast.LENGTH_SHORT).show();
        // The submit button is re-enabled in every case, including after finish.
        activity.submitButton.setEnabled(true);
    }

    private final String desc;
    final MoodDetailActivity activity;
}
