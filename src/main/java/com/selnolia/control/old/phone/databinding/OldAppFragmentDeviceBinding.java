/*
 * Binds the device-list layout: two ListViews, a RadioGroup with two RadioButtons, two
 * LinearLayout sections, two TextViews and an ImageView, all under a RelativeLayout root. The
 * inflate overloads build the tree and hand its root to bind. bind resolves all ten views by id,
 * in the same order as the fields, and wraps them in one holder with final fields. The constructor
 * is private, so instances come only from bind, and every public field is non-null once a holder
 * exists.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppFragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView gvDevice;

  @NonNull
  public final ListView gvDeviceHistory;

  @NonNull
  public final TextView ing;

  @NonNull
  public final LinearLayout llHistoryDevices;

  @NonNull
  public final LinearLayout llNewDevice;

  @NonNull
  public final RadioButton rbHistory;

  @NonNull
  public final RadioButton rbNewDevice;

  @NonNull
  public final ImageView reScan;

  @NonNull
  public final TextView reminds;

  @NonNull
  public final RadioGroup rgDevice;

  private OldAppFragmentDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ListView gvDevice,
      @NonNull ListView gvDeviceHistory, @NonNull TextView ing,
      @NonNull LinearLayout llHistoryDevices, @NonNull LinearLayout llNewDevice,
      @NonNull RadioButton rbHistory, @NonNull RadioButton rbNewDevice, @NonNull ImageView reScan,
      @NonNull TextView reminds, @NonNull RadioGroup rgDevice) {
    this.rootView = rootView;
    this.gvDevice = gvDevice;
    this.gvDeviceHistory = gvDeviceHistory;
    this.ing = ing;
    this.llHistoryDevices = llHistoryDevices;
    this.llNewDevice = llNewDevice;
    this.rbHistory = rbHistory;
    this.rbNewDevice = rbNewDevice;
    this.reScan = reScan;
    this.reminds = reminds;
    this.rgDevice = rgDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the one combination in which the null parent
    // is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent's layout params still apply; attaching is a separate,
    // optional step.
    View root = inflater.inflate(R.layout.old_app_fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id set to the view just tried. Example: if gv_device and
    // gv_device_history exist but ing is absent, the break happens with id == R.id.ing, and the
    // error names ing.
    missingId: {
      id = R.id.gv_device;
      ListView gvDevice = rootView.findViewById(id);
      if (gvDevice == null) {
        break missingId;
      }

      id = R.id.gv_device_history;
      ListView gvDeviceHistory = rootView.findViewById(id);
      if (gvDeviceHistory == null) {
        break missingId;
      }

      id = R.id.ing;
      TextView ing = rootView.findViewById(id);
      if (ing == null) {
        break missingId;
      }

      id = R.id.ll_history_devices;
      LinearLayout llHistoryDevices = rootView.findViewById(id);
      if (llHistoryDevices == null) {
        break missingId;
      }

      id = R.id.ll_new_device;
      LinearLayout llNewDevice = rootView.findViewById(id);
      if (llNewDevice == null) {
        break missingId;
      }

      id = R.id.rb_history;
      RadioButton rbHistory = rootView.findViewById(id);
      if (rbHistory == null) {
        break missingId;
      }

      id = R.id.rb_new_device;
      RadioButton rbNewDevice = rootView.findViewById(id);
      if (rbNewDevice == null) {
        break missingId;
      }

      id = R.id.re_scan;
      ImageView reScan = rootView.findViewById(id);
      if (reScan == null) {
        break missingId;
      }

      id = R.id.reminds;
      TextView reminds = rootView.findViewById(id);
      if (reminds == null) {
        break missingId;
      }

      id = R.id.rg_device;
      // The RadioGroup is looked up last, after its two buttons; each lookup searches from
      // rootView, so none of them depends on another having been found.
      RadioGroup rgDevice = rootView.findViewById(id);
      if (rgDevice == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the ten children are passed positionally,
      // matching the constructor's parameter order.
      return new OldAppFragmentDeviceBinding((RelativeLayout) rootView, gvDevice, gvDeviceHistory,
          ing, llHistoryDevices, llNewDevice, rbHistory, rbNewDevice, reScan, reminds, rgDevice);
    }
    // Runs only after a break; the id is resolved against the view's resources to build the
    // message, and no partial holder is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
