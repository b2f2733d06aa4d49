/*
 * Wraps the old_app_pop_add layout, a LinearLayout holding an arrow image, three buttons and a
 * line view. Callers inflate through one of the inflate methods or pass an existing root to bind;
 * bind looks up all five children in declaration order and throws on the first missing one, so a
 * returned instance has every field set.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppPopAddBinding implements ViewBinding {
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
   * Held as a plain View, so whatever element carries the line1 ID satisfies the lookup.
   */
  @NonNull
  public final View line1;

  private OldAppPopAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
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
  public static OldAppPopAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppPopAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_pop_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppPopAddBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on a break, the code after the block knows which
    // ID failed, for example bt_add_manually if that button were removed from the layout.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bt_add_auto;
      Button btAddAuto = rootView.findViewById(id);
      if (btAddAuto == null) {
        break missingId;
      }

      id = R.id.bt_add_manually;
      Button btAddManually = rootView.findViewById(id);
      if (btAddManually == null) {
        break missingId;
      }

      id = R.id.bt_add_qr_code;
      Button btAddQrCode = rootView.findViewById(id);
      if (btAddQrCode == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; the root must be a LinearLayout for the cast.
      return new OldAppPopAddBinding((LinearLayout) rootView, arrow, btAddAuto, btAddManually,
          btAddQrCode, line1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
