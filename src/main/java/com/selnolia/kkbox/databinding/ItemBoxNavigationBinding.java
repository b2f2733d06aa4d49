/*
 * Holds the root RelativeLayout of item_box_navigation together with its icon, title and tab
 * container, found once by ID. Both inflate overloads create the view tree and hand it to bind,
 * which checks that all three children exist before building the binding. If one is absent, bind
 * throws, naming the first missing ID in lookup order.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.kkbox.R;

public final class ItemBoxNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView title;

  private ItemBoxNavigationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout tabLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching stays a separate addView step so that bind
    // receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_box_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxNavigationBinding bind(@NonNull View rootView) {
    // Holds whichever ID was looked up last, which is the one named if the block is left early.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The cast expects a LinearLayout at this ID; a different widget type throws
      // ClassCastException.
      LinearLayout tabLayout = (LinearLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemBoxNavigationBinding((RelativeLayout) rootView, icon, tabLayout, title);
    }
    // Runs only after a break, with id pointing at the absent view; e.g. a missing title gives
    // "...:id/title" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
