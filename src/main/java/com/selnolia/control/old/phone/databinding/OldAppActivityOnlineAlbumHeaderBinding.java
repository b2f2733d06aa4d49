/*
 * Wraps the old_app_activity_online_album_header layout, whose root is a LinearLayout, and exposes
 * its image, surface, text and layout children as public final fields. inflate builds the view
 * tree and calls bind, and bind resolves each child by id and hands them all to the private
 * constructor in one step. If any id is absent from the tree, bind throws a NullPointerException
 * carrying that id's resource name, so callers never get a partly bound instance.
 */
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

public final class OldAppActivityOnlineAlbumHeaderBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView albumCover;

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

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private OldAppActivityOnlineAlbumHeaderBinding(@NonNull LinearLayout rootView,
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
  public static OldAppActivityOnlineAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityOnlineAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_activity_online_album_header, parent, false);
    // Attaching after inflation, not during it, keeps root as the value handed to bind; parent
    // must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if bind throws, the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static OldAppActivityOnlineAlbumHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Control leaves this block either by the return below or by a break, and only a break reaches
    // the throw after it.
    missingId: {
      id = R.id.albumCover;
      RoundedImageView albumCover = rootView.findViewById(id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.albumCover_video;
      // The found view must be a MySurfaceView or the typed assignment throws ClassCastException.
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

      return new OldAppActivityOnlineAlbumHeaderBinding((LinearLayout) rootView, albumCover,
          albumCoverVideo, albumName, backdrop, backdropVideo, count, header, playAddLayout, playAll,
          releaseYear, shufflePlayAll);
    }
    // getResourceName turns the failed id into its package:type/entry name, so a tree where the
    // first nine lookups succeed but releaseYear is absent yields a message ending in
    // id/releaseYear; an id unknown to these resources makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
