/*
 * Holds the child views of one message row so MessageAdapter.getView can rebind a recycled row
 * without looking them up again; the fields are filled once when the row is inflated and read on
 * every later bind.
 */
package com.zalridex.mobile.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalridex.mobile.imgloader.RecyclingImageView;

final class MessageViewHolder {
  RecyclingImageView avatar;
  TextView nameText;
  TextView descText;
  TextView contentText;
  TextView fromText;
  TextView replyText;
  TextView timeText;
  ImageView unreadIcon;
  LinearLayout voiceLayout;
  TextView voiceDuration;
  ProgressBar voiceProgress;
  LinearLayout replyVoiceLayout;
  TextView replyVoiceDuration;
  ProgressBar replyVoiceProgress;

  final MessageAdapter adapter;

  MessageViewHolder(MessageAdapter messageAdapter) {
    adapter = messageAdapter;
  }
}
