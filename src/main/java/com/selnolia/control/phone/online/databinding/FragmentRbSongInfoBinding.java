/*
 * Binds the fragment_rb_song_info layout. Its ScrollView root holds several TextViews (title,
 * artist, album, length, release and vote fields), a favorite ImageView, a RoundedImageView and a
 * VerticalProgressBar. bind resolves all twelve children in order and constructs the holder only
 * if each one is present. Otherwise it throws a NullPointerException naming the first absent ID.
 * Both inflate overloads delegate to bind, so the same checks run whether the caller inflates new
 * views or binds existing ones.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.rp.view.VerticalProgressBar;

public final class FragmentRbSongInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView favorite;

  /**
   * RoundedImageView comes from a third-party library; the view with this ID must be of that
   * class, not a plain ImageView, or the assignment in bind fails.
   */
  @NonNull
  public final RoundedImageView ivAlbumIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvLengthStart;

  @NonNull
  public final TextView tvReleased;

  @NonNull
  public final TextView tvReleasedStart;

  @NonNull
  public final TextView vote;

  @NonNull
  public final TextView voteNumber;

  /**
   * VerticalProgressBar is from the app's own rp.view package; the layout must declare that class,
   * or a subclass, for this ID.
   */
  @NonNull
  public final VerticalProgressBar vpProgress;

  /**
   * The root and twelve children are stored once here; every field is final, so the references
   * stay fixed for the holder's lifetime.
   */
  private FragmentRbSongInfoBinding(@NonNull ScrollView rootView, @NonNull TextView album,
      @NonNull TextView artist, @NonNull ImageView favorite,
      @NonNull RoundedImageView ivAlbumIcon, @NonNull TextView title, @NonNull TextView tvLength,
      @NonNull TextView tvLengthStart, @NonNull TextView tvReleased,
      @NonNull TextView tvReleasedStart, @NonNull TextView vote, @NonNull TextView voteNumber,
      @NonNull VerticalProgressBar vpProgress) {
    this.rootView = rootView;
    this.album = album;
    this.artist = artist;
    this.favorite = favorite;
    this.ivAlbumIcon = ivAlbumIcon;
    this.title = title;
    this.tvLength = tvLength;
    this.tvLengthStart = tvLengthStart;
    this.tvReleased = tvReleased;
    this.tvReleasedStart = tvReleasedStart;
    this.vote = vote;
    this.voteNumber = voteNumber;
    this.vpProgress = vpProgress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRbSongInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own XML layout params are not applied until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRbSongInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the ScrollView root itself is returned and handed to bind.
    View root = inflater.inflate(R.layout.fragment_rb_song_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRbSongInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so the error path reads the ID of the check that
    // failed; if title is missing, album, artist, favorite and iv_album_icon have passed and id
    // equals R.id.title.
    missingId: {
      id = R.id.album;
      TextView album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.iv_album_icon;
      // The declared local type decides the cast, so a view with this ID of another class throws
      // ClassCastException rather than reaching the null check.
      RoundedImageView ivAlbumIcon = rootView.findViewById(id);
      if (ivAlbumIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_length_start;
      TextView tvLengthStart = rootView.findViewById(id);
      if (tvLengthStart == null) {
        break missingId;
      }

      id = R.id.tv_released;
      TextView tvReleased = rootView.findViewById(id);
      if (tvReleased == null) {
        break missingId;
      }

      id = R.id.tv_released_start;
      TextView tvReleasedStart = rootView.findViewById(id);
      if (tvReleasedStart == null) {
        break missingId;
      }

      id = R.id.vote;
      TextView vote = rootView.findViewById(id);
      if (vote == null) {
        break missingId;
      }

      id = R.id.vote_number;
      TextView voteNumber = rootView.findViewById(id);
      if (voteNumber == null) {
        break missingId;
      }

      id = R.id.vp_progress;
      VerticalProgressBar vpProgress = rootView.findViewById(id);
      if (vpProgress == null) {
        break missingId;
      }

      // The ScrollView root cast is separate from the null checks above and fails with
      // ClassCastException if the layout's top element is another class.
      return new FragmentRbSongInfoBinding((ScrollView) rootView, album, artist, favorite,
          ivAlbumIcon, title, tvLength, tvLengthStart, tvReleased, tvReleasedStart, vote, voteNumber,
          vpProgress);
    }
    // The message contains the resource name, not the raw integer, so the failing view can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
