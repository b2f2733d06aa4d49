/*
 * Binds a layout whose LinearLayout root holds a RecyclerView, rlList, and a subtitle TextView.
 * Both inflate overloads inflate the same resource without attaching and end in bind. bind
 * resolves the two ids in order and builds the binding only when both exist.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class LayoutMusicFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView subtitle;

  private LayoutMusicFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlList, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.rlList = rlList;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's root, not the parent, because attachment is off in this
    // call; that root is what bind expects.
    View root = inflater.inflate(R.layout.layout_music_filter_list, parent, false);
    if (attachToParent) {
      // Adding here places the root as the last child of parent, so parent must not be null on
      // this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicFilterListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.rl_list;
      RecyclerView rlList = (RecyclerView) rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new LayoutMusicFilterListBinding((LinearLayout) rootView, rlList, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
