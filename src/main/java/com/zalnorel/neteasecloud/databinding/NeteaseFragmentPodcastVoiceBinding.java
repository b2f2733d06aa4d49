/*
 * Binds the netease_fragment_podcast_voice layout to a RelativeLayout root plus a TextView, a
 * SmartRefreshLayout and a RecyclerView looked up by id. Both inflate overloads end in bind. bind
 * builds the instance only when all three views exist and otherwise throws with the name of the
 * first absent one.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NeteaseFragmentPodcastVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView voiceList;

  private NeteaseFragmentPodcastVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noResult, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView voiceList) {
    this.rootView = rootView;
    this.noResult = noResult;
    this.refreshLayout = refreshLayout;
    this.voiceList = voiceList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseFragmentPodcastVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseFragmentPodcastVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached; the separate addView call below is what attaches it when
    // attachToParent asks for that, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.netease_fragment_podcast_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentPodcastVoiceBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    // The order is noResult, refreshLayout, voiceList; the first null lookup decides which name
    // the exception reports.
    missingId: {
      id = R.id.noResult;
      TextView noResult = (TextView) rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.voiceList;
      // The cast to RecyclerView throws ClassCastException if a view of another type carries the
      // voiceList id.
      RecyclerView voiceList = (RecyclerView) rootView.findViewById(id);
      if (voiceList == null) {
        break missingId;
      }

      return new NeteaseFragmentPodcastVoiceBinding((RelativeLayout) rootView, noResult,
          refreshLayout, voiceList);
    }
    // Converts the failing id into its resource name so that the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
