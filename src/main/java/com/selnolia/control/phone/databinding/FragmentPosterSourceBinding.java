/*
 * Binds the fragment_poster_source layout, a FrameLayout root holding a DraggingButton and a
 * RecyclerView, to typed fields. inflate builds the tree unattached and then adds it to the parent
 * if asked. bind looks up add_device and then source_list, and either returns the binding or
 * throws with the name of the first missing id.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.view.DraggingButton;

public final class FragmentPosterSourceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraggingButton addDevice;

  @NonNull
  public final RecyclerView sourceList;

  private FragmentPosterSourceBinding(@NonNull FrameLayout rootView,
      @NonNull DraggingButton addDevice, @NonNull RecyclerView sourceList) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.sourceList = sourceList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosterSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the FrameLayout root rather than parent; the parent,
    // if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_poster_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterSourceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If both views are missing, the exception names add_device, because it is checked first.
      id = R.id.add_device;
      DraggingButton addDevice = rootView.findViewById(id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.source_list;
      RecyclerView sourceList = rootView.findViewById(id);
      if (sourceList == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the bound root is not a
      // FrameLayout.
      return new FragmentPosterSourceBinding((FrameLayout) rootView, addDevice, sourceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
