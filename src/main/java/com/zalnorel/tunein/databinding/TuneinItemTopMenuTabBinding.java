/*
 * Inflates or wraps the top-menu tab item layout and exposes its root and title view as fields.
 * Both inflate overloads end in bind, which looks up the title by ID and throws
 * NullPointerException naming that ID if it is absent. The root view serves as both getRoot() and
 * tabItem.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;

public final class TuneinItemTopMenuTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tabItem;

  @NonNull
  public final TextView tabItemTitle;

  private TuneinItemTopMenuTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout tabItem,
      @NonNull TextView tabItemTitle) {
    this.rootView = rootView;
    this.tabItem = tabItem;
    this.tabItemTitle = tabItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinItemTopMenuTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinItemTopMenuTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, while the parent still supplies layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.tunein_item_top_menu_tab, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinItemTopMenuTabBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout; any other type throws ClassCastException before the title is
    // searched.
    FrameLayout tabItem = (FrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.tab_item_title;
      TextView tabItemTitle = (TextView) rootView.findViewById(id);
      if (tabItemTitle == null) {
        break missingId;
      }

      return new TuneinItemTopMenuTabBinding((FrameLayout) rootView, tabItem, tabItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
