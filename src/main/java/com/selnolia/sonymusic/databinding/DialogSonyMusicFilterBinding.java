/*
 * Gives typed access to the dialog_sony_music_filter layout: two Buttons, an ImageView, a
 * RecyclerView, a ProgressBar and a TextView under a RelativeLayout root. The inflate overloads
 * inflate the layout and call bind, and bind can also wrap an already inflated root. bind checks
 * all six views in field order and either returns a binding whose fields are all non-null or
 * throws, naming the first missing id.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class DialogSonyMusicFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind's checks are the only way to create an instance.
   */
  private DialogSonyMusicFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnReset, @NonNull ImageView cancel, @NonNull RecyclerView menuList,
      @NonNull ProgressBar pbLoad, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.cancel = cancel;
    this.menuList = menuList;
    this.pbLoad = pbLoad;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSonyMusicFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout root carries no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSonyMusicFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root rather than parent; the root
    // is added to parent afterwards only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_sony_music_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSonyMusicFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // For example, if btn_confirm is present and btn_reset absent, the second check breaks out and
    // id still holds R.id.btn_reset, which the throw reports.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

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

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogSonyMusicFilterBinding((RelativeLayout) rootView, btnConfirm, btnReset,
          cancel, menuList, pbLoad, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
