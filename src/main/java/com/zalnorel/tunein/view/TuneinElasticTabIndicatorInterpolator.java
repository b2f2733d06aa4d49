/*
 * Moves a tab indicator between two tabs with its two edges on different easing curves. The
 * leading edge runs ahead and the trailing edge catches up, so the indicator stretches mid-way and
 * settles at the destination tab's width. Both tabs' bounds come from
 * calculateIndicatorWidthForTab, and only the drawable's left and right change.
 */
package com.zalnorel.tunein.view;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

class TuneinElasticTabIndicatorInterpolator extends TuneinTabIndicatorInterpolator {

  /**
   * Decelerating curve: 0 gives 0, 0.5 gives about 0.707, and 1 gives 1.
   */
  private static float decInterp(float input) {
    return (float) (Math.sin(input * Math.PI / 2));
  }

  /**
   * Accelerating curve: 0 gives 0, 0.5 gives about 0.293, and 1 gives 1.
   */
  private static float accInterp(float input) {

    return (float) (1 - Math.cos(input * Math.PI / 2));
  }

  @Override
  void setIndicatorBoundsForOffset(
          TuneinHomeTabLayout tabLayout, View startTitle, View endTitle, float offset, Drawable indicator) {
    RectF departingIndicatorWidth = calculateIndicatorWidthForTab(tabLayout, startTitle);
    RectF arrivingIndicatorWidth = calculateIndicatorWidthForTab(tabLayout, endTitle);
    float progressRight;
    float progressLeft;
    // The direction comes from the two tabs' left edges. The edge facing the destination takes the
    // fast-starting curve.
    boolean isMovingRight = departingIndicatorWidth.left < arrivingIndicatorWidth.left;

    if (isMovingRight) {
      progressLeft = accInterp(offset);
      progressRight = decInterp(offset);
    } else {
      progressLeft = decInterp(offset);
      progressRight = accInterp(offset);
    }

    // Example moving right from 0–100 to 200–300 at offset 0.5: the left edge lerps to about 59
    // and the right edge to about 241, so the indicator is wider mid-move.
    int left = AnimationUtils.lerp((int) departingIndicatorWidth.left, (int) arrivingIndicatorWidth.left, progressLeft);
    int right = AnimationUtils.lerp((int) departingIndicatorWidth.right, (int) arrivingIndicatorWidth.right, progressRight);

    // Top and bottom keep their current values, so only the horizontal extent changes.
    indicator.setBounds(left, indicator.getBounds().top, right, indicator.getBounds().bottom);
  }
}
