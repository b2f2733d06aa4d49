/*
 * Binds the item_online_list_entries layout, rooted in a LinearLayout, to a rounded image, a more
 * icon and title and subtitle text views. Both inflate paths converge on bind. bind checks the ids
 * in a fixed order and fails on the first one missing. Here the more view is typed as an
 * ImageView, while other layouts bind a view with the same id as a LinearLayout.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class ItemOnlineListEntriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ItemOnlineListEntriesBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image, @NonNull ImageView more, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.more = more;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineListEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineListEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the explicit addView, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_online_list_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineListEntriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more;
      // Because R.id.more is shared across layouts, the view found must actually be an ImageView
      // in this layout. Another type found under this id fails the assignment with
      // ClassCastException.
      ImageView more = rootView.findViewById(id);
      if (more == null) {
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

      // The root must be a LinearLayout for this cast to succeed after all four lookups.
      return new ItemOnlineListEntriesBinding((LinearLayout) rootView, image, more, subTitle,
          title);
    }
    // Example: if sub_title is missing, image and more have already been found and title is never
    // checked, so only sub_title is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
