/*
 * Gives typed access to the cover image, its frame, and the info and title texts of the
 * tunein_item_content_children_list layout. inflate builds the layout and hands the root to bind,
 * which checks the required children in order and throws for the first missing one. Only a fully
 * resolved set reaches the private constructor. The root LinearLayout is stored twice: as
 * rootView_ for getRoot and as the public rootView.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TuneinItemContentChildrenListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private TuneinItemContentChildrenListBinding(@NonNull LinearLayout rootView_,
      @NonNull RoundedImageView coverImage, @NonNull FrameLayout coverLayout,
      @NonNull TextView info, @NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.coverImage = coverImage;
    this.coverLayout = coverLayout;
    this.info = info;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TuneinItemContentChildrenListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so adding the root to a
    // container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinItemContentChildrenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The root is added by hand afterwards, so a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tunein_item_content_children_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinItemContentChildrenListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.coverImage;
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      FrameLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it can never be reported missing. A
      // root of another view type fails this cast.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new TuneinItemContentChildrenListBinding((LinearLayout) rootView, coverImage,
          coverLayout, info, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
