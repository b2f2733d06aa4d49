/*
 * Gives typed access to the views of the activity_dsp_geq layout: a SnapRecyclerView, a LineChart
 * and an included title bound through IncludeDspTitleBinding. The inflate overloads create the
 * tree and delegate to bind. bind resolves the three children by id and returns a filled instance,
 * or throws once a required view is missing.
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

public final class ActivityDspGeqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SnapRecyclerView gainList;

  @NonNull
  public final LineChart lcGeq;

  @NonNull
  public final IncludeDspTitleBinding titleLayout;

  private ActivityDspGeqBinding(@NonNull LinearLayout rootView, @NonNull SnapRecyclerView gainList,
      @NonNull LineChart lcGeq, @NonNull IncludeDspTitleBinding titleLayout) {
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
  public static ActivityDspGeqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDspGeqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout parameters here; attaching happens below, and
    // attaching with a null parent fails.
    View root = inflater.inflate(R.layout.activity_dsp_geq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDspGeqBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, a break leaves the missing view's id in id. If
    // lc_geq is absent, for example, the title is never looked up.
    missingId: {
      id = R.id.gain_list;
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
      // The title view is handed to its own binding class, and the result is stored instead of the
      // raw view.
      IncludeDspTitleBinding binding_titleLayout = IncludeDspTitleBinding.bind(titleLayout);

      // Casting the root requires activity_dsp_geq to have a LinearLayout at its top.
      return new ActivityDspGeqBinding((LinearLayout) rootView, gainList, lcGeq,
          binding_titleLayout);
    }
    // Only a failed lookup reaches this line. The error names the id's resource so the missing
    // layout entry can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
