/*
 * Binds the dialog_sony_album_sort layout: its LinearLayout root plus three TextViews and a
 * RecyclerView, all held in final fields. Instances come from bind, either directly or via
 * inflate, and bind refuses to construct one unless all four views are found.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class DialogSonyAlbumSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btClose;

  @NonNull
  public final TextView line;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final TextView title;

  private DialogSonyAlbumSortBinding(@NonNull LinearLayout rootView, @NonNull TextView btClose,
      @NonNull TextView line, @NonNull RecyclerView menuList, @NonNull TextView title) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.line = line;
    this.menuList = menuList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSonyAlbumSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSonyAlbumSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so inflate returns this layout's root, which bind needs; the optional
    // addView below attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_sony_album_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSonyAlbumSortBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The label lets each failed lookup jump past the return straight to the throw; id keeps the
    // last value assigned, for example R.id.menu_list when only that view is absent.
    missingId: {
      id = R.id.bt_close;
      TextView btClose = rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menu_list;
      RecyclerView menuList = rootView.findViewById(id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new DialogSonyAlbumSortBinding((LinearLayout) rootView, btClose, line, menuList,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
