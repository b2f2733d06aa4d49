/*
 * Gives typed access to the two TextViews and the NoClickVerticalSeekBar of the item_eq_geq_gain
 * layout, whose root is a LinearLayout. Both inflate overloads delegate to bind, which checks the
 * three ids in order and throws on the first one it cannot find.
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
import com.selnolia.control.phone.module.dsp.view.NoClickVerticalSeekBar;

public final class ItemEqGeqGainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFreq;

  @NonNull
  public final TextView tvGain;

  @NonNull
  public final NoClickVerticalSeekBar vsGain;

  private ItemEqGeqGainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFreq,
      @NonNull TextView tvGain, @NonNull NoClickVerticalSeekBar vsGain) {
    this.rootView = rootView;
    this.tvFreq = tvFreq;
    this.tvGain = tvGain;
    this.vsGain = vsGain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqGeqGainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqGeqGainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_eq_geq_gain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemEqGeqGainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_freq;
      TextView tvFreq = rootView.findViewById(id);
      if (tvFreq == null) {
        break missingId;
      }

      id = R.id.tv_gain;
      TextView tvGain = rootView.findViewById(id);
      if (tvGain == null) {
        break missingId;
      }

      id = R.id.vs_gain;
      // The found view is assigned to the NoClickVerticalSeekBar type without a check, so a
      // different view class under vs_gain fails here with ClassCastException.
      NoClickVerticalSeekBar vsGain = rootView.findViewById(id);
      if (vsGain == null) {
        break missingId;
      }

      return new ItemEqGeqGainBinding((LinearLayout) rootView, tvFreq, tvGain, vsGain);
    }
    // Only reached by a break: with tv_freq and tv_gain present but vs_gain absent, id is
    // R.id.vs_gain and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
