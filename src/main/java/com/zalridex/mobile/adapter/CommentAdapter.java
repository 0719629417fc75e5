/*
 * Builds each row of a task comment list from a list of TaskCommentEntity items, recycling row
 * views through a CommentViewHolder stored as the view's tag. Every getView call rebinds all
 * fields and attaches fresh listeners that hold the current comment or position, so a recycled row
 * never acts on an earlier item. The name and avatar open the poster's page, and the reply button
 * reports the row position to the CommentActionListener. Each of the two voice areas downloads its
 * clip through the shared amrPlayer and plays it from the matching callback class once the file
 * name arrives. Mention ids are stripped from comment and reply text before formatting.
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
import com.zalridex.mobile.api.entity.TaskCommentEntity;
import com.zalridex.mobile.api.entity.VoiceEntity;
import com.zalridex.mobile.imgloader.ImageLoader;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommentAdapter extends BaseAdapter {
	/**
	 * The listener classes read this context to start activities; AvatarClickListener casts it to
	 * TaskDetailActivity and UserTouchListener casts it to Activity.
	 */
	Context context;
	CommentActionListener actionListener;
	private ArrayList<TaskCommentEntity> comments;
	private LayoutInflater inflater;
	/**
	 * Each getView call overwrites this field with the current row's holder, so its value only
	 * means something during that call.
	 */
	private CommentViewHolder holder;
	private ImageLoader imageLoader;
	
	/**
	 * One instance is shared by every voice click listener this adapter creates, and each uses it
	 * to download clips.
	 */
	com.zalridex.mobile.util.ImageLoader amrPlayer;

	/**
	 * The given list reference is kept as is, and getCount and getView read it on each call, so it
	 * must be non-null.
	 */
	public CommentAdapter(Context context, ArrayList<TaskCommentEntity> comments, ImageLoader imageLoader, CommentActionListener listener) {
		this.context = context;
		this.comments = comments;
		this.imageLoader = imageLoader;
		this.actionListener = listener;
		this.inflater = LayoutInflater.from(context);
		amrPlayer = new com.zalridex.mobile.util.ImageLoader();
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an item's id changes when items before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TaskCommentEntity comment = comments.get(position);

		// A new row is inflated and its child views are looked up once; a recycled row reuses the
		// holder from its tag.
		if (convertView == null) {
			holder = new CommentViewHolder(this);
			convertView = inflater.inflate(R.layout.fragment_task_comment_list_item, null);

			holder.avatarView = (RecyclingImageView)convertView.findViewById(R.id.comment_avatar);
			holder.nameView = (TextView)convertView.findViewById(R.id.comment_name);
			holder.timeView = (TextView)convertView.findViewById(R.id.comment_time);
			holder.typeView = (TextView)convertView.findViewById(R.id.comment_type);
			holder.contentView = (TextView)convertView.findViewById(R.id.comment_content);
			holder.replyButton = (ImageView)convertView.findViewById(R.id.comment_reply_button);
			holder.replyContentView = (TextView)convertView.findViewById(R.id.comment_reply_content);
			holder.replyLayout = (LinearLayout)convertView.findViewById(R.id.comment_reply_layout);
			holder.voiceLayout = (LinearLayout)convertView.findViewById(R.id.comment_voice_layout);
			holder.voiceProgress = (ProgressBar)convertView.findViewById(R.id.comment_voice_progress);
			holder.voiceDurationView = (TextView)convertView.findViewById(R.id.comment_voice_duration);
			
			holder.replyVoiceLayout = (LinearLayout)convertView.findViewById(R.id.comment_reply_voice_layout);
			holder.replyVoiceDurationView = (TextView)convertView.findViewById(R.id.comment_reply_voice_duration);
			holder.replyVoiceProgress = (ProgressBar)convertView.findViewById(R.id.comment_reply_voice_progress);

			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		
		// Listeners are replaced on every bind, even for recycled rows, so each one carries this
		// row's comment and position.
		holder.nameView.setOnClickListener(new AvatarClickListener(this, comment));
		holder.avatarView.setOnTouchListener(new UserTouchListener(this, comment));
		holder.replyButton.setOnTouchListener(new ReplyTouchListener(this, position));

		String userImage = CommonUtil.getFullUrl(comment.getUser_img());
        imageLoader.loadImage(userImage, holder.avatarView, comment.getPoster_gender(), -1);
        
        String displayName = comment.getPoster_name();
        // Names longer than six characters show only their first three characters plus an
        // ellipsis: "Alexandra" (9 characters) becomes "Ale...", while a six-letter name is kept
        // whole.
        if (displayName.length() > 6) {
        	displayName = displayName.substring(0, 3)+"...";
        }
		holder.nameView.setText(displayName);
		holder.timeView.setText(CommonUtil.formatTime(comment.getTime()));
		
		// Type 1 shows the type label, and any other value hides it, which also resets a recycled
		// row that showed the label.
		if(comments.get(position).getComment_type() == 1) {
    		holder.typeView.setVisibility(View.VISIBLE);
    	} else {
    		holder.typeView.setVisibility(View.GONE);
    	}
		
		VoiceEntity voiceEntity = comment.getVoice();
		// The voice area appears only with a non-null, non-empty clip URL; the else branch hides
		// it so a recycled row does not keep the previous comment's clip.
		if(null != voiceEntity && null != voiceEntity.getAmr_url() && !voiceEntity.getAmr_url().equals("")) {
			holder.voiceLayout.setVisibility(View.VISIBLE);
			
			holder.voiceDurationView.setText(CommonUtil.formatDuration(voiceEntity.getDuration()));
            final LinearLayout imagenContainer = holder.voiceLayout;
            final ProgressBar progress = holder.voiceProgress;

            // The full URL is resolved at bind time and fixed into the listener.
            String url = CommonUtil.getFullUrl(voiceEntity.getAmr_url());

            holder.voiceLayout.setOnClickListener(new CommentVoicePlayClickListener(this, progress, url, imagenContainer));
		} else {
			holder.voiceLayout.setVisibility(View.GONE);
		}
		
		VoiceEntity voiceReply = comment.getReply_voice();
		if(null != voiceReply && !StringUtils.isEmpty(voiceReply.getAmr_url())) {
			holder.replyVoiceLayout.setVisibility(View.VISIBLE);
			
			holder.replyVoiceDurationView.setText(CommonUtil.formatDuration(voiceReply.getDuration()));
            final LinearLayout imagenReplyContainer = holder.replyVoiceLayout;
            final ProgressBar prograssReplyVoice = holder.replyVoiceProgress;

            String url = CommonUtil.getFullUrl(voiceReply.getAmr_url());

            holder.replyVoiceLayout.setOnClickListener(new ReplyVoicePlayClickListener(this, prograssReplyVoice, url, imagenReplyContainer));
		} else {
			holder.replyVoiceLayout.setVisibility(View.GONE);
		}
		
        String content = comment.getContent();
        // Matches a mention of the form @name(digits), for example "@Ann(42)".
        Pattern p = Pattern.compile("@(.*?)\\(\\d+\\)");

		if(!StringUtils.isEmpty(content)) {
			holder.contentView.setVisibility(View.VISIBLE);
			Matcher m = p.matcher(content);
			// For each mention, the first bracketed part inside the match is taken, and every
			// occurrence of it is removed from the content, so "hi @Ann(42)" becomes "hi @Ann".
			// The matcher keeps scanning the original string, not the edited copy.
			while (m.find()) {
				Pattern p2 = Pattern.compile("\\((.*?)\\)");
				Matcher m2 = p2.matcher(m.group(0));
				m2.find();
				// removes the bracketed id, brackets included
				String tagId = m2.group(0);
				tagId.substring(1,tagId.length()-1);
				content = content.replace(tagId, "");
			}
			content = content +" ";
		
			holder.contentView.setText(CommonUtil.formatContent(content, context, 18));
		} else {
			holder.contentView.setVisibility(View.GONE);
		}
		
		String replyContent = comment.getReply_content();
		if(!StringUtils.isEmpty(replyContent)) {
			holder.replyLayout.setVisibility(View.VISIBLE);
			
			Matcher m = p.matcher(replyContent);
	        while (m.find()) {
				Pattern p2 = Pattern.compile("\\((.*?)\\)");
				Matcher m2 = p2.matcher(m.group(0));
				m2.find();
				String tagId = m2.group(0);
				tagId.substring(1,tagId.length()-1);
				
	        	replyContent = replyContent.replace(tagId, "");
	        }
			// If stripping left nothing, only the prefix and the replier's name with a colon are
			// shown; otherwise the remaining text follows them in quotes.
			if(replyContent==null || replyContent.equals("")){
				replyContent = context.getString(R.string.str_task_comment_reply_prefix1)+comment.getReply_name()+":";
			} else {
				replyContent = context.getString(R.string.str_task_comment_reply_prefix1)+comment.getReply_name()+":\""+replyContent+"\"";
			}

			replyContent = replyContent + " ";

			holder.replyContentView.setText(CommonUtil.formatContent(replyContent, context, 16));
		} else {
			// With no reply text, the reply box is still shown when a reply clip exists, which
			// matches the reply voice area's visibility set above.
			if(null != voiceReply && !StringUtils.isEmpty(voiceReply.getAmr_url())) {
				holder.replyLayout.setVisibility(View.VISIBLE);
			} else {
				holder.replyLayout.setVisibility(View.GONE);
			}
		}
        		
		return convertView;
	}

}
