/*
 * Binds MessageEntity items to rows of a message list, caching a MessageViewHolder in each row's
 * tag so recycled rows skip the findViewById lookups. Each getView call fills avatar, name,
 * description, content, source, time, voice, reply and unread fields, hiding any block whose data
 * is empty, and attaches fresh listener objects that carry the row's entity. Those listeners reach
 * back through the package-visible context and audioDownloader fields to start activities and
 * fetch voice files. The list passed in is stored as given, not copied.
 */
package com.zalridex.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.MessageEntity;
import com.zalridex.mobile.api.entity.VoiceEntity;
import com.zalridex.mobile.imgloader.ImageLoader;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MessageAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  /**
   * Package-visible so the row listeners can start activities and read resources; the avatar and
   * task listeners cast it to MessageActivity.
   */
  Context context;
  private ArrayList<MessageEntity> messages;
  private ImageLoader imageLoader;
  /**
   * Shared by both voice click listeners, which download audio through downloadFileAsync and
   * receive the local path in a StringCallback.
   */
  com.zalridex.mobile.util.ImageLoader audioDownloader;

  public MessageAdapter(final Context context, final ArrayList<MessageEntity> messages,
      final ImageLoader imageLoader) {
    this.messages = messages;
    this.context = context;
    this.imageLoader = imageLoader;

    inflater = LayoutInflater.from(context);
    audioDownloader = new com.zalridex.mobile.util.ImageLoader();
  }

  @Override
  public final int getCount() {
    // A null list counts as empty.
    return messages == null ? 0 : messages.size();
  }

  @Override
  public final Object getItem(final int position) {
    return messages.get(position);
  }

  @Override
  public final long getItemId(final int position) {
    // The position doubles as the id, so an item's id changes when items before it are added or
    // removed.
    return position;
  }

  @Override
  public final View getView(final int position, final View convertView, final ViewGroup parent) {
    MessageViewHolder holder = null;
    final MessageEntity msgEntity = messages.get(position);
    View view = convertView;

    // 处理view
    if (view == null) {
      holder = new MessageViewHolder(this);
      view = inflater.inflate(R.layout.listview_item_message, null);
      holder.avatar = (RecyclingImageView) view.findViewById(R.id.avatar);
      holder.nameText = (TextView) view.findViewById(R.id.name);
      holder.descText = (TextView) view.findViewById(R.id.desc);
      holder.contentText = (TextView) view.findViewById(R.id.content);
      holder.fromText = (TextView) view.findViewById(R.id.from);
      holder.replyText = (TextView) view.findViewById(R.id.reply);
      holder.timeText = (TextView) view.findViewById(R.id.time);
      holder.unreadIcon = (ImageView) view.findViewById(R.id.unread_icon);
      holder.voiceLayout = (LinearLayout) view.findViewById(R.id.voice_layout);
      holder.voiceDuration = (TextView) view.findViewById(R.id.voice_duration);
      holder.voiceProgress = (ProgressBar) view.findViewById(R.id.voice_progress);
      holder.replyVoiceLayout = (LinearLayout) view.findViewById(R.id.reply_voice_layout);
      holder.replyVoiceDuration = (TextView) view.findViewById(R.id.reply_voice_duration);
      holder.replyVoiceProgress = (ProgressBar) view.findViewById(R.id.reply_voice_progress);
      view.setTag(holder);
    } else {
      holder = (MessageViewHolder) view.getTag();
    }

    // 处理头像
    final String avatarUrl = CommonUtil.getFullUrl(msgEntity.getFrom_head());
    imageLoader.loadImage(avatarUrl, holder.avatar, 3, -1);
    // A new listener is attached on each bind so a recycled avatar opens the current row's sender,
    // not a previous one.
    holder.avatar.setOnTouchListener(new AvatarTouchListener(this, msgEntity));

    // 处理真实姓名
    String realName = msgEntity.getFrom_name();
    // Names longer than 6 characters keep only their first 3 plus '...'; e.g. a 7-character name
    // shows as its first 3 characters followed by '...', while a 6-character name is shown whole.
    if (realName.length() > 6) {
      realName = realName.substring(0, 3) + "...";
    }
    holder.nameText.setText(realName);

    // 处理自我描述
    String desc = msgEntity.getFrom_desc();
    // A null or empty description becomes an empty string; one over 16 characters keeps its first
    // 15 plus '...', so a 20-character text shows as 18 characters.
    desc = StringUtils.isEmpty(desc) ? "" : desc;
    if (desc.length() > 16) {
      desc = desc.substring(0, 15) + "...";
    }
    holder.descText.setText(CommonUtil.formatDesc(desc));

    // 处理留言内容
    if (msgEntity.getContent() == null || msgEntity.getContent().equals("")) {
      holder.contentText.setVisibility(View.GONE);
    } else {
      holder.contentText.setVisibility(View.VISIBLE);
      holder.contentText.setText(CommonUtil.formatContent(msgEntity.getContent(), this.context, 23));
    }

    // 处理留言来源
    String from = msgEntity.getFrom();
    // Sources over 20 characters keep 19 plus '...'; the touch listener that opens the task is
    // only set when a source is shown.
    if (!StringUtils.isEmpty(from) && from.length() > 20) {
      from = from.substring(0, 19) + "...";
    }
    if (!StringUtils.isEmpty(from)) {
      holder.fromText.setVisibility(View.VISIBLE);
      holder.fromText.setText(CommonUtil.formatContent(from, this.context, 23));
      holder.fromText.setOnTouchListener(new TaskTouchListener(this, msgEntity));
    } else {
      holder.fromText.setVisibility(View.GONE);
    }

    // 设置时间
    holder.timeText.setText(CommonUtil.formatTime(msgEntity.getCtime()));

    // 设置语音消息
    final VoiceEntity voice = msgEntity.getVoice();
    // The voice block appears only for a non-empty amr_url, which is expanded by getFullUrl before
    // being handed to the click listener that downloads it on tap.
    if (voice != null && voice.getAmr_url() != null && !voice.getAmr_url().equals("")) {
      holder.voiceLayout.setVisibility(View.VISIBLE);
      holder.voiceDuration.setText(CommonUtil.formatDuration(voice.getDuration()));
      final String voiceUrl = CommonUtil.getFullUrl(voice.getAmr_url());
      holder.voiceLayout.setOnClickListener(new VoicePlayClickListener(this,
          holder.voiceProgress, voiceUrl, holder.voiceLayout));
    } else {
      holder.voiceLayout.setVisibility(View.GONE);
    }

    // 设置回复语音消息
    final VoiceEntity replyVoice = msgEntity.getReply_voice();
    if (replyVoice != null && replyVoice.getAmr_url() != null
        && !replyVoice.getAmr_url().equals("")) {
      holder.replyVoiceLayout.setVisibility(View.VISIBLE);
      holder.replyVoiceDuration.setText(CommonUtil.formatDuration(replyVoice.getDuration()));
      final String voiceUrl = CommonUtil.getFullUrl(replyVoice.getAmr_url());
      holder.replyVoiceLayout.setOnClickListener(new ReplyVoiceClickListener(this,
          holder.replyVoiceProgress, voiceUrl, holder.replyVoiceLayout));
    } else {
      holder.replyVoiceLayout.setVisibility(View.GONE);
    }

    // 处理留言内容
    String content = msgEntity.getContent() == null ? "" : msgEntity.getContent();
    // Mentions have the form @name(digits); for each match, the inner pattern takes the first
    // parenthesised text and every occurrence of it, brackets included, is removed. E.g. 'hi
    // @ann(42) there' becomes 'hi @ann there'.
    final Pattern pattern = Pattern.compile("@(.*?)\\(\\d+\\)");
    Matcher matcher = pattern.matcher(content);
    while (matcher.find()) {
      final Pattern pattern1 = Pattern.compile("\\((.*?)\\)");
      final Matcher matcher1 = pattern1.matcher(matcher.group(0));
      matcher1.find();
      final String u = matcher1.group(0);
      final String user_id = u.substring(1, u.length() - 1);
      content = content.replace(u, "");
    }

    // 处理回复内容
    String replyContent = msgEntity.getReply_content();
    // When reply_content is non-empty, mentions are stripped the same way and the text becomes the
    // returned-message label, the reply name, a colon and the reply in double quotes.
    if (!StringUtils.isEmpty(replyContent)) {
      holder.replyText.setVisibility(View.VISIBLE);

      matcher = pattern.matcher(replyContent);
      while (matcher.find()) {
        final Pattern pattern1 = Pattern.compile("\\((.*?)\\)");
        final Matcher matcher1 = pattern1.matcher(matcher.group(0));
        matcher1.find();
        final String u = matcher1.group(0);
        final String user_id = u.substring(1, u.length() - 1);
        replyContent = replyContent.replace(u, "");
      }

      // If stripping left nothing, the quotes are dropped and only the label, name and colon
      // remain.
      if (replyContent != null && !replyContent.equals("")) {
        replyContent =
            this.context.getString(R.string.message_returned) + (msgEntity.getReply_name())
                + ":" + "\"" + replyContent + "\"";
      } else {
        replyContent =
            this.context.getString(R.string.message_returned) + (msgEntity.getReply_name()) + ":";
      }
      holder.replyText.setText(CommonUtil.formatContent(replyContent + " ", this.context, 16));
    } else {
      holder.replyText.setVisibility(View.GONE);
    }

    // The unread icon shows only when read is positive; zero or a negative value hides it.
    if (msgEntity.getRead() <= 0) {
      holder.unreadIcon.setVisibility(View.GONE);
    } else {
      holder.unreadIcon.setVisibility(View.VISIBLE);
    }

    return view;
  }
}
