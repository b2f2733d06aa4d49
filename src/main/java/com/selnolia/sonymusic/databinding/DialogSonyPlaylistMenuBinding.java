/*
 * Binds the views of a dialog layout that holds a required list and title, plus four optional
 * views: confirm and reset buttons, a close image and a linear layout. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks each view up once by ID and stores
 * it in a final field, so callers reach the views without repeated lookups. bind throws if the
 * list or title is absent, while any missing optional view is left null.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

/** View binding for dialog_sony_playlist_menu.xml.  */
public final class DialogSonyPlaylistMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the layout holds no view with this ID, and the same holds for the other three
   * nullable fields, so callers must check them before use.
   */
  @Nullable
  public final Button btnConfirm;

  @Nullable
  public final LinearLayout btnLayout;

  @Nullable
  public final Button btnReset;

  @Nullable
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final TextView title;

  private DialogSonyPlaylistMenuBinding(@NonNull ConstraintLayout rootView,
      @Nullable Button btnConfirm, @Nullable LinearLayout btnLayout, @Nullable Button btnReset,
      @Nullable ImageView ivClose, @NonNull RecyclerView menuList, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnLayout = btnLayout;
    this.btnReset = btnReset;
    this.ivClose = ivClose;
    this.menuList = menuList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSonyPlaylistMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSonyPlaylistMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout
    // parameters and the call returns the layout root rather than the parent. Attaching is then
    // done by hand, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sony_playlist_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSonyPlaylistMenuBinding bind(@NonNull View rootView) {
    // These views are optional and may be absent from the layout.
    Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
    LinearLayout btnLayout = rootView.findViewById(R.id.btn_layout);
    Button btnReset = rootView.findViewById(R.id.btn_reset);
    ImageView ivClose = rootView.findViewById(R.id.iv_close);

    int id;
    // Each required lookup stores its ID in id before searching. A break therefore leaves id
    // naming the first missing view in the order menu_list, then title.
    missingId: {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogSonyPlaylistMenuBinding((ConstraintLayout) rootView, btnConfirm, btnLayout,
          btnReset, ivClose, menuList, title);
    }
    // getResourceName turns the numeric ID into its full name, such as
    // com.selnolia.sonymusic:id/title, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
