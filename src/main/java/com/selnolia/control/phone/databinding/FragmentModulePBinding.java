/*
 * Holds typed references to the views of a layout with a RelativeLayout root and fifteen required
 * children, among them a nested RelativeLayout, a RecyclerView, a SeekBar and several ImageViews
 * and TextViews. inflate creates the layout and passes its root to bind, which looks up each child
 * by ID in a fixed order. Either every child is found and a binding holding all of them is
 * returned, or an exception naming the first missing ID is thrown. No listener, adapter or value
 * is set on any view here.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentModulePBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final ImageView modelImage;

  @NonNull
  public final ImageView outputDecodde;

  @NonNull
  public final TextView outputInfo;

  @NonNull
  public final RecyclerView rlModelList;

  @NonNull
  public final ImageView sourceFrom;

  @NonNull
  public final TextView tvVolum;

  @NonNull
  public final TextView videoInfo;

  @NonNull
  public final TextView videoInfo2;

  @NonNull
  public final ImageView volumeDown;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final SeekBar volumeSeek;

  @NonNull
  public final ImageView volumeUp;

  private FragmentModulePBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout header,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout llVolume,
      @NonNull ImageView modelImage, @NonNull ImageView outputDecodde, @NonNull TextView outputInfo,
      @NonNull RecyclerView rlModelList, @NonNull ImageView sourceFrom, @NonNull TextView tvVolum,
      @NonNull TextView videoInfo, @NonNull TextView videoInfo2, @NonNull ImageView volumeDown,
      @NonNull ImageView volumeIcon, @NonNull SeekBar volumeSeek, @NonNull ImageView volumeUp) {
    this.rootView = rootView;
    this.header = header;
    this.infoLayout = infoLayout;
    this.llVolume = llVolume;
    this.modelImage = modelImage;
    this.outputDecodde = outputDecodde;
    this.outputInfo = outputInfo;
    this.rlModelList = rlModelList;
    this.sourceFrom = sourceFrom;
    this.tvVolum = tvVolum;
    this.videoInfo = videoInfo;
    this.videoInfo2 = videoInfo2;
    this.volumeDown = volumeDown;
    this.volumeIcon = volumeIcon;
    this.volumeSeek = volumeSeek;
    this.volumeUp = volumeUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModulePBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModulePBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so that the layout root, not the parent, comes back and
    // is handed to bind; when requested, the root is added to parent in a separate step.
    View root = inflater.inflate(R.layout.fragment_module_p, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModulePBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a failed lookup it still holds the ID of the view
    // that was not found.
    int id;
    // A failed lookup leaves the block through break, so the return is skipped and control reaches
    // the exception. Lookups follow alphabetical order of ID name, so when header and video_info2
    // are both absent, only header is reported.
    missingId: {
      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout llVolume = rootView.findViewById(id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.model_image;
      ImageView modelImage = rootView.findViewById(id);
      if (modelImage == null) {
        break missingId;
      }

      id = R.id.output_decodde;
      ImageView outputDecodde = rootView.findViewById(id);
      if (outputDecodde == null) {
        break missingId;
      }

      id = R.id.output_info;
      TextView outputInfo = rootView.findViewById(id);
      if (outputInfo == null) {
        break missingId;
      }

      id = R.id.rl_model_list;
      // The RecyclerView is only found here; no adapter or layout manager is attached, so it shows
      // no items until one is set elsewhere.
      RecyclerView rlModelList = rootView.findViewById(id);
      if (rlModelList == null) {
        break missingId;
      }

      id = R.id.source_from;
      ImageView sourceFrom = rootView.findViewById(id);
      if (sourceFrom == null) {
        break missingId;
      }

      id = R.id.tv_volum;
      TextView tvVolum = rootView.findViewById(id);
      if (tvVolum == null) {
        break missingId;
      }

      id = R.id.video_info;
      TextView videoInfo = rootView.findViewById(id);
      if (videoInfo == null) {
        break missingId;
      }

      id = R.id.video_info2;
      TextView videoInfo2 = rootView.findViewById(id);
      if (videoInfo2 == null) {
        break missingId;
      }

      id = R.id.volume_down;
      ImageView volumeDown = rootView.findViewById(id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.volume_icon;
      ImageView volumeIcon = rootView.findViewById(id);
      if (volumeIcon == null) {
        break missingId;
      }

      id = R.id.volume_seek;
      SeekBar volumeSeek = rootView.findViewById(id);
      if (volumeSeek == null) {
        break missingId;
      }

      id = R.id.volume_up;
      ImageView volumeUp = rootView.findViewById(id);
      if (volumeUp == null) {
        break missingId;
      }

      // Reached only after all fifteen children were found; the root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new FragmentModulePBinding((RelativeLayout) rootView, header, infoLayout, llVolume,
          modelImage, outputDecodde, outputInfo, rlModelList, sourceFrom, tvVolum, videoInfo,
          videoInfo2, volumeDown, volumeIcon, volumeSeek, volumeUp);
    }
    // Maps the ID that failed to its resource name, for example package:id/rl_model_list, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
