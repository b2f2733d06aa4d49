/*
 * Gives typed access to one entry of the online home entry layout: a RelativeLayout root with a
 * layout container, a rounded image, two text views and a menu button. inflate loads the layout
 * and hands it to bind. bind finds the five children by id in a fixed order and throws naming the
 * first that is missing.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class ItemOnlineEntriesHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton trackMenu;

  @NonNull
  public final TextView url;

  private ItemOnlineEntriesHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull RoundedImageView image, @NonNull TextView title,
      @NonNull ImageButton trackMenu, @NonNull TextView url) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.title = title;
    this.trackMenu = trackMenu;
    this.url = url;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineEntriesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineEntriesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the new view detached so the call below decides attaching. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_online_entries_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineEntriesHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is rewritten before every lookup so the error path knows which view was missing.
      // Because the order is content, image, title, track_menu, url, a missing title is reported
      // even if url is missing too.
      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.track_menu;
      ImageButton trackMenu = (ImageButton) rootView.findViewById(id);
      if (trackMenu == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = (TextView) rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five children were found, so a wrong
      // root type throws ClassCastException only for otherwise complete layouts.
      return new ItemOnlineEntriesHomeBinding((RelativeLayout) rootView, content, image, title,
          trackMenu, url);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
