package com.zalridex.mobile.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard on every touch of the view.
 */
final class KeyboardHideTouchListener implements View.OnTouchListener {
   final TaskActivity activity;

   KeyboardHideTouchListener(TaskActivity taskActivity) {
      this.activity = taskActivity;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.moodInput.getWindowToken(), 0);
      // Returning false lets the touch continue to the view's own handling.
      return false;
   }
}
