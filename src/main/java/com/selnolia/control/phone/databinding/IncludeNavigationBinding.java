/*
 * Binds the include_navigation layout, a LinearLayout row of four ImageViews for back, home, play
 * and remote. Both inflate methods produce the root and pass it to bind. bind finds the four
 * images by id in that order and throws on the first missing one, so every field of a built
 * binding is non-null.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class IncludeNavigationBinding implements ViewBinding {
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

  private IncludeNavigationBinding(@NonNull LinearLayout rootView,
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
  public static IncludeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if any, only supplies layout parameters, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.include_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavigationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that is reported.
    int id;
    // Each lookup sets id first, so when a break happens id names the view that was not found;
    // navigation_back is checked first and navigation_remote last.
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

      // Casting the root to LinearLayout throws ClassCastException when another view type is
      // passed in.
      return new IncludeNavigationBinding((LinearLayout) rootView, navigationBack, navigationHome,
          navigationPlay, navigationRemote);
    }
    // If back and home exist but play does not, the message reports navigation_play's name and the
    // remote lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
