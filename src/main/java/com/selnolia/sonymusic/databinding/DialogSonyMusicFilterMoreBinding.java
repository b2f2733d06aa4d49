/*
 * Binds the dialog_sony_music_filter_more layout, holding its RelativeLayout root together with an
 * ImageView, a RecyclerView and a TextView. bind looks up the three views and builds the binding
 * only if all are present; the inflate overloads inflate the layout and pass its root to bind.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class DialogSonyMusicFilterMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final TextView title;

  private DialogSonyMusicFilterMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancel, @NonNull RecyclerView menuList, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.menuList = menuList;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSonyMusicFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSonyMusicFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to the layout root that bind needs; addView attaches it
    // afterwards when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_sony_music_filter_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSonyMusicFilterMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A missing cancel view breaks at the first check, leaving id as R.id.cancel; later lookups
    // are skipped.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.menu_list;
      RecyclerView menuList = rootView.findViewById(id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogSonyMusicFilterMoreBinding((RelativeLayout) rootView, cancel, menuList,
          title);
    }
    // getResourceName turns id into a readable package:type/entry name, used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
