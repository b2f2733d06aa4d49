/*
 * Binds the item_online_stream_title layout, rooted in a LinearLayout, to its single title text
 * view. The inflate overloads inflate the layout and call bind. With only one child there is no
 * labeled block: bind checks title directly and throws on its absence.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class ItemOnlineStreamTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private ItemOnlineStreamTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineStreamTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineStreamTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_online_stream_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineStreamTitleBinding bind(@NonNull View rootView) {
    int id = R.id.title;
    TextView title = rootView.findViewById(id);
    if (title == null) {
      // Example: a layout without title throws a NullPointerException whose text ends in the
      // resource name of R.id.title.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a LinearLayout root and throws ClassCastException for any other type.
    return new ItemOnlineStreamTitleBinding((LinearLayout) rootView, title);
  }
}
