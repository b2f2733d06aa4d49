/*
 * Inflates the old_app_activity_poster layout into a RelativeLayout root and resolves seven child
 * views by id into public final fields, among them a ViewPager and an XTabLayout from the
 * xtablayout library. inflate hands the fresh root to bind, and bind either returns a fully
 * populated binding or throws, naming the first id it could not find.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolia.control.old.phone.R;

public final class OldAppActivityPosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ViewPager pagers;

  @NonNull
  public final XTabLayout posterTab;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private OldAppActivityPosterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull ImageView back, @NonNull ViewPager pagers, @NonNull XTabLayout posterTab,
      @NonNull ImageView search, @NonNull TextView title, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.pagers = pagers;
    this.posterTab = posterTab;
    this.search = search;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root, which is what
    // bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.old_app_activity_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityPosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported when several are absent: add is checked
    // first, title_layout last.
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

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
      // The assignment casts to XTabLayout, so a plain view carrying poster_tab fails with
      // ClassCastException, not the missing-view message.
      XTabLayout posterTab = rootView.findViewById(id);
      if (posterTab == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // All seven lookups succeeded; a root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      return new OldAppActivityPosterBinding((RelativeLayout) rootView, add, back, pagers,
          posterTab, search, title, titleLayout);
    }
    // id still holds the failed lookup. If pagers is absent, add and back were found first, and
    // the message carries the resource name of R.id.pagers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
