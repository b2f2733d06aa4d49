/*
 * Binds the comment_item layout, made of a name, a time, a WebView message and paired up and down
 * controls, each pair having an icon, a container and a count. Both inflate overloads funnel into
 * bind, which finds nine views in a fixed order under a RelativeLayout root. The first view
 * missing stops the search and raises a NullPointerException with that view's resource name.
 * Callers reach these views through the public final fields and the root through getRoot.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llUp;

  @NonNull
  public final TextView tvDownCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpCount;

  @NonNull
  public final WebView wvMessage;

  /**
   * The constructor is reachable only from bind, so each field holds a view already confirmed to
   * exist.
   */
  private CommentItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDown,
      @NonNull ImageView ivUp, @NonNull LinearLayout llDown, @NonNull LinearLayout llUp,
      @NonNull TextView tvDownCount, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvUpCount, @NonNull WebView wvMessage) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.llDown = llDown;
    this.llUp = llUp;
    this.tvDownCount = tvDownCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUpCount = tvUpCount;
    this.wvMessage = wvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving default layout params and leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated item itself and not parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    // attachToParent with a null parent throws here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order from iv_down to wv_message. For example, if everything up
    // to tv_name is found but tv_time is missing, the break leaves id at R.id.tv_time and
    // wv_message is never searched.
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.ll_down;
      LinearLayout llDown = rootView.findViewById(id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.ll_up;
      LinearLayout llUp = rootView.findViewById(id);
      if (llUp == null) {
        break missingId;
      }

      id = R.id.tv_down_count;
      TextView tvDownCount = rootView.findViewById(id);
      if (tvDownCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_up_count;
      TextView tvUpCount = rootView.findViewById(id);
      if (tvUpCount == null) {
        break missingId;
      }

      id = R.id.wv_message;
      // If the view with this ID is not a WebView, the assignment throws ClassCastException
      // instead of breaking out.
      WebView wvMessage = rootView.findViewById(id);
      if (wvMessage == null) {
        break missingId;
      }

      return new CommentItemBinding((RelativeLayout) rootView, ivDown, ivUp, llDown, llUp,
          tvDownCount, tvName, tvTime, tvUpCount, wvMessage);
    }
    // This runs only after a break. The resource name identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
