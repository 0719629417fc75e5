/*
 * Serves RegisterActivity's prebuilt page views to the ViewPager. Each page object is the View
 * itself: it is added to the container when instantiated and removed when destroyed, so
 * isViewFromObject is a plain identity check. No pager state is saved or restored.
 */
package com.zalridex.mobile.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class RegisterPagerAdapter extends PagerAdapter
{
  final RegisterActivity activity;

  private RegisterPagerAdapter(RegisterActivity activity)
  {
    this.activity = activity;
  }

  /**
   * The byte argument only selects this constructor and is not used.
   */
  RegisterPagerAdapter(RegisterActivity activity, byte ignored)
  {
    this(activity);
  }

  @Override
  public final void destroyItem(View container, int position, Object object)
  {
    ((ViewPager)container).removeView(this.activity.pages.get(position));
  }

  @Override
  public final void finishUpdate(View container)
  {
  }

  @Override
  public final int getCount()
  {
    return this.activity.pages.size();
  }

  @Override
  public final Object instantiateItem(View container, int position)
  {
    ((ViewPager)container).addView(this.activity.pages.get(position));
    // Returning the same View that was added is what makes view == object true in
    // isViewFromObject.
    return this.activity.pages.get(position);
  }

  @Override
  public final boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }

  @Override
  public final void restoreState(Parcelable state, ClassLoader loader)
  {
  }

  @Override
  public final Parcelable saveState()
  {
    return null;
  }

  @Override
  public final void startUpdate(View container)
  {
  }
}
