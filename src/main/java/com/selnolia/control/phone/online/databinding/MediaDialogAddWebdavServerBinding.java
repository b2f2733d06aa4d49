/*
 * Wraps the view tree of the media_dialog_add_webdav_server layout and keeps direct references to
 * eleven of its views beside the root LinearLayout, so callers reach the dialog's fields and
 * buttons without their own lookups. Both inflate overloads funnel into bind. bind finds each view
 * by ID under the root and builds the object only when all eleven are present. Otherwise it
 * throws, naming the first ID it could not find. Every reference is final and set once in the
 * private constructor, which only bind calls.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class MediaDialogAddWebdavServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTips;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final LinearLayout httpsLayout;

  @NonNull
  public final Switch isHttps;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText serverAddress;

  @NonNull
  public final EditText serverName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText userName;

  private MediaDialogAddWebdavServerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTips, @NonNull Button btCancel, @NonNull Button btOk,
      @NonNull EditText etPort, @NonNull LinearLayout httpsLayout, @NonNull Switch isHttps,
      @NonNull EditText password, @NonNull EditText serverAddress, @NonNull EditText serverName,
      @NonNull TextView tvTitle, @NonNull EditText userName) {
    this.rootView = rootView;
    this.addressTips = addressTips;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.etPort = etPort;
    this.httpsLayout = httpsLayout;
    this.isHttps = isHttps;
    this.password = password;
    this.serverAddress = serverAddress;
    this.serverName = serverName;
    this.tvTitle = tvTitle;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaDialogAddWebdavServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaDialogAddWebdavServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the layout root can get layout params suited to that container. Attach
    // is false because inflating with attach set would return parent instead of the layout root,
    // and bind must receive the root.
    View root = inflater.inflate(R.layout.media_dialog_add_webdav_server, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaDialogAddWebdavServerBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling to
    // the throw with id still holding the failing ID. For example, if bt_cancel is absent, id
    // equals R.id.bt_cancel and the later views are never searched.
    missingId: {
      id = R.id.addressTips;
      TextView addressTips = rootView.findViewById(id);
      if (addressTips == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = rootView.findViewById(id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.httpsLayout;
      LinearLayout httpsLayout = rootView.findViewById(id);
      if (httpsLayout == null) {
        break missingId;
      }

      id = R.id.isHttps;
      Switch isHttps = rootView.findViewById(id);
      if (isHttps == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.serverAddress;
      EditText serverAddress = rootView.findViewById(id);
      if (serverAddress == null) {
        break missingId;
      }

      id = R.id.serverName;
      EditText serverName = rootView.findViewById(id);
      if (serverName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root of another type than LinearLayout
      // fails this cast with a ClassCastException instead of the missing-view error.
      return new MediaDialogAddWebdavServerBinding((LinearLayout) rootView, addressTips, btCancel,
          btOk, etPort, httpsLayout, isHttps, password, serverAddress, serverName, tvTitle,
          userName);
    }
    // Turns the numeric ID into a readable resource name ending in id/bt_cancel, for example,
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
