/*
 * Gives typed access to the views of the fragment_rpactivity layout, either by inflating it or by
 * wrapping a view tree that already exists. Both inflate overloads end in bind, which looks up
 * each required child by id in a fixed order and fails on the first one it cannot find. A returned
 * instance therefore holds all thirteen children plus the root. The included title view is wrapped
 * in its own IncludeOnlineTitleBinding rather than kept as a bare view. Fields are final and set
 * once in the private constructor, so callers get instances only through the static factories.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

import org.garrotec.widget.old.SnapRecyclerView;

public final class FragmentRpactivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is private, so callers reach the root only through that typed
   * accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final FrameLayout fragmentContainerInner;

  @NonNull
  public final RelativeLayout history;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final SnapRecyclerView srvList;

  /**
   * Holds a binding of the included title view, not the view itself. Its root is the view found
   * under title_layout.
   */
  @NonNull
  public final IncludeOnlineTitleBinding titleLayout;

  @NonNull
  public final RelativeLayout uesrLayout;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  private FragmentRpactivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView arrow1, @NonNull FrameLayout fragmentContainerInner,
      @NonNull RelativeLayout history, @NonNull LinearLayout historyLayout,
      @NonNull ImageView icon1, @NonNull View lineCenter, @NonNull ImageView logo,
      @NonNull SnapRecyclerView srvList, @NonNull IncludeOnlineTitleBinding titleLayout,
      @NonNull RelativeLayout uesrLayout, @NonNull RoundedImageView userIcon,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrow1 = arrow1;
    this.fragmentContainerInner = fragmentContainerInner;
    this.history = history;
    this.historyLayout = historyLayout;
    this.icon1 = icon1;
    this.lineCenter = lineCenter;
    this.logo = logo;
    this.srvList = srvList;
    this.titleLayout = titleLayout;
    this.uesrLayout = uesrLayout;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRpactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from. The root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRpactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root itself and the
    // parent, when given, only supplies layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_rpactivity, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRpactivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A break out of this labeled block therefore
    // leaves id naming the first view that was not found. Only that view is reported, even if
    // later ones are missing too.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow1;
      ImageView arrow1 = rootView.findViewById(id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.fragment_container_inner;
      FrameLayout fragmentContainerInner = rootView.findViewById(id);
      if (fragmentContainerInner == null) {
        break missingId;
      }

      id = R.id.history;
      RelativeLayout history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.line_center;
      View lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.srv_list;
      SnapRecyclerView srvList = rootView.findViewById(id);
      if (srvList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wraps the included title view in its own binding before the remaining lookups run.
      IncludeOnlineTitleBinding binding_titleLayout = IncludeOnlineTitleBinding.bind(titleLayout);

      id = R.id.uesr_layout;
      RelativeLayout uesrLayout = rootView.findViewById(id);
      if (uesrLayout == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentRpactivityBinding((RelativeLayout) rootView, arrow, arrow1,
          fragmentContainerInner, history, historyLayout, icon1, lineCenter, logo, srvList,
          binding_titleLayout, uesrLayout, userIcon, userName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name. For example, a missing arrow gives a message ending in the package name followed by
    // :id/arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
