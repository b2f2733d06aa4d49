/*
 * Binds the music-device layout, a LinearLayout root with nine required children, one of which is
 * an included layout bound through its own binding class. Inflation follows the same path as the
 * music-details binding. inflate never attaches during inflation, adds the root to the parent only
 * when asked, then calls bind. bind looks up each id in order and throws a NullPointerException
 * naming the first one it cannot find.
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

public final class OldAppFragmentMusicDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addMusicDevice;

  @NonNull
  public final TextView deviceHint;

  @NonNull
  public final ImageView deviceIcon;

  /**
   * Holds the nested binding for an included layout rather than a plain view, so the included
   * layout's own children are reached through this object.
   */
  @NonNull
  public final OldAppIncludeProgressBinding deviceProgress;

  @NonNull
  public final ImageView deviceSort;

  @NonNull
  public final RecyclerView deviceView;

  @NonNull
  public final RelativeLayout localMusic;

  @NonNull
  public final ImageView localMusicIcon;

  @NonNull
  public final ImageView localMusicSort;

  private OldAppFragmentMusicDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addMusicDevice, @NonNull TextView deviceHint,
      @NonNull ImageView deviceIcon, @NonNull OldAppIncludeProgressBinding deviceProgress,
      @NonNull ImageView deviceSort, @NonNull RecyclerView deviceView,
      @NonNull RelativeLayout localMusic, @NonNull ImageView localMusicIcon,
      @NonNull ImageView localMusicSort) {
    this.rootView = rootView;
    this.addMusicDevice = addMusicDevice;
    this.deviceHint = deviceHint;
    this.deviceIcon = deviceIcon;
    this.deviceProgress = deviceProgress;
    this.deviceSort = deviceSort;
    this.deviceView = deviceView;
    this.localMusic = localMusic;
    this.localMusicIcon = localMusicIcon;
    this.localMusicSort = localMusicSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppFragmentMusicDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentMusicDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching, if asked for,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.old_app_fragment_music_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentMusicDeviceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the id that failed; success returns from inside it.
    missingId: {
      id = R.id.add_music_device;
      RelativeLayout addMusicDevice = rootView.findViewById(id);
      if (addMusicDevice == null) {
        break missingId;
      }

      id = R.id.device_hint;
      TextView deviceHint = rootView.findViewById(id);
      if (deviceHint == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = rootView.findViewById(id);
      if (deviceIcon == null) {
        break missingId;
      }

      // Fetched as a plain View, since only the nested binding below needs its concrete type.
      id = R.id.device_progress;
      View deviceProgress = rootView.findViewById(id);
      if (deviceProgress == null) {
        break missingId;
      }
      // Runs the nested binding's own lookups on the included subtree before the outer checks
      // continue, so this work is already done even if a later outer id then turns out to be
      // missing.
      OldAppIncludeProgressBinding binding_deviceProgress = OldAppIncludeProgressBinding.bind(deviceProgress);

      id = R.id.device_sort;
      ImageView deviceSort = rootView.findViewById(id);
      if (deviceSort == null) {
        break missingId;
      }

      id = R.id.device_view;
      RecyclerView deviceView = rootView.findViewById(id);
      if (deviceView == null) {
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

      // The root is cast to LinearLayout; a tree with another root type throws a
      // ClassCastException here after all lookups have passed.
      return new OldAppFragmentMusicDeviceBinding((LinearLayout) rootView, addMusicDevice,
          deviceHint, deviceIcon, binding_deviceProgress, deviceSort, deviceView, localMusic,
          localMusicIcon, localMusicSort);
    }
    // id still holds the id whose lookup failed, for example R.id.device_view if the RecyclerView
    // is absent, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
