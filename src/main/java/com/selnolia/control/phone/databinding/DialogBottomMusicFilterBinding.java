/*
 * Maps the music-filter bottom dialog's views onto typed fields under a RelativeLayout root. These
 * are a title with a cancel icon, category and genre lists each with its own title, a category
 * container, and reset and confirm buttons. inflate builds the layout and passes it to bind, which
 * resolves all nine children by id in a fixed order. The first one absent stops the lookup and
 * becomes the id named in a NullPointerException, so a returned binding has every field set to a
 * found view.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class DialogBottomMusicFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final Button confirm;

  @NonNull
  public final RecyclerView genreList;

  @NonNull
  public final TextView genreTitle;

  @NonNull
  public final Button reset;

  @NonNull
  public final TextView title;

  private DialogBottomMusicFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancel, @NonNull LinearLayout categoryLayout,
      @NonNull RecyclerView categoryList, @NonNull TextView categoryTitle, @NonNull Button confirm,
      @NonNull RecyclerView genreList, @NonNull TextView genreTitle, @NonNull Button reset,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.categoryLayout = categoryLayout;
    this.categoryList = categoryList;
    this.categoryTitle = categoryTitle;
    this.confirm = confirm;
    this.genreList = genreList;
    this.genreTitle = genreTitle;
    this.reset = reset;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMusicFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMusicFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; addView performs the attach afterwards
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_music_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMusicFilterBinding bind(@NonNull View rootView) {
    int id;
    // All nine checks share the single id variable; if categoryList and genreList were both
    // absent, id would be left at categoryList because it is checked earlier, and only that name
    // reaches the exception.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = rootView.findViewById(id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryList;
      RecyclerView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = rootView.findViewById(id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.genreList;
      RecyclerView genreList = rootView.findViewById(id);
      if (genreList == null) {
        break missingId;
      }

      id = R.id.genreTitle;
      TextView genreTitle = rootView.findViewById(id);
      if (genreTitle == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogBottomMusicFilterBinding((RelativeLayout) rootView, cancel, categoryLayout,
          categoryList, categoryTitle, confirm, genreList, genreTitle, reset, title);
    }
    // getResourceName yields the full resource name for id, so the message carries the layout
    // entry rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
