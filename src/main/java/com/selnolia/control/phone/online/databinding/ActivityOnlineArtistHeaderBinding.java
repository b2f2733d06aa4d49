/*
 * Gives typed access to the views of the activity_online_artist_header layout: the cover, the name
 * label, the backdrop, the header container and the play buttons. The inflate overloads create the
 * tree from that layout and hand its root to bind. bind resolves the seven children by ID and
 * builds the instance only when all of them exist. The references are final, so an instance always
 * points at the tree it was bound from.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class ActivityOnlineArtistHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to LinearLayout, so the layout root must
   * be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView albumCover;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout playAddLayout;

  @NonNull
  public final LinearLayout playAll;

  @NonNull
  public final LinearLayout shufflePlayAll;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view.
   */
  private ActivityOnlineArtistHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView albumCover, @NonNull TextView albumName,
      @NonNull ImageView backdrop, @NonNull RelativeLayout header,
      @NonNull LinearLayout playAddLayout, @NonNull LinearLayout playAll,
      @NonNull LinearLayout shufflePlayAll) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.albumName = albumName;
    this.backdrop = backdrop;
    this.header = header;
    this.playAddLayout = playAddLayout;
    this.playAll = playAll;
    this.shufflePlayAll = shufflePlayAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineArtistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves placing the root in a
    // hierarchy to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineArtistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens in the addView that
    // follows, so asking to attach with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_online_artist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineArtistHeaderBinding bind(@NonNull View rootView) {
    // Each assignment to id comes before its lookup, so after a break id names the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.albumCover;
      RoundedImageView albumCover = rootView.findViewById(id);
      if (albumCover == null) {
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

      id = R.id.shufflePlayAll;
      LinearLayout shufflePlayAll = rootView.findViewById(id);
      if (shufflePlayAll == null) {
        break missingId;
      }

      // This is reached only after all seven lookups returned a view.
      return new ActivityOnlineArtistHeaderBinding((LinearLayout) rootView, albumCover, albumName,
          backdrop, header, playAddLayout, playAll, shufflePlayAll);
    }
    // For example, if header is missing, id is R.id.header, and the lookups for playAddLayout,
    // playAll and shufflePlayAll never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
