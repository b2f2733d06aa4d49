/*
 * Binds a layout whose root is itself the lyrics view, a MyManyLrcView, so no child lookup by id
 * is needed. bind checks only for a null root, then casts it and stores the same object as both
 * the root and lyricsView.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.module.music.view.MyManyLrcView;

public final class OldAppFragmentLyricsBinding implements ViewBinding {
  @NonNull
  private final MyManyLrcView rootView;

  @NonNull
  public final MyManyLrcView lyricsView;

  private OldAppFragmentLyricsBinding(@NonNull MyManyLrcView rootView,
      @NonNull MyManyLrcView lyricsView) {
    this.rootView = rootView;
    this.lyricsView = lyricsView;
  }

  @Override
  @NonNull
  public MyManyLrcView getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppFragmentLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_fragment_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentLyricsBinding bind(@NonNull View rootView) {
    // Explicit check because nothing in this method calls a method on rootView; casting null
    // succeeds, so without this check a null root would yield a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the inflated root is any other view type.
    MyManyLrcView lyricsView = (MyManyLrcView) rootView;

    return new OldAppFragmentLyricsBinding((MyManyLrcView) rootView, lyricsView);
  }
}
