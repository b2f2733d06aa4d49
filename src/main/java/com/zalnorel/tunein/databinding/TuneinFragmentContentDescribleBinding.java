/*
 * Holds typed references to the tunein_fragment_content_describle layout, which has a
 * RelativeLayout root. Under it are a cancel container, a background image, a rounded cover image,
 * name, genre, location and description texts, and two bar containers. inflate builds the layout
 * and delegates to bind. bind looks up the nine ids in field order and returns a binding only when
 * each is present; otherwise it throws with the first absent id's name.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TuneinFragmentContentDescribleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here cancel is a FrameLayout, not a Button or ImageView as in the dialog bindings.
   */
  @NonNull
  public final FrameLayout cancel;

  @NonNull
  public final ImageView contentBg;

  /**
   * The cover is a RoundedImageView from the com.makeramen.roundedimageview library. The layout
   * must declare that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView genresName;

  @NonNull
  public final FrameLayout layoutSubTopBar;

  @NonNull
  public final FrameLayout layoutTopBar;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  private TuneinFragmentContentDescribleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cancel, @NonNull ImageView contentBg,
      @NonNull RoundedImageView coverImage, @NonNull TextView description,
      @NonNull TextView genresName, @NonNull FrameLayout layoutSubTopBar,
      @NonNull FrameLayout layoutTopBar, @NonNull TextView location, @NonNull TextView name) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentBg = contentBg;
    this.coverImage = coverImage;
    this.description = description;
    this.genresName = genresName;
    this.layoutSubTopBar = layoutSubTopBar;
    this.layoutTopBar = layoutTopBar;
    this.location = location;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinFragmentContentDescribleBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses a null parent, so no layout params are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinFragmentContentDescribleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tunein_fragment_content_describle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root returned by the inflater goes to bind whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static TuneinFragmentContentDescribleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      FrameLayout cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.contentBg;
      ImageView contentBg = rootView.findViewById(id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.coverImage;
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.genresName;
      TextView genresName = rootView.findViewById(id);
      if (genresName == null) {
        break missingId;
      }

      // The bar ids are layout_subTopBar and layout_topBar, while the fields they fill are
      // layoutSubTopBar and layoutTopBar.
      id = R.id.layout_subTopBar;
      FrameLayout layoutSubTopBar = rootView.findViewById(id);
      if (layoutSubTopBar == null) {
        break missingId;
      }

      id = R.id.layout_topBar;
      FrameLayout layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new TuneinFragmentContentDescribleBinding((RelativeLayout) rootView, cancel, contentBg,
          coverImage, description, genresName, layoutSubTopBar, layoutTopBar, location, name);
    }
    // If both bar ids are absent, layout_subTopBar is the one named. It is looked up first, and
    // the break happens before layout_topBar is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
