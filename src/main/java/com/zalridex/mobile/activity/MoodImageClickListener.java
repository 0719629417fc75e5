package com.zalridex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zalridex.mobile.R;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.view.IndexChangeListener;

/**
 * Taps in the mood's image grid. The poster edits the pictures; anyone else opens the photo
 * viewer.
 */
final class MoodImageClickListener
    implements IndexChangeListener
{
    MoodImageClickListener(MoodDetailActivity mooddetailactivity)
    {
        super();
        activity = mooddetailactivity;
    }

    @Override
    public final void onIndexChanged(int index)
    {
        if(activity.currentUser.getId() == activity.mood.getPoster_id())
        {
            // the slot after the last picture adds a new one, a picture slot removes it
            if(index == activity.displayPics.size())
            {
                activity.showPhotoSourceDialog();
            } else
            {
                ImgEntity imgentity = activity.displayPics.get(index);
                // Only pictures whose URL is not under AppConstants.imageDir are queued in
                // spareImages so MoodEditTask deletes them on the server. Local ones are just
                // dropped.
                if(!imgentity.getUrl().startsWith(AppConstants.imageDir))
                    activity.spareImages.add(imgentity);
                // The mood's pictures lead displayPics at the same index as in smallPics and
                // largePics; a picture added in this edit is only in displayPics.
                if(index < activity.smallPics.size())
                {
                    activity.smallPics.remove(index);
                    activity.largePics.remove(index);
                }
                activity.displayPics.remove(index);
                activity.imageGrid.updateImages();
            }
        } else
        {
            Intent intent = new Intent(activity, PhotoShowActivity.class);
            Bundle bundle = new Bundle();
            // The viewer gets the mood's stored picture lists, not the edited ones.
            bundle.putSerializable("pics", activity.mood.getSmall_tpic());
            bundle.putSerializable("large_pics", activity.mood.getLarge_tpic());
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    final MoodDetailActivity activity;
}
