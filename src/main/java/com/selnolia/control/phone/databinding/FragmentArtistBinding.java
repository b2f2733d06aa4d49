/*
 * Gives typed access to the views of the fragment_artist layout. Both inflate overloads build the
 * view tree and pass its root to bind, which can also be called directly on a tree inflated
 * elsewhere. bind looks up each required id under that root and throws on the first one absent,
 * while title_text_land is fetched without a check.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentArtistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeProgressBinding artistProgress;

  @NonNull
  public final ImageView emptyReminds;

  /**
   * Null when the inflated layout has no title_text_land view, so callers must check it before
   * use.
   */
  @Nullable
  public final TextView titleTextLand;

  private FragmentArtistBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeProgressBinding artistProgress, @NonNull ImageView emptyReminds,
      @Nullable TextView titleTextLand) {
    this.rootView = rootView;
    this.artistProgress = artistProgress;
    this.emptyReminds = emptyReminds;
    this.titleTextLand = titleTextLand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters for the root.
    // Attaching happens below and then needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      View artistProgress;
      id = R.id.artist_progress;
      artistProgress = rootView.findViewById(id);
      if (artistProgress == null) {
        break missingId;
      }
      // The include's root is handed to IncludeProgressBinding.bind only after it has been found,
      // so that call never receives null.
      IncludeProgressBinding binding_artistProgress = IncludeProgressBinding.bind(artistProgress);

      id = R.id.empty_reminds;
      ImageView emptyReminds = rootView.findViewById(id);
      if (emptyReminds == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      TextView titleTextLand = rootView.findViewById(R.id.title_text_land);

      return new FragmentArtistBinding((RelativeLayout) rootView, binding_artistProgress,
          emptyReminds, titleTextLand);
    }
    // Reached only by a break, when id holds the first required id that was not found; its full
    // resource name, such as package:id/empty_reminds, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
