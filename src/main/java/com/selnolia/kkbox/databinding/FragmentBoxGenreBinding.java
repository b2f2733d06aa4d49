/*
 * Binds the fragment_box_genre layout: a progress bar, two lists and two captions. One of the
 * lists has the project's PaddingRecycleView type. inflate builds the view tree and passes its
 * root to bind, which looks up five ids in a fixed order. It either returns a binding whose fields
 * are all non-null or throws, naming the first id it could not find.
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
import com.selnolia.kkbox.view.PaddingRecycleView;

public final class FragmentBoxGenreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView recyclerGenre;

  /**
   * Typed as PaddingRecycleView, so the layout must declare that exact view class (or a subclass)
   * under recycler_mood.
   */
  @NonNull
  public final PaddingRecycleView recyclerMood;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvMood;

  private FragmentBoxGenreBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbLoad,
      @NonNull RecyclerView recyclerGenre, @NonNull PaddingRecycleView recyclerMood,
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
  public static FragmentBoxGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching, if requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_box_genre, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxGenreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup leaves this block through break, so the constructor runs only
    // when all five views were found.
    missingId: {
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
      // The generic findViewById result is cast on assignment, so a view of another type under
      // this id throws a ClassCastException instead of breaking.
      PaddingRecycleView recyclerMood = rootView.findViewById(id);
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

      // Throws a ClassCastException if the root is not a RelativeLayout.
      return new FragmentBoxGenreBinding((RelativeLayout) rootView, pbLoad, recyclerGenre,
          recyclerMood, tvGenre, tvMood);
    }
    // Converts the failing id to its package:id/name form for the message. For example, a missing
    // tv_mood yields its resource name, because id was set to R.id.tv_mood just before that
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
