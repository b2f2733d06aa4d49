/*
 * Gives typed, final references to the five views of the fragment_poster_main layout: a
 * FrameLayout container, a ViewPager, an XTabLayout, a TextView and a LinearLayout. Its root is a
 * RelativeLayout, unlike the FrameLayout roots of the other poster bindings. inflate builds the
 * layout and passes its root to bind, which checks each id in order and either constructs the
 * binding or throws naming the first missing one.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolia.control.phone.R;

public final class FragmentPosterMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerInner;

  @NonNull
  public final ViewPager pagers;

  @NonNull
  public final XTabLayout posterTab;

  @NonNull
  public final TextView search;

  @NonNull
  public final LinearLayout titleLayout;

  private FragmentPosterMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainerInner, @NonNull ViewPager pagers,
      @NonNull XTabLayout posterTab, @NonNull TextView search,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.fragmentContainerInner = fragmentContainerInner;
    this.pagers = pagers;
    this.posterTab = posterTab;
    this.search = search;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrowed to RelativeLayout to match the cast in bind. Code moving between the poster
    // bindings should not expect a FrameLayout root here.
    return rootView;
  }

  @NonNull
  public static FragmentPosterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself, which bind then searches. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_poster_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.fragment_container_inner;
      FrameLayout fragmentContainerInner = rootView.findViewById(id);
      if (fragmentContainerInner == null) {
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

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, even after
      // all five children were found.
      return new FragmentPosterMainBinding((RelativeLayout) rootView, fragmentContainerInner, pagers,
          posterTab, search, titleLayout);
    }
    // Converts the failing id into its package:type/entry name for the exception message, so a
    // missing pagers view is reported as "<package>:id/pagers".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
