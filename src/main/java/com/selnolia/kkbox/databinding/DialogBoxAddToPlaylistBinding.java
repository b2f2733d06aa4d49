/*
 * Holds typed references to the children of the dialog_box_add_to_playlist layout: a progress bar,
 * the playlist RecyclerView, a SmartRefreshLayout, the title and the close text. inflate builds
 * the layout from its resource and passes the root to bind. bind can also be called on its own
 * with a view inflated elsewhere. bind looks up each required child by ID and either builds the
 * holder or throws a NullPointerException naming the first ID it could not find. The private
 * constructor only stores what bind found.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.kkbox.R;

public final class DialogBoxAddToPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView playlistList;

  /**
   * Always the same object as the root view, because bind casts the root instead of searching for
   * a child.
   */
  @NonNull
  public final RelativeLayout rLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvClose;

  private DialogBoxAddToPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoad, @NonNull RecyclerView playlistList,
      @NonNull RelativeLayout rLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView title, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.pbLoad = pbLoad;
    this.playlistList = playlistList;
    this.rLayout = rLayout;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the returned view is the layout's own root rather
    // than the parent. The root is then attached by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_box_add_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxAddToPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still holding that view's ID. For
    // example, if pb_load is found but playlistList is not, the message names playlistList.
    missingId: {
      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.playlistList;
      RecyclerView playlistList = rootView.findViewById(id);
      if (playlistList == null) {
        break missingId;
      }

      // The cast happens before the last three lookups. A root that is not a RelativeLayout
      // therefore fails with ClassCastException before refreshLayout, title or tvClose are
      // checked.
      RelativeLayout rLayout = (RelativeLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogBoxAddToPlaylistBinding((RelativeLayout) rootView, pbLoad, playlistList,
          rLayout, refreshLayout, title, tvClose);
    }
    // This point is reached only through a break. getResourceName turns the numeric ID into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
