/*
 * Wraps a filter dialog layout rooted at a LinearLayout and exposes fourteen child views as final
 * fields: cancel, confirm and reset controls, three RecyclerViews with their LinearLayout sections
 * and TextView headings, a title and a tvEmpty TextView. inflate builds the tree without attaching
 * it through the inflater and hands the root to bind. bind fetches the fourteen ids one after
 * another and stops at the first that is absent, throwing a NullPointerException with its resource
 * name. Because the constructor is private, bind is the only way an instance is made, so every
 * instance holds non-null views.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class DialogEmbyMusicFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancel is an ImageView here, not a Button, so only View and ImageView calls apply to it.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final Button confirm;

  /**
   * The three RecyclerView fields are plain references; this class sets no adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView recyclerStudio;

  @NonNull
  public final RecyclerView recyclerStyle;

  @NonNull
  public final RecyclerView recyclerYear;

  @NonNull
  public final Button reset;

  @NonNull
  public final LinearLayout studioLayout;

  @NonNull
  public final TextView studioTitle;

  @NonNull
  public final LinearLayout styleLayout;

  @NonNull
  public final TextView styleTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final LinearLayout yearLayout;

  @NonNull
  public final TextView yearTitle;

  private DialogEmbyMusicFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull Button confirm, @NonNull RecyclerView recyclerStudio,
      @NonNull RecyclerView recyclerStyle, @NonNull RecyclerView recyclerYear,
      @NonNull Button reset, @NonNull LinearLayout studioLayout, @NonNull TextView studioTitle,
      @NonNull LinearLayout styleLayout, @NonNull TextView styleTitle, @NonNull TextView title,
      @NonNull TextView tvEmpty, @NonNull LinearLayout yearLayout, @NonNull TextView yearTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.recyclerStudio = recyclerStudio;
    this.recyclerStyle = recyclerStyle;
    this.recyclerYear = recyclerYear;
    this.reset = reset;
    this.studioLayout = studioLayout;
    this.studioTitle = studioTitle;
    this.styleLayout = styleLayout;
    this.styleTitle = styleTitle;
    this.title = title;
    this.tvEmpty = tvEmpty;
    this.yearLayout = yearLayout;
    this.yearTitle = yearTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmbyMusicFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmbyMusicFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent;
    // a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_emby_music_filter, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmbyMusicFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      // findViewById searches rootView and its descendants; assigning the result to ImageView
      // throws ClassCastException if the view with this id has another type.
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.recycler_studio;
      RecyclerView recyclerStudio = rootView.findViewById(id);
      if (recyclerStudio == null) {
        break missingId;
      }

      id = R.id.recycler_style;
      RecyclerView recyclerStyle = rootView.findViewById(id);
      if (recyclerStyle == null) {
        break missingId;
      }

      id = R.id.recycler_year;
      RecyclerView recyclerYear = rootView.findViewById(id);
      if (recyclerYear == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.studio_layout;
      LinearLayout studioLayout = rootView.findViewById(id);
      if (studioLayout == null) {
        break missingId;
      }

      id = R.id.studio_title;
      TextView studioTitle = rootView.findViewById(id);
      if (studioTitle == null) {
        break missingId;
      }

      id = R.id.style_layout;
      LinearLayout styleLayout = rootView.findViewById(id);
      if (styleLayout == null) {
        break missingId;
      }

      id = R.id.style_title;
      TextView styleTitle = rootView.findViewById(id);
      if (styleTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Checks go in declaration order, so if both tv_empty and year_title were missing, the error
      // would name tv_empty.
      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.year_layout;
      LinearLayout yearLayout = rootView.findViewById(id);
      if (yearLayout == null) {
        break missingId;
      }

      id = R.id.year_title;
      TextView yearTitle = rootView.findViewById(id);
      if (yearTitle == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups returned non-null; the cast of the root to
      // LinearLayout is the last check and throws ClassCastException for any other root type.
      return new DialogEmbyMusicFilterBinding((LinearLayout) rootView, cancel, confirm,
          recyclerStudio, recyclerStyle, recyclerYear, reset, studioLayout, studioTitle,
          styleLayout, styleTitle, title, tvEmpty, yearLayout, yearTitle);
    }
    // id holds whichever id was assigned just before the break, so exactly one view is reported
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
