/*
 * Binds the five child views of the activity_emby_login layout to non-null final fields under a
 * RelativeLayout root. The inflate overloads inflate the layout and call bind. bind checks each id
 * in turn and throws a NullPointerException naming the first absent one, so a returned binding
 * holds every view.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class ActivityEmbyLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout, not an image, and separate from the titleBack ImageView. bind requires both
   * to be present.
   */
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView recyclerUser;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityEmbyLoginBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout back,
      @NonNull ProgressBar pbLoad, @NonNull RecyclerView recyclerUser,
      @NonNull ImageView titleBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.pbLoad = pbLoad;
    this.recyclerUser = recyclerUser;
    this.titleBack = titleBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmbyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no LayoutParams derived from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmbyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here. Attaching happens in the next step through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_emby_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmbyLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A failed check breaks out past the return with id still set. If both pb_load and tv_title
    // are missing, pb_load is reported because it is checked first.
    missingId: {
      id = R.id.back;
      RelativeLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.recycler_user;
      RecyclerView recyclerUser = rootView.findViewById(id);
      if (recyclerUser == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast requires the layout's top element to be
      // a RelativeLayout.
      return new ActivityEmbyLoginBinding((RelativeLayout) rootView, back, pbLoad, recyclerUser,
          titleBack, tvTitle);
    }
    // Gives the id's full package:id/entry name, such as one ending in :id/recycler_user, for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
