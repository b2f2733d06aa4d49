/*
 * Wraps the old_app_music_ball layout, exposing only its root LinearLayout; the layout has no
 * child views that this binding looks up.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppMusicBallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OldAppMusicBallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppMusicBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppMusicBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // to it below, so it must not be null.
    View root = inflater.inflate(R.layout.old_app_music_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppMusicBallBinding bind(@NonNull View rootView) {
    // With no children to check, the only validation is this null test on the root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OldAppMusicBallBinding((LinearLayout) rootView);
  }
}
