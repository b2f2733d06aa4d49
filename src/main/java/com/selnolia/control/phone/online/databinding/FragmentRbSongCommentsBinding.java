/*
 * Holds typed references into the fragment_rb_song_comments layout. These are an error text and
 * icon, a no_data container, a refresh Button, a SnapRecyclerView list, ImageViews ivGood and
 * ivBad, and a sort_layout row with tvNewest and tvOldest. inflate creates the tree and passes its
 * root to bind. bind resolves all ten children in a fixed order before the private constructor
 * runs. The first child that cannot be found stops the process with a NullPointerException
 * carrying that ID's resource name, so no holder exists with a null field.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

import org.garrotec.widget.old.SnapRecyclerView;

public final class FragmentRbSongCommentsBinding implements ViewBinding {
  /**
   * Private root, exposed only via getRoot and typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ImageView ivBad;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final Button refresh;

  @NonNull
  public final SnapRecyclerView rvList;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final TextView tvOldest;

  /**
   * Called only from bind, after every child argument has been checked for null.
   */
  private FragmentRbSongCommentsBinding(@NonNull LinearLayout rootView, @NonNull TextView error,
      @NonNull ImageView errorIcon, @NonNull ImageView ivBad, @NonNull ImageView ivGood,
      @NonNull LinearLayout noData, @NonNull Button refresh, @NonNull SnapRecyclerView rvList,
      @NonNull LinearLayout sortLayout, @NonNull TextView tvNewest, @NonNull TextView tvOldest) {
    this.rootView = rootView;
    this.error = error;
    this.errorIcon = errorIcon;
    this.ivBad = ivBad;
    this.ivGood = ivGood;
    this.noData = noData;
    this.refresh = refresh;
    this.rvList = rvList;
    this.sortLayout = sortLayout;
    this.tvNewest = tvNewest;
    this.tvOldest = tvOldest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRbSongCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRbSongCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps bind's input the inflated root; attaching, if requested, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_rb_song_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRbSongCommentsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of ID name, so a layout missing both iv_good and tv_newest
    // reports iv_good, because that one is checked earlier.
    missingId: {
      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.iv_bad;
      ImageView ivBad = rootView.findViewById(id);
      if (ivBad == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      SnapRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      LinearLayout sortLayout = rootView.findViewById(id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.tv_newest;
      TextView tvNewest = rootView.findViewById(id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.tv_oldest;
      TextView tvOldest = rootView.findViewById(id);
      if (tvOldest == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element; a different root class throws
      // ClassCastException rather than the missing-view error.
      return new FragmentRbSongCommentsBinding((LinearLayout) rootView, error, errorIcon, ivBad,
          ivGood, noData, refresh, rvList, sortLayout, tvNewest, tvOldest);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
