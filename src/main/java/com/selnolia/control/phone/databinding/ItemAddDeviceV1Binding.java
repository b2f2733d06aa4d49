/*
 * Binds the item_add_device_v1 layout to a LinearLayout root that holds a nested RecyclerView plus
 * an arrow image, a label image and a name text. inflate creates the tree and calls bind, which
 * looks up device_list, iv_arrow, label and name in that order and throws on the first absent id.
 * Nothing here configures deviceList; this class only holds references to the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemAddDeviceV1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView is found inside this item's own tree, so each inflated item has its own list
   * instance.
   */
  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView label;

  @NonNull
  public final TextView name;

  private ItemAddDeviceV1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceList, @NonNull ImageView ivArrow, @NonNull ImageView label,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.ivArrow = ivArrow;
    this.label = label;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_device_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceV1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_list;
      // The cast requires the view with id device_list to be a RecyclerView or a subclass.
      // Otherwise a ClassCastException escapes before the remaining checks run.
      RecyclerView deviceList = (RecyclerView) rootView.findViewById(id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = (ImageView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemAddDeviceV1Binding((LinearLayout) rootView, deviceList, ivArrow, label, name);
    }
    // Turns the failing numeric id back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
