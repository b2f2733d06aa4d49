/*
 * Holds typed references for the activity_share layout: a SwipeRecycler apkList and the TextViews
 * scanTitle and scaningPath, under a LinearLayout root. Both inflate overloads end in bind, which
 * looks up the three ids in order and throws a NullPointerException naming the first missing one,
 * so a returned binding always has all three views.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.apps.view.SwipeRecycler;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's SwipeRecycler class, so the view with id apk_list must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRecycler apkList;

  @NonNull
  public final TextView scanTitle;

  @NonNull
  public final TextView scaningPath;

  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull SwipeRecycler apkList,
      @NonNull TextView scanTitle, @NonNull TextView scaningPath) {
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
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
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

      // Reached only when all three lookups found a view; the root must be a LinearLayout for this
      // cast to succeed.
      return new ActivityShareBinding((LinearLayout) rootView, apkList, scanTitle, scaningPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
