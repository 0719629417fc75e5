package com.zalridex.mobile.adapter;

import android.content.Context;
import android.database.DatabaseUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.ChatEntity;
import com.zalridex.mobile.api.entity.MoodEntity;
import com.zalridex.mobile.api.entity.MoodUserEntity;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.dao.BlackLimitDao;
import com.zalridex.mobile.dao.ChatDao;
import com.zalridex.mobile.imgloader.ImageLoader;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringUtils;

import java.util.ArrayList;

/**
 * Lists the users of a mood, showing unread count, latest message, school, thanks count, distance
 * and a chat button. Rows are recycled, so each bind must reset every part it touches.
 */
public final class MoodUserAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  private ArrayList<MoodUserEntity> moodUsers;
  UserEntity currentUser;
  private ImageLoader imageLoader;
  Context context;
  ItemActionListener listener;
  MoodEntity mood;
  ChatDao chatDao;
  BlackLimitDao followDao;

  public MoodUserAdapter(final Context context, final ArrayList<MoodUserEntity> moodUsers,
      final MoodEntity mood, final ImageLoader imageLoader, final ItemActionListener listener) {
    this.context = context;
    this.moodUsers = moodUsers;
    this.mood = mood;
    this.imageLoader = imageLoader;
    this.listener = listener;

    inflater = LayoutInflater.from(context);
    // The current user is read once here. All later binds and listeners use this field.
    currentUser = CommonUtil.getCurrentUser(context);

    chatDao = new ChatDao(context);
    followDao = new BlackLimitDao(context);
  }

  @Override
  public final int getCount() {
    return moodUsers.size();
  }

  @Override
  public final Object getItem(final int position) {
    return moodUsers.get(position);
  }

  @Override
  public final long getItemId(final int position) {
    return position;
  }

  @Override
  public final View getView(final int position, final View convertView, final ViewGroup parent) {
    ItemViewHolder holder = null;
    View view = convertView;

    if (view == null) {
      holder = new ItemViewHolder(this);
      view = inflater.inflate(R.layout.listview_item_item, null);
      holder.imageView = (RecyclingImageView) view.findViewById(R.id.image);
      holder.titleView = (TextView) view.findViewById(R.id.title);
      holder.subtitleView = (TextView) view.findViewById(R.id.subtitle);
      holder.layoutAction = (LinearLayout) view.findViewById(R.id.layout_action);
      holder.timeView = (TextView) view.findViewById(R.id.time);
      holder.layoutBody = (LinearLayout) view.findViewById(R.id.layout_body);
      holder.layoutFooter = (LinearLayout) view.findViewById(R.id.layout_footer);
      holder.countView = (TextView) view.findViewById(R.id.count);
      holder.layoutExtra = (LinearLayout) view.findViewById(R.id.layout_extra);
      holder.labelView = (TextView) view.findViewById(R.id.label);
      holder.layoutDetail = (LinearLayout) view.findViewById(R.id.layout_detail);
      holder.footerView = (TextView) view.findViewById(R.id.footer);
      holder.iconView = (ImageView) view.findViewById(R.id.icon);
      holder.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
      // Keeping the holder in the tag lets recycled rows skip the lookups.
      view.setTag(holder);
    } else {
      holder = (ItemViewHolder) view.getTag();
    }
    final MoodUserEntity entity = moodUsers.get(position);

    // 设置头像
    final String avatarUrl = CommonUtil.getFullUrl(entity.getPoster_img());
    imageLoader.loadImage(avatarUrl, holder.imageView, entity.getPoster_gender(), -1);

    // 处理用户名
    final String poster_name = entity.getPoster_name();
    if (!StringUtils.isEmpty(poster_name)) {
      holder.titleView.setVisibility(View.VISIBLE);

      String show_name = poster_name;
      // Names longer than 3 characters keep only 2, so "Alexander" becomes "Al...".
      if (poster_name.length() > 3) {
        show_name = poster_name.substring(0, 2) + "...";
      }
      holder.titleView.setText(show_name);
    }

    // 处理未读消息数
    try {
      // Counts this poster's chats to the current user in this thread that have read=1. Every id
      // goes through sqlEscapeString, so each is quoted, e.g. tid='7'.
      final String where =
          new StringBuilder().append("tid").append("=")
              .append(DatabaseUtils.sqlEscapeString(String.valueOf(entity.getTid())))
              .append(" and ")
              .append("to_id").append("=")
              .append(DatabaseUtils.sqlEscapeString(String.valueOf(currentUser.getId())))
              .append(" and ")
              .append("from_id").append("=")
              .append(DatabaseUtils.sqlEscapeString(String.valueOf(entity.getPoster_id())))
              .append(" and ").append("read")
              .append("=1").toString();

      // Any exception in this block, including a null currentUser, skips the update and leaves the
      // subtitle as it was last bound.
      final ArrayList<ChatEntity> chats = chatDao.queryChats(where);
      final int size = chats.size();
      if (size <= 0) {
        holder.subtitleView.setVisibility(View.GONE);
      } else {
        String message_count = String.valueOf(size);
        // Counts of three or more digits show as "99+": 100 becomes "99+", while 99 stays "99".
        if (message_count.length() > 2) {
          message_count = "99+";
        }

        holder.subtitleView.setVisibility(View.VISIBLE);
        holder.subtitleView.setText(String.valueOf(message_count));
      }
    } catch (final Exception e) {
    }

    // 处理部落中赠言和留言
    String message = null;
    final int message_id = entity.getMessage_id();
    // A positive message_id prefers the stored chat content. If none matches, or the id is zero or
    // below, desc is used instead.
    if (message_id > 0) {
      // message_id is an int, so it is quoted directly with no escaping.
      final String where =
          new StringBuilder().append("tid").append(">0 and ")
              .append("message_id").append("='").append(message_id)
              .append("'").toString();

      final ArrayList<ChatEntity> chats = chatDao.queryChats(where);
      if (chats.size() > 0) {
        message = chats.get(0).getContent();
      } else {
        message = entity.getDesc();
      }
    } else {
      message = entity.getDesc();
    }
    if (!StringUtils.isEmpty(message)) {
      // An empty message leaves timeView unchanged.
      holder.timeView.setText(CommonUtil.formatContent(message, this.context, 23));
    }

    // 处理学校信息
    holder.layoutBody.setVisibility(View.VISIBLE);
    final String poster_university = entity.getPoster_university();
    if (!StringUtils.isEmpty(poster_university)) {
      holder.layoutFooter.setVisibility(View.VISIBLE);
      holder.countView.setText(poster_university);
    } else {
      holder.layoutFooter.setVisibility(View.GONE);
    }

    final int thanks = entity.getThanks();
    // For example, 5 thanks gives "5 " followed by the label string.
    final String thanks_str =
        String.valueOf(String.valueOf(thanks) + " "
            + this.context.getString(R.string.label_count_hello_me));
    holder.labelView.setText(thanks_str);

    // 处理显示距离
    final String address = entity.getAddress();
    // Distance shows only when there is an address. Null or unparsable coordinates throw inside
    // Double.valueOf, and the catch then hides the block.
    if (!StringUtils.isEmpty(address)) {
      holder.layoutDetail.setVisibility(View.VISIBLE);
      try {
        final int distance =
            CommonUtil.getDistance(Double.valueOf(entity.getLatitude()).doubleValue(),
                Double.valueOf(entity.getLongitude()).doubleValue(),
                Double.valueOf(currentUser.getLatitude()).doubleValue(),
                Double.valueOf(currentUser.getLongitude()).doubleValue());
        // Above 1000 m the value is whole kilometres by integer division, so 2500 shows "2km" and
        // 1999 shows "1km".
        if (distance > 1000) {
          holder.footerView.setText(String.valueOf(String.valueOf(distance / 1000)) + "km");
        } else if (distance > 0) {
          holder.footerView.setText(String.valueOf(String.valueOf(distance)) + "m");
        } else {
          holder.layoutDetail.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        holder.layoutDetail.setVisibility(View.GONE);
      }
    } else {
      holder.layoutDetail.setVisibility(View.GONE);
    }

    // 处理刷新状态
    if (entity.getRefreshing() == 1) {
      holder.iconView.setVisibility(View.GONE);
      holder.progressBar.setVisibility(View.VISIBLE);
    } else {
      holder.iconView.setVisibility(View.VISIBLE);
      holder.progressBar.setVisibility(View.GONE);
    }

    // Both listeners are rebuilt on each bind, so they carry this row's entity and position.
    holder.iconView.setOnTouchListener(new ChatTouchListener(this, entity, position));
    holder.imageView.setOnTouchListener(new UserOptionsTouchListener(this, entity, position));

    return view;
  }
}
