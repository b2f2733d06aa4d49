/*
 * Holds typed references to the root RelativeLayout of activity_emby_setting and to its eleven
 * child views, including a RoundedImageView from the makeramen library. Both inflate overloads
 * create the tree and pass it to bind. bind looks up each id under the root in a fixed order, and
 * it constructs the object only when every lookup succeeds. Once built, the instance never
 * changes, so a screen can bind once and reuse the fields for the life of that view tree.
 */
package com.selnolia.control.phone.online.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class ActivityEmbySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; only the constructor sets it, from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvChangeServer;

  @NonNull
  public final TextView tvChangeUser;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMyServer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout userLayout;

  private ActivityEmbySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout back, @NonNull ImageView ivArrow, @NonNull RoundedImageView ivHead,
      @NonNull ImageView titleBack, @NonNull TextView tvChangeServer, @NonNull TextView tvChangeUser,
      @NonNull TextView tvLogout, @NonNull TextView tvMyServer, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.back = back;
    this.ivArrow = ivArrow;
    this.ivHead = ivHead;
    this.titleBack = titleBack;
    this.tvChangeServer = tvChangeServer;
    this.tvChangeUser = tvChangeUser;
    this.tvLogout = tvLogout;
    this.tvMyServer = tvMyServer;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmbySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container-derived layout params and no
    // parent until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmbySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call, so the returned view is always the layout root,
    // which bind requires; the parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_emby_setting, parent, false);
    if (attachToParent) {
      // The caller must pass a parent whenever this flag is true, because addView is called on it
      // without a null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmbySettingBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each required view is checked in turn; the first null lookup jumps past the return to the
    // error lines after the block.
    missingId: {
      id = R.id.back;
      // findViewById searches the root and its descendants; if the id matches a view of another
      // type, the assignment throws ClassCastException rather than breaking out.
      RelativeLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // Must be a RoundedImageView in the layout, not just any ImageView, or this assignment fails
      // with ClassCastException.
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_change_server;
      TextView tvChangeServer = rootView.findViewById(id);
      if (tvChangeServer == null) {
        break missingId;
      }

      id = R.id.tv_change_user;
      TextView tvChangeUser = rootView.findViewById(id);
      if (tvChangeUser == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_my_server;
      TextView tvMyServer = rootView.findViewById(id);
      if (tvMyServer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned non-null views; the root must also be a
      // RelativeLayout, or this cast throws.
      return new ActivityEmbySettingBinding((RelativeLayout) rootView, back, ivArrow, ivHead,
          titleBack, tvChangeServer, tvChangeUser, tvLogout, tvMyServer, tvTitle, tvUserName,
          userLayout);
    }
    // id is left at the failed lookup, so, for example, a missing user_layout is reported under
    // its full name, of the form package:id/user_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching a different
    // exception type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
