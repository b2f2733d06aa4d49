/*
 * Gives typed access to the 28 child views of the netease_activity_playlist_detail layout: text
 * views, images, linear containers, a recycler list, a refresh container and a progress bar. Both
 * inflate overloads build the tree and pass its root to bind. bind resolves every id under that
 * root in the order the fields are declared, then either throws on the first missing one or passes
 * all of them to the private constructor, with the root cast to RelativeLayout. Fields are final
 * and public, so callers read views directly but cannot swap them after binding.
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

public final class NeteaseActivityPlaylistDetailBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot; it is the same view object that was passed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView creator;

  @NonNull
  public final LinearLayout creatorLayout;

  @NonNull
  public final LinearLayout describeLayout;

  @NonNull
  public final ImageView edit;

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
   * mask is a RoundedImageView, not a plain ImageView; bind casts to that type, so the layout
   * element under this id must be one.
   */
  @NonNull
  public final RoundedImageView mask;

  @NonNull
  public final ImageView more;

  /**
   * Typed as RecyclerView so callers can attach an adapter and layout manager without casting.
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
  public final RelativeLayout playbackLayout;

  @NonNull
  public final ImageView playlistBg;

  @NonNull
  public final RoundedImageView playlistCover;

  @NonNull
  public final TextView playlistName;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * SmartRefreshLayout comes from an external library; bind casts the view under refreshLayout to
   * this class, so the layout must declare that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout shufflePlay;

  @NonNull
  public final TextView songCount;

  @NonNull
  public final TextView trackCount;

  /**
   * Takes all 28 views by position, so this parameter order must match the call at the end of
   * bind. Many neighbours share a type, such as the TextViews, so a swap would still compile but
   * wire the wrong views.
   */
  private NeteaseActivityPlaylistDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView createTime, @NonNull TextView creator,
      @NonNull LinearLayout creatorLayout, @NonNull LinearLayout describeLayout,
      @NonNull ImageView edit, @NonNull LinearLayout favor, @NonNull TextView favorCount,
      @NonNull ImageView favorIcon, @NonNull TextView favorText, @NonNull TextView info,
      @NonNull RoundedImageView mask, @NonNull ImageView more, @NonNull RecyclerView musicList,
      @NonNull TextView noResult, @NonNull LinearLayout play, @NonNull TextView playCount,
      @NonNull LinearLayout playLayout, @NonNull TextView playText,
      @NonNull RelativeLayout playbackLayout, @NonNull ImageView playlistBg,
      @NonNull RoundedImageView playlistCover, @NonNull TextView playlistName,
      @NonNull ProgressBar progressBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout shufflePlay, @NonNull TextView songCount,
      @NonNull TextView trackCount) {
    this.rootView = rootView;
    this.back = back;
    this.createTime = createTime;
    this.creator = creator;
    this.creatorLayout = creatorLayout;
    this.describeLayout = describeLayout;
    this.edit = edit;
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
    this.playbackLayout = playbackLayout;
    this.playlistBg = playlistBg;
    this.playlistCover = playlistCover;
    this.playlistName = playlistName;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.shufflePlay = shufflePlay;
    this.songCount = songCount;
    this.trackCount = trackCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseActivityPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflated root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivityPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root rather than parent. Attaching
    // happens through addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.netease_activity_playlist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseActivityPlaylistDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block turns 28 sequential null checks into one exit path: any break skips the
    // return and reaches the throw with id set to the lookup that failed. Lookups run in field
    // order, so if both musicList and noResult are absent, the error names musicList.
    missingId: {
      // back here is an ImageView, whereas the main layout's binding casts its back id to
      // LinearLayout; each cast must match its own layout file.
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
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

      id = R.id.edit;
      ImageView edit = (ImageView) rootView.findViewById(id);
      if (edit == null) {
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

      // playbackLayout must be a RelativeLayout; a different view type under this id throws
      // ClassCastException rather than the missing-view exception.
      id = R.id.playbackLayout;
      RelativeLayout playbackLayout = (RelativeLayout) rootView.findViewById(id);
      if (playbackLayout == null) {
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

      // progressBar and refreshLayout use the same id names as in the hires content binding, but
      // each binding searches only inside its own root, so there is no clash.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.songCount;
      TextView songCount = (TextView) rootView.findViewById(id);
      if (songCount == null) {
        break missingId;
      }

      // trackCount is the last check; reaching the return below means all 28 lookups succeeded.
      id = R.id.trackCount;
      TextView trackCount = (TextView) rootView.findViewById(id);
      if (trackCount == null) {
        break missingId;
      }

      // The cast fixes the layout's root element to RelativeLayout, matching getRoot's return
      // type; the views follow the constructor's parameter order exactly.
      return new NeteaseActivityPlaylistDetailBinding((RelativeLayout) rootView, back, createTime,
          creator, creatorLayout, describeLayout, edit, favor, favorCount, favorIcon, favorText,
          info, mask, more, musicList, noResult, play, playCount, playLayout, playText,
          playbackLayout, playlistBg, playlistCover, playlistName, progressBar, refreshLayout,
          shufflePlay, songCount, trackCount);
    }
    // getResourceName gives a name like package:id/trackCount for the failed id, and that name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
