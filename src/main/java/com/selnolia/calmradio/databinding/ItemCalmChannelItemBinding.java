/*
 * Binds a channel item cell: a RelativeLayout root exposed both as rootView and as mainLayout,
 * with a RoundedImageView and a TextView inside. bind finds the image, takes mainLayout from the
 * root without a lookup, then finds the text. It throws a NullPointerException naming the first
 * missing id. The inflate overloads only load the layout and defer to bind.
 */
package com.selnolia.calmradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.calmradio.R;

public final class ItemCalmChannelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView text;

  private ItemCalmChannelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView image, @NonNull RelativeLayout mainLayout,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.mainLayout = mainLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalmChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalmChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calm_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalmChannelItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id and is reported below.
    int id;
    missingId: {
      id = R.id.image;
      // The image must be a RoundedImageView from the makeramen library. A plain ImageView under
      // this id would make the cast throw ClassCastException instead of the missing-view error.
      RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // mainLayout is the root itself, so it can never be missing and sets no id. Any failure
      // after this point can only come from the text lookup.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ItemCalmChannelItemBinding((RelativeLayout) rootView, image, mainLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
