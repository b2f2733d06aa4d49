/*
 * Exposes the views of one fixed layout resource as typed public fields, so callers never call
 * findViewById themselves. Both inflate overloads load the layout and hand its root to bind. bind
 * looks up thirteen child ids in a fixed order, casts each to its widget type, and passes them
 * with the root to the private constructor. The first absent id ends the lookup with a
 * NullPointerException that names it, so a binding that is returned has every field set. Instances
 * hold nothing but these view references.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

/**
 * Final, and built only through bind, so each instance mirrors exactly one inflated view tree.
 */
public final class NeteaseFragmentHomePodcastBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed through getRoot. Its declared type matches
   * the RelativeLayout cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allCategory;

  @NonNull
  public final LinearLayout audioBook;

  @NonNull
  public final TextView fmTitle;

  @NonNull
  public final LinearLayout myPodcast;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout radioDrama;

  /**
   * Nothing here sets an adapter or layout manager on the three RecyclerView fields; whoever holds
   * the binding must attach them.
   */
  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final RecyclerView scenceFmList;

  @NonNull
  public final RecyclerView scenceFmVoiceList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private because bind is the only caller. bind reaches it only after every lookup returned a
   * view, so no argument is ever null.
   */
  private NeteaseFragmentHomePodcastBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allCategory, @NonNull LinearLayout audioBook,
      @NonNull TextView fmTitle, @NonNull LinearLayout myPodcast,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout radioDrama,
      @NonNull RecyclerView recommendList, @NonNull TextView refresh,
      @NonNull RecyclerView scenceFmList, @NonNull RecyclerView scenceFmVoiceList,
      @NonNull NestedScrollView scrollView, @NonNull TextView title,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.allCategory = allCategory;
    this.audioBook = audioBook;
    this.fmTitle = fmTitle;
    this.myPodcast = myPodcast;
    this.progressBar = progressBar;
    this.radioDrama = radioDrama;
    this.recommendList = recommendList;
    this.refresh = refresh;
    this.scenceFmList = scenceFmList;
    this.scenceFmVoiceList = scenceFmVoiceList;
    this.scrollView = scrollView;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseFragmentHomePodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to build layout params for
    // the root, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseFragmentHomePodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is used only to build the root's layout
    // params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.netease_fragment_home_podcast, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentHomePodcastBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // Labeled block: each break skips the return and falls to the failure path below. The label
    // shares its name with the String declared later, which Java allows because labels have their
    // own namespace.
    missingId: {
      // Ids are checked in this order. When several are absent, only the earliest one in this
      // sequence is reported.
      id = R.id.allCategory;
      // findViewById matches rootView itself or any descendant. If the id belongs to a view of
      // another class, the cast throws ClassCastException rather than reaching the missing-view
      // path.
      LinearLayout allCategory = (LinearLayout) rootView.findViewById(id);
      if (allCategory == null) {
        break missingId;
      }

      id = R.id.audioBook;
      LinearLayout audioBook = (LinearLayout) rootView.findViewById(id);
      if (audioBook == null) {
        break missingId;
      }

      id = R.id.fmTitle;
      TextView fmTitle = (TextView) rootView.findViewById(id);
      if (fmTitle == null) {
        break missingId;
      }

      id = R.id.myPodcast;
      LinearLayout myPodcast = (LinearLayout) rootView.findViewById(id);
      if (myPodcast == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioDrama;
      LinearLayout radioDrama = (LinearLayout) rootView.findViewById(id);
      if (radioDrama == null) {
        break missingId;
      }

      id = R.id.recommendList;
      RecyclerView recommendList = (RecyclerView) rootView.findViewById(id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = (TextView) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scenceFmList;
      RecyclerView scenceFmList = (RecyclerView) rootView.findViewById(id);
      if (scenceFmList == null) {
        break missingId;
      }

      id = R.id.scenceFmVoiceList;
      RecyclerView scenceFmVoiceList = (RecyclerView) rootView.findViewById(id);
      if (scenceFmVoiceList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = (LinearLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new NeteaseFragmentHomePodcastBinding((RelativeLayout) rootView, allCategory,
          audioBook, fmTitle, myPodcast, progressBar, radioDrama, recommendList, refresh,
          scenceFmList, scenceFmVoiceList, scrollView, title, titleLayout);
    }
    // Example: if allCategory and audioBook are found but fmTitle is not, id still holds
    // R.id.fmTitle. getResourceName turns it into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
