/*
 * Binds the item_sony_playlist_dialog_p layout: a RecyclerView and a title text view inside a
 * LinearLayout root. inflate produces the tree and bind checks recycler_category first and title
 * second. It throws on the first one missing, so a returned holder always has both fields set.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class ItemSonyPlaylistDialogPBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * bind only finds this list. Setting its adapter and layout manager is up to whoever uses the
   * holder.
   */
  public final RecyclerView recyclerCategory;

  public final TextView title;

  private ItemSonyPlaylistDialogPBinding(LinearLayout rootView, RecyclerView recyclerCategory,
      TextView title) {
    this.rootView = rootView;
    this.recyclerCategory = recyclerCategory;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSonyPlaylistDialogPBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSonyPlaylistDialogPBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only to give the root layout params; addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sony_playlist_dialog_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSonyPlaylistDialogPBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      // The root has to be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSonyPlaylistDialogPBinding((LinearLayout) rootView, recyclerCategory, title);
    }
    // If the recycler is present but title is not, id was last set to title, and that name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
