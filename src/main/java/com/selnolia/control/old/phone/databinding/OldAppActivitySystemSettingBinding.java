/*
 * Wraps the old_app_activity_system_setting layout: a LinearLayout root holding a RecyclerView, a
 * RelativeLayout under title_layout, an ImageView under title_back and a TextView under
 * title_text, each held in a final non-null field. inflate builds the root and calls bind. bind
 * resolves the four ids in order and either constructs the binding or throws, naming the first
 * missing id.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView systemSettingRl;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so the only path to an instance is bind, after all four lookups have passed.
   */
  private OldAppActivitySystemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView systemSettingRl, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.systemSettingRl = systemSettingRl;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the root is added to parent afterward,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.old_app_activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivitySystemSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break carries control past the return to the throw, with id holding the failed lookup. For
    // example, if only title_layout is missing, system_setting_rl and title_back resolve first and
    // the message names title_layout.
    missingId: {
      id = R.id.system_setting_rl;
      RecyclerView systemSettingRl = (RecyclerView) rootView.findViewById(id);
      if (systemSettingRl == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = (ImageView) rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The lookup covers rootView and its descendants, so title_layout may sit at any depth. A
      // view of another type under this id throws ClassCastException.
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new OldAppActivitySystemSettingBinding((LinearLayout) rootView, systemSettingRl,
          titleBack, titleLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
