/*
 * Provides typed fields for the dialog_sony_menu layout: a RelativeLayout root, three TextViews, a
 * RoundedImageView, a RecyclerView and a ProgressBar. Every field is filled by bind, which looks
 * up the six child views and throws on the first one not found. The inflate overloads inflate the
 * layout first and then call bind, so both paths share the same checks.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.sonymusic.R;

public final class DialogSonyMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btClose;

  /**
   * The view with id icon must be a RoundedImageView or a subclass, otherwise the typed assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TextView subInfo;

  @NonNull
  public final TextView title;

  private DialogSonyMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView btClose,
      @NonNull RoundedImageView icon, @NonNull RecyclerView menuList, @NonNull ProgressBar pbLoad,
      @NonNull TextView subInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.icon = icon;
    this.menuList = menuList;
    this.pbLoad = pbLoad;
    this.subInfo = subInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSonyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null, so no parent-derived layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSonyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind expects; addView then
    // attaches it only on request, and parent must be non-null then.
    View root = inflater.inflate(R.layout.dialog_sony_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSonyMenuBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each break skips the return; with five views present and only title missing, id ends as
    // R.id.title and the throw names it.
    missingId: {
      id = R.id.bt_close;
      TextView btClose = rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.icon;
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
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

      return new DialogSonyMenuBinding((RelativeLayout) rootView, btClose, icon, menuList, pbLoad,
          subInfo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
