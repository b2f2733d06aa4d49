/*
 * Binds the custom-scan dialog: a file list, a text view named noFileReminds, a divider, and ok
 * and cancel buttons under a LinearLayout root. inflate builds the layout and calls bind, which
 * resolves all five children in order. If one is absent, bind throws a NullPointerException naming
 * the first id it cannot find.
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

public final class DialogCustomScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final View line;

  @NonNull
  public final TextView noFileReminds;

  @NonNull
  public final Button ok;

  private DialogCustomScanBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull RecyclerView fileList, @NonNull View line, @NonNull TextView noFileReminds,
      @NonNull Button ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.fileList = fileList;
    this.line = line;
    this.noFileReminds = noFileReminds;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the addView below attaches on request and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_custom_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each failed check breaks with id left on that lookup, so a layout lacking both file_list
      // and ok reports file_list, which is checked first.
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.file_list;
      RecyclerView fileList = rootView.findViewById(id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.no_file_reminds;
      TextView noFileReminds = rootView.findViewById(id);
      if (noFileReminds == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      return new DialogCustomScanBinding((LinearLayout) rootView, cancel, fileList, line,
          noFileReminds, ok);
    }
    // getResourceName converts the numeric id into its resource name, giving a message such as
    // "Missing required view with ID: <package>:id/ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
