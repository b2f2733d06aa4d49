/*
 * Binds the poster search screen. inflate builds the layout and calls bind, which looks up the
 * back area, query field, empty-result text, ViewPager, result container, TabLayout and title
 * views under the root. bind either returns them as final fields or throws on the first id it
 * cannot find. The binding holds references only and does not connect the pager to the tabs.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.control.old.phone.R;

public final class OldAppActivityPosterSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final TextView emptyReminds;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  private OldAppActivityPosterSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout back, @NonNull EditText editQuery, @NonNull TextView emptyReminds,
      @NonNull ViewPager pager, @NonNull LinearLayout resultLayout, @NonNull TabLayout tabLayout,
      @NonNull ImageView titleBack, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.editQuery = editQuery;
    this.emptyReminds = emptyReminds;
    this.pager = pager;
    this.resultLayout = resultLayout;
    this.tabLayout = tabLayout;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityPosterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityPosterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's own root comes back for bind. When
    // attachToParent is true, parent must not be null, since it is used to add the root.
    View root = inflater.inflate(R.layout.old_app_activity_poster_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityPosterSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id here. With both
    // edit_query and pager absent, edit_query is reported because it is checked first.
    missingId: {
      id = R.id.back;
      RelativeLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_query;
      EditText editQuery = rootView.findViewById(id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.empty_reminds;
      TextView emptyReminds = rootView.findViewById(id);
      if (emptyReminds == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class fails at this cast rather than through
      // the missing-id message.
      return new OldAppActivityPosterSearchBinding((LinearLayout) rootView, back, editQuery,
          emptyReminds, pager, resultLayout, tabLayout, titleBack, titleLayout);
    }
    // Reached only after a break; resolves the failed id to its package:type/entry resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
