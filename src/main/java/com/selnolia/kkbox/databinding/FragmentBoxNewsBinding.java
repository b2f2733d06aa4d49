/*
 * Wraps the fragment_box_news layout's root, a ConstraintLayout, without exposing any child views.
 * inflate inflates the layout and passes the root to bind, which only checks it for null and casts
 * it.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.kkbox.R;

public final class FragmentBoxNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentBoxNewsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent supplies only layout params.
    View root = inflater.inflate(R.layout.fragment_box_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxNewsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation. It throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a ConstraintLayout.
    return new FragmentBoxNewsBinding((ConstraintLayout) rootView);
  }
}
