/*
 * Exposes the certification-set dialog's title, list, meaning text and ok button as typed fields
 * over a LinearLayout root. Both inflate paths end in bind, which fetches each child by id in a
 * fixed order. If a child is absent, bind throws a NullPointerException naming the first one
 * missing, so every field of a returned binding is a found view.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class DialogCertificationSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  private DialogCertificationSetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView meaning, @NonNull Button ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.meaning = meaning;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCertificationSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must add getRoot to a container or dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCertificationSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by LayoutInflater so it follows the caller's flag;
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_certification_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCertificationSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If list and ok were both missing, the block exits at list, the first one checked, and only
      // its name is reported.
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.meaning;
      TextView meaning = rootView.findViewById(id);
      if (meaning == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogCertificationSetBinding((LinearLayout) rootView, list, meaning, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
