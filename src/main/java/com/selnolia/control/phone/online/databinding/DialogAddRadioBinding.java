/*
 * Binds the dialog_add_radio layout, which has three EditText fields for a name, an address and an
 * icon address, ok and cancel buttons and a title, all under a LinearLayout root. inflate creates
 * the tree and passes it to bind, which checks for each of the six views in order. bind then
 * builds the binding, or throws a NullPointerException naming the first ID it could not find.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class DialogAddRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText etAddr;

  @NonNull
  public final EditText etIconAddr;

  @NonNull
  public final EditText etName;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  private DialogAddRadioBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull EditText etAddr, @NonNull EditText etIconAddr, @NonNull EditText etName,
      @NonNull Button ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etAddr = etAddr;
    this.etIconAddr = etIconAddr;
    this.etName = etName;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params, while false keeps the inflater from attaching, so bind
    // gets the LinearLayout root itself.
    View root = inflater.inflate(R.layout.dialog_add_radio, parent, false);
    // A null parent with attachToParent set to true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddRadioBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If cancel and et_addr are found but et_icon_addr is missing,
    // the break leaves id at R.id.et_icon_addr and the remaining three IDs are never searched.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_addr;
      EditText etAddr = rootView.findViewById(id);
      if (etAddr == null) {
        break missingId;
      }

      id = R.id.et_icon_addr;
      EditText etIconAddr = rootView.findViewById(id);
      if (etIconAddr == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ok;
      // If the view with this ID is not a Button, the assignment throws ClassCastException instead
      // of breaking out.
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogAddRadioBinding((LinearLayout) rootView, cancel, etAddr, etIconAddr, etName,
          ok, title);
    }
    // This runs only after a break, and names the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
