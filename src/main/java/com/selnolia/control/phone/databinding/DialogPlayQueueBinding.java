/*
 * Binds the play queue dialog layout to typed references for seventeen child views and its
 * RelativeLayout root. The children include a RecyclerView, a SmartRefreshLayout and an XTabLayout
 * from third-party libraries. inflate builds the layout and hands the root to bind. bind looks up
 * each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so every field of a returned binding is non-null. windowBackground is the root cast
 * to RelativeLayout, not a separate child, so it and getRoot() are the same object. All references
 * are final and fixed at bind time.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.control.phone.R;

public final class DialogPlayQueueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addToSongList;

  @NonNull
  public final ImageView blurview;

  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final ImageView clearPlayQueue;

  @NonNull
  public final TextView count;

  @NonNull
  public final RelativeLayout dialogSearchProgress;

  @NonNull
  public final LinearLayout dialogTag;

  @NonNull
  public final RelativeLayout emptyLayout;

  /**
   * Typed as plain View, so the layout may use any view class for this id without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView playMode;

  @NonNull
  public final ImageView playModeIcon;

  /**
   * A SmartRefreshLayout from that library. bind only checks that the id exists and is of this
   * type.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView showMode;

  /**
   * An XTabLayout from that library. bind checks only its presence and type.
   */
  @NonNull
  public final XTabLayout tabLayout;

  /**
   * Same object as rootView, assigned from the cast root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout windowBackground;

  /**
   * Private, so every instance comes from bind after all seventeen lookups have succeeded.
   */
  private DialogPlayQueueBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addToSongList, @NonNull ImageView blurview, @NonNull ImageButton cancel,
      @NonNull RelativeLayout cancelLayout, @NonNull ImageView clearPlayQueue,
      @NonNull TextView count, @NonNull RelativeLayout dialogSearchProgress,
      @NonNull LinearLayout dialogTag, @NonNull RelativeLayout emptyLayout, @NonNull View line,
      @NonNull RecyclerView list, @NonNull LinearLayout llClose, @NonNull TextView playMode,
      @NonNull ImageView playModeIcon, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView showMode, @NonNull XTabLayout tabLayout,
      @NonNull RelativeLayout windowBackground) {
    this.rootView = rootView;
    this.addToSongList = addToSongList;
    this.blurview = blurview;
    this.cancel = cancel;
    this.cancelLayout = cancelLayout;
    this.clearPlayQueue = clearPlayQueue;
    this.count = count;
    this.dialogSearchProgress = dialogSearchProgress;
    this.dialogTag = dialogTag;
    this.emptyLayout = emptyLayout;
    this.line = line;
    this.list = list;
    this.llClose = llClose;
    this.playMode = playMode;
    this.playModeIcon = playModeIcon;
    this.refreshLayout = refreshLayout;
    this.showMode = showMode;
    this.tabLayout = tabLayout;
    this.windowBackground = windowBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. Passing false keeps the returned view as the
    // layout root, which bind needs; inflating with attach set to true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.dialog_play_queue, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayQueueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the constructor and leaving id
    // set to the id that failed. The error code after the block then reports it. The later String
    // shares this label's name, which is legal because labels have their own namespace.
    missingId: {
      // Lookups stop at the first null, so the order decides the report. For example, if both
      // cancel and tab_layout were absent, only cancel would be named.
      id = R.id.add_to_song_list;
      ImageView addToSongList = rootView.findViewById(id);
      if (addToSongList == null) {
        break missingId;
      }

      id = R.id.blurview;
      ImageView blurview = rootView.findViewById(id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      RelativeLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.clear_play_queue;
      ImageView clearPlayQueue = rootView.findViewById(id);
      if (clearPlayQueue == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.dialog_search_progress;
      RelativeLayout dialogSearchProgress = rootView.findViewById(id);
      if (dialogSearchProgress == null) {
        break missingId;
      }

      id = R.id.dialog_tag;
      LinearLayout dialogTag = rootView.findViewById(id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.line;
      // No narrower type is required here, so this lookup fails only when the id is absent.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.play_mode;
      TextView playMode = rootView.findViewById(id);
      if (playMode == null) {
        break missingId;
      }

      id = R.id.play_mode_icon;
      ImageView playModeIcon = rootView.findViewById(id);
      if (playModeIcon == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // findViewById searches the root and its descendants. Assigning to SmartRefreshLayout throws
      // ClassCastException if the view with this id has another type.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.show_mode;
      ImageView showMode = rootView.findViewById(id);
      if (showMode == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      XTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Not found by id, so it cannot be reported missing. The cast requires the layout root to be
      // a RelativeLayout.
      RelativeLayout windowBackground = (RelativeLayout) rootView;

      // Reached only when all seventeen lookups returned non-null views.
      return new DialogPlayQueueBinding((RelativeLayout) rootView, addToSongList, blurview, cancel,
          cancelLayout, clearPlayQueue, count, dialogSearchProgress, dialogTag, emptyLayout, line,
          list, llClose, playMode, playModeIcon, refreshLayout, showMode, tabLayout,
          windowBackground);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // identifies the view as it is named in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
