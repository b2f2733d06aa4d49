/*
 * Holds typed references into the item_sony_home_list layout: a ConstraintLayout with a
 * PaddingRecyclerView, a name label and a more control. bind requires three of those views and
 * throws for the first one it cannot find. text_more is looked up without a check and may be null.
 * inflate always routes through bind, so both entry points share these rules.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.view.PaddingRecyclerView;

public final class ItemSonyHomeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaddingRecyclerView rlContent;

  /**
   * Null when the inflated layout has no text_more view, so callers must check before using it.
   */
  @Nullable
  public final TextView textMore;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvMore;

  @NonNull
  public final TextView tvName;

  private ItemSonyHomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaddingRecyclerView rlContent, @Nullable TextView textMore, @NonNull View tvMore,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.textMore = textMore;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSonyHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSonyHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sony_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSonyHomeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_content;
      PaddingRecyclerView rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      TextView textMore = rootView.findViewById(R.id.text_more);

      // The optional text_more lookup just above never writes id, so a missing text_more cannot
      // reach the exception, and id still holds rl_content until it is reassigned here.
      id = R.id.tv_more;
      View tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSonyHomeListBinding((ConstraintLayout) rootView, rlContent, textMore, tvMore,
          tvName);
    }
    // id is the first required ID whose lookup returned null. For example, if rl_content was found
    // but tv_more was not, the message names tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
