/*
 * Wraps the activity_source_in_output layout in typed final fields so callers reach its views
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by id, then hands them with the root to the private
 * constructor. If any child is missing, binding stops with a NullPointerException that names the
 * resource, so a returned instance has every field set. The root has to be a RelativeLayout
 * because bind casts it.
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

public final class ActivitySourceInOutputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView inputList;

  @NonNull
  public final RelativeLayout musicControlTagLayout;

  @NonNull
  public final TextView noConnect;

  @NonNull
  public final RecyclerView outputInfoList;

  @NonNull
  public final RecyclerView outputList;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView title;

  /**
   * Private so bind is the only place instances are made, which keeps the rule that no field is
   * null.
   */
  private ActivitySourceInOutputBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView inputList, @NonNull RelativeLayout musicControlTagLayout,
      @NonNull TextView noConnect, @NonNull RecyclerView outputInfoList,
      @NonNull RecyclerView outputList, @NonNull ImageView setting, @NonNull TextView title) {
    this.rootView = rootView;
    this.inputList = inputList;
    this.musicControlTagLayout = musicControlTagLayout;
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
  public static ActivitySourceInOutputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceInOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through the explicit addView
    // below; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_source_in_output, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException before any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceInOutputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.input_list;
      // findViewById searches the root and its descendants; its result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException.
      RecyclerView inputList = rootView.findViewById(id);
      if (inputList == null) {
        break missingId;
      }

      id = R.id.music_control_tag_layout;
      RelativeLayout musicControlTagLayout = rootView.findViewById(id);
      if (musicControlTagLayout == null) {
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

      // Throws ClassCastException if the view given to bind is not a RelativeLayout, for example a
      // child passed in place of the layout root.
      return new ActivitySourceInOutputBinding((RelativeLayout) rootView, inputList,
          musicControlTagLayout, noConnect, outputInfoList, outputList, setting, title);
    }
    // Turns the numeric id into its full resource name for the message; if only no_connect is
    // absent, id holds R.id.no_connect at this point and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
