/*
 * Binds the fragment_plex_album_detail layout, keeping fourteen views under a RelativeLayout root
 * in final public fields. inflate creates the view tree from the resource and passes its root to
 * bind. bind resolves the views by ID in alphabetical field order and throws at the first ID with
 * no matching view. Otherwise it builds the binding through the single private constructor.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentPlexAlbumDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumBg;

  /**
   * albumCover and mask use RoundedImageView from the roundedimageview library, so the layout must
   * use that class for both IDs.
   */
  @NonNull
  public final RoundedImageView albumCover;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final LinearLayout back;

  /**
   * cover is held as a RelativeLayout, separate from the albumCover image. A different view class
   * under R.id.cover fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout cover;

  @NonNull
  public final TextView date;

  @NonNull
  public final RoundedImageView mask;

  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout play;

  /**
   * playLl comes from the resource ID play_ll, written in camel case.
   */
  @NonNull
  public final LinearLayout playLl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout shufflePlay;

  /**
   * Takes views that bind has already checked for null. Because it is private, an unchecked set of
   * views cannot reach it.
   */
  private FragmentPlexAlbumDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumBg, @NonNull RoundedImageView albumCover,
      @NonNull TextView albumName, @NonNull TextView artistName, @NonNull LinearLayout back,
      @NonNull RelativeLayout cover, @NonNull TextView date, @NonNull RoundedImageView mask,
      @NonNull RecyclerView musicList, @NonNull TextView number, @NonNull LinearLayout play,
      @NonNull LinearLayout playLl, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout shufflePlay) {
    this.rootView = rootView;
    this.albumBg = albumBg;
    this.albumCover = albumCover;
    this.albumName = albumName;
    this.artistName = artistName;
    this.back = back;
    this.cover = cover;
    this.date = date;
    this.mask = mask;
    this.musicList = musicList;
    this.number = number;
    this.play = play;
    this.playLl = playLl;
    this.progressBar = progressBar;
    this.shufflePlay = shufflePlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlexAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlexAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if non-null, is used only to compute layout params for the root. attachToRoot is
    // false, so the inflater returns the layout root itself, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_plex_album_detail, parent, false);
    // Attaching with a null parent throws NullPointerException, so attachToParent true needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlexAlbumDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The fourteen lookups share one id variable. Each assignment happens just before its lookup,
    // so after any break, id names exactly the view that was absent.
    missingId: {
      id = R.id.albumBg;
      ImageView albumBg = rootView.findViewById(id);
      if (albumBg == null) {
        break missingId;
      }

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

      id = R.id.artistName;
      TextView artistName = rootView.findViewById(id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cover;
      RelativeLayout cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.mask;
      RoundedImageView mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      // For example, if every view up to mask is found but musicList is missing, the break leaves
      // id equal to R.id.musicList, and the later views are never searched.
      id = R.id.musicList;
      RecyclerView musicList = rootView.findViewById(id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.play;
      LinearLayout play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_ll;
      LinearLayout playLl = rootView.findViewById(id);
      if (playLl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shufflePlay;
      LinearLayout shufflePlay = rootView.findViewById(id);
      if (shufflePlay == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The argument order must match the
      // constructor's parameter order so that each view lands in the right field.
      return new FragmentPlexAlbumDetailBinding((RelativeLayout) rootView, albumBg, albumCover,
          albumName, artistName, back, cover, date, mask, musicList, number, play, playLl,
          progressBar, shufflePlay);
    }
    // getResourceName converts the stored numeric ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
