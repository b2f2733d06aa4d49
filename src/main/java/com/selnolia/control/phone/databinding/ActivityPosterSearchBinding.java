/*
 * Finds, by id, the eight named views of the activity_poster_search layout and keeps them in final
 * fields, including an EditText, a ViewPager and a TabLayout. inflate builds the view tree and
 * passes it to bind, which checks each id in order and either builds the object through the
 * private constructor or throws a NullPointerException naming the first missing id.
 */
package com.selnolia.control.phone.databinding;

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
import com.selnolia.control.phone.R;

/**
 * Instances come only from bind, and every view reference stays fixed for the object's lifetime.
 */
public final class ActivityPosterSearchBinding implements ViewBinding {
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

  /**
   * Arguments are positional and must follow the order used in the constructor call inside bind.
   */
  private ActivityPosterSearchBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPosterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attachment happens through addView when
    // requested.
    View root = inflater.inflate(R.layout.activity_poster_search, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout, or the final cast throws ClassCastException after
   * all lookups succeed.
   */
  @NonNull
  public static ActivityPosterSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to report that id.
    int id;
    // A break from any failed lookup skips the return and leaves id set to that lookup's id for
    // the message below.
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

      // Reached only if all eight lookups returned non-null views.
      return new ActivityPosterSearchBinding((LinearLayout) rootView, back, editQuery, emptyReminds,
          pager, resultLayout, tabLayout, titleBack, titleLayout);
    }
    // The message gives the full resource name of the first id not found, for example
    // package:id/pager when only R.id.pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
