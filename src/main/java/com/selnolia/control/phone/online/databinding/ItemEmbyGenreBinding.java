/*
 * Binds the item_emby_genre layout to a rounded background image, a subtitle text and a title text
 * under a RelativeLayout root. bind searches for bg, sub_title and title in that order. A missing
 * one stops the search and is named in a NullPointerException, and a full set produces the holder.
 * inflate inflates the layout and passes the new view to bind.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class ItemEmbyGenreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView bg;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ItemEmbyGenreBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView bg,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmbyGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbyGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emby_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmbyGenreBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      // A view under bg that is not a RoundedImageView makes the assignment throw
      // ClassCastException instead of being treated as missing.
      RoundedImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs last, so any missing child is reported before a wrong root type would
      // show up.
      return new ItemEmbyGenreBinding((RelativeLayout) rootView, bg, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
