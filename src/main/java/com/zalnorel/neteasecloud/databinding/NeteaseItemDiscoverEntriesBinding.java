/*
 * Binds the netease_item_discover_entries layout, whose RelativeLayout root holds a LinearLayout
 * bgLayout, a RecyclerView list, two TextViews more and title, and a RelativeLayout titleLayout.
 * The inflate overloads build the tree and pass its root to bind. bind looks up the five children
 * in the order bgLayout, list, more, title, titleLayout and returns an instance only if all are
 * found. The first null lookup leaves id at that child, and the method throws a
 * NullPointerException naming it without checking the later children.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

public final class NeteaseItemDiscoverEntriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private NeteaseItemDiscoverEntriesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull RecyclerView list, @NonNull TextView more,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.list = list;
    this.more = more;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseItemDiscoverEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemDiscoverEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params but not attached. The addView below
    // attaches it when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.netease_item_discover_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemDiscoverEntriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bgLayout;
      LinearLayout bgLayout = rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // titleLayout is checked last, so if both more and titleLayout are missing, the message
      // names more, the earlier one.
      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a
      // RelativeLayout or this throws ClassCastException.
      return new NeteaseItemDiscoverEntriesBinding((RelativeLayout) rootView, bgLayout, list, more,
          title, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
