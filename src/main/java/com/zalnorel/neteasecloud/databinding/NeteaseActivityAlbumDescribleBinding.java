/*
 * View binding for the netease_activity_album_describle layout, exposing fourteen views:
 * ImageViews named albumBg and cancel, a RoundedImageView for the cover, TextViews for name, alias
 * name, artist, company, genre, language, description and publish time, and the aliaNameLayout,
 * companyLayout and playbackLayout containers. inflate creates the layout and passes its root to
 * bind. bind looks each view up in a fixed alphabetical order and either builds the binding with
 * all fourteen or throws for the first one absent, so every public field of a returned binding is
 * non-null.
 */
package com.zalnorel.neteasecloud.databinding;

import android.annotation.SuppressLint;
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

@SuppressLint("NonConstantResourceId")
public final class NeteaseActivityAlbumDescribleBinding implements ViewBinding {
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

  /**
   * Typed as the roundedimageview library's class, so the layout must use that class for this id
   * or the lookup in bind fails with a ClassCastException.
   */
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
  public final RelativeLayout playbackLayout;

  @NonNull
  public final TextView publishTime;

  /**
   * Private; instances come only from bind, which has already confirmed all fourteen views exist.
   */
  private NeteaseActivityAlbumDescribleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumBg, @NonNull TextView aliaName,
      @NonNull LinearLayout aliaNameLayout, @NonNull TextView artist, @NonNull ImageView cancel,
      @NonNull TextView company, @NonNull LinearLayout companyLayout,
      @NonNull RoundedImageView coverImage, @NonNull TextView description, @NonNull TextView genre,
      @NonNull TextView language, @NonNull TextView name, @NonNull RelativeLayout playbackLayout,
      @NonNull TextView publishTime) {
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
    this.playbackLayout = playbackLayout;
    this.publishTime = publishTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseActivityAlbumDescribleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivityAlbumDescribleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; attaching happens by hand below, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.netease_activity_album_describle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseActivityAlbumDescribleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and id is overwritten before each one. For example,
    // if coverImage is absent, the seven lookups before it pass, the break leaves id at
    // R.id.coverImage, and the exception text is the fixed prefix followed by that id's resource
    // name.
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

      id = R.id.playbackLayout;
      RelativeLayout playbackLayout = rootView.findViewById(id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.publishTime;
      TextView publishTime = rootView.findViewById(id);
      if (publishTime == null) {
        break missingId;
      }

      // All fourteen lookups passed; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new NeteaseActivityAlbumDescribleBinding((RelativeLayout) rootView, albumBg, aliaName,
          aliaNameLayout, artist, cancel, company, companyLayout, coverImage, description, genre,
          language, name, playbackLayout, publishTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
