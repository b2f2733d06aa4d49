/*
 * Binds the fragment_source_in_output layout: three RecyclerViews, two text views and an image
 * inside a RelativeLayout root. inflate creates the tree and passes the root to bind. bind looks
 * up six ids in a set order and fails at the first one missing. The binding only holds references;
 * it sets no adapters, text or listeners.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentSourceInOutputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view found under R.id.input_list; bind does not configure it.
   */
  @NonNull
  public final RecyclerView inputList;

  @NonNull
  public final TextView noConnect;

  /**
   * Found under R.id.outputInfoList, an id that keeps camel case unlike the snake_case ids around
   * it, so any rename in the layout must keep the two in step.
   */
  @NonNull
  public final RecyclerView outputInfoList;

  @NonNull
  public final RecyclerView outputList;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView title;

  private FragmentSourceInOutputBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView inputList, @NonNull TextView noConnect,
      @NonNull RecyclerView outputInfoList, @NonNull RecyclerView outputList,
      @NonNull ImageView setting, @NonNull TextView title) {
    this.rootView = rootView;
    this.inputList = inputList;
    this.noConnect = noConnect;
    this.outputInfoList = outputInfoList;
    this.outputList = outputList;
    this.setting = setting;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceInOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceInOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView; otherwise
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_source_in_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceInOutputBinding bind(@NonNull View rootView) {
    // Looks up each view; the first missing required one is reported by its id.
    int id;
    missingId: {
      // Order matters only for the error: if both input_list and title are missing, input_list is
      // the one reported.
      id = R.id.input_list;
      RecyclerView inputList = rootView.findViewById(id);
      if (inputList == null) {
        break missingId;
      }

      id = R.id.no_connect;
      TextView noConnect = rootView.findViewById(id);
      if (noConnect == null) {
        break missingId;
      }

      id = R.id.outputInfoList;
      RecyclerView outputInfoList = rootView.findViewById(id);
      if (outputInfoList == null) {
        break missingId;
      }

      id = R.id.output_list;
      RecyclerView outputList = rootView.findViewById(id);
      if (outputList == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast needs a RelativeLayout root.
      return new FragmentSourceInOutputBinding((RelativeLayout) rootView, inputList, noConnect,
          outputInfoList, outputList, setting, title);
    }
    // Only a break leaves the block without returning, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
