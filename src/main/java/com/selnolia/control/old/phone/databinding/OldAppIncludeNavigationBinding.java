/*
 * Wraps the layout R.layout.old_app_include_navigation: inflate builds it and bind finds four
 * image views under the root by id, in the order back, home, play and remote. The first one not
 * found stops binding with a NullPointerException naming its resource; otherwise all four are
 * stored with the LinearLayout root in final fields that callers read after one bind.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppIncludeNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navigationBack;

  @NonNull
  public final ImageView navigationHome;

  @NonNull
  public final ImageView navigationPlay;

  @NonNull
  public final ImageView navigationRemote;

  private OldAppIncludeNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navigationBack, @NonNull ImageView navigationHome,
      @NonNull ImageView navigationPlay, @NonNull ImageView navigationRemote) {
    this.rootView = rootView;
    this.navigationBack = navigationBack;
    this.navigationHome = navigationHome;
    this.navigationPlay = navigationPlay;
    this.navigationRemote = navigationRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppIncludeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppIncludeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.old_app_include_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppIncludeNavigationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.navigation_back;
      ImageView navigationBack = rootView.findViewById(id);
      if (navigationBack == null) {
        break missingId;
      }

      id = R.id.navigation_home;
      ImageView navigationHome = rootView.findViewById(id);
      if (navigationHome == null) {
        break missingId;
      }

      id = R.id.navigation_play;
      ImageView navigationPlay = rootView.findViewById(id);
      if (navigationPlay == null) {
        break missingId;
      }

      id = R.id.navigation_remote;
      ImageView navigationRemote = rootView.findViewById(id);
      if (navigationRemote == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new OldAppIncludeNavigationBinding((LinearLayout) rootView, navigationBack,
          navigationHome, navigationPlay, navigationRemote);
    }
    // getResourceName gives the full resource name for the message. If navigation_home and
    // navigation_remote are both absent, only navigation_home appears, because the checks stop at
    // the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
