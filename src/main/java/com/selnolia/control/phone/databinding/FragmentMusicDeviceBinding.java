/*
 * Holds typed references to the views of a layout with a RelativeLayout root, including a custom
 * DraggingButton and an included sub-layout that is wrapped in its own binding. inflate creates
 * the layout and hands the root to bind, which finds each child by ID in a fixed order. Either all
 * seven are found and a binding is returned, or an exception naming the first missing ID is
 * thrown.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.view.DraggingButton;

public final class FragmentMusicDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DraggingButton addDevice;

  @NonNull
  public final TextView deviceHint;

  @NonNull
  public final IncludeProgressBinding deviceProgress;

  @NonNull
  public final ImageView emptyReminds;

  @NonNull
  public final RelativeLayout localMusic;

  @NonNull
  public final ImageView localMusicIcon;

  @NonNull
  public final ImageView localMusicSort;

  private FragmentMusicDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull DraggingButton addDevice, @NonNull TextView deviceHint,
      @NonNull IncludeProgressBinding deviceProgress, @NonNull ImageView emptyReminds,
      @NonNull RelativeLayout localMusic, @NonNull ImageView localMusicIcon,
      @NonNull ImageView localMusicSort) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.deviceHint = deviceHint;
    this.deviceProgress = deviceProgress;
    this.emptyReminds = emptyReminds;
    this.localMusic = localMusic;
    this.localMusicIcon = localMusicIcon;
    this.localMusicSort = localMusicSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is the layout root that bind expects; attaching to
    // parent, which must then be non-null, happens below.
    View root = inflater.inflate(R.layout.fragment_music_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the exception, and id still holds the ID that
    // failed.
    missingId: {
      id = R.id.add_device;
      DraggingButton addDevice = rootView.findViewById(id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.device_hint;
      TextView deviceHint = rootView.findViewById(id);
      if (deviceHint == null) {
        break missingId;
      }

      id = R.id.device_progress;
      // Looked up as a plain View because this ID marks an included layout, whose own children are
      // bound in the next step.
      View deviceProgress = rootView.findViewById(id);
      if (deviceProgress == null) {
        break missingId;
      }
      // The included view is passed to IncludeProgressBinding.bind, and its binding object is
      // stored instead of the raw view. Nothing here catches an exception it throws, so any such
      // exception escapes this method before the remaining lookups run.
      IncludeProgressBinding binding_deviceProgress = IncludeProgressBinding.bind(deviceProgress);

      id = R.id.empty_reminds;
      ImageView emptyReminds = rootView.findViewById(id);
      if (emptyReminds == null) {
        break missingId;
      }

      id = R.id.local_music;
      RelativeLayout localMusic = rootView.findViewById(id);
      if (localMusic == null) {
        break missingId;
      }

      id = R.id.local_music_icon;
      ImageView localMusicIcon = rootView.findViewById(id);
      if (localMusicIcon == null) {
        break missingId;
      }

      id = R.id.local_music_sort;
      ImageView localMusicSort = rootView.findViewById(id);
      if (localMusicSort == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentMusicDeviceBinding((RelativeLayout) rootView, addDevice, deviceHint,
          binding_deviceProgress, emptyReminds, localMusic, localMusicIcon, localMusicSort);
    }
    // Converts the failed ID, for example local_music_sort, to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
