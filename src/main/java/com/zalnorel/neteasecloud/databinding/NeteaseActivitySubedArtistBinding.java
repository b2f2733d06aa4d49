/*
 * Gives typed references to a screen layout holding a RecyclerView, a SmartRefreshLayout, a
 * TextView, a ProgressBar, a RelativeLayout and an included title bar. Both inflate overloads end
 * in bind, which checks each id in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. The included title bar is not kept as a raw view: bind hands its root
 * to NeteaseIncludeTitleLayoutBinding.bind and stores the nested binding, so callers reach the
 * title's children through titleLayout.
 */
package com.zalnorel.neteasecloud.databinding;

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

import com.zalnorel.neteasecloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NeteaseActivitySubedArtistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView artistList;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding rather than a View; its own getRoot gives the included view that was found
   * under R.id.titleLayout.
   */
  @NonNull
  public final NeteaseIncludeTitleLayoutBinding titleLayout;

  /**
   * Private so that every instance passes through the checks in bind first.
   */
  private NeteaseActivitySubedArtistBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView artistList, @NonNull TextView noResult,
      @NonNull RelativeLayout playbackLayout, @NonNull ProgressBar progressBar,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NeteaseIncludeTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.artistList = artistList;
    this.noResult = noResult;
    this.playbackLayout = playbackLayout;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseActivitySubedArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivitySubedArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handed to the inflater as false and done by hand below, so bind always
    // receives the inflated root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.netease_activity_subed_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, as long as its top view is a RelativeLayout and the ids
   * below are all present under it.
   */
  @NonNull
  public static NeteaseActivitySubedArtistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.artistList;
      RecyclerView artistList = (RecyclerView) rootView.findViewById(id);
      if (artistList == null) {
        break missingId;
      }

      id = R.id.noResult;
      TextView noResult = (TextView) rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.playbackLayout;
      RelativeLayout playbackLayout = (RelativeLayout) rootView.findViewById(id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // The include is fetched as a plain View because its concrete type belongs to the included
      // layout; here only its presence is checked.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing include is reported as titleLayout by this
      // method; how a missing child inside the include is handled is decided by the nested bind.
      NeteaseIncludeTitleLayoutBinding binding_titleLayout = NeteaseIncludeTitleLayoutBinding.bind(titleLayout);

      // The root cast throws ClassCastException if the top view is not a RelativeLayout; it runs
      // last, so missing ids are reported first.
      return new NeteaseActivitySubedArtistBinding((RelativeLayout) rootView, artistList, noResult,
          playbackLayout, progressBar, refreshLayout, binding_titleLayout);
    }
    // Converts the failed int id into its package:id/entry name for the message; if refreshLayout
    // is the first absent view, the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
