/*
 * Binds the netease_item_hires_content_entries layout, exposing a RecyclerView list, a TextView
 * title and a RelativeLayout titleLayout under a RelativeLayout root. The inflate overloads create
 * the tree and call bind, which requires all three children and checks them in the order list,
 * title, titleLayout. The first child not found ends the search with a NullPointerException naming
 * its id, and the remaining ones are not looked up.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

public final class NeteaseItemHiresContentEntriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private NeteaseItemHiresContentEntriesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView title, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseItemHiresContentEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemHiresContentEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params only. The explicit addView below attaches
    // the root when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.netease_item_hires_content_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemHiresContentEntriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Checked last: a layout missing both list and titleLayout reports only list.
      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a RelativeLayout or
      // this line throws ClassCastException.
      return new NeteaseItemHiresContentEntriesBinding((RelativeLayout) rootView, list, title, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
