/*
 * Gives typed access to the fragment_album_land layout, whose root is a ConstraintLayout. It makes
 * the same lookups as the album binding, including the nested IncludeProgressBinding for
 * album_progress, and adds a sort ImageView and a titleTextLand TextView. inflate always hands the
 * new tree to bind. bind checks the views in a fixed order, so either all fields are set or an
 * exception names the first id it could not find.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentAlbumLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding made from the album_progress view. Its own children are resolved by
   * IncludeProgressBinding.bind, not by this class.
   */
  @NonNull
  public final IncludeProgressBinding albumProgress;

  @NonNull
  public final ImageView emptyReminds;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final TextView titleTextLand;

  private FragmentAlbumLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeProgressBinding albumProgress, @NonNull ImageView emptyReminds,
      @NonNull ImageView sort, @NonNull TextView titleTextLand) {
    this.rootView = rootView;
    this.albumProgress = albumProgress;
    this.emptyReminds = emptyReminds;
    this.sort = sort;
    this.titleTextLand = titleTextLand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand below. A null parent
    // with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.fragment_album_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumLandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress. For example, if album_progress and
    // empty_reminds are present but sort is missing, the exception names sort, and title_text_land
    // is never looked up.
    missingId: {
      id = R.id.album_progress;
      View albumProgress = rootView.findViewById(id);
      if (albumProgress == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so it does its work even when a later
      // required view turns out to be missing.
      IncludeProgressBinding binding_albumProgress = IncludeProgressBinding.bind(albumProgress);

      id = R.id.empty_reminds;
      ImageView emptyReminds = rootView.findViewById(id);
      if (emptyReminds == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.title_text_land;
      TextView titleTextLand = rootView.findViewById(id);
      if (titleTextLand == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; binding a view of another type throws
      // ClassCastException here.
      return new FragmentAlbumLandBinding((ConstraintLayout) rootView, binding_albumProgress,
          emptyReminds, sort, titleTextLand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
