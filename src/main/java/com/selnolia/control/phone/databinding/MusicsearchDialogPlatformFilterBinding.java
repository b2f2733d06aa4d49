/*
 * Binds musicsearch_dialog_platform_filter, a LinearLayout holding a title, a close icon, a
 * RecyclerView named platformList, and reset and confirm buttons. inflate creates the views and
 * hands the root to bind. bind resolves the five children and builds the binding only when all of
 * them are found. The RecyclerView is exposed as it is; no adapter or layout manager is set here.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class MusicsearchDialogPlatformFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button confirm;

  @NonNull
  public final RecyclerView platformList;

  @NonNull
  public final Button reset;

  @NonNull
  public final TextView title;

  private MusicsearchDialogPlatformFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull Button confirm, @NonNull RecyclerView platformList,
      @NonNull Button reset, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.platformList = platformList;
    this.reset = reset;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicsearchDialogPlatformFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicsearchDialogPlatformFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent's layout params but not attached. A null parent combined
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.musicsearch_dialog_platform_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicsearchDialogPlatformFilterBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is close, confirm, platformList, reset, title. For example, if platformList
    // is absent, close and confirm are found, id holds R.id.platformList, the message names it,
    // and reset and title are never searched.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.platformList;
      RecyclerView platformList = rootView.findViewById(id);
      if (platformList == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a LinearLayout throws
      // ClassCastException here after all five lookups succeed.
      return new MusicsearchDialogPlatformFilterBinding((LinearLayout) rootView, close, confirm,
          platformList, reset, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
