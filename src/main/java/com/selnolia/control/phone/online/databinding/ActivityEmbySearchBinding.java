/*
 * Binds the eight child views of the activity_emby_search layout to non-null final fields. The
 * root is a LinearLayout, unlike the other bindings here. The inflate overloads inflate the layout
 * and pass its root to bind. bind finds each child by id in order, throws a NullPointerException
 * naming the first missing id, and otherwise builds the binding through the private constructor.
 */
package com.selnolia.control.phone.online.databinding;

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
import com.selnolia.control.phone.online.R;

public final class ActivityEmbySearchBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class. getRoot therefore returns a
   * LinearLayout, where the other bindings return a RelativeLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final EditText editQuery;

  /**
   * A TextView in this layout, while the album binding's emptyReminds is an ImageView. Code
   * handling both screens must not treat the two fields as the same type.
   */
  @NonNull
  public final TextView emptyReminds;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout resultLayout;

  /**
   * The Material components TabLayout, unlike the XTabLayout used on the home and artist screens.
   * The two classes have separate APIs.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityEmbySearchBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout back,
      @NonNull EditText editQuery, @NonNull TextView emptyReminds, @NonNull ViewPager pager,
      @NonNull LinearLayout resultLayout, @NonNull TabLayout tabLayout,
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
  public static ActivityEmbySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmbySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater. The parent only supplies LayoutParams, and
    // addView afterwards requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_emby_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmbySearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each break skips the return and reaches the exception code with id holding the failed
    // lookup. If both edit_query and pager are absent, edit_query is reported.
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

      // Reached only after all eight lookups succeed. The cast fails if the layout's top element
      // is not a LinearLayout.
      return new ActivityEmbySearchBinding((LinearLayout) rootView, back, editQuery, emptyReminds,
          pager, resultLayout, tabLayout, titleBack, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package:id/entry name from getResourceName, for example one ending
    // in :id/tab_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
