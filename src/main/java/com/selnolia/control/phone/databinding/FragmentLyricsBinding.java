/*
 * Wraps a layout whose root view is itself the lyric view, so a single MyManyLrcView is stored
 * twice, once as the root and once as lyricsView. Callers either inflate the layout here, which
 * then binds it, or pass an already inflated root straight to bind.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.view.MyManyLrcView;

public final class FragmentLyricsBinding implements ViewBinding {
  @NonNull
  private final MyManyLrcView rootView;

  @NonNull
  public final MyManyLrcView lyricsView;

  private FragmentLyricsBinding(@NonNull MyManyLrcView rootView,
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
  public static FragmentLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lyrics, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLyricsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is done: the root itself must be a MyManyLrcView, or this cast throws
    // ClassCastException.
    MyManyLrcView lyricsView = (MyManyLrcView) rootView;

    return new FragmentLyricsBinding((MyManyLrcView) rootView, lyricsView);
  }
}
