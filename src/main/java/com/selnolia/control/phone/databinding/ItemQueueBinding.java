/*
 * Builds the item_queue layout and gives typed access to its views. inflate creates the view tree
 * and passes it to bind, which looks up eight required children by id and throws a
 * NullPointerException naming the first one not found. The resulting object keeps the root
 * LinearLayout and those children as final fields, so callers read them directly instead of
 * calling findViewById again. bind also works on a tree inflated elsewhere, provided its root is a
 * LinearLayout and every required id is present.
 */
package com.selnolia.control.phone.databinding;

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
import com.selnolia.control.phone.R;

public final class ItemQueueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView expandCollapse;

  @NonNull
  public final TextView extension;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTip;

  private ItemQueueBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
      @NonNull ImageView expandCollapse, @NonNull TextView extension,
      @NonNull RoundedImageView icon, @NonNull RoundedImageView image, @NonNull ImageView remove,
      @NonNull TextView title, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.artist = artist;
    this.expandCollapse = expandCollapse;
    this.extension = extension;
    this.icon = icon;
    this.image = image;
    this.remove = remove;
    this.title = title;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a parent and the caller must
    // attach the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout parameters for the
    // root, while attaching happens separately below. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so when several ids are absent the earliest is reported: with
    // both title and tvTip missing, the message names title.
    missingId: {
      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.extension;
      TextView extension = rootView.findViewById(id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.icon;
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast assumes the given view is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemQueueBinding((LinearLayout) rootView, artist, expandCollapse, extension, icon,
          image, remove, title, tvTip);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
