/*
 * Builds task list rows. Each row shows a creation date and time, an optional title and
 * description, an optional voice clip with its duration, zero, one or several pictures, and the
 * group name. Views are cached in a TaskViewHolder kept as the row's tag. Every bind attaches new
 * VoiceClickListener, PicTouchListener and TaskGroupTouchListener objects that capture the current
 * row's data. Clips are fetched through voicePlayer; pictures use the ImageLoader passed in,
 * either into one picView or as a grid sized by imageSize.
 */
package com.zalridex.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.api.entity.VoiceEntity;
import com.zalridex.mobile.imgloader.ImageLoader;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.util.BitmapUtil;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringUtils;

import java.util.ArrayList;

public final class TaskAdapter extends BaseAdapter {

    private ArrayList<TaskEntity> tasks;
    private LayoutInflater inflater;
    Context context;
    private ImageLoader imageLoader;
    /**
     * Shared by every VoiceClickListener this adapter creates.
     */
    com.zalridex.mobile.util.ImageLoader voicePlayer;
    private int imageSize;

    public TaskAdapter(Context context, ArrayList<TaskEntity> tasks,ImageLoader imageLoader) {
        this.context = context;
        this.tasks = tasks;
        this.inflater =LayoutInflater.from(context.getApplicationContext());
        this.imageLoader = imageLoader;
        voicePlayer = new com.zalridex.mobile.util.ImageLoader();
        // The context must be an Activity; any other Context makes this cast throw.
        WindowManager wm = ((Activity) context).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int unitSize = width/5;
        // Integer pixels, width/5 plus width/40; a 720-pixel-wide display gives 144 + 18 = 162,
        // used as the picture grid cell size.
        imageSize = unitSize+width/40;
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TaskEntity task = tasks.get(position);

        TaskViewHolder holder = null;
        // Only a null convertView inflates; a reused view is expected to carry a TaskViewHolder
        // tag.
        if (convertView == null) {
            holder = new TaskViewHolder(this);
            convertView = inflater.inflate(R.layout.list_item_task, null);

            holder.timeView = (TextView) convertView
                    .findViewById(R.id.timeView);
            holder.dateView = (TextView) convertView
                    .findViewById(R.id.dateView);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.titleView);
            holder.descView = (TextView) convertView
                    .findViewById(R.id.descView);
            holder.voiceLayout = (LinearLayout) convertView
                    .findViewById(R.id.voiceLayout);
            holder.durationView = (TextView) convertView
                    .findViewById(R.id.durationView);
            holder.voiceProgress = (ProgressBar) convertView
                    .findViewById(R.id.voiceProgress);
            holder.picView = (RecyclingImageView) convertView
                    .findViewById(R.id.picView);
            holder.picLayout = (LinearLayout) convertView
                    .findViewById(R.id.picLayout);
            holder.groupView = (TextView) convertView
                    .findViewById(R.id.groupView);
            convertView.setTag(holder);

        } else {
            holder = (TaskViewHolder) convertView.getTag();
        }

        context.getApplicationContext();
        // 列表时间
        String[] timestamps = CommonUtil.splitTime(task.getCtime());

        // splitTime must return at least three entries; indexes 1 and 2 fill the date and time
        // views.
        holder.dateView.setText(timestamps[1]);
        holder.timeView.setText(timestamps[2]);
        // 标题
        String title = task.getTitle();
        if (!StringUtils.isEmpty(title)) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(title);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        // 描述
        String desc = task.getPub_desc();
        // A description equal to the task_desc string is hidden just like a null one. Otherwise it
        // passes through formatDesc, then formatContent with 23.
        if (desc != null && !desc.equals(context.getString(R.string.task_desc))) {
            holder.descView.setVisibility(View.VISIBLE);

            desc = CommonUtil.formatDesc(desc);
            holder.descView.setText(CommonUtil.formatContent(desc, context.getApplicationContext(),
                    23));
        } else {
            holder.descView.setVisibility(View.GONE);
        }
        // 语音
        VoiceEntity voice = task.getVoice();
        // A missing voice or an empty clip URL hides the layout. Otherwise the whole layout
        // becomes the tap target and its progress bar shows the fetch.
        if (voice != null && voice.getAmr_url() != null
                && !voice.getAmr_url().equals("")) {
            holder.voiceLayout.setVisibility(View.VISIBLE);
            holder.durationView.setText(CommonUtil.formatDuration(voice.getDuration()));

            String voiceUrl = CommonUtil.getFullUrl(voice.getAmr_url());
            LinearLayout playView = holder.voiceLayout;
            ProgressBar progressBar = holder.voiceProgress;
            holder.voiceLayout.setOnClickListener(new VoiceClickListener(this, progressBar, voiceUrl,playView));
        } else {
            holder.voiceLayout.setVisibility(View.GONE);
        }
        // 图片
        ArrayList<ImgEntity> smallPics = task.getSmall_tpic();
        ArrayList<ImgEntity> largePics = task.getLarge_tpic();
        // One picture goes into picView with its own touch listener. Two or more are laid out by
        // showPicGrid on the row view at imageSize. A null or empty list hides both.
        if (smallPics != null && smallPics.size() > 0) {
            if (smallPics.size()==1) {
                String imgURL = CommonUtil.getFullUrl(smallPics.get(0).getUrl());
                holder.picView.setVisibility(View.VISIBLE);
                holder.picLayout.setVisibility(View.GONE);
                imageLoader.loadImage(imgURL, holder.picView, 3, 0);
                
                holder.picView.setOnTouchListener(new PicTouchListener(this,smallPics,largePics));
            } else {
                holder.picView.setVisibility(View.GONE);
                holder.picLayout.setVisibility(View.VISIBLE);
                BitmapUtil.showPicGrid(context,convertView, smallPics,largePics,imageLoader,imageSize);
            }
        } else {
            holder.picView.setVisibility(View.GONE);
            holder.picLayout.setVisibility(View.GONE);
        }
        // 爱问分组
        holder.groupView.setText(CommonUtil.formatDesc(task
                .getGroup_name()));
        // Replaced on each bind so a recycled row opens the group of the task now shown.
        holder.groupView.setOnTouchListener(new TaskGroupTouchListener(this,task));
        
        return convertView;
    }
}
