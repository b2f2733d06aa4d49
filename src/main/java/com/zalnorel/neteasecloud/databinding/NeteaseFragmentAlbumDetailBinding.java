/*
 * Binds the views of R.layout.netease_fragment_album_detail to typed final fields: lists, a
 * refresh container, a progress bar, images and text. inflate builds the tree from the layout and
 * hands the root to bind. bind finds twenty children by id in a fixed order and gives them, with
 * the root, to the private constructor. A missing child stops the search and throws an exception
 * that names its id, so callers get either a fully filled binding or no binding. getRoot returns
 * the RelativeLayout that the caller places on screen.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class NeteaseFragmentAlbumDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, so a layout whose root is another
   * type throws a ClassCastException there.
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
  public final LinearLayout coverLayout;

  /**
   * Typed as LinearLayout, so only container methods are available on it, not TextView ones.
   */
  @NonNull
  public final LinearLayout description;

  @NonNull
  public final ImageView edit;

  /**
   * Found under R.id.fragment_container_inside. Every other field here has the same name as its
   * id, but this one is the camel-case form.
   */
  @NonNull
  public final FrameLayout fragmentContainerInside;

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
   * Called only from bind, once every lookup has returned non-null, so all twenty-one stored
   * references are non-null.
   */
  private NeteaseFragmentAlbumDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumBg, @NonNull RoundedImageView albumCover,
      @NonNull TextView albumName, @NonNull TextView artist, @NonNull ImageView back,
      @NonNull LinearLayout coverLayout, @NonNull LinearLayout description,
      @NonNull ImageView edit, @NonNull FrameLayout fragmentContainerInside,
      @NonNull RoundedImageView mask, @NonNull ImageView more, @NonNull RecyclerView musicList,
      @NonNull TextView noResult, @NonNull LinearLayout play, @NonNull LinearLayout playLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView publishTime,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView songCount,
      @NonNull TextView trackCount) {
    this.rootView = rootView;
    this.albumBg = albumBg;
    this.albumCover = albumCover;
    this.albumName = albumName;
    this.artist = artist;
    this.back = back;
    this.coverLayout = coverLayout;
    this.description = description;
    this.edit = edit;
    this.fragmentContainerInside = fragmentContainerInside;
    this.mask = mask;
    this.more = more;
    this.musicList = musicList;
    this.noResult = noResult;
    this.play = play;
    this.playLayout = playLayout;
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
   * Inflates with no parent, so the root's layout params from XML are not applied until the caller
   * adds it to a container.
   */
  @NonNull
  public static NeteaseFragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater.inflate with attachToRoot false, only to build the
   * root's layout params. Attaching happens afterwards through addView, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static NeteaseFragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netease_fragment_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentAlbumDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break carries the id of the first view not found.
    // For example, if albumBg, albumCover and albumName are present but artist is not, the block
    // ends with id equal to R.id.artist, and the sixteen later lookups are skipped.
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

      id = R.id.coverLayout;
      LinearLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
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

      // The lookup uses the snake_case id, so renaming it in the layout means changing this line,
      // not the field name.
      id = R.id.fragment_container_inside;
      FrameLayout fragmentContainerInside = rootView.findViewById(id);
      if (fragmentContainerInside == null) {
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

      // Reached only when all twenty lookups succeeded; the cast to RelativeLayout happens here,
      // after the children are found.
      return new NeteaseFragmentAlbumDetailBinding((RelativeLayout) rootView, albumBg, albumCover,
          albumName, artist, back, coverLayout, description, edit, fragmentContainerInside, mask,
          more, musicList, noResult, play, playLayout, progressBar, publishTime, refreshLayout,
          songCount, trackCount);
    }
    // The resource name, in package:type/entry form, replaces the bare integer in the message.
    // Only one missing id is reported per call, the earliest in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
