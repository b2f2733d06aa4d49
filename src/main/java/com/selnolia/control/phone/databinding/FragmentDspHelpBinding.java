/*
 * Holds typed references to the three required views of the fragment_dsp_help layout: a PDFView, a
 * ContentLoadingProgressBar and a title area bound as an IncludeTitleBinding. inflate creates the
 * tree and passes its root to bind. bind returns a binding only when all three views are found and
 * otherwise throws with the name of the missing ID.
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

public final class FragmentDspHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ContentLoadingProgressBar progress;

  /**
   * This title uses IncludeTitleBinding rather than one of the DSP title bindings, so its children
   * are reached through that nested binding's fields.
   */
  @NonNull
  public final IncludeTitleBinding titleLayout;

  private FragmentDspHelpBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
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
  public static FragmentDspHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDspHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind then searches and
    // casts.
    View root = inflater.inflate(R.layout.fragment_dsp_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDspHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view under this ID of another class throws ClassCastException at this assignment instead
      // of being reported as missing.
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included root is wrapped only after the null check above.
      IncludeTitleBinding binding_titleLayout = IncludeTitleBinding.bind(titleLayout);

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentDspHelpBinding((LinearLayout) rootView, pdfView, progress,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
