/*
 * Wraps the apps list screen layout in typed references to its title-bar icons, title text, title
 * container and SwipeRecycler list. inflate creates the view tree and passes its root to bind.
 * bind resolves each id below the root, checks each result against null, and builds the binding
 * only when all seven views are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.selnolia.control.phone.databinding;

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

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.apps.view.SwipeRecycler;

public final class ActivityAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aKeyInstall;

  /**
   * Declared as the project's SwipeRecycler, so the view with id apps_view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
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

  private ActivityAppsBinding(@NonNull LinearLayout rootView, @NonNull ImageView aKeyInstall,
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
  public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container given, the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false gives the root layout parameters from that parent
    // and makes inflate return the root instead of the parent; adding it is left to the flag
    // below.
    View root = inflater.inflate(R.layout.activity_apps, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Ids are checked in the order listed, a_key_install first, so that id is the one reported
    // when several are missing.
    missingId: {
      id = R.id.a_key_install;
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

      // Casting the root assumes the layout's top element is a LinearLayout; any other class
      // throws ClassCastException here.
      return new ActivityAppsBinding((LinearLayout) rootView, aKeyInstall, appsView, back, menu,
          sort, title, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
