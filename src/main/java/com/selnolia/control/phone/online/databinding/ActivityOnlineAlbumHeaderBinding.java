/*
 * Gives typed access to the views of the activity_online_album_header layout: the cover image, the
 * cover and backdrop MySurfaceView instances, the text labels and the play buttons. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind can also be
 * called directly on a root that was inflated elsewhere. It looks up each child by ID and creates
 * the instance only when every one is present. All fields are final and set once, so each instance
 * stays tied to the one view tree it was bound from.
 */
package com.selnolia.control.phone.online.databinding;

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

import com.zalnorel.mylibrary.utils.MySurfaceView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class ActivityOnlineAlbumHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a layout with any other
   * root type fails with a ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView albumCover;

  /**
   * This view is found under R.id.albumCover_video, and backdropVideo is likewise found under
   * R.id.backdrop_video, not under IDs that match the field names.
   */
  @NonNull
  public final MySurfaceView albumCoverVideo;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final MySurfaceView backdropVideo;

  @NonNull
  public final TextView count;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout playAddLayout;

  @NonNull
  public final LinearLayout playAll;

  @NonNull
  public final TextView releaseYear;

  @NonNull
  public final LinearLayout shufflePlayAll;

  private ActivityOnlineAlbumHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView albumCover, @NonNull MySurfaceView albumCoverVideo,
      @NonNull TextView albumName, @NonNull ImageView backdrop,
      @NonNull MySurfaceView backdropVideo, @NonNull TextView count,
      @NonNull RelativeLayout header, @NonNull LinearLayout playAddLayout,
      @NonNull LinearLayout playAll, @NonNull TextView releaseYear,
      @NonNull LinearLayout shufflePlayAll) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.albumCoverVideo = albumCoverVideo;
    this.albumName = albumName;
    this.backdrop = backdrop;
    this.backdropVideo = backdropVideo;
    this.count = count;
    this.header = header;
    this.playAddLayout = playAddLayout;
    this.playAll = playAll;
    this.releaseYear = releaseYear;
    this.shufflePlayAll = shufflePlayAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached,
    // so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters for the
    // root. Attaching happens in the addView below, so attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.activity_online_album_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineAlbumHeaderBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null and control leaves the
    // labeled block, id still holds the ID that was not found.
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

      id = R.id.backdrop_video;
      MySurfaceView backdropVideo = rootView.findViewById(id);
      if (backdropVideo == null) {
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

      // This is reached only when all eleven lookups succeeded. The first absent view ends the
      // search, so the views after it are never checked.
      return new ActivityOnlineAlbumHeaderBinding((LinearLayout) rootView, albumCover,
          albumCoverVideo, albumName, backdrop, backdropVideo, count, header, playAddLayout,
          playAll, releaseYear, shufflePlayAll);
    }
    // For example, if albumCover and albumCover_video are found but albumName is not, id holds
    // R.id.albumName, and the message ends with its full resource name in the package:id/albumName
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
