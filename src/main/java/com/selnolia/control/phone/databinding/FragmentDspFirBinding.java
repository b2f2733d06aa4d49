/*
 * Holds typed references to the left and right channel controls of the fragment_dsp_fir layout: an
 * import TextView, a LineChart, a Switch and a label for each side, plus a title area held as an
 * IncludeDspHelpTitleBinding. inflate creates the tree from the layout and passes its root to
 * bind. bind returns a binding only when all nine required views are present and throws otherwise,
 * so every public field is set on any instance a caller receives.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.selnolia.control.phone.R;

public final class FragmentDspFirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btImportLeft;

  @NonNull
  public final TextView btImportRight;

  @NonNull
  public final LineChart chartLeft;

  @NonNull
  public final LineChart chartRight;

  @NonNull
  public final Switch stLeft;

  @NonNull
  public final Switch stRight;

  /**
   * Unlike the delay and GEQ screens, the title here is bound through IncludeDspHelpTitleBinding,
   * so its children are reached through that nested binding's fields.
   */
  @NonNull
  public final IncludeDspHelpTitleBinding titleLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private FragmentDspFirBinding(@NonNull LinearLayout rootView, @NonNull TextView btImportLeft,
      @NonNull TextView btImportRight, @NonNull LineChart chartLeft, @NonNull LineChart chartRight,
      @NonNull Switch stLeft, @NonNull Switch stRight, @NonNull IncludeDspHelpTitleBinding titleLayout,
      @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.btImportLeft = btImportLeft;
    this.btImportRight = btImportRight;
    this.chartLeft = chartLeft;
    this.chartRight = chartRight;
    this.stLeft = stLeft;
    this.stRight = stRight;
    this.titleLayout = titleLayout;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDspFirBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDspFirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which is what bind expects to search
    // and cast.
    View root = inflater.inflate(R.layout.fragment_dsp_fir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDspFirBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below, so if several views are absent, only the first one in this
    // sequence appears in the exception.
    missingId: {
      id = R.id.bt_import_left;
      TextView btImportLeft = rootView.findViewById(id);
      if (btImportLeft == null) {
        break missingId;
      }

      id = R.id.bt_import_right;
      TextView btImportRight = rootView.findViewById(id);
      if (btImportRight == null) {
        break missingId;
      }

      id = R.id.chart_left;
      // findViewById infers its type from the assignment, so a view with this ID that is not a
      // LineChart throws ClassCastException here rather than reaching the missing-view path.
      LineChart chartLeft = rootView.findViewById(id);
      if (chartLeft == null) {
        break missingId;
      }

      id = R.id.chart_right;
      LineChart chartRight = rootView.findViewById(id);
      if (chartRight == null) {
        break missingId;
      }

      id = R.id.st_left;
      Switch stLeft = rootView.findViewById(id);
      if (stLeft == null) {
        break missingId;
      }

      id = R.id.st_right;
      Switch stRight = rootView.findViewById(id);
      if (stRight == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the included root is confirmed non-null, so it never
      // receives a null view.
      IncludeDspHelpTitleBinding binding_titleLayout = IncludeDspHelpTitleBinding.bind(titleLayout);

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentDspFirBinding((LinearLayout) rootView, btImportLeft, btImportRight,
          chartLeft, chartRight, stLeft, stRight, binding_titleLayout, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
