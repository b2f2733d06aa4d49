/*
 * Binds the item_box_home_parent layout: a ConstraintLayout root holding a RecyclerView and two
 * text views. The inflate overloads create the view tree and pass its root to bind. bind also
 * accepts an already inflated view. It looks up each child by ID and throws with the name of the
 * first one it cannot find, so every field of a returned object is set.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.kkbox.R;

public final class ItemBoxHomeParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView reference is kept; its adapter and layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView rlContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private ItemBoxHomeParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlContent, @NonNull TextView tvMore, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxHomeParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxHomeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false makes the parent's layout parameters apply without
    // adding the view. It is added below only on request.
    View root = inflater.inflate(R.layout.item_box_home_parent, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxHomeParentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is then reported.
    int id;
    // The search stops at the first null, so with rl_content and tv_name both missing only
    // rl_content is reported.
    missingId: {
      id = R.id.rl_content;
      RecyclerView rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ItemBoxHomeParentBinding((ConstraintLayout) rootView, rlContent, tvMore, tvName);
    }
    // id was set just before the lookup that failed, so it names that missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
