/*
 * Keeps PhotoShowActivity's page counter in step with the gallery by showing the zero-based
 * position as a one-based number, so position 0 shows "1".
 */
package com.zalridex.mobile.activity;

import ru.truba.touchgallery.GalleryWidget.BasePagerAdapter;

final class PageNumberListener
  implements BasePagerAdapter.OnItemChangeListener
{
  final PhotoShowActivity activity;

  PageNumberListener(PhotoShowActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemChange(int position)
  {
    this.activity.indexText.setText(String.valueOf(1 + position));
  }
}
