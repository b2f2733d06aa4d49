/*
 * Gives typed access to the views of the fragment_music_search layout, so callers need no
 * findViewById calls of their own. Either inflate overload builds the view tree and passes it to
 * bind. bind can also be called on a tree that was inflated elsewhere. bind looks up every view by
 * ID before the constructor runs and throws on the first one it cannot find, so every public field
 * of a returned instance is non-null. The layout's root must be a LinearLayout, because bind casts
 * it to that type.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.control.phone.R;

public final class FragmentMusicSearchBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final TextView emptyReminds;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found
   * under the same root.
   */
  private FragmentMusicSearchBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout back,
      @NonNull EditText editQuery, @NonNull TextView emptyReminds, @NonNull ViewPager pager,
      @NonNull LinearLayout resultLayout, @NonNull TabLayout tabLayout,
      @NonNull ImageView titleBack, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.editQuery = editQuery;
    this.emptyReminds = emptyReminds;
    this.pager = pager;
    this.resultLayout = resultLayout;
    this.tabLayout = tabLayout;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is left detached, and the caller is responsible for
    // placing it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when the caller asked to attach. The parent is then used
    // only to resolve layout parameters, and the inflater returns the layout's own root instead of
    // the parent. Attachment is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_music_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so a break out of this labelled block leaves id
    // holding the ID that was not found. Lookups run in field-name order, and only the first
    // missing view is reported.
    missingId: {
      id = R.id.back;
      RelativeLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_query;
      EditText editQuery = rootView.findViewById(id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.empty_reminds;
      TextView emptyReminds = rootView.findViewById(id);
      if (emptyReminds == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even when all views
      // were found.
      return new FragmentMusicSearchBinding((LinearLayout) rootView, back, editQuery, emptyReminds,
          pager, resultLayout, tabLayout, titleBack, titleLayout);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message, and throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
