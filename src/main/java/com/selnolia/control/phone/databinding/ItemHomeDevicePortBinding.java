/*
 * Binds item_home_device_port, a LinearLayout root with ten required children: an add text view;
 * delete, rename, icon, master and right images; name and mac texts; and two RelativeLayout
 * containers. Unlike the other two device bindings, it has no add_iv or ll_desc field, and add is
 * a TextView rather than a container. Both inflate overloads load the layout and call bind, which
 * returns only when all ten children exist.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemHomeDevicePortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final ImageView btnRename;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final TextView mac;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView master;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView right;

  private ItemHomeDevicePortBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull ImageView btnDel, @NonNull ImageView btnRename, @NonNull ImageView icon,
      @NonNull RelativeLayout iconLayout, @NonNull TextView mac, @NonNull RelativeLayout main,
      @NonNull ImageView master, @NonNull TextView name, @NonNull ImageView right) {
    this.rootView = rootView;
    this.add = add;
    this.btnDel = btnDel;
    this.btnRename = btnRename;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.mac = mac;
    this.main = main;
    this.master = master;
    this.name = name;
    this.right = right;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDevicePortBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDevicePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the item root that bind needs; any attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.item_home_device_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDevicePortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id left at that lookup; for example, a tree lacking
    // mac but holding every earlier child yields an exception naming the mac resource.
    missingId: {
      id = R.id.add;
      // If the view with id add is not a TextView, the implied cast of the generic findViewById
      // result throws ClassCastException before the null check.
      TextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.btn_del;
      ImageView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_rename;
      ImageView btnRename = rootView.findViewById(id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      // The RelativeLayout type is enforced by the same implied cast, so a different container
      // under icon_layout fails here.
      RelativeLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.mac;
      TextView mac = rootView.findViewById(id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.master;
      ImageView master = rootView.findViewById(id);
      if (master == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemHomeDevicePortBinding((LinearLayout) rootView, add, btnDel, btnRename, icon,
          iconLayout, mac, main, master, name, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
