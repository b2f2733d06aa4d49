/*
 * Gives typed references to a dialog layout whose root is a LinearLayout holding an ImageView, two
 * TextViews and a RecyclerView inside a SmartRefreshLayout. bind checks each id in order and
 * throws a NullPointerException naming the first missing one. The layout root is exposed twice,
 * privately as rootView_ for getRoot and publicly as the field rootView, and both hold the same
 * object.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NeteaseDialogAddPlaylistBinding implements ViewBinding {
  /**
   * Backs getRoot; it carries a trailing underscore because the name rootView is taken by the
   * public field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final RecyclerView playlistList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the same object as rootView_: bind casts the root instead of searching for it by id, so
   * this field can never be reported as missing.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private NeteaseDialogAddPlaylistBinding(@NonNull LinearLayout rootView_, @NonNull ImageView cancel,
      @NonNull TextView noResult, @NonNull RecyclerView playlistList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rootView,
      @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.cancel = cancel;
    this.noResult = noResult;
    this.playlistList = playlistList;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static NeteaseDialogAddPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseDialogAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment and adds the root below only when asked, so bind always gets the
    // inflated root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.netease_dialog_add_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a tree whose top view is a LinearLayout; each id is searched for among the root and all
   * of its descendants.
   */
  @NonNull
  public static NeteaseDialogAddPlaylistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Checking order is cancel, noResult, playlistList, refreshLayout, title, so a dialog
      // missing both cancel and title is reported as missing cancel.
      id = R.id.cancel;
      ImageView cancel = (ImageView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.noResult;
      TextView noResult = (TextView) rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.playlistList;
      RecyclerView playlistList = (RecyclerView) rootView.findViewById(id);
      if (playlistList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException at once if the root is not a LinearLayout, before
      // title is looked up, so a wrong root type can hide a missing title.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as the getRoot view and once as the public rootView field.
      return new NeteaseDialogAddPlaylistBinding((LinearLayout) rootView, cancel, noResult,
          playlistList, refreshLayout, rootView1, title);
    }
    // Converts the id left by the break into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
