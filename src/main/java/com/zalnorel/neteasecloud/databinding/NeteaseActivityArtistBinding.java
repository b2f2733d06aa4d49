/*
 * Binds the artist list screen, whose title bar comes from an included layout. bind finds three
 * plain children and the include's root, then wraps that root in its own binding. Callers reach
 * the title views through that nested object.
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

public final class NeteaseActivityArtistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView artistList;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding rather than a view. It is built from the view that carries R.id.titleLayout
   * in this layout.
   */
  @NonNull
  public final NeteaseIncludeTitleLayoutBinding titleLayout;

  private NeteaseActivityArtistBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView artistList, @NonNull RelativeLayout playbackLayout,
      @NonNull ProgressBar progressBar, @NonNull NeteaseIncludeTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.artistList = artistList;
    this.playbackLayout = playbackLayout;
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseActivityArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the root detached, for use as a content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivityArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, and only when asked, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.netease_activity_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseActivityArtistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.artistList;
      RecyclerView artistList = rootView.findViewById(id);
      if (artistList == null) {
        break missingId;
      }

      id = R.id.playbackLayout;
      RelativeLayout playbackLayout = rootView.findViewById(id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Looked up as a plain View because only its presence is checked here. The typed title
      // children are resolved by NeteaseIncludeTitleLayoutBinding.bind, and any exception that
      // call throws propagates out of this method before the outer binding exists.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      NeteaseIncludeTitleLayoutBinding binding_titleLayout = NeteaseIncludeTitleLayoutBinding.bind(titleLayout);

      return new NeteaseActivityArtistBinding((RelativeLayout) rootView, artistList, playbackLayout,
          progressBar, binding_titleLayout);
    }
    // Names the first id in lookup order whose view was absent. Absent views inside the included
    // layout are not reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
