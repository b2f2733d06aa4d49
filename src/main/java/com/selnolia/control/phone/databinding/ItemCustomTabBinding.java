/*
 * Binds the item_custom_tab layout, a LinearLayout holding an indicator view and a tab_title
 * TextView. The root is exposed twice, as getRoot and as tabLayoutRoot, and bind throws a
 * NullPointerException naming the first required child it cannot find.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemCustomTabBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View indicator;

  public final LinearLayout tabLayoutRoot;

  public final TextView tabTitle;

  private ItemCustomTabBinding(LinearLayout rootView, View indicator,
      LinearLayout tabLayoutRoot, TextView tabTitle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tabLayoutRoot = tabLayoutRoot;
    this.tabTitle = tabTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCustomTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCustomTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true the view is added to
    // parent afterwards, and in every case the binding wraps the inflated root.
    View root = inflater.inflate(R.layout.item_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCustomTabBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // tabLayoutRoot is the root itself, cast rather than searched, so it needs no null check; a
      // root that is not a LinearLayout throws ClassCastException here, before tab_title is looked
      // up.
      LinearLayout tabLayoutRoot = (LinearLayout) rootView;

      id = R.id.tab_title;
      TextView tabTitle = (TextView) rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      return new ItemCustomTabBinding((LinearLayout) rootView, indicator, tabLayoutRoot, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
