/*
 * Gives typed access to the nine children of item_plex_device_folder_back under a RelativeLayout
 * root. The children include icon and playing containers, an info container and text views for
 * title, info and duration. inflate builds the tree and passes it to bind. bind checks every id in
 * a fixed order and either builds the holder or throws naming the first missing view.
 */
package com.zalnorel.plexmusic.databinding;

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

import com.zalnorel.plexmusic.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPlexDeviceFolderBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView playing;

  @NonNull
  public final RelativeLayout playingLayout;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind; containers such as iconLayout and playingLayout
   * are stored next to the views they hold, which allows whole groups to be shown or hidden.
   */
  private ItemPlexDeviceFolderBackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView duration, @NonNull RoundedImageView icon,
      @NonNull RelativeLayout iconLayout, @NonNull TextView info,
      @NonNull LinearLayout infoLayout, @NonNull ImageView playing,
      @NonNull RelativeLayout playingLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.duration = duration;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.info = info;
    this.infoLayout = infoLayout;
    this.playing = playing;
    this.playingLayout = playingLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlexDeviceFolderBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater drops the root's layout_ attributes, so a RecyclerView or
    // other container must provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlexDeviceFolderBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. If attachToParent is true, the view is added
    // below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_plex_device_folder_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlexDeviceFolderBackBinding bind(@NonNull View rootView) {
    int id;
    // Order is arrow, duration, icon, icon_layout, info, infoLayout, playing, playingLayout,
    // title. If playing is missing, id ends as R.id.playing and the six views found before it are
    // discarded.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.icon;
      // The cast requires the icon id to belong to a RoundedImageView; a plain ImageView with that
      // id throws ClassCastException.
      RoundedImageView icon = (RoundedImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The resource id is icon_layout while the field is iconLayout, so renaming must keep
      // R.id.icon_layout in step with the layout.
      id = R.id.icon_layout;
      RelativeLayout iconLayout = (RelativeLayout) rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = (LinearLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.playing;
      ImageView playing = (ImageView) rootView.findViewById(id);
      if (playing == null) {
        break missingId;
      }

      id = R.id.playingLayout;
      RelativeLayout playingLayout = (RelativeLayout) rootView.findViewById(id);
      if (playingLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. The root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemPlexDeviceFolderBackBinding((RelativeLayout) rootView, arrow, duration, icon,
          iconLayout, info, infoLayout, playing, playingLayout, title);
    }
    // Converts the failed id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
