/*
 * Wraps a small title bar made of a text view and two image views, titleBack and titleMenu.
 * inflate builds it from its layout resource and passes the root to bind. bind resolves the three
 * children by id and constructs the instance, or throws on the first one missing. The field names
 * titleBack and titleMenu are camel-cased, but they are looked up by the underscore ids
 * R.id.title_back and R.id.title_menu.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

public final class NeteaseIncludeTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final ImageView titleMenu;

  private NeteaseIncludeTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull ImageView titleBack, @NonNull ImageView titleMenu) {
    this.rootView = rootView;
    this.title = title;
    this.titleBack = titleBack;
    this.titleMenu = titleMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseIncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so attaching getRoot() to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the manual addView to run.
    View root = inflater.inflate(R.layout.netease_include_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseIncludeTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in the order title, title_back, title_menu. Only the first missing id is
      // ever reported, even if several are absent.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_menu;
      ImageView titleMenu = rootView.findViewById(id);
      if (titleMenu == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; otherwise it throws
      // ClassCastException instead of the NullPointerException below.
      return new NeteaseIncludeTitleBinding((RelativeLayout) rootView, title, titleBack, titleMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName needs the id to exist in the app's resources; otherwise it throws
    // Resources.NotFoundException before the message is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
