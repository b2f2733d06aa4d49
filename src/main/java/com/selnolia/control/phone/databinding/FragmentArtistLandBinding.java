/*
 * Gives typed access to the views of the fragment_artist_land layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass it to bind, which resolves five
 * ids in a fixed order and throws on the first absent one. Two of them are included layouts whose
 * roots are found by id and then passed to their own binding classes' bind methods, so
 * artistProgress and topTitle are nested bindings rather than plain views.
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

public final class FragmentArtistLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeProgressBinding artistProgress;

  @NonNull
  public final ImageView emptyReminds;

  @NonNull
  public final ImageView sort;

  /**
   * Unlike the same-named field in FragmentArtistBinding, this one is required, so bind throws
   * instead of leaving it null.
   */
  @NonNull
  public final TextView titleTextLand;

  @NonNull
  public final IncludeLandTitleBinding topTitle;

  private FragmentArtistLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeProgressBinding artistProgress, @NonNull ImageView emptyReminds,
      @NonNull ImageView sort, @NonNull TextView titleTextLand,
      @NonNull IncludeLandTitleBinding topTitle) {
    this.rootView = rootView;
    this.artistProgress = artistProgress;
    this.emptyReminds = emptyReminds;
    this.sort = sort;
    this.titleTextLand = titleTextLand;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is always refused; when attachToParent is true the root is
    // added with addView instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_artist_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistLandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      View artistProgress;
      id = R.id.artist_progress;
      artistProgress = rootView.findViewById(id);
      if (artistProgress == null) {
        break missingId;
      }
      IncludeProgressBinding binding_artistProgress = IncludeProgressBinding.bind(artistProgress);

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

      id = R.id.top_title;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper
      // comes from IncludeLandTitleBinding.bind once the view is known to exist.
      View topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }
      IncludeLandTitleBinding binding_topTitle = IncludeLandTitleBinding.bind(topTitle);

      return new FragmentArtistLandBinding((ConstraintLayout) rootView, binding_artistProgress,
          emptyReminds, sort, titleTextLand, binding_topTitle);
    }
    // For example, if sort is the only view not found, id equals R.id.sort at the break and the
    // message ends with id/sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
