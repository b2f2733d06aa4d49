/*
 * Binds the item_online_home_entries layout, whose root is a LinearLayout, to typed fields: a
 * rounded image, a more container, a RecyclerView and two text views. Both inflate overloads end
 * in bind. bind looks up each child by id and builds the binding only when all five are found. The
 * fields are final and set once in the private constructor, so a binding always holds the views
 * that were present when it was bound.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class ItemOnlineHomeEntriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final RecyclerView rlContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView url;

  private ItemOnlineHomeEntriesBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image, @NonNull LinearLayout more,
      @NonNull RecyclerView rlContent, @NonNull TextView title, @NonNull TextView url) {
    this.rootView = rootView;
    this.image = image;
    this.more = more;
    this.rlContent = rlContent;
    this.title = title;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineHomeEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the inflated root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineHomeEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root takes its layout params, but attach is always false here.
    // Attaching happens through addView only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_online_home_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineHomeEntriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RecyclerView rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type fails with
      // ClassCastException, and only after all five lookups have passed.
      return new ItemOnlineHomeEntriesBinding((LinearLayout) rootView, image, more, rlContent,
          title, url);
    }
    // Example: if image and more are found but rl_content is not, id still holds R.id.rl_content,
    // so the message names that id in its package:id/rl_content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
