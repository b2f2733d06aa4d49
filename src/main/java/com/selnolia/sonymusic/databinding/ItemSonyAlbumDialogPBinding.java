/*
 * Gives typed access to item_sony_album_dialog_p: a LinearLayout root holding a more_layout
 * LinearLayout, a recycler_category RecyclerView and a title TextView. inflate produces the tree
 * and passes it to bind. bind checks the three IDs in order and throws NullPointerException naming
 * the first one missing.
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

public final class ItemSonyAlbumDialogPBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child, distinct from the root, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final TextView title;

  private ItemSonyAlbumDialogPBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moreLayout, @NonNull RecyclerView recyclerCategory,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.moreLayout = moreLayout;
    this.recyclerCategory = recyclerCategory;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSonyAlbumDialogPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSonyAlbumDialogPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sony_album_dialog_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSonyAlbumDialogPBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_layout;
      LinearLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      // Checked second, so if both this view and title are missing, the message names
      // recycler_category.
      id = R.id.recycler_category;
      RecyclerView recyclerCategory = rootView.findViewById(id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children were resolved.
      return new ItemSonyAlbumDialogPBinding((LinearLayout) rootView, moreLayout, recyclerCategory,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
