/*
 * Gives typed access to the views of the activity_dsp_help layout: a PDFView from the barteksc PDF
 * viewer library, an androidx ContentLoadingProgressBar and an included title. The inflate
 * overloads create the tree and delegate to bind. bind finds the three children and returns a
 * filled immutable instance, or throws a NullPointerException naming the first missing id.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.selnolia.control.phone.R;

public final class ActivityDspHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the PDF viewer library's PDFView class, so the layout must declare that same class at
   * this id for bind to succeed.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ContentLoadingProgressBar progress;

  /**
   * This screen's title uses IncludeTitleBinding, a different include binding from the DSP title
   * bindings used on the other screens.
   */
  @NonNull
  public final IncludeTitleBinding titleLayout;

  private ActivityDspHelpBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull ContentLoadingProgressBar progress, @NonNull IncludeTitleBinding titleLayout) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.progress = progress;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDspHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDspHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attachment is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dsp_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDspHelpBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if progress is missing, for example, the block exits
    // with R.id.progress and the title is never searched.
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included title is wrapped in its own binding before the instance is built.
      IncludeTitleBinding binding_titleLayout = IncludeTitleBinding.bind(titleLayout);

      // The cast requires the layout's top-level view to be a LinearLayout.
      return new ActivityDspHelpBinding((LinearLayout) rootView, pdfView, progress,
          binding_titleLayout);
    }
    // Reached only when a lookup returned null; the stored id is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
