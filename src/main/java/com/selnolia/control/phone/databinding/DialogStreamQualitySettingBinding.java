/*
 * Binds the dialog_stream_quality_setting layout, whose root is a RelativeLayout holding an image
 * used as cancel, a RecyclerView named streamList and a title. Callers inflate through either
 * inflate method or pass an existing tree to bind. bind resolves the three children in order and
 * throws naming the first one that is absent.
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

public final class DialogStreamQualitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView rather than a Button, so click handling has to be attached to the image view
   * itself.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView streamList;

  @NonNull
  public final TextView title;

  private DialogStreamQualitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancel, @NonNull RecyclerView streamList, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.streamList = streamList;
    this.title = title;
  }

  /**
   * Returns the root narrowed to RelativeLayout, which is the type bind casts it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStreamQualitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStreamQualitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand when asked, which needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.dialog_stream_quality_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id is assigned before each lookup so that a null result breaks out carrying it. For
   * example, if cancel exists but streamList does not, the message names streamList. The lookup
   * uses the camel-case resource name exactly as declared.
   */
  @NonNull
  public static DialogStreamQualitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.streamList;
      RecyclerView streamList = rootView.findViewById(id);
      if (streamList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree is not a RelativeLayout.
      return new DialogStreamQualitySettingBinding((RelativeLayout) rootView, cancel, streamList,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
