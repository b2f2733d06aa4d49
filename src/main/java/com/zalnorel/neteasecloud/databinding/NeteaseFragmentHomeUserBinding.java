/*
 * Binds seventeen views of one layout to public final fields, among them RoundedImageView covers,
 * TextView counters, two ImageViews and a SmartRefreshLayout. The inflate overloads load the
 * layout and pass its root to bind. bind searches the root for each id in a fixed sequence and
 * casts each match to its declared type; only when every search succeeds does it call the private
 * constructor. If any id is absent, bind throws NullPointerException naming the first missing one,
 * so no partly filled binding is ever returned.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NeteaseFragmentHomeUserBinding implements ViewBinding {
  /**
   * The root view, cast to RelativeLayout in bind and returned as-is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final RoundedImageView createCover;

  @NonNull
  public final LinearLayout createPlaylist;

  @NonNull
  public final TextView createPlaylistCount;

  @NonNull
  public final TextView expireTime;

  /**
   * favorArtist and favorPodcast are typed RelativeLayout, unlike the LinearLayout rows around
   * them. A change of container in the layout must be matched here, in the constructor and in
   * bind's casts.
   */
  @NonNull
  public final RelativeLayout favorArtist;

  @NonNull
  public final LinearLayout favorPlaylist;

  @NonNull
  public final TextView favorPlaylistCount;

  @NonNull
  public final RelativeLayout favorPodcast;

  @NonNull
  public final TextView favorTrackCount;

  @NonNull
  public final LinearLayout favorTracksLayout;

  @NonNull
  public final RoundedImageView favoriteCover;

  @NonNull
  public final ImageView logout;

  @NonNull
  public final RoundedImageView myFavorCover;

  @NonNull
  public final TextView nickName;

  /**
   * The view found under this id must be a SmartRefreshLayout; any other class makes the cast in
   * bind throw ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Parameters follow the order in which bind looks the ids up. Adding a view means adding a
   * field, a parameter here and a lookup step in bind, all kept in line.
   */
  private NeteaseFragmentHomeUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull RoundedImageView createCover,
      @NonNull LinearLayout createPlaylist, @NonNull TextView createPlaylistCount,
      @NonNull TextView expireTime, @NonNull RelativeLayout favorArtist,
      @NonNull LinearLayout favorPlaylist, @NonNull TextView favorPlaylistCount,
      @NonNull RelativeLayout favorPodcast, @NonNull TextView favorTrackCount,
      @NonNull LinearLayout favorTracksLayout, @NonNull RoundedImageView favoriteCover,
      @NonNull ImageView logout, @NonNull RoundedImageView myFavorCover,
      @NonNull TextView nickName, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.createCover = createCover;
    this.createPlaylist = createPlaylist;
    this.createPlaylistCount = createPlaylistCount;
    this.expireTime = expireTime;
    this.favorArtist = favorArtist;
    this.favorPlaylist = favorPlaylist;
    this.favorPlaylistCount = favorPlaylistCount;
    this.favorPodcast = favorPodcast;
    this.favorTrackCount = favorTrackCount;
    this.favorTracksLayout = favorTracksLayout;
    this.favoriteCover = favoriteCover;
    this.logout = logout;
    this.myFavorCover = myFavorCover;
    this.nickName = nickName;
    this.refreshLayout = refreshLayout;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static NeteaseFragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root gets no layout params built from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseFragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused at inflate time; parent is used only for layout params, and the
    // root is added by hand below.
    View root = inflater.inflate(R.layout.netease_fragment_home_user, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root was added, so a failed lookup throws while the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentHomeUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // A break from this labeled block skips the return and lands on the failure path. The label
    // may share the name of the later String because Java keeps labels in their own namespace.
    missingId: {
      // Lookups run in this order, starting with coverImage. When several ids are absent, the one
      // reported is the earliest in this sequence.
      id = R.id.coverImage;
      // findViewById matches rootView itself or any descendant. A match of the wrong class throws
      // ClassCastException here instead of taking the missing-view path.
      RoundedImageView coverImage = (RoundedImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.createCover;
      RoundedImageView createCover = (RoundedImageView) rootView.findViewById(id);
      if (createCover == null) {
        break missingId;
      }

      id = R.id.createPlaylist;
      LinearLayout createPlaylist = (LinearLayout) rootView.findViewById(id);
      if (createPlaylist == null) {
        break missingId;
      }

      id = R.id.createPlaylistCount;
      TextView createPlaylistCount = (TextView) rootView.findViewById(id);
      if (createPlaylistCount == null) {
        break missingId;
      }

      id = R.id.expireTime;
      TextView expireTime = (TextView) rootView.findViewById(id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.favorArtist;
      RelativeLayout favorArtist = (RelativeLayout) rootView.findViewById(id);
      if (favorArtist == null) {
        break missingId;
      }

      id = R.id.favorPlaylist;
      LinearLayout favorPlaylist = (LinearLayout) rootView.findViewById(id);
      if (favorPlaylist == null) {
        break missingId;
      }

      id = R.id.favorPlaylistCount;
      TextView favorPlaylistCount = (TextView) rootView.findViewById(id);
      if (favorPlaylistCount == null) {
        break missingId;
      }

      id = R.id.favorPodcast;
      RelativeLayout favorPodcast = (RelativeLayout) rootView.findViewById(id);
      if (favorPodcast == null) {
        break missingId;
      }

      id = R.id.favorTrackCount;
      TextView favorTrackCount = (TextView) rootView.findViewById(id);
      if (favorTrackCount == null) {
        break missingId;
      }

      id = R.id.favorTracksLayout;
      LinearLayout favorTracksLayout = (LinearLayout) rootView.findViewById(id);
      if (favorTracksLayout == null) {
        break missingId;
      }

      id = R.id.favoriteCover;
      RoundedImageView favoriteCover = (RoundedImageView) rootView.findViewById(id);
      if (favoriteCover == null) {
        break missingId;
      }

      id = R.id.logout;
      ImageView logout = (ImageView) rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.myFavorCover;
      RoundedImageView myFavorCover = (RoundedImageView) rootView.findViewById(id);
      if (myFavorCover == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = (TextView) rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      ImageView vipIcon = (ImageView) rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned views. The root cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new NeteaseFragmentHomeUserBinding((RelativeLayout) rootView, coverImage, createCover,
          createPlaylist, createPlaylistCount, expireTime, favorArtist, favorPlaylist,
          favorPlaylistCount, favorPodcast, favorTrackCount, favorTracksLayout, favoriteCover,
          logout, myFavorCover, nickName, refreshLayout, vipIcon);
    }
    // Example: if every view up to favoriteCover is found but logout is not, id holds R.id.logout.
    // Its full package:type/entry resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
