/*
 * Holds typed references to the old_app_dialog_custom_scan layout: cancel and ok buttons, a
 * RecyclerView named fileList, a plain view and a TextView named noFileReminds, under a
 * LinearLayout root. inflate builds the tree and hands its root to bind. bind looks up the five
 * ids in alphabetical order and builds the instance through the private constructor only once all
 * are found.
 */
package com.selnolia.control.old.phone.databinding;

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

import com.selnolia.control.old.phone.R;

public final class OldAppDialogCustomScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final View line;

  /**
   * bind only finds this view; it sets neither its text nor its visibility.
   */
  @NonNull
  public final TextView noFileReminds;

  @NonNull
  public final Button ok;

  private OldAppDialogCustomScanBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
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
  public static OldAppDialogCustomScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogCustomScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not parent; addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.old_app_dialog_custom_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogCustomScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // All five lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new OldAppDialogCustomScanBinding((LinearLayout) rootView, cancel, fileList, line,
          noFileReminds, ok);
    }
    // Example: with cancel and file_list present but line absent, id is R.id.line here, so line's
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
