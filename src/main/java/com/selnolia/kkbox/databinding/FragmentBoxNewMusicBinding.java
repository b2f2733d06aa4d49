/*
 * Binds the fragment_box_new_music layout: a progress bar, two lists and their two captions, under
 * a RelativeLayout root. inflate inflates the layout and hands the root to bind. bind checks five
 * ids in a fixed order and constructs the binding only if every one resolves, otherwise throwing
 * with the first missing id's name.
 */
package com.selnolia.kkbox.databinding;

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

import com.selnolia.kkbox.R;

public final class FragmentBoxNewMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView recyclerGenre;

  @NonNull
  public final RecyclerView recyclerMood;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvMood;

  /**
   * Private, so every instance has passed bind's lookups.
   */
  private FragmentBoxNewMusicBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbLoad,
      @NonNull RecyclerView recyclerGenre, @NonNull RecyclerView recyclerMood,
      @NonNull TextView tvGenre, @NonNull TextView tvMood) {
    this.rootView = rootView;
    this.pbLoad = pbLoad;
    this.recyclerGenre = recyclerGenre;
    this.recyclerMood = recyclerMood;
    this.tvGenre = tvGenre;
    this.tvMood = tvMood;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxNewMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxNewMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Attaching is a separate step.
    View root = inflater.inflate(R.layout.fragment_box_new_music, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxNewMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break means some lookup returned null, and the constructor call is
    // skipped.
    missingId: {
      // Assigning id before each lookup keeps the error path pointed at the view that failed.
      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.recycler_genre;
      RecyclerView recyclerGenre = rootView.findViewById(id);
      if (recyclerGenre == null) {
        break missingId;
      }

      id = R.id.recycler_mood;
      RecyclerView recyclerMood = rootView.findViewById(id);
      if (recyclerMood == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      TextView tvGenre = rootView.findViewById(id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tv_mood;
      TextView tvMood = rootView.findViewById(id);
      if (tvMood == null) {
        break missingId;
      }

      // Throws a ClassCastException if the inflated root is not a RelativeLayout.
      return new FragmentBoxNewMusicBinding((RelativeLayout) rootView, pbLoad, recyclerGenre,
          recyclerMood, tvGenre, tvMood);
    }
    // getResourceName gives the package:id/name form. If tv_genre is absent, that name ends up in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
