package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.MoodEntity;

/**
 * Fetches the mood with moodId from the server, caches it in moodDao and binds it to the screen.
 */
final class MoodLoadTask extends AsyncTask
{
    MoodLoadTask(MoodDetailActivity mooddetailactivity)
    {
        super();
        activity = mooddetailactivity;
    }

    private MoodEntity fetchMood()
    {
        ApiClient apiclient = new ApiClient(activity.getApplicationContext());
        MoodEntity moodentity = null;
        try
        {
            moodentity = apiclient.fetchMood("get_emotion", String.valueOf(activity.moodId));
            if(moodentity != null)
                activity.moodDao.save(moodentity);
        }
        catch(Exception exception) { }
        // A failed request or parse leaves null, which shows the error toast.
        return moodentity;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return fetchMood();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        MoodEntity moodentity = (MoodEntity)obj;
        if(moodentity != null)
        {
            // Progress is hidden only on success; on failure it stays while the toast shows.
            activity.showProgress(false);
            activity.mood = moodentity;
            activity.bindMood();
        } else
        {
            Toast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        }
    }

    final MoodDetailActivity activity;
}
