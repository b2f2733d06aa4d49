/*
 * Gives typed access to the views of the fragment_play_queue layout, whose root must be a
 * FrameLayout. The inflate overloads build the tree and pass it to bind, and bind can also take a
 * tree inflated elsewhere. bind looks up each child view by ID in field-name order and throws on
 * the first missing one. It does not look up windowBackground: it reuses the root for that field,
 * so windowBackground and getRoot return the same object. The list and tab views use custom and
 * third-party classes, so those IDs must carry those exact types in the layout.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.online.rp.view.MyEventRecyclerView;

public final class FragmentPlayQueueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addToSongList;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView clearPlayQueue;

  @NonNull
  public final TextView count;

  @NonNull
  public final FrameLayout dialogSearchProgress;

  @NonNull
  public final LinearLayout dialogTag;

  @NonNull
  public final ImageView emptyReminds;

  /**
   * Declared as MyEventRecyclerView, so the view with the list ID must be that class, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MyEventRecyclerView list;

  @NonNull
  public final TextView playMode;

  @NonNull
  public final ImageView playModeIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView showMode;

  /**
   * Typed as the third-party XTabLayout rather than the Material TabLayout used by other bindings
   * under the same tab_layout ID.
   */
  @NonNull
  public final XTabLayout tabLayout;

  /**
   * Holds the same object as rootView, so changes made through this field also affect getRoot.
   */
  @NonNull
  public final FrameLayout windowBackground;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded.
   */
  private FragmentPlayQueueBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addToSongList, @NonNull ImageView background,
      @NonNull ImageView clearPlayQueue, @NonNull TextView count,
      @NonNull FrameLayout dialogSearchProgress, @NonNull LinearLayout dialogTag,
      @NonNull ImageView emptyReminds, @NonNull MyEventRecyclerView list,
      @NonNull TextView playMode, @NonNull ImageView playModeIcon,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView showMode,
      @NonNull XTabLayout tabLayout, @NonNull FrameLayout windowBackground) {
    this.rootView = rootView;
    this.addToSongList = addToSongList;
    this.background = background;
    this.clearPlayQueue = clearPlayQueue;
    this.count = count;
    this.dialogSearchProgress = dialogSearchProgress;
    this.dialogTag = dialogTag;
    this.emptyReminds = emptyReminds;
    this.list = list;
    this.playMode = playMode;
    this.playModeIcon = playModeIcon;
    this.refreshLayout = refreshLayout;
    this.showMode = showMode;
    this.tabLayout = tabLayout;
    this.windowBackground = windowBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here, so the returned view is the layout's root. The parent only
    // resolves layout parameters, and attaching is done manually below.
    View root = inflater.inflate(R.layout.fragment_play_queue, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayQueueBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being looked up. A break then leaves it naming the
    // missing view, and any later views are not looked up.
    missingId: {
      id = R.id.add_to_song_list;
      ImageView addToSongList = rootView.findViewById(id);
      if (addToSongList == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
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
      FrameLayout dialogSearchProgress = rootView.findViewById(id);
      if (dialogSearchProgress == null) {
        break missingId;
      }

      id = R.id.dialog_tag;
      LinearLayout dialogTag = rootView.findViewById(id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.empty_reminds;
      ImageView emptyReminds = rootView.findViewById(id);
      if (emptyReminds == null) {
        break missingId;
      }

      id = R.id.list;
      MyEventRecyclerView list = rootView.findViewById(id);
      if (list == null) {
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

      // The root view itself is the window background.
      FrameLayout windowBackground = (FrameLayout) rootView;

      // Both the first argument and windowBackground are the same cast of rootView. Both casts
      // throw ClassCastException if the layout's top element is not a FrameLayout.
      return new FragmentPlayQueueBinding((FrameLayout) rootView, addToSongList, background,
          clearPlayQueue, count, dialogSearchProgress, dialogTag, emptyReminds, list, playMode,
          playModeIcon, refreshLayout, showMode, tabLayout, windowBackground);
    }
    // Only reached after a break, when id names the first view that was not found. getResourceName
    // gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
