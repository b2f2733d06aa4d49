/*
 * Holds typed references to the views of the activity_rpactivity layout, made either by inflating
 * that layout or by wrapping a view tree that is already inflated. Both inflate overloads end in
 * bind, which looks up nine child views by ID in a fixed order and hands them to the private
 * constructor. Every instance therefore has all of its fields set. A missing child ends the lookup
 * with a NullPointerException that names the first absent ID.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

import org.garrotec.widget.old.SnapRecyclerView;

public final class ActivityRpactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final RelativeLayout history;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final RelativeLayout playback;

  @NonNull
  public final SnapRecyclerView srvList;

  @NonNull
  public final RelativeLayout uesrLayout;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes only
   * views it has already checked are non-null.
   */
  private ActivityRpactivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView arrow1, @NonNull RelativeLayout history, @NonNull ImageView icon1,
      @NonNull RelativeLayout playback, @NonNull SnapRecyclerView srvList,
      @NonNull RelativeLayout uesrLayout, @NonNull RoundedImageView userIcon,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrow1 = arrow1;
    this.history = history;
    this.icon1 = icon1;
    this.playback = playback;
    this.srvList = srvList;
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
  public static ActivityRpactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRpactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false stops the
    // inflater from attaching. Attaching happens below instead, so root stays the inflated view
    // rather than the parent the inflater would return if it attached.
    View root = inflater.inflate(R.layout.activity_rpactivity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRpactivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the ID of the first view not
    // found. For example, if arrow is found but arrow1 is not, the message names arrow1 and no
    // later views are searched.
    missingId: {
      id = R.id.arrow;
      // findViewById searches rootView and its descendants. If the view with this ID is not an
      // ImageView, the assignment throws ClassCastException rather than breaking out.
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow1;
      ImageView arrow1 = rootView.findViewById(id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.history;
      RelativeLayout history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.playback;
      RelativeLayout playback = rootView.findViewById(id);
      if (playback == null) {
        break missingId;
      }

      id = R.id.srv_list;
      SnapRecyclerView srvList = rootView.findViewById(id);
      if (srvList == null) {
        break missingId;
      }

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

      return new ActivityRpactivityBinding((RelativeLayout) rootView, arrow, arrow1, history, icon1,
          playback, srvList, uesrLayout, userIcon, userName);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
