/*
 * Wraps the title bar layout, with an artist filter text view, a LinearLayout back control, a
 * parent-title text view and a title text view. It serves two roles. As a layout of its own,
 * inflate builds the tree and calls bind. Inside other layouts, the enclosing bindings find the
 * included view and call bind on it directly. Either way, bind checks all four children and casts
 * the root to RelativeLayout, so an include whose root has a different type fails here.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

public final class NeteaseIncludeTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artistFilter;

  /**
   * Typed as LinearLayout, so the view carrying R.id.back must be a LinearLayout; a view of
   * another type there fails with a ClassCastException when it is assigned.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView parentTitle;

  @NonNull
  public final TextView title;

  private NeteaseIncludeTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView artistFilter, @NonNull LinearLayout back, @NonNull TextView parentTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.artistFilter = artistFilter;
    this.back = back;
    this.parentTitle = parentTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseIncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseIncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does so only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.netease_include_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseIncludeTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is updated before every lookup, so after a break it names the first child that was
      // not found.
      id = R.id.artistFilter;
      TextView artistFilter = rootView.findViewById(id);
      if (artistFilter == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.parentTitle;
      TextView parentTitle = rootView.findViewById(id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four children exist. The cast throws if the bound root is not a
      // RelativeLayout.
      return new NeteaseIncludeTitleLayoutBinding((RelativeLayout) rootView, artistFilter, back,
          parentTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when R.id.parentTitle is missing, the message reports that resource's name. An
    // enclosing binding that called this bind sees the same exception unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
