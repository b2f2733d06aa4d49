package com.zalnorel.tunein.view;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.animation.AnimationUtils;

/**
 * Places the indicator of a TuneinHomeTabLayout between two tabs: both edges move linearly with
 * the offset.
 */
class TuneinTabIndicatorInterpolator {

  /**
   * The horizontal extent the indicator takes under tab: the whole tab, or its content centred in
   * it when the layout's indicator is not full width.
   */
  static RectF calculateIndicatorWidthForTab(TuneinHomeTabLayout tabLayout, View tab) {
    if (tab == null) {
      return new RectF();
    }
    if (!tabLayout.isTabIndicatorFullWidth() && tab instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) tab;
      int contentWidth = 0;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (group.getChildAt(i).getVisibility() != View.GONE) {
          contentWidth = Math.max(contentWidth, group.getChildAt(i).getWidth());
        }
      }
      if (contentWidth > 0) {
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        return new RectF(center - contentWidth / 2f, tab.getTop(), center + contentWidth / 2f, tab.getBottom());
      }
    }
    return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
  }

  void setIndicatorBoundsForOffset(
          TuneinHomeTabLayout tabLayout, View startTitle, View endTitle, float offset, Drawable indicator) {
    RectF startIndicator = calculateIndicatorWidthForTab(tabLayout, startTitle);
    RectF endIndicator = calculateIndicatorWidthForTab(tabLayout, endTitle);
    indicator.setBounds(
            AnimationUtils.lerp((int) startIndicator.left, (int) endIndicator.left, offset),
            indicator.getBounds().top,
            AnimationUtils.lerp((int) startIndicator.right, (int) endIndicator.right, offset),
            indicator.getBounds().bottom);
  }
}
