/*
 * Fills a PullListView with alarm history records, each showing the poster's avatar, name, gender
 * icon, a play button for the voice clip and the time. A list holding exactly one record with a
 * negative poster id is a placeholder and shows a hint row instead. For real rows the avatar goes
 * through the shared loader with a PosterImageCallback. The avatar view is tagged with URL plus
 * position so that callback can find it in listView later. Taps on the play button go to
 * PlayClickListener, which fetches the clip through the same loader.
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
import com.zalridex.mobile.api.entity.AlarmHistoryEntity;
import com.zalridex.mobile.util.ImageLoader;
import com.zalridex.mobile.util.BitmapUtil;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.view.PullListView;

import java.util.ArrayList;

public final class AlarmHistoryAdapter extends BaseAdapter {

    private ArrayList<AlarmHistoryEntity> records;
    private LayoutInflater inflater;
    Context context;
    /**
     * Searched by PosterImageCallback for the avatar view whose tag matches a loaded URL and
     * position.
     */
    PullListView listView;
    /**
     * Shared by avatar loading here and by each PlayClickListener for clip downloads.
     */
    ImageLoader voicePlayer;

    public AlarmHistoryAdapter(Context context,
            ArrayList<AlarmHistoryEntity> records, PullListView listView) {
        this.context = context;
        this.records = records;
        this.listView = listView;
        voicePlayer = new ImageLoader();
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AlarmAudioEntity record = records.get(position).getRecord();
        // The hint only applies when the list has exactly one record; a negative id among several
        // records takes the normal row path. An id of -1 shows the no_alarm_history text, -2 the
        // network_problem text, and any other negative id keeps the layout's own text.
        if (records.size() == 1 && record.getPoster_id() < 0) {
            convertView = inflater.inflate(R.layout.list_no_more_data, null);
            TextView hintView = (TextView) convertView.findViewById(R.id.hintView);
            // 如果是没有历史记录或者网络有问题
            int posterId = record.getPoster_id();
            if (posterId == -1) {
                hintView.setText(context.getString(R.string.no_alarm_history));
            } else if (posterId == -2) {
                hintView.setText(context.getString(R.string.network_problem));
            }
        } else {
            AlarmHistoryViewHolder holder;
            // The hint layout is inflated without a tag, so a recycled hint view has a null tag
            // and must be replaced rather than cast to a holder.
            if (convertView == null || convertView.getTag() == null) {
                holder = new AlarmHistoryViewHolder(this);
                convertView = inflater.inflate(R.layout.list_item_alarm_history,null);
                holder.avatarView = (ImageView) convertView .findViewById(R.id.avatarView);
                holder.nameView = (TextView) convertView.findViewById(R.id.nameView);
                holder.genderView = (ImageView) convertView.findViewById(R.id.genderView);
                holder.playView = (ImageView) convertView.findViewById(R.id.playView);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
                holder.timeView = (TextView) convertView.findViewById(R.id.timeView);

                convertView.setTag(holder);

            } else {

                holder = (AlarmHistoryViewHolder) convertView.getTag();
            }
            // 设置发声人头像
            String posterImgURL = CommonUtil.getFullUrl(record.getPoster_img());
            // The tag is the URL followed by the position; URL u at position 4 gives u4. A null
            // URL becomes the text null through String.valueOf. PosterImageCallback rebuilds the
            // same string, so once a view is rebound to another row a late bitmap no longer
            // matches it and is dropped.
            holder.avatarView.setTag(new StringBuilder(String.valueOf(posterImgURL)).append(position).toString());
            Bitmap posterImg = voicePlayer.loadBitmapAsync(context.getApplicationContext(),posterImgURL, new PosterImageCallback(this,position));
            // A non-null return is shown at once. Otherwise a default picture stands in until the
            // callback replaces it: sex code 1 picks default_male, any other value default_female.
            // Both branches round the corners with radius 5.
            if (posterImg == null) {
                posterImg = record.getPoster_sex() == 1 ? BitmapUtil.decodeResource(context.getApplicationContext(),R.drawable.default_male) : BitmapUtil.decodeResource(context.getApplicationContext(),R.drawable.default_female);
                posterImg = BitmapUtil.toRoundCorner(posterImg,
                        5);
                holder.avatarView.setImageBitmap(posterImg);
            } else {
                posterImg = BitmapUtil.toRoundCorner(posterImg,
                        5);
                holder.avatarView.setImageBitmap(posterImg);
            }
            // 设置发声人名字
            holder.nameView.setText(record.getPoster_name());
            // 设置发声人性别
            if (record.getPoster_sex() == 1) {
                holder.genderView.setImageResource(R.drawable.male);
            } else {
                holder.genderView.setImageResource(R.drawable.female);
            }
            // 语音
            String data_url = record.getData_url();
            // A null or empty data_url clears the play listener.
            if (data_url != null && !data_url.equals("")) {
                data_url = CommonUtil.getFullUrl(data_url);
                ImageView playView = holder.playView;
                ProgressBar progressBar = holder.progressBar;
                // A new listener per bind carries this row's URL, progress bar and play view,
                // since holders move between positions.
                holder.playView.setOnClickListener(new PlayClickListener(
                        this, progressBar, data_url, playView));
            } else {
                holder.playView.setOnClickListener(null);
            }
            // 设置提醒时间
            holder.timeView.setText(record.getAt());
        }
        return convertView;
    }
}
