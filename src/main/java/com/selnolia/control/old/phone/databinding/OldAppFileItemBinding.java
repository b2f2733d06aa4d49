/*
 * Binds the file list item layout, a RelativeLayout with two images and two text views, as typed
 * final fields. inflate produces the layout without attaching it, adds it to a parent on request,
 * and passes the root to bind. bind looks up the four children in order and builds the instance
 * only when all are present.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppFileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView infos;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView right;

  /**
   * Private: instances come only from bind, after the four lookups have each found a view.
   */
  private OldAppFileItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView infos, @NonNull TextView name, @NonNull ImageView right) {
    this.rootView = rootView;
    this.icon = icon;
    this.infos = infos;
    this.name = name;
    this.right = right;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_file_item, parent, false);
    // parent is dereferenced here with no null check, so a true attachToParent requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFileItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is icon, infos, name, right; if infos and right are both missing, the break at infos
    // leaves id there and the message names infos.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.infos;
      TextView infos = rootView.findViewById(id);
      if (infos == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      return new OldAppFileItemBinding((RelativeLayout) rootView, icon, infos, name, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
