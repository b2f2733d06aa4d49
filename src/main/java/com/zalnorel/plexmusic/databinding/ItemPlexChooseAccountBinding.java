/*
 * Exposes the eight children of item_plex_choose_account as typed fields: four ImageViews and four
 * TextViews under a RelativeLayout root. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up the children in a fixed order and builds the holder only when
 * every lookup succeeds. On the first failure it throws an exception naming that view's resource
 * id.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;

public final class ItemPlexChooseAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView isAdmin;

  @NonNull
  public final ImageView isChoose;

  @NonNull
  public final ImageView isLocked;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView subcription;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  /**
   * Private so that only bind can create an instance, after it has verified all eight views.
   */
  private ItemPlexChooseAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView isAdmin, @NonNull ImageView isChoose, @NonNull ImageView isLocked,
      @NonNull TextView line, @NonNull TextView subcription, @NonNull TextView title,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.icon = icon;
    this.isAdmin = isAdmin;
    this.isChoose = isChoose;
    this.isLocked = isLocked;
    this.line = line;
    this.subcription = subcription;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlexChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are ignored until layout params
    // are supplied elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlexChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the layout params; the addView call below adds
    // the view when attachToParent is true, and a null parent at that point throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_plex_choose_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlexChooseAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, isAdmin, isChoose, isLocked, line, subcription, title, userName. If
    // isLocked is absent, for example, id holds R.id.isLocked after the break and the three
    // ImageViews already found are dropped.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.isAdmin;
      ImageView isAdmin = (ImageView) rootView.findViewById(id);
      if (isAdmin == null) {
        break missingId;
      }

      id = R.id.isChoose;
      ImageView isChoose = (ImageView) rootView.findViewById(id);
      if (isChoose == null) {
        break missingId;
      }

      id = R.id.isLocked;
      ImageView isLocked = (ImageView) rootView.findViewById(id);
      if (isLocked == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = (TextView) rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.subcription;
      TextView subcription = (TextView) rootView.findViewById(id);
      if (subcription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // All eight references are non-null here. The root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ItemPlexChooseAccountBinding((RelativeLayout) rootView, icon, isAdmin, isChoose,
          isLocked, line, subcription, title, userName);
    }
    // getResourceName turns the numeric id into a readable package:id/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
