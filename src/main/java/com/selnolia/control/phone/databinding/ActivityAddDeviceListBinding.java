/*
 * Binds the activity_add_device_list layout into typed view references. inflate builds the tree
 * and passes its top view to bind. bind requires next, rl_device_list and tag_list and throws if
 * any of them is absent. The six title views are looked up without that check and stored even when
 * null. The LinearLayout root is returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

import org.garrotec.widget.old.SnapRecyclerView;

public final class ActivityAddDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button next;

  @NonNull
  public final SnapRecyclerView rlDeviceList;

  @NonNull
  public final RecyclerView tagList;

  @Nullable
  public final ImageView titleAddQueue;

  @Nullable
  public final ImageView titleBack;

  @Nullable
  public final ConstraintLayout titleLayout;

  @Nullable
  public final ImageView titleMenu;

  @Nullable
  public final ImageView titleSort;

  @Nullable
  public final TextView titleText;

  private ActivityAddDeviceListBinding(@NonNull LinearLayout rootView, @NonNull Button next,
      @NonNull SnapRecyclerView rlDeviceList, @NonNull RecyclerView tagList,
      @Nullable ImageView titleAddQueue, @Nullable ImageView titleBack,
      @Nullable ConstraintLayout titleLayout, @Nullable ImageView titleMenu,
      @Nullable ImageView titleSort, @Nullable TextView titleText) {
    this.rootView = rootView;
    this.next = next;
    this.rlDeviceList = rlDeviceList;
    this.tagList = tagList;
    this.titleAddQueue = titleAddQueue;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleMenu = titleMenu;
    this.titleSort = titleSort;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the layout's own root is returned and parent only lends
    // layout parameters. Attachment, if requested, happens on the next line and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_add_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    // The title views are optional and may be null.
    int id;
    // id is set before each required lookup, so after a break it names the missing view for the
    // error message.
    missingId: {
      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rl_device_list;
      SnapRecyclerView rlDeviceList = rootView.findViewById(id);
      if (rlDeviceList == null) {
        break missingId;
      }

      id = R.id.tag_list;
      RecyclerView tagList = rootView.findViewById(id);
      if (tagList == null) {
        break missingId;
      }

      // Uses the ID directly without updating id, so a null result falls through to construction
      // instead of breaking out.
      ImageView titleAddQueue = rootView.findViewById(R.id.title_add_queue);

      ImageView titleBack = rootView.findViewById(R.id.title_back);

      ConstraintLayout titleLayout = rootView.findViewById(R.id.title_layout);

      ImageView titleMenu = rootView.findViewById(R.id.title_menu);

      ImageView titleSort = rootView.findViewById(R.id.title_sort);

      TextView titleText = rootView.findViewById(R.id.title_text);

      // Reached only after the three required views were found; the cast throws if the top-level
      // view is not a LinearLayout.
      return new ActivityAddDeviceListBinding((LinearLayout) rootView, next, rlDeviceList, tagList,
          titleAddQueue, titleBack, titleLayout, titleMenu, titleSort, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
