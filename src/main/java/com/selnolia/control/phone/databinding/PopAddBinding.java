/*
 * Binds the pop_add layout, a LinearLayout root holding an ImageView, three Buttons and a plain
 * View. inflate builds the layout and then calls bind, which looks up the five children in order
 * and stops at the first absent one. The private constructor stores them, so every field of a
 * returned binding is non-null.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class PopAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Button btAddAuto;

  @NonNull
  public final Button btAddManually;

  @NonNull
  public final Button btAddQrCode;

  /**
   * Typed as plain View, so the layout may use any view class for line1.
   */
  @NonNull
  public final View line1;

  private PopAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull Button btAddAuto, @NonNull Button btAddManually, @NonNull Button btAddQrCode,
      @NonNull View line1) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.btAddAuto = btAddAuto;
    this.btAddManually = btAddManually;
    this.btAddQrCode = btAddQrCode;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params sized for parent.
    View root = inflater.inflate(R.layout.pop_add, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddBinding bind(@NonNull View rootView) {
    int id;
    // Because each lookup sets id first, a break leaves id holding the missing child's id. For
    // example, without bt_add_manually the lookups for arrow and bt_add_auto pass, and id stops at
    // R.id.bt_add_manually.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bt_add_auto;
      Button btAddAuto = (Button) rootView.findViewById(id);
      if (btAddAuto == null) {
        break missingId;
      }

      id = R.id.bt_add_manually;
      Button btAddManually = (Button) rootView.findViewById(id);
      if (btAddManually == null) {
        break missingId;
      }

      id = R.id.bt_add_qr_code;
      Button btAddQrCode = (Button) rootView.findViewById(id);
      if (btAddQrCode == null) {
        break missingId;
      }

      id = R.id.line1;
      // Has no cast, unlike the lookups above, so this step can only fail by returning null.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups succeed, so any other root type throws
      // ClassCastException here.
      return new PopAddBinding((LinearLayout) rootView, arrow, btAddAuto, btAddManually, btAddQrCode,
          line1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
