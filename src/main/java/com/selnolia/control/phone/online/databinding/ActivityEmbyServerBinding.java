/*
 * Wraps the activity_emby_server layout so callers reach its root RelativeLayout and eight child
 * views through typed final fields instead of repeated lookups. Callers either inflate the layout,
 * which hands the new tree to bind, or call bind on a tree they already hold. bind checks every
 * required view in a fixed order and builds the object only when all of them are present. The
 * fields are set once in the private constructor and never change, so one instance stays tied to
 * one view tree.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class ActivityEmbyServerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView recyclerServer;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final ImageView tvInputServer;

  @NonNull
  public final TextView tvNoContent;

  @NonNull
  public final ImageView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  private ActivityEmbyServerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout back,
      @NonNull ProgressBar pbLoad, @NonNull RecyclerView recyclerServer,
      @NonNull ImageView titleBack, @NonNull ImageView tvInputServer, @NonNull TextView tvNoContent,
      @NonNull ImageView tvRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.pbLoad = pbLoad;
    this.recyclerServer = recyclerServer;
    this.titleBack = titleBack;
    this.tvInputServer = tvInputServer;
    this.tvNoContent = tvNoContent;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmbyServerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere,
    // so the caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmbyServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when the caller asked for it, because inflating with
    // attachment on would return the parent rather than the new root, and bind needs the root; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_emby_server, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmbyServerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this block, skipping the return, so control falls through
    // to the error path with id naming the view that was not found.
    missingId: {
      id = R.id.back;
      RelativeLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.recycler_server;
      RecyclerView recyclerServer = rootView.findViewById(id);
      if (recyclerServer == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_input_server;
      ImageView tvInputServer = rootView.findViewById(id);
      if (tvInputServer == null) {
        break missingId;
      }

      id = R.id.tv_no_content;
      TextView tvNoContent = rootView.findViewById(id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      ImageView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; this cast runs only after all eight children are
      // found, so a wrong root type fails with ClassCastException instead of the missing-view
      // message.
      return new ActivityEmbyServerBinding((RelativeLayout) rootView, back, pbLoad, recyclerServer,
          titleBack, tvInputServer, tvNoContent, tvRefresh, tvTitle);
    }
    // For example, if the pb_load lookup returned null, id still equals R.id.pb_load, and the
    // message ends with its full resource name of the form package:id/pb_load.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
