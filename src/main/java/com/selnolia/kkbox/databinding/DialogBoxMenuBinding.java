/*
 * Holds typed references to the dialog_box_menu layout: a RoundedImageView icon, an info
 * LinearLayout with sub-info and title texts, the menu RecyclerView, a progress bar and a cancel
 * text. inflate produces the view tree and passes its root to bind. bind finds the seven children
 * by ID before calling the private constructor. A failed lookup ends in a NullPointerException
 * that names the resource, so an instance always has every field set.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.kkbox.R;

public final class DialogBoxMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TextView subInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  private DialogBoxMenuBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView icon,
      @NonNull LinearLayout infoLayout, @NonNull RecyclerView menuList,
      @NonNull ProgressBar pbLoad, @NonNull TextView subInfo, @NonNull TextView title,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.icon = icon;
    this.infoLayout = infoLayout;
    this.menuList = menuList;
    this.pbLoad = pbLoad;
    this.subInfo = subInfo;
    this.title = title;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root. Attaching afterwards keeps
    // the parent's layout parameters while still handing bind the right view. A null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_box_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMenuBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order: icon, info_layout, menu_list, pb_load, sub_info, title and
    // tv_cancel. If both menu_list and title are absent, only menu_list is reported, because the
    // first break leaves id at that value.
    missingId: {
      id = R.id.icon;
      // findViewById is generic, so assigning the result to RoundedImageView casts it. A view with
      // this ID but of another class throws ClassCastException, not the missing-view error.
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.menu_list;
      RecyclerView menuList = rootView.findViewById(id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.sub_info;
      TextView subInfo = rootView.findViewById(id);
      if (subInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child has been found.
      return new DialogBoxMenuBinding((RelativeLayout) rootView, icon, infoLayout, menuList,
          pbLoad, subInfo, title, tvCancel);
    }
    // This point is reached only by a break. The integer ID is converted to its package:type/entry
    // name before building the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
