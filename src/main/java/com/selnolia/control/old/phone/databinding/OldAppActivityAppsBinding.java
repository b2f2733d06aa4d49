/*
 * Wraps the views of layout old_app_activity_apps in one object with a typed final field for each
 * required child: three ImageViews, a SwipeRecycler, a TextView and a RelativeLayout, under a
 * LinearLayout root. Both inflate overloads build the view tree and pass it to bind, and bind can
 * also be called on an existing tree. bind is the only caller of the private constructor and
 * checks every child for null first, so a returned binding never holds a null view.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.module.apps.view.SwipeRecycler;

public final class OldAppActivityAppsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the incoming root to LinearLayout, so a
   * tree with any other root class throws ClassCastException, but only after all seven child
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aKeyInstall;

  @NonNull
  public final SwipeRecycler appsView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private OldAppActivityAppsBinding(@NonNull LinearLayout rootView, @NonNull ImageView aKeyInstall,
      @NonNull SwipeRecycler appsView, @NonNull ImageView back, @NonNull ImageView menu,
      @NonNull ImageView sort, @NonNull TextView title, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.aKeyInstall = aKeyInstall;
    this.appsView = appsView;
    this.back = back;
    this.menu = menu;
    this.sort = sort;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left unattached, so
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies LayoutParams
    // for the root, and the addView below does the attaching. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.old_app_activity_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityAppsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.a_key_install;
      // findViewById searches rootView and its descendants and returns null when the id is absent.
      // When the block is left early, id still holds the missing id.
      ImageView aKeyInstall = rootView.findViewById(id);
      if (aKeyInstall == null) {
        break missingId;
      }

      id = R.id.apps_view;
      SwipeRecycler appsView = rootView.findViewById(id);
      if (appsView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new OldAppActivityAppsBinding((LinearLayout) rootView, aKeyInstall, appsView, back,
          menu, sort, title, titleLayout);
    }
    // Example: if R.id.menu is not in the tree, the lookups for a_key_install, apps_view and back
    // succeed, the break leaves id at R.id.menu, and the message ends with its full resource name
    // in the form package:id/menu. No partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
