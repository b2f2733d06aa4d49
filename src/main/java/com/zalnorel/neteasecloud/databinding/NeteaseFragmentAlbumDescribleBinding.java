/*
 * Binds the views of R.layout.netease_fragment_album_describle to typed final fields. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up thirteen child
 * views by id in a fixed order and passes them, with the root, to the private constructor. If any
 * child is missing, the lookup stops and throws an exception naming that id, so an instance exists
 * only with every field filled. getRoot returns the RelativeLayout root for the caller to place on
 * screen.
 */
package com.zalnorel.neteasecloud.databinding;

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

import com.zalnorel.neteasecloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NeteaseFragmentAlbumDescribleBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, so a layout with another root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumBg;

  @NonNull
  public final TextView aliaName;

  @NonNull
  public final LinearLayout aliaNameLayout;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView company;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView genre;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView publishTime;

  private NeteaseFragmentAlbumDescribleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumBg, @NonNull TextView aliaName, @NonNull LinearLayout aliaNameLayout,
      @NonNull TextView artist, @NonNull ImageView cancel, @NonNull TextView company,
      @NonNull LinearLayout companyLayout, @NonNull RoundedImageView coverImage,
      @NonNull TextView description, @NonNull TextView genre, @NonNull TextView language,
      @NonNull TextView name, @NonNull TextView publishTime) {
    this.rootView = rootView;
    this.albumBg = albumBg;
    this.aliaName = aliaName;
    this.aliaNameLayout = aliaNameLayout;
    this.artist = artist;
    this.cancel = cancel;
    this.company = company;
    this.companyLayout = companyLayout;
    this.coverImage = coverImage;
    this.description = description;
    this.genre = genre;
    this.language = language;
    this.name = name;
    this.publishTime = publishTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are dropped until the caller adds it
   * to a container.
   */
  @NonNull
  public static NeteaseFragmentAlbumDescribleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to LayoutInflater.inflate only so the root gets matching layout params, with
   * attachToRoot false. Attaching is done afterwards by addView, so a caller passing true must
   * also pass a non-null parent.
   */
  @NonNull
  public static NeteaseFragmentAlbumDescribleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netease_fragment_album_describle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentAlbumDescribleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before the lookup, so a break leaves id on the view that failed. For
    // example, if albumBg is found but aliaName is not, the block exits with id equal to
    // R.id.aliaName, and the other eleven views are never searched.
    missingId: {
      id = R.id.albumBg;
      ImageView albumBg = rootView.findViewById(id);
      if (albumBg == null) {
        break missingId;
      }

      id = R.id.aliaName;
      TextView aliaName = rootView.findViewById(id);
      if (aliaName == null) {
        break missingId;
      }

      id = R.id.aliaNameLayout;
      LinearLayout aliaNameLayout = rootView.findViewById(id);
      if (aliaNameLayout == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.companyLayout;
      LinearLayout companyLayout = rootView.findViewById(id);
      if (companyLayout == null) {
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

      id = R.id.genre;
      TextView genre = rootView.findViewById(id);
      if (genre == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.publishTime;
      TextView publishTime = rootView.findViewById(id);
      if (publishTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new NeteaseFragmentAlbumDescribleBinding((RelativeLayout) rootView, albumBg, aliaName,
          aliaNameLayout, artist, cancel, company, companyLayout, coverImage, description, genre,
          language, name, publishTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. Only
    // the first missing view in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
