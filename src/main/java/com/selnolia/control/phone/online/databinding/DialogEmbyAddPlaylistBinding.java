/*
 * Gives typed access to the children of one dialog layout: a cancel view, a line view, a
 * RecyclerView list and a TextView title. Both inflate overloads build the tree and pass its root
 * to bind. bind looks each id up in a fixed order and throws a NullPointerException naming the
 * first one that is absent, so every returned binding holds four non-null views. The root is
 * stored as a plain View, so no cast is made on it.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class DialogEmbyAddPlaylistBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View cancel;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private DialogEmbyAddPlaylistBinding(@NonNull View rootView, @NonNull View cancel,
      @NonNull View line, @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.line = line;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmbyAddPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmbyAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root instead of the parent. The parent
    // only supplies layout params, and a null parent with attachToParent true fails on addView
    // below.
    View root = inflater.inflate(R.layout.dialog_emby_add_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmbyAddPlaylistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      View cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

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

      return new DialogEmbyAddPlaylistBinding(rootView, cancel, line, list, title);
    }
    // For example, if cancel and line are found but list is not, id is R.id.list here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
