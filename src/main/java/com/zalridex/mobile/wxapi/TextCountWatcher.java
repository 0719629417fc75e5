/*
 * Keeps WXEntryActivity's content and its on-screen character count in step with each edit of the
 * share text.
 */
package com.zalridex.mobile.wxapi;

import android.text.Editable;
import android.text.TextWatcher;

// text count watcher
final class TextCountWatcher implements TextWatcher
{

    final WXEntryActivity activity;

    TextCountWatcher(WXEntryActivity wxentryactivity) {
        activity = wxentryactivity;
    }

    public final void afterTextChanged(Editable editable) {}

    public final void beforeTextChanged(CharSequence charsequence, int start,
            int count, int after) {}

    public final void onTextChanged(CharSequence charsequence, int start, int before,
            int count) {
        // content is trimmed but the count uses the raw length, so "  hi " stores "hi" and shows
        // 5.
        activity.content = charsequence.toString().trim();
        int wordCount = charsequence.length();
        activity.countText.setText(String
                .valueOf(wordCount));
    }
}
