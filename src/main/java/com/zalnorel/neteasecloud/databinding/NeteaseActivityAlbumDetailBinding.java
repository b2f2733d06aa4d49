/*
 * Wraps the album detail screen's layout. It inflates the layout or takes an already inflated
 * view, looks up each required child by id once, and keeps the results in final fields, so callers
 * reach the views directly instead of searching the tree again. Both inflate overloads end in
 * bind, the one place that checks that every child is present and of the expected type. An absent
 * id stops construction with an exception naming that id, so a binding object never exists with a
 * null field.
 */
package com.zalnorel.neteasecloud.databinding;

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

import com.zalnorel.neteasecloud.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NeteaseActivityAlbumDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. bind casts it to RelativeLayout, so
   * the layout's top-level element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumBg;

  @NonNull
  public final RoundedImageView albumCover;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final RoundedImageView mask;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView songCount;

  @NonNull
  public final TextView trackCount;

  /**
   * Private, so in this class instances come only from bind, which has already rejected every null
   * argument. The constructor just stores each reference in the field of the same name.
   */
  private NeteaseActivityAlbumDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumBg, @NonNull RoundedImageView albumCover,
      @NonNull TextView albumName, @NonNull TextView artist, @NonNull ImageView back,
      @NonNull LinearLayout description, @NonNull ImageView edit, @NonNull RoundedImageView mask,
      @NonNull ImageView more, @NonNull RecyclerView musicList, @NonNull TextView noResult,
      @NonNull LinearLayout play, @NonNull LinearLayout playLayout,
      @NonNull RelativeLayout playbackLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView publishTime, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView songCount, @NonNull TextView trackCount) {
    this.rootView = rootView;
    this.albumBg = albumBg;
    this.albumCover = albumCover;
    this.albumName = albumName;
    this.artist = artist;
    this.back = back;
    this.description = description;
    this.edit = edit;
    this.mask = mask;
    this.more = more;
    this.musicList = musicList;
    this.noResult = noResult;
    this.play = play;
    this.playLayout = playLayout;
    this.playbackLayout = playbackLayout;
    this.progressBar = progressBar;
    this.publishTime = publishTime;
    this.refreshLayout = refreshLayout;
    this.songCount = songCount;
    this.trackCount = trackCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to be resolved against
   * and the view stays detached. The caller attaches getRoot() itself, for example as an
   * activity's content view.
   */
  @NonNull
  public static NeteaseActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters for
    // the root, and attaching is done explicitly below. When attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.netease_activity_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseActivityAlbumDetailBinding bind(@NonNull View rootView) {
    // id always holds the resource id currently being looked up. When a lookup fails and the
    // labeled block is left early, it still identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.albumBg;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // local type on assignment, so a view that has this id but another class fails with a
      // ClassCastException rather than a null.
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

      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.description;
      LinearLayout description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.mask;
      RoundedImageView mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.musicList;
      RecyclerView musicList = rootView.findViewById(id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.noResult;
      TextView noResult = rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.play;
      LinearLayout play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playLayout;
      LinearLayout playLayout = rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.playbackLayout;
      RelativeLayout playbackLayout = rootView.findViewById(id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publishTime;
      TextView publishTime = rootView.findViewById(id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.songCount;
      TextView songCount = rootView.findViewById(id);
      if (songCount == null) {
        break missingId;
      }

      id = R.id.trackCount;
      TextView trackCount = rootView.findViewById(id);
      if (trackCount == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root cast happens last, so a root
      // that is not a RelativeLayout fails with a ClassCastException after every child was found.
      return new NeteaseActivityAlbumDetailBinding((RelativeLayout) rootView, albumBg, albumCover,
          albumName, artist, back, description, edit, mask, more, musicList, noResult, play,
          playLayout, playbackLayout, progressBar, publishTime, refreshLayout, songCount,
          trackCount);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // message. The name is that of the first absent view in lookup order: if both mask and more
    // were absent, the message names mask, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
