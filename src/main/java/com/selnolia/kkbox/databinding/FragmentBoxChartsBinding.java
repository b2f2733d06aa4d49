/*
 * Holds typed references to the fragment_box_charts layout: a progress bar, two RecyclerViews and
 * the text views tv_new and tv_track, under a RelativeLayout root. inflate builds the view from
 * the resource and passes the root to bind. bind finds the five children by ID and either
 * constructs the holder or throws a NullPointerException naming the first missing ID.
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

import com.selnolia.kkbox.R;

public final class FragmentBoxChartsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoad;

  /**
   * recyclerNew and recyclerTrack share a type and differ only by ID. Mixing them up in bind or at
   * the constructor call would still compile.
   */
  @NonNull
  public final RecyclerView recyclerNew;

  @NonNull
  public final RecyclerView recyclerTrack;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTrack;

  private FragmentBoxChartsBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbLoad,
      @NonNull RecyclerView recyclerNew, @NonNull RecyclerView recyclerTrack,
      @NonNull TextView tvNew, @NonNull TextView tvTrack) {
    this.rootView = rootView;
    this.pbLoad = pbLoad;
    this.recyclerNew = recyclerNew;
    this.recyclerTrack = recyclerTrack;
    this.tvNew = tvNew;
    this.tvTrack = tvTrack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps this layout's root as the returned view. Attaching happens only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_box_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxChartsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. For example, if pb_load and recycler_new
    // resolve but recycler_track does not, the break reports recycler_track and the two text views
    // are never searched.
    missingId: {
      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.recycler_new;
      RecyclerView recyclerNew = rootView.findViewById(id);
      if (recyclerNew == null) {
        break missingId;
      }

      id = R.id.recycler_track;
      RecyclerView recyclerTrack = rootView.findViewById(id);
      if (recyclerTrack == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = rootView.findViewById(id);
      if (tvTrack == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all five lookups succeed. A root of another type
      // throws ClassCastException here.
      return new FragmentBoxChartsBinding((RelativeLayout) rootView, pbLoad, recyclerNew,
          recyclerTrack, tvNew, tvTrack);
    }
    // Reached only via a break. The numeric ID is turned into its package:type/entry resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
