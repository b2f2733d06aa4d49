package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.Online.utils.MySurfaceView;

/**
 * A view binding for the {@code old_app_activity_online_playlist_header.xml} layout resource. This
 * is a generated view binding class used to bind views defined in a specific layout resource with
 * their IDs.
 *
 * @see ViewBinding
 */
public final class OldAppActivityOnlinePlaylistHeaderBinding implements ViewBinding {
  /**
   * The root view of the {@code old_app_activity_online_playlist_header.xml} layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with ID {@code albumCover}.
   */
  @NonNull
  public final RoundedImageView albumCover;

  /**
   * A view with ID {@code albumCover_video}.
   */
  @NonNull
  public final MySurfaceView albumCoverVideo;

  /**
   * A view with ID {@code albumName}.
   */
  @NonNull
  public final TextView albumName;

  /**
   * A view with ID {@code backdrop}.
   */
  @NonNull
  public final ImageView backdrop;

  /**
   * A view with ID {@code count}.
   */
  @NonNull
  public final TextView count;

  /**
   * A view with ID {@code header}.
   */
  @NonNull
  public final RelativeLayout header;

  /**
   * A view with ID {@code playAddLayout}.
   */
  @NonNull
  public final LinearLayout playAddLayout;

  /**
   * A view with ID {@code playAll}.
   */
  @NonNull
  public final LinearLayout playAll;

  /**
   * A view with ID {@code releaseYear}.
   */
  @NonNull
  public final TextView releaseYear;

  /**
   * A view with ID {@code shufflePlayAll}.
   */
  @NonNull
  public final LinearLayout shufflePlayAll;

  /**
   * Private, so bind is the only way to build an instance. bind passes a non-null view for every
   * field, so none of the public fields ever holds null.
   */
  private OldAppActivityOnlinePlaylistHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView albumCover, @NonNull MySurfaceView albumCoverVideo,
      @NonNull TextView albumName, @NonNull ImageView backdrop, @NonNull TextView count,
      @NonNull RelativeLayout header, @NonNull LinearLayout playAddLayout,
      @NonNull LinearLayout playAll, @NonNull TextView releaseYear,
      @NonNull LinearLayout shufflePlayAll) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.albumCoverVideo = albumCoverVideo;
    this.albumName = albumName;
    this.backdrop = backdrop;
    this.count = count;
    this.header = header;
    this.playAddLayout = playAddLayout;
    this.playAll = playAll;
    this.releaseYear = releaseYear;
    this.shufflePlayAll = shufflePlayAll;
  }

  /**
   * Returns the same view object that bind received, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the root element in XML are not
   * applied. The returned root is left unattached.
   */
  @NonNull
  public static OldAppActivityOnlinePlaylistHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityOnlinePlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is always done
    // by the explicit addView below, never by the inflater.
    View root = inflater.inflate(R.layout.old_app_activity_online_playlist_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated hierarchy. Lookups run in field order and the first missing ID ends
   * the search, so only that one is reported even when several views are absent.
   */
  @NonNull
  public static OldAppActivityOnlinePlaylistHeaderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.albumCover;
      RoundedImageView albumCover = rootView.findViewById(id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.albumCover_video;
      MySurfaceView albumCoverVideo = rootView.findViewById(id);
      if (albumCoverVideo == null) {
        break missingId;
      }

      id = R.id.albumName;
      TextView albumName = rootView.findViewById(id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = rootView.findViewById(id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.playAddLayout;
      LinearLayout playAddLayout = rootView.findViewById(id);
      if (playAddLayout == null) {
        break missingId;
      }

      id = R.id.playAll;
      LinearLayout playAll = rootView.findViewById(id);
      if (playAll == null) {
        break missingId;
      }

      id = R.id.releaseYear;
      TextView releaseYear = rootView.findViewById(id);
      if (releaseYear == null) {
        break missingId;
      }

      id = R.id.shufflePlayAll;
      LinearLayout shufflePlayAll = rootView.findViewById(id);
      if (shufflePlayAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // every lookup has succeeded.
      return new OldAppActivityOnlinePlaylistHeaderBinding((LinearLayout) rootView, albumCover,
          albumCoverVideo, albumName, backdrop, count, header, playAddLayout, playAll, releaseYear,
          shufflePlayAll);
    }
    // id still holds the ID of the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
