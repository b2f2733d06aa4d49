/*
 * Binds the item_all_search layout, a FrameLayout root with one RecyclerView under rl_content.
 * inflate creates the tree and passes it to bind, which throws if that single child is missing.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemAllSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rlContent;

  private ItemAllSearchBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rlContent) {
    this.rootView = rootView;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view unattached. When attachToParent is true the root is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_all_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_content;
      // With only one lookup, reaching the code after the block always means rl_content was
      // absent.
      RecyclerView rlContent = (RecyclerView) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookup, so a wrong root type throws
      // ClassCastException, not the missing-id exception.
      return new ItemAllSearchBinding((FrameLayout) rootView, rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
