/*
 * Wraps the old_app_activity_share layout, a LinearLayout root holding a SwipeRecycler and two
 * TextViews, in an object whose fields are the resolved views. The view found under apk_list must
 * be a SwipeRecycler instance for the cast in bind to hold. inflate hands its new root to bind,
 * which checks apk_list, scan_title and scaning_path in that order.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.module.apps.view.SwipeRecycler;

public final class OldAppActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecycler apkList;

  @NonNull
  public final TextView scanTitle;

  @NonNull
  public final TextView scaningPath;

  private OldAppActivityShareBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecycler apkList, @NonNull TextView scanTitle, @NonNull TextView scaningPath) {
    this.rootView = rootView;
    this.apkList = apkList;
    this.scanTitle = scanTitle;
    this.scaningPath = scaningPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.old_app_activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break skips the return, so reaching the throw means exactly one lookup failed: the one id
    // now holds. Ids after it are not checked.
    missingId: {
      id = R.id.apk_list;
      SwipeRecycler apkList = (SwipeRecycler) rootView.findViewById(id);
      if (apkList == null) {
        break missingId;
      }

      id = R.id.scan_title;
      TextView scanTitle = (TextView) rootView.findViewById(id);
      if (scanTitle == null) {
        break missingId;
      }

      id = R.id.scaning_path;
      TextView scaningPath = (TextView) rootView.findViewById(id);
      if (scaningPath == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new OldAppActivityShareBinding((LinearLayout) rootView, apkList, scanTitle,
          scaningPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
