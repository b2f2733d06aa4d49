/*
 * Binds musicsearch_dialog_info_tips, a ConstraintLayout with a title text, a content text and a
 * confirm button, and exposes those three as fields. inflate builds the tree, and bind resolves
 * each child by ID, throwing if one is missing.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class MusicsearchDialogInfoTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private MusicsearchDialogInfoTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicsearchDialogInfoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicsearchDialogInfoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached with parent's layout params. addView attaches it only on
    // request, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.musicsearch_dialog_info_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicsearchDialogInfoTipsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run confirm, then tv_content, then tv_title. The first null breaks out with id
    // still set to that view's ID, and the code after the block turns that ID into a name for the
    // message.
    missingId: {
      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MusicsearchDialogInfoTipsBinding((ConstraintLayout) rootView, confirm, tvContent,
          tvTitle);
    }
    // getResourceName reads from the view's own Resources and returns the full package:type/entry
    // name, so the message identifies exactly which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
