/*
 * Holds typed references to the six child views of the dialog_sound_track_menu layout under a
 * LinearLayout root. It follows the same route as the other bindings: inflate, then bind, then the
 * private constructor. The constructor runs only when every id resolves; otherwise bind throws
 * with the name of the missing id.
 */
package com.selnolia.soundcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.soundcloud.R;

public final class DialogSoundTrackMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The cast in bind makes a non-LinearLayout root fail
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TextView subInfo;

  @NonNull
  public final TextView title;

  private DialogSoundTrackMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull RoundedImageView icon, @NonNull RecyclerView menuList, @NonNull ProgressBar pbLoad,
      @NonNull TextView subInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.icon = icon;
    this.menuList = menuList;
    this.pbLoad = pbLoad;
    this.subInfo = subInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoundTrackMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoundTrackMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build the root's LayoutParams. The root is added to it
    // afterwards when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_sound_track_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoundTrackMenuBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order. If menu_list and title were both missing, the message would
    // name menu_list, since it is checked third and title sixth.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.icon;
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // findViewById searches rootView and all of its descendants, so each id just has to appear
      // somewhere in the tree, at any depth.
      id = R.id.menu_list;
      RecyclerView menuList = rootView.findViewById(id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.sub_info;
      TextView subInfo = rootView.findViewById(id);
      if (subInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Arguments are positional. Swapping two views of the same type, such as subInfo and title,
      // would still compile but bind each field to the wrong view.
      return new DialogSoundTrackMenuBinding((LinearLayout) rootView, cancel, icon, menuList,
          pbLoad, subInfo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
