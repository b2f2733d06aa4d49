/*
 * Binds R.layout.netease_fragment_artist to final fields. These are two plain views and a nested
 * NeteaseIncludeTitleLayoutBinding for the view with id titleLayout. inflate builds the tree and
 * passes the root to bind. bind finds the children in order, wraps titleLayout with its own
 * binding, then builds the instance. A missing child throws an exception naming its id.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

public final class NeteaseFragmentArtistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView artistList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds a NeteaseIncludeTitleLayoutBinding rather than a View, because bind passes the found
   * view to that class's bind.
   */
  @NonNull
  public final NeteaseIncludeTitleLayoutBinding titleLayout;

  private NeteaseFragmentArtistBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView artistList, @NonNull ProgressBar progressBar,
      @NonNull NeteaseIncludeTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.artistList = artistList;
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseFragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for layout params, with attachToRoot false; addView attaches
   * later, so true needs a non-null parent.
   */
  @NonNull
  public static NeteaseFragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netease_fragment_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentArtistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break reports the first missing view. For example, if
    // artistList is found but progressBar is not, id ends as R.id.progressBar.
    missingId: {
      id = R.id.artistList;
      RecyclerView artistList = rootView.findViewById(id);
      if (artistList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This check covers only the included view's presence; its inner views are resolved by
      // NeteaseIncludeTitleLayoutBinding.bind on the next step.
      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      NeteaseIncludeTitleLayoutBinding binding_titleLayout = NeteaseIncludeTitleLayoutBinding.bind(titleLayout);

      return new NeteaseFragmentArtistBinding((RelativeLayout) rootView, artistList, progressBar,
          binding_titleLayout);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
