/*
 * Binds the item_device layout, a RelativeLayout with TextViews ip and tv_name, an ImageView
 * master and a Button iv_menu. bind looks up ip, iv_menu, master and tv_name in that order and
 * returns a binding only when all four exist; the inflate overloads create the layout and then
 * delegate to bind.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemDeviceBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView ip;

  public final Button ivMenu;

  public final ImageView master;

  public final TextView tvName;

  private ItemDeviceBinding(RelativeLayout rootView, TextView ip, Button ivMenu, ImageView master,
      TextView tvName) {
    this.rootView = rootView;
    this.ip = ip;
    this.ivMenu = ivMenu;
    this.master = master;
    this.tvName = tvName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemDeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDeviceBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null it still holds that
    // view's id, and the code after the block resolves it with getResourceName for the message.
    // For example, if ip and iv_menu exist but master does not, the thrown message names master,
    // and tv_name is never searched.
    missingId: {
      id = R.id.ip;
      TextView ip = (TextView) rootView.findViewById(id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      Button ivMenu = (Button) rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.master;
      ImageView master = (ImageView) rootView.findViewById(id);
      if (master == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDeviceBinding((RelativeLayout) rootView, ip, ivMenu, master, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
