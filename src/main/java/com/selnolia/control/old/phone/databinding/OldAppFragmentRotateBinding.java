/*
 * Wraps R.layout.old_app_fragment_rotate, whose RelativeLayout root must contain a SquareImageView
 * with ID album_img, the only child it exposes. inflate builds the tree, and bind checks for that
 * view before constructing the object.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.module.music.view.SquareImageView;

public final class OldAppFragmentRotateBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final SquareImageView albumImg;

  private OldAppFragmentRotateBinding(RelativeLayout rootView, SquareImageView albumImg) {
    this.rootView = rootView;
    this.albumImg = albumImg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static OldAppFragmentRotateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout parameters; the root is added to it only when
   * attachToParent is true.
   */
  public static OldAppFragmentRotateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_fragment_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing album_img breaks out with id still set and ends in a NullPointerException naming it.
   * A root that is not a RelativeLayout, or an album_img of another class, throws
   * ClassCastException instead.
   */
  public static OldAppFragmentRotateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.album_img;
      SquareImageView albumImg = (SquareImageView) rootView.findViewById(id);
      if (albumImg == null) {
        break missingId;
      }

      return new OldAppFragmentRotateBinding((RelativeLayout) rootView, albumImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
