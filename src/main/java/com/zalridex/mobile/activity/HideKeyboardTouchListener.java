package com.zalridex.mobile.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of descEdit on any touch of the view.
 */
final class HideKeyboardTouchListener
    implements android.view.View.OnTouchListener
{
    HideKeyboardTouchListener(MoodDetailActivity mooddetailactivity)
    {
        super();
        activity = mooddetailactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.descEdit.getWindowToken(), 0);
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }

    final MoodDetailActivity activity;
}
