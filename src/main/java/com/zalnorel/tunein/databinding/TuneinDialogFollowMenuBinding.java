/*
 * Holds typed references to the tunein_dialog_follow_menu layout: a LinearLayout root with a
 * cancel image and a menu RecyclerView. inflate produces the views and hands the root to bind.
 * bind checks cancel and then menu_list, and throws naming the first id it does not find.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;

public final class TuneinDialogFollowMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here cancel is an ImageView, whereas the confirm dialog's binding types its cancel as a
   * Button.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView menuList;

  private TuneinDialogFollowMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull RecyclerView menuList) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinDialogFollowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinDialogFollowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tunein_dialog_follow_menu, parent, false);
    // Attachment happens only here, after inflation. With attachToParent true and a null parent,
    // this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinDialogFollowMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.menu_list;
      RecyclerView menuList = rootView.findViewById(id);
      if (menuList == null) {
        break missingId;
      }

      // This is reached only when both lookups found views; the cast fails if the given root is
      // not a LinearLayout.
      return new TuneinDialogFollowMenuBinding((LinearLayout) rootView, cancel, menuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
