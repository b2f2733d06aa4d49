/*
 * Wraps a list screen's layout: a RecyclerView, an empty-state text view, a progress bar, a
 * SmartRefreshLayout and an included title bar. inflate turns the layout resource into a view tree
 * and hands it to bind. bind looks each view up under the root, builds a nested binding for the
 * included title bar, and passes everything to the private constructor. The nested binding runs
 * its own lookups, so one call checks both the outer layout and the title bar's children before
 * any instance exists.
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

public final class NeteaseFragmentSubedArtistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView artistList;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding rather than a view. It is built from the view found under R.id.titleLayout,
   * so its children are reached as titleLayout.back, titleLayout.title and so on.
   */
  @NonNull
  public final NeteaseIncludeTitleLayoutBinding titleLayout;

  private NeteaseFragmentSubedArtistBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView artistList, @NonNull TextView noResult,
      @NonNull ProgressBar progressBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NeteaseIncludeTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.artistList = artistList;
    this.noResult = noResult;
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
  public static NeteaseFragmentSubedArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached and the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseFragmentSubedArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment happens by hand below only when the caller
    // asks for it, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.netease_fragment_subed_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentSubedArtistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and each one stores its id first. Whichever lookup first
      // returns null decides which id the error reports.
      id = R.id.artistList;
      RecyclerView artistList = rootView.findViewById(id);
      if (artistList == null) {
        break missingId;
      }

      id = R.id.noResult;
      TextView noResult = rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and casts it to RelativeLayout.
      // If one of those children is missing, it throws with that child's id instead of
      // R.id.titleLayout, and this method's error path is not reached.
      NeteaseIncludeTitleLayoutBinding binding_titleLayout = NeteaseIncludeTitleLayoutBinding.bind(titleLayout);

      return new NeteaseFragmentSubedArtistBinding((RelativeLayout) rootView, artistList, noResult,
          progressBar, refreshLayout, binding_titleLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name. It throws
    // Resources.NotFoundException instead if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
