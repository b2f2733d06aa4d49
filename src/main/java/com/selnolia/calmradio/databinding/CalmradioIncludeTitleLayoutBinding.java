/*
 * Binds the title-bar layout to typed fields: a RelativeLayout root holding a back LinearLayout
 * and two TextViews, so callers can reach these views without repeated lookups. Either inflate
 * overload loads the layout and hands the result to bind. bind can also be called on a view
 * inflated elsewhere; it looks up each child by id and builds the instance. A missing child ends
 * in a NullPointerException that names the first absent id, and a root of any other type fails the
 * RelativeLayout cast.
 */
package com.selnolia.calmradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.calmradio.R;

public final class CalmradioIncludeTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView parentTitle;

  @NonNull
  public final TextView title;

  private CalmradioIncludeTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout back, @NonNull TextView parentTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.parentTitle = parentTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalmradioIncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalmradioIncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attach is false here. The view is
    // attached only through addView below, so an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.calmradio_include_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalmradioIncludeTitleLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id and is reported below.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = (LinearLayout) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.parentTitle;
      TextView parentTitle = (TextView) rootView.findViewById(id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CalmradioIncludeTitleLayoutBinding((RelativeLayout) rootView, back, parentTitle,
          title);
    }
    // id still holds the first lookup that failed. For example, with back present but parentTitle
    // absent, the message names parentTitle's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
