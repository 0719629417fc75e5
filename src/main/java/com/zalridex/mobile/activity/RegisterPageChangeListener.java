/*
 * Tracks the registration pager for RegisterActivity. Each selected page becomes currentStep,
 * which AskCodeTask uses to advance. The step label shows the next_step text on the first page and
 * the ensure text on the last.
 */
package com.zalridex.mobile.activity;

import android.support.v4.view.ViewPager;

import com.zalridex.mobile.R;

final class RegisterPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final RegisterActivity activity;

  RegisterPageChangeListener(RegisterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public final void onPageSelected(int position)
  {
    this.activity.currentStep = position;
    // Middle pages keep whatever label was set last.
    if (this.activity.currentStep == 0)
      this.activity.stepLabel.setText(this.activity.getString(R.string.next_step));
    else if (this.activity.currentStep == -1 + this.activity.pages.size())
      this.activity.stepLabel.setText(this.activity.getString(R.string.ensure));
  }
}
