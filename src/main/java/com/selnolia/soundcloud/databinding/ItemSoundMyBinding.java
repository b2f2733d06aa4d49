/*
 * Binds the item_sound_my layout, exposing an arrow image, a text view and the RelativeLayout
 * root. The root appears twice, as the private rootView and as the public rLayout. inflate builds
 * the layout and delegates to bind. bind looks up the two child views by id, reuses the root for
 * rLayout without a lookup, and throws a NullPointerException naming the first id it cannot find.
 */
package com.selnolia.soundcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.soundcloud.R;

public final class ItemSoundMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * rLayout refers to the same object that getRoot returns, so changes made through either one
   * affect the same view.
   */
  @NonNull
  public final RelativeLayout rLayout;

  @NonNull
  public final TextView tvText;

  private ItemSoundMyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rLayout, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rLayout = rLayout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sound_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundMyBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // id is never set for rLayout, because that step does no lookup. If tv_text is absent, id
    // holds R.id.tv_text. If iv_arrow is absent, the block exits before the root is ever cast.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root layout itself is exposed as rLayout.
      RelativeLayout rLayout = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Both the rootView and rLayout arguments are the same root, cast to RelativeLayout. A root
      // of any other type throws ClassCastException at the earlier cast, once iv_arrow has been
      // found.
      return new ItemSoundMyBinding((RelativeLayout) rootView, ivArrow, rLayout, tvText);
    }
    // The failing id is resolved to its resource name for the message. This can only be iv_arrow
    // or tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
