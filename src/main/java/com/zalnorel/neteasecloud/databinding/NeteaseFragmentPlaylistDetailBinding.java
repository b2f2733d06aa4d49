/*
 * Binds twenty-six views of one layout to public final fields: ImageViews, TextViews,
 * LinearLayouts, RoundedImageViews, a RecyclerView, a ProgressBar and a SmartRefreshLayout. Either
 * inflate overload loads the layout and sends its root to bind. bind looks up every id in a fixed
 * order, casting each result to the field's type, and hands all of them with the root to the
 * private constructor. The first absent id stops the lookup with a NullPointerException that names
 * it, so a returned binding never has a null field. Callers use the fields and getRoot; no other
 * state is kept.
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

/**
 * Final, with a private constructor, so bind is the only way to obtain an instance.
 */
public final class NeteaseFragmentPlaylistDetailBinding implements ViewBinding {
  /**
   * The inflated root, reachable only through getRoot; bind casts it to RelativeLayout before
   * storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout coverLayout;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView creator;

  @NonNull
  public final LinearLayout creatorLayout;

  @NonNull
  public final LinearLayout describeLayout;

  @NonNull
  public final LinearLayout favor;

  @NonNull
  public final TextView favorCount;

  @NonNull
  public final ImageView favorIcon;

  @NonNull
  public final TextView favorText;

  @NonNull
  public final TextView info;

  /**
   * mask and playlistCover are RoundedImageView, a subclass of ImageView from its library. The
   * view under each id must be of that class, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView mask;

  @NonNull
  public final ImageView more;

  /**
   * bind sets no adapter or layout manager on musicList; the holder of the binding must attach
   * them.
   */
  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final TextView playText;

  @NonNull
  public final ImageView playlistBg;

  @NonNull
  public final RoundedImageView playlistCover;

  @NonNull
  public final TextView playlistName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout shufflePlay;

  @NonNull
  public final TextView trackCount;

  /**
   * Parameters follow bind's lookup order exactly. A new view needs a field, a parameter, an
   * assignment and a lookup step in bind, all kept aligned.
   */
  private NeteaseFragmentPlaylistDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout coverLayout, @NonNull TextView createTime,
      @NonNull TextView creator, @NonNull LinearLayout creatorLayout,
      @NonNull LinearLayout describeLayout, @NonNull LinearLayout favor,
      @NonNull TextView favorCount, @NonNull ImageView favorIcon, @NonNull TextView favorText,
      @NonNull TextView info, @NonNull RoundedImageView mask, @NonNull ImageView more,
      @NonNull RecyclerView musicList, @NonNull TextView noResult, @NonNull LinearLayout play,
      @NonNull TextView playCount, @NonNull LinearLayout playLayout, @NonNull TextView playText,
      @NonNull ImageView playlistBg, @NonNull RoundedImageView playlistCover,
      @NonNull TextView playlistName, @NonNull ProgressBar progressBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout shufflePlay,
      @NonNull TextView trackCount) {
    this.rootView = rootView;
    this.back = back;
    this.coverLayout = coverLayout;
    this.createTime = createTime;
    this.creator = creator;
    this.creatorLayout = creatorLayout;
    this.describeLayout = describeLayout;
    this.favor = favor;
    this.favorCount = favorCount;
    this.favorIcon = favorIcon;
    this.favorText = favorText;
    this.info = info;
    this.mask = mask;
    this.more = more;
    this.musicList = musicList;
    this.noResult = noResult;
    this.play = play;
    this.playCount = playCount;
    this.playLayout = playLayout;
    this.playText = playText;
    this.playlistBg = playlistBg;
    this.playlistCover = playlistCover;
    this.playlistName = playlistName;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.shufflePlay = shufflePlay;
    this.trackCount = trackCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hands back the view object given to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static NeteaseFragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated with no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseFragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused at inflate time, so parent only supplies layout params.
    // Attaching, when requested, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.netease_fragment_playlist_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentPlaylistDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // Labeled block: any break skips the return and reaches the exception below. The label and the
    // later String share a name legally, because Java keeps labels in their own namespace.
    missingId: {
      // Lookups start with back and run down to trackCount. When several ids are missing, the one
      // reported is the first in this order.
      id = R.id.back;
      // findViewById matches rootView itself or any descendant. A match of another class fails the
      // cast with ClassCastException, not the missing-view exception.
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      RelativeLayout coverLayout = (RelativeLayout) rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTime = (TextView) rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.creator;
      TextView creator = (TextView) rootView.findViewById(id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.creatorLayout;
      LinearLayout creatorLayout = (LinearLayout) rootView.findViewById(id);
      if (creatorLayout == null) {
        break missingId;
      }

      id = R.id.describeLayout;
      LinearLayout describeLayout = (LinearLayout) rootView.findViewById(id);
      if (describeLayout == null) {
        break missingId;
      }

      id = R.id.favor;
      LinearLayout favor = (LinearLayout) rootView.findViewById(id);
      if (favor == null) {
        break missingId;
      }

      id = R.id.favorCount;
      TextView favorCount = (TextView) rootView.findViewById(id);
      if (favorCount == null) {
        break missingId;
      }

      id = R.id.favorIcon;
      ImageView favorIcon = (ImageView) rootView.findViewById(id);
      if (favorIcon == null) {
        break missingId;
      }

      id = R.id.favorText;
      TextView favorText = (TextView) rootView.findViewById(id);
      if (favorText == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.mask;
      RoundedImageView mask = (RoundedImageView) rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.musicList;
      RecyclerView musicList = (RecyclerView) rootView.findViewById(id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.noResult;
      TextView noResult = (TextView) rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.play;
      LinearLayout play = (LinearLayout) rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playCount;
      TextView playCount = (TextView) rootView.findViewById(id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.playLayout;
      LinearLayout playLayout = (LinearLayout) rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.playText;
      TextView playText = (TextView) rootView.findViewById(id);
      if (playText == null) {
        break missingId;
      }

      id = R.id.playlistBg;
      ImageView playlistBg = (ImageView) rootView.findViewById(id);
      if (playlistBg == null) {
        break missingId;
      }

      id = R.id.playlistCover;
      RoundedImageView playlistCover = (RoundedImageView) rootView.findViewById(id);
      if (playlistCover == null) {
        break missingId;
      }

      id = R.id.playlistName;
      TextView playlistName = (TextView) rootView.findViewById(id);
      if (playlistName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The view under this id must be a SmartRefreshLayout or a subclass, or the cast fails.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shufflePlay;
      LinearLayout shufflePlay = (LinearLayout) rootView.findViewById(id);
      if (shufflePlay == null) {
        break missingId;
      }

      id = R.id.trackCount;
      TextView trackCount = (TextView) rootView.findViewById(id);
      if (trackCount == null) {
        break missingId;
      }

      // Reached only once all twenty-six lookups returned views. The root cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new NeteaseFragmentPlaylistDetailBinding((RelativeLayout) rootView, back, coverLayout,
          createTime, creator, creatorLayout, describeLayout, favor, favorCount, favorIcon,
          favorText, info, mask, more, musicList, noResult, play, playCount, playLayout, playText,
          playlistBg, playlistCover, playlistName, progressBar, refreshLayout, shufflePlay,
          trackCount);
    }
    // Example: if every view through playCount is found but playLayout is absent, id holds
    // R.id.playLayout. Its package:type/entry name from getResourceName ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
