/*
 * Gives typed access to the four child views of the item_eq_select layout, whose root is a
 * RelativeLayout: a LineChart from the charting library, an ImageView, a RelativeLayout and a
 * TextView. Both inflate overloads end in bind, which looks the four up by id and throws on the
 * first that is absent.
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

import com.github.mikephil.charting.charts.LineChart;
import com.selnolia.control.phone.R;

public final class ItemEqSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final TextView title;

  private ItemEqSelectBinding(@NonNull RelativeLayout rootView, @NonNull LineChart chart,
      @NonNull ImageView ivSelect, @NonNull RelativeLayout rlChart, @NonNull TextView title) {
    this.rootView = rootView;
    this.chart = chart;
    this.ivSelect = ivSelect;
    this.rlChart = rlChart;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater derive layout params from it;
    // the addView below attaches, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_eq_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If chart is present but iv_select is not, the break leaves id on R.id.iv_select, and
    // rl_chart and title are never searched.
    missingId: {
      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_chart;
      RelativeLayout rlChart = rootView.findViewById(id);
      if (rlChart == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or ClassCastException is thrown
      // here.
      return new ItemEqSelectBinding((RelativeLayout) rootView, chart, ivSelect, rlChart, title);
    }
    // getResourceName maps the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
