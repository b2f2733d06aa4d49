/*
 * Wraps the online_layout_music_filter_list layout and holds its root LinearLayout, a RecyclerView
 * list and a subtitle TextView. Either inflate overload passes the new root to bind. bind resolves
 * both children by ID and throws a NullPointerException naming the first one that is absent.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class OnlineLayoutMusicFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView subtitle;

  private OnlineLayoutMusicFilterListBinding(@NonNull LinearLayout rootView,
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
  public static OnlineLayoutMusicFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container's layout params; the caller
    // must add getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineLayoutMusicFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_layout_music_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineLayoutMusicFilterListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // rl_list is checked first, so when both views are absent the error names rl_list, and
    // subtitle is reported only when rl_list was found.
    missingId: {
      id = R.id.rl_list;
      RecyclerView rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      return new OnlineLayoutMusicFilterListBinding((LinearLayout) rootView, rlList, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
