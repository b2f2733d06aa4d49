/*
 * Holds typed references to the views of a landscape layout: a ConstraintLayout root holding two
 * LinearLayouts, four ImageViews, two TextViews and one SeekBar. inflate builds the layout and
 * hands its root to bind, which finds each child by ID and either returns a binding holding all of
 * them or throws a single exception naming the first ID it could not find. The fields are final,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentModuleLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final ImageView outputDecodde;

  @NonNull
  public final TextView outputInfo;

  @NonNull
  public final ImageView sourceFrom;

  @NonNull
  public final TextView tvVolum;

  @NonNull
  public final ImageView volumeDown;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final SeekBar volumeSeek;

  @NonNull
  public final ImageView volumeUp;

  private FragmentModuleLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout llVolume,
      @NonNull ImageView outputDecodde, @NonNull TextView outputInfo,
      @NonNull ImageView sourceFrom, @NonNull TextView tvVolum, @NonNull ImageView volumeDown,
      @NonNull ImageView volumeIcon, @NonNull SeekBar volumeSeek, @NonNull ImageView volumeUp) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.llVolume = llVolume;
    this.outputDecodde = outputDecodde;
    this.outputInfo = outputInfo;
    this.sourceFrom = sourceFrom;
    this.tvVolum = tvVolum;
    this.volumeDown = volumeDown;
    this.volumeIcon = volumeIcon;
    this.volumeSeek = volumeSeek;
    this.volumeUp = volumeUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModuleLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root keeps only the layout parameters the inflater can build
    // on its own and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModuleLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for parent
    // without adding the view, and the inflater then returns the layout root itself; attaching is
    // done separately below so bind always receives that root and not the parent.
    View root = inflater.inflate(R.layout.fragment_module_land, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModuleLandBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a failed lookup it still holds the ID that
    // was being searched for.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the exception below; the return is reached only when all ten lookups succeed.
    // Lookups run in alphabetical order of ID name, so if both ll_volume and volume_up are absent,
    // the message names ll_volume only.
    missingId: {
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

      // The root must also be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new FragmentModuleLandBinding((ConstraintLayout) rootView, infoLayout, llVolume,
          outputDecodde, outputInfo, sourceFrom, tvVolum, volumeDown, volumeIcon, volumeSeek,
          volumeUp);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/volume_seek, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
