/*
 * Binds the activity_poster layout, a RelativeLayout root holding an image view, a ViewPager, an
 * XTabLayout, a text view and a container, to typed final fields. Instances come only from bind,
 * directly or through the inflate overloads, and bind requires all five children, so every field
 * of an instance is non-null.
 */
package com.selnolia.control.phone.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolia.control.phone.R;

public final class ActivityPosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ViewPager pagers;

  @NonNull
  public final XTabLayout posterTab;

  @NonNull
  public final TextView search;

  @NonNull
  public final LinearLayout titleLayout;

  private ActivityPosterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ViewPager pagers, @NonNull XTabLayout posterTab, @NonNull TextView search,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.pagers = pagers;
    this.posterTab = posterTab;
    this.search = search;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters fit parent; addView below
    // then attaches only when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first absent id in lookup order is reported: with pagers and search both absent, the
    // block breaks at the second lookup and the message names pagers.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.pagers;
      ViewPager pagers = rootView.findViewById(id);
      if (pagers == null) {
        break missingId;
      }

      id = R.id.poster_tab;
      XTabLayout posterTab = rootView.findViewById(id);
      if (posterTab == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityPosterBinding((RelativeLayout) rootView, back, pagers, posterTab, search,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
