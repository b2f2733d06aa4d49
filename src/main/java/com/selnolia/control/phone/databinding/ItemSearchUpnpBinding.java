/*
 * Builds the item_search_upnp layout and binds eight required children to final fields. Unlike the
 * LinearLayout-rooted bindings alongside it, this one has a RelativeLayout root. inflate creates
 * the tree and passes it to bind, which checks the ids in a fixed order and throws a
 * NullPointerException with the resource name of the first one missing. Because line is typed as a
 * plain View, any view type carrying that id satisfies the lookup.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;

public final class ItemSearchUpnpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView fromIcon;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final TextView infos;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView right;

  private ItemSearchUpnpBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView fromIcon, @NonNull RoundedImageView icon, @NonNull TextView infos,
      @NonNull View line, @NonNull LinearLayout llMenu, @NonNull ImageView more,
      @NonNull TextView name, @NonNull ImageView right) {
    this.rootView = rootView;
    this.fromIcon = fromIcon;
    this.icon = icon;
    this.infos = infos;
    this.line = line;
    this.llMenu = llMenu;
    this.more = more;
    this.name = name;
    this.right = right;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUpnpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUpnpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root without attaching it. The root is added
    // to the parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_search_upnp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUpnpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Ids are checked in the order fromIcon, icon, infos, line, ll_menu, more, name, right. For
    // example, if ll_menu and right are both absent, ll_menu is named in the exception.
    missingId: {
      id = R.id.fromIcon;
      RoundedImageView fromIcon = rootView.findViewById(id);
      if (fromIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.infos;
      TextView infos = rootView.findViewById(id);
      if (infos == null) {
        break missingId;
      }

      id = R.id.line;
      // No subclass is needed here, so this check only confirms that some view carries the id.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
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

      // Reached only after all eight lookups succeed. A root that is not a RelativeLayout makes
      // this cast throw ClassCastException.
      return new ItemSearchUpnpBinding((RelativeLayout) rootView, fromIcon, icon, infos, line,
          llMenu, more, name, right);
    }
    // The last id assigned before the break is the missing one, and it is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
