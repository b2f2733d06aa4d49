/*
 * Binds the music-search layout, a LinearLayout root with eight required children: an EditText, a
 * TabLayout, a ViewPager and five other layout, text and image views. inflate creates the tree
 * from R.layout.old_app_fragment_music_search without attaching it, adds it to the parent only
 * when asked, and hands it to bind. bind looks up the ids in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.selnolia.control.old.phone.databinding;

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
import com.selnolia.control.old.phone.R;

public final class OldAppFragmentMusicSearchBinding implements ViewBinding {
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

  /**
   * Only looked up here, like the pager; nothing in this class links the two, so any wiring
   * between them is up to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView titleBack;

  /**
   * Same name as the details binding's titleLayout but a RelativeLayout here; each binding types
   * the field after its own layout, so the two fields are not interchangeable.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  private OldAppFragmentMusicSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout back, @NonNull EditText editQuery, @NonNull TextView emptyReminds,
      @NonNull ViewPager pager, @NonNull LinearLayout resultLayout, @NonNull TabLayout tabLayout,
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
  public static OldAppFragmentMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root; a true
    // attachToParent then requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.old_app_fragment_music_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentMusicSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // Each failed lookup breaks to the throw after this block, with id still set to the id that
    // failed; success returns from inside the block.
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

      // The root is cast to LinearLayout only after all eight lookups pass; any other root type
      // throws ClassCastException here.
      return new OldAppFragmentMusicSearchBinding((LinearLayout) rootView, back, editQuery,
          emptyReminds, pager, resultLayout, tabLayout, titleBack, titleLayout);
    }
    // Resolves the failed id to its resource name, for example one ending in id/edit_query when
    // the EditText is absent, and puts that name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
