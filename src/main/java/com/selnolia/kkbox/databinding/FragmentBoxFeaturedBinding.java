/*
 * Keeps typed references to the views of the fragment_box_featured layout so a fragment can reach
 * them without repeated lookups. An instance comes from inflate, which inflates the layout and
 * hands its root to bind, or from calling bind directly on a view that is already inflated. bind
 * looks up nine child views by id and throws on the first one that is absent, so every public
 * field is non-null once an instance exists. getRoot returns the top-level RelativeLayout.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.kkbox.R;

public final class FragmentBoxFeaturedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView recyclerCard;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final RecyclerView recyclerNewTheme;

  @NonNull
  public final RecyclerView recyclerSession;

  @NonNull
  public final LinearLayout sessionLayout;

  @NonNull
  public final LinearLayout themeLayout;

  @NonNull
  public final TextView tvSession;

  /**
   * Private, so instances are built only by bind, after it has found every argument.
   */
  private FragmentBoxFeaturedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout historyLayout, @NonNull ProgressBar pbLoad,
      @NonNull RecyclerView recyclerCard, @NonNull RecyclerView recyclerHistory,
      @NonNull RecyclerView recyclerNewTheme, @NonNull RecyclerView recyclerSession,
      @NonNull LinearLayout sessionLayout, @NonNull LinearLayout themeLayout,
      @NonNull TextView tvSession) {
    this.rootView = rootView;
    this.historyLayout = historyLayout;
    this.pbLoad = pbLoad;
    this.recyclerCard = recyclerCard;
    this.recyclerHistory = recyclerHistory;
    this.recyclerNewTheme = recyclerNewTheme;
    this.recyclerSession = recyclerSession;
    this.sessionLayout = sessionLayout;
    this.themeLayout = themeLayout;
    this.tvSession = tvSession;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies LayoutParams, and the view is
    // added on the next line when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_box_featured, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxFeaturedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block past the return, and control falls
    // through to the error path below.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that was not
      // found.
      id = R.id.history_layout;
      LinearLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.recycler_card;
      RecyclerView recyclerCard = rootView.findViewById(id);
      if (recyclerCard == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = rootView.findViewById(id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.recycler_new_theme;
      RecyclerView recyclerNewTheme = rootView.findViewById(id);
      if (recyclerNewTheme == null) {
        break missingId;
      }

      id = R.id.recycler_session;
      RecyclerView recyclerSession = rootView.findViewById(id);
      if (recyclerSession == null) {
        break missingId;
      }

      id = R.id.session_layout;
      LinearLayout sessionLayout = rootView.findViewById(id);
      if (sessionLayout == null) {
        break missingId;
      }

      id = R.id.theme_layout;
      LinearLayout themeLayout = rootView.findViewById(id);
      if (themeLayout == null) {
        break missingId;
      }

      id = R.id.tv_session;
      TextView tvSession = rootView.findViewById(id);
      if (tvSession == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentBoxFeaturedBinding((RelativeLayout) rootView, historyLayout, pbLoad,
          recyclerCard, recyclerHistory, recyclerNewTheme, recyclerSession, sessionLayout,
          themeLayout, tvSession);
    }
    // getResourceName turns the numeric id into a package:id/name string. For example, if
    // recycler_card is missing, the message ends in that name and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
