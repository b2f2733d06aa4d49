/*
 * Binds item_home_device, whose tree holds name and mac text views, delete, rename, master and
 * right images, and several containers. The root and the add, iconLayout and main fields are typed
 * only as View. bind lets the add_iv and ll_desc children be absent, so those two fields must be
 * null-checked, while every other field is present. Both inflate overloads funnel into bind, which
 * stops at the first missing required id.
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

import com.selnolia.control.phone.R;

public final class ItemHomeDeviceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View add;

  /**
   * Null when the bound tree has no view with id add_iv.
   */
  @Nullable
  public final ImageView addIv;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final ImageView btnRename;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View iconLayout;

  /**
   * Null when the bound tree has no view with id ll_desc.
   */
  @Nullable
  public final LinearLayout llDesc;

  @NonNull
  public final TextView mac;

  @NonNull
  public final View main;

  @NonNull
  public final ImageView master;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView right;

  private ItemHomeDeviceBinding(@NonNull View rootView, @NonNull View add,
      @Nullable ImageView addIv, @NonNull ImageView btnDel, @NonNull ImageView btnRename,
      @NonNull ImageView icon, @NonNull View iconLayout, @Nullable LinearLayout llDesc,
      @NonNull TextView mac, @NonNull View main, @NonNull ImageView master, @NonNull TextView name,
      @NonNull ImageView right) {
    this.rootView = rootView;
    this.add = add;
    this.addIv = addIv;
    this.btnDel = btnDel;
    this.btnRename = btnRename;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.llDesc = llDesc;
    this.mac = mac;
    this.main = main;
    this.master = master;
    this.name = name;
    this.right = right;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returned as a plain View because bind never casts the root to a container type.
    return rootView;
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps the returned view as the item root; the parent, if any, only
    // provides layout parameters until addView below.
    View root = inflater.inflate(R.layout.item_home_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name;
    // addIv and llDesc are optional and may be null.
    int id;
    missingId: {
      id = R.id.add;
      View add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      // id is overwritten here and by the ll_desc lookup without a check, so an absent optional
      // view can never be the id named in the error message.
      id = R.id.add_iv;
      ImageView addIv = rootView.findViewById(id);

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
      // Typed as View, so this lookup accepts any view class with this id, unlike the typed
      // lookups, which would fail a cast.
      View iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);

      id = R.id.mac;
      TextView mac = rootView.findViewById(id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.main;
      View main = rootView.findViewById(id);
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

      // No cast is applied to the root, so the root may be any view class.
      return new ItemHomeDeviceBinding(rootView, add, addIv, btnDel, btnRename, icon, iconLayout,
          llDesc, mac, main, master, name, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
