/*
 * Receives a location fix for MoodDetailActivity. It stops further updates, copies the address and
 * coordinates into the activity, and shows the address when the text view exists.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.util.LocationCallback;

final class MoodLocationListener implements LocationCallback
{
  final MoodDetailActivity activity;

  private MoodLocationListener(MoodDetailActivity activity)
  {
    this.activity = activity;
  }

  /**
   * The byte argument only selects this constructor; its value is never read.
   */
  MoodLocationListener(MoodDetailActivity activity, byte ignored)
  {
    this(activity);
  }

  @Override
  public final void onLocationReceived(Double latitude, Double longitude, String address)
  {
    this.activity.locationHelper.stopLocation();
    this.activity.locationName = address;
    this.activity.latitude = latitude;

    this.activity.longitude = longitude;

    // The null check lets a fix arrive while addressText is unset; the fields are stored either
    // way.
    if (this.activity.addressText != null) {
      this.activity.addressText.setText(this.activity.locationName);
    }

    // Debug messages that are built but never logged
    String latitudeLog = "...！！！！！latitude is " + this.activity.latitude;

    String longitudeLog = "...！！！！lontitude is " + this.activity.longitude;

    String addressLog = "...！！！！address is " + this.activity.locationName;
  }
}
