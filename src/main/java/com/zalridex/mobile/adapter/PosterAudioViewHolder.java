/*
 * Holds references to one row's avatar, gender, play, progress, name and time views, plus the
 * PosterAudioAdapter passed at construction; it performs no work itself.
 */
package com.zalridex.mobile.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class PosterAudioViewHolder
{
  ImageView avatarView;
  ImageView genderView;
  ImageView playView;
  ProgressBar progressBar;
  TextView nameView;
  TextView timeView;
  
  final PosterAudioAdapter owner;
  
  PosterAudioViewHolder(PosterAudioAdapter adapter )
  {
    owner = adapter;
  }
}
