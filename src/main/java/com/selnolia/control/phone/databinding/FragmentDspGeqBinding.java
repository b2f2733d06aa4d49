/*
 * Holds typed references to the three required views of the fragment_dsp_geq layout: a
 * SnapRecyclerView for the gain list, a LineChart, and a title area bound as an
 * IncludeDspTitleBinding. inflate creates the tree and passes its root to bind. bind checks each
 * ID in turn and returns a binding only when all of them are found; otherwise it throws with the
 * name of the first missing one.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.selnolia.control.phone.R;

import org.garrotec.widget.old.SnapRecyclerView;

public final class FragmentDspGeqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SnapRecyclerView gainList;

  @NonNull
  public final LineChart lcGeq;

  @NonNull
  public final IncludeDspTitleBinding titleLayout;

  private FragmentDspGeqBinding(@NonNull LinearLayout rootView,
      @NonNull SnapRecyclerView gainList, @NonNull LineChart lcGeq,
      @NonNull IncludeDspTitleBinding titleLayout) {
    this.rootView = rootView;
    this.gainList = gainList;
    this.lcGeq = lcGeq;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDspGeqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDspGeqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dsp_geq, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDspGeqBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gain_list;
      // The target type comes from the assignment, so a view with this ID that is not a
      // SnapRecyclerView throws ClassCastException instead of being reported as missing.
      SnapRecyclerView gainList = rootView.findViewById(id);
      if (gainList == null) {
        break missingId;
      }

      id = R.id.lc_geq;
      LineChart lcGeq = rootView.findViewById(id);
      if (lcGeq == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included title is found as a plain View and wrapped only after the null check, so
      // IncludeDspTitleBinding.bind never receives null.
      IncludeDspTitleBinding binding_titleLayout = IncludeDspTitleBinding.bind(titleLayout);

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentDspGeqBinding((LinearLayout) rootView, gainList, lcGeq,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
