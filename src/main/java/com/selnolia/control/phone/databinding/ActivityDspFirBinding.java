/*
 * Gives typed access to the views of the activity_dsp_fir layout: two LineChart charts, two Switch
 * toggles, import and label text views, and an included help-style title. The inflate overloads
 * build the view tree and pass its root to bind. bind resolves each child by id, binds the title
 * include, and builds the instance in one step, so callers either get every reference or an
 * exception. Fields are final and set only by the private constructor.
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

public final class ActivityDspFirBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete LinearLayout type, which bind enforces with a cast.
   */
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
   * This title comes from an include with its own binding class, IncludeDspHelpTitleBinding,
   * rather than the title binding used on the delay and GEQ screens.
   */
  @NonNull
  public final IncludeDspHelpTitleBinding titleLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private ActivityDspFirBinding(@NonNull LinearLayout rootView, @NonNull TextView btImportLeft,
      @NonNull TextView btImportRight, @NonNull LineChart chartLeft, @NonNull LineChart chartRight,
      @NonNull Switch stLeft, @NonNull Switch stRight,
      @NonNull IncludeDspHelpTitleBinding titleLayout, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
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
  public static ActivityDspFirBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDspFirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that attaching is done by the addView below only when
    // requested. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_dsp_fir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDspFirBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is updated before each one. If st_left is missing, for
    // example, the block exits with id equal to R.id.st_left, and the later switches and text
    // views are never searched.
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
      // Wraps the found title view in its own binding before the last two lookups run.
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

      // Argument order must match the constructor's parameter order. Several parameters share a
      // type, so a swap would still compile but would wire the wrong view to a field.
      return new ActivityDspFirBinding((LinearLayout) rootView, btImportLeft, btImportRight,
          chartLeft, chartRight, stLeft, stRight, binding_titleLayout, tvLeft, tvRight);
    }
    // Converts the id of the first missing view into its resource name so the exception says which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
