/*
 * Binds the fragment_plex_category_music layout: six required children (a Button, two
 * LinearLayouts, two RecyclerViews and a ProgressBar) plus two optional ones, an ImageView logo
 * and a LinearLayout typeLayout. bind checks the required ids in order and throws on the first
 * missing one. The optional lookups never stop the binding and simply leave their fields null.
 * Callers therefore must null-check logo and typeLayout but can use every other field directly.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;

public final class FragmentPlexCategoryMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backLast;

  /**
   * Null whenever bind found no R.id.logo in the tree, so every use must check it first.
   */
  @Nullable
  public final ImageView logo;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final LinearLayout noFolderDataLayout;

  @NonNull
  public final RecyclerView plexMusicList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null under the same rule as logo, when R.id.typeLayout is not found.
   */
  @Nullable
  public final LinearLayout typeLayout;

  @NonNull
  public final RecyclerView typeList;

  private FragmentPlexCategoryMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backLast, @Nullable ImageView logo, @NonNull LinearLayout noDataLayout,
      @NonNull LinearLayout noFolderDataLayout, @NonNull RecyclerView plexMusicList,
      @NonNull ProgressBar progressBar, @Nullable LinearLayout typeLayout,
      @NonNull RecyclerView typeList) {
    this.rootView = rootView;
    this.backLast = backLast;
    this.logo = logo;
    this.noDataLayout = noDataLayout;
    this.noFolderDataLayout = noFolderDataLayout;
    this.plexMusicList = plexMusicList;
    this.progressBar = progressBar;
    this.typeLayout = typeLayout;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlexCategoryMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlexCategoryMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the RelativeLayout root that bind needs to
    // cast, not the parent.
    View root = inflater.inflate(R.layout.fragment_plex_category_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlexCategoryMusicBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Only the six required lookups assign id before searching. The optional ones pass their ids
    // inline, so a missing logo or typeLayout can never end up in the error message.
    missingId: {
      id = R.id.backLast;
      Button backLast = rootView.findViewById(id);
      if (backLast == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants.
      ImageView logo = rootView.findViewById(R.id.logo);

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.noFolderDataLayout;
      LinearLayout noFolderDataLayout = rootView.findViewById(id);
      if (noFolderDataLayout == null) {
        break missingId;
      }

      id = R.id.plexMusicList;
      RecyclerView plexMusicList = rootView.findViewById(id);
      if (plexMusicList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants.
      LinearLayout typeLayout = rootView.findViewById(R.id.typeLayout);

      id = R.id.typeList;
      RecyclerView typeList = rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      // logo and typeLayout pass through as found, possibly null. The root must be a
      // RelativeLayout or the cast throws.
      return new FragmentPlexCategoryMusicBinding((RelativeLayout) rootView, backLast, logo,
          noDataLayout, noFolderDataLayout, plexMusicList, progressBar, typeLayout, typeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
