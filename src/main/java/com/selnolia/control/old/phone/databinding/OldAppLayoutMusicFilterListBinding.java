/*
 * Binds the old_app_layout_music_filter_list layout: a LinearLayout root holding a RecyclerView
 * and a TextView. The inflate overloads build the tree and pass it to bind. bind looks up both
 * children and returns the holder only if both are present; otherwise it throws with the missing
 * id's name.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppLayoutMusicFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * androidx RecyclerView; any adapter is set by the caller, not here.
   */
  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView subtitle;

  private OldAppLayoutMusicFilterListBinding(@NonNull LinearLayout rootView,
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
  public static OldAppLayoutMusicFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppLayoutMusicFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only gives layout params; when attachToParent is
    // true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.old_app_layout_music_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppLayoutMusicFilterListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // rl_list is checked before subtitle. Since id is updated before each lookup, the message
    // names rl_list whenever that view is missing, whatever the state of subtitle.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new OldAppLayoutMusicFilterListBinding((LinearLayout) rootView, rlList, subtitle);
    }
    // Resolves the id to a resource name such as package:id/subtitle for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
