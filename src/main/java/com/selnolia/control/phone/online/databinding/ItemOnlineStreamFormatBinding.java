/*
 * Binds the item_online_stream_format layout, rooted in a LinearLayout, to description and title
 * text views and to select and vipIcon images. Either inflate overload inflates the layout and
 * calls bind. bind looks the four ids up in a fixed order, description, select, title, vipIcon,
 * and stops at the first one it cannot find. A returned binding therefore always has every field
 * set.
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

import com.selnolia.control.phone.online.R;

public final class ItemOnlineStreamFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vipIcon;

  private ItemOnlineStreamFormatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView select, @NonNull TextView title,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.description = description;
    this.select = select;
    this.title = title;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineStreamFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineStreamFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The addView below attaches on
    // request, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_online_stream_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineStreamFormatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // vipIcon is checked last, so it is named in an error only when the three earlier views are
      // all present.
      id = R.id.vipIcon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Another root type throws ClassCastException even when all
      // four children exist.
      return new ItemOnlineStreamFormatBinding((LinearLayout) rootView, description, select, title,
          vipIcon);
    }
    // Example: if select and vipIcon are both missing, the break happens at select, so only select
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
