/*
 * Gives typed access to eight views of the fragment_device layout, among them a ListView, a Button
 * and a SmartRefreshLayout, under a RelativeLayout root. inflate creates the tree and calls bind,
 * which looks up each id in turn and throws on the first one not found; bind can also wrap a tree
 * inflated some other way, provided its root is a RelativeLayout.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.control.phone.R;

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ListView, so the view with id gv_device must be a ListView or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ListView gvDevice;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ing;

  @NonNull
  public final LinearLayout llNewDevice;

  @NonNull
  public final TextView reminds;

  @NonNull
  public final Button scanQr;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final LinearLayout tipLayout;

  private FragmentDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ListView gvDevice,
      @NonNull ImageView icon, @NonNull ImageView ing, @NonNull LinearLayout llNewDevice,
      @NonNull TextView reminds, @NonNull Button scanQr, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull LinearLayout tipLayout) {
    this.rootView = rootView;
    this.gvDevice = gvDevice;
    this.icon = icon;
    this.ing = ing;
    this.llNewDevice = llNewDevice;
    this.reminds = reminds;
    this.scanQr = scanQr;
    this.srlRefresh = srlRefresh;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; callers that need it in a container add it themselves or
    // use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent instead of the layout root, so
    // attachment is done separately and bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with gv_device, icon and ing present but ll_new_device absent, id is
    // R.id.ll_new_device at the break, and reminds, scan_qr, srl_refresh and tip_layout are never
    // searched.
    missingId: {
      id = R.id.gv_device;
      ListView gvDevice = rootView.findViewById(id);
      if (gvDevice == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ing;
      ImageView ing = rootView.findViewById(id);
      if (ing == null) {
        break missingId;
      }

      id = R.id.ll_new_device;
      LinearLayout llNewDevice = rootView.findViewById(id);
      if (llNewDevice == null) {
        break missingId;
      }

      id = R.id.reminds;
      TextView reminds = rootView.findViewById(id);
      if (reminds == null) {
        break missingId;
      }

      id = R.id.scan_qr;
      Button scanQr = rootView.findViewById(id);
      if (scanQr == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentDeviceBinding((RelativeLayout) rootView, gvDevice, icon, ing, llNewDevice,
          reminds, scanQr, srlRefresh, tipLayout);
    }
    // Resolves the failing id to its resource name for the message; the exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
