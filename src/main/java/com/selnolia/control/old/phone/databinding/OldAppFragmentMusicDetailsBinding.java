/*
 * Wraps the inflated music-details layout in one object that holds typed references to 32 of its
 * child views plus its RelativeLayout root. Either inflate overload builds the view tree from
 * R.layout.old_app_fragment_music_details and passes the root to bind. bind looks up every child
 * by id in a fixed order and hands them all to the private constructor. No view is optional: the
 * first id not found stops binding and raises a NullPointerException that names that id, so a
 * binding object exists only once every field is filled.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.module.music.view.CustomViewPager;
import com.selnolia.control.old.phone.module.music.view.MovePoint;

/**
 * Instances come only from bind, since the constructor is private. The fields are final, so a
 * binding keeps pointing at the same views for its whole life, and a new view tree needs a new
 * binding.
 */
public final class OldAppFragmentMusicDetailsBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the inflated root to this type before
   * storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addToSongList;

  @NonNull
  public final ImageView albumBackground;

  @NonNull
  public final TextView artist;

  @NonNull
  public final RelativeLayout artistImageLayout;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView close;

  /**
   * Typed as the app's own pager class, so bind's generic findViewById result is assigned straight
   * to it; if the layout used a different view class at this id, that assignment would throw a
   * ClassCastException.
   */
  @NonNull
  public final CustomViewPager detailedPager;

  @NonNull
  public final ImageView dislike;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView effect;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView last;

  @NonNull
  public final ImageView like;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView model;

  @NonNull
  public final MovePoint movePoint;

  @NonNull
  public final LinearLayout mqaIcon;

  @NonNull
  public final ImageView mqaMode;

  @NonNull
  public final ImageView next;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView queue;

  @NonNull
  public final TextView rematchLrc;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final ImageView soundDown;

  @NonNull
  public final ImageView soundUp;

  @NonNull
  public final ImageView sourceFrom;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ImageView webMusic;

  private OldAppFragmentMusicDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addToSongList, @NonNull ImageView albumBackground,
      @NonNull TextView artist, @NonNull RelativeLayout artistImageLayout,
      @NonNull ImageView background, @NonNull ImageView close,
      @NonNull CustomViewPager detailedPager, @NonNull ImageView dislike,
      @NonNull TextView duration, @NonNull ImageView effect, @NonNull ImageView favorite,
      @NonNull TextView info, @NonNull ImageView last, @NonNull ImageView like,
      @NonNull ImageView menu, @NonNull ImageView model, @NonNull MovePoint movePoint,
      @NonNull LinearLayout mqaIcon, @NonNull ImageView mqaMode, @NonNull ImageView next,
      @NonNull LinearLayout panel, @NonNull ImageView playOrPause, @NonNull TextView position,
      @NonNull ImageView queue, @NonNull TextView rematchLrc, @NonNull SeekBar seek,
      @NonNull ImageView soundDown, @NonNull ImageView soundUp, @NonNull ImageView sourceFrom,
      @NonNull TextView title, @NonNull LinearLayout titleLayout, @NonNull ImageView webMusic) {
    this.rootView = rootView;
    this.addToSongList = addToSongList;
    this.albumBackground = albumBackground;
    this.artist = artist;
    this.artistImageLayout = artistImageLayout;
    this.background = background;
    this.close = close;
    this.detailedPager = detailedPager;
    this.dislike = dislike;
    this.duration = duration;
    this.effect = effect;
    this.favorite = favorite;
    this.info = info;
    this.last = last;
    this.like = like;
    this.menu = menu;
    this.model = model;
    this.movePoint = movePoint;
    this.mqaIcon = mqaIcon;
    this.mqaMode = mqaMode;
    this.next = next;
    this.panel = panel;
    this.playOrPause = playOrPause;
    this.position = position;
    this.queue = queue;
    this.rematchLrc = rematchLrc;
    this.seek = seek;
    this.soundDown = soundDown;
    this.soundUp = soundUp;
    this.sourceFrom = sourceFrom;
    this.title = title;
    this.titleLayout = titleLayout;
    this.webMusic = webMusic;
  }

  /**
   * Returns the same root on every call, so callers that know only the ViewBinding interface can
   * still get the top view of this tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the layout is inflated standalone and not attached, so its root gets
   * no layout params from a container until the caller adds it somewhere.
   */
  @NonNull
  public static OldAppFragmentMusicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentMusicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root rather
    // than the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.old_app_fragment_music_details, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent makes this addView
    // call throw, so callers that pass true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks a supplied tree rather than creating one, so it also accepts a view inflated elsewhere,
   * as long as its root is a RelativeLayout containing every required id.
   */
  @NonNull
  public static OldAppFragmentMusicDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // Labeled block used as a jump target: each failed lookup breaks out of it, skipping the
    // return and landing on the throw below, while success returns from inside the block.
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one id is ever reported; for
      // example, if both close and seek were absent, the error would name close.
      id = R.id.add_to_song_list;
      ImageView addToSongList = rootView.findViewById(id);
      if (addToSongList == null) {
        break missingId;
      }

      id = R.id.album_background;
      ImageView albumBackground = rootView.findViewById(id);
      if (albumBackground == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.artist_image_layout;
      RelativeLayout artistImageLayout = rootView.findViewById(id);
      if (artistImageLayout == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.detailed_pager;
      CustomViewPager detailedPager = rootView.findViewById(id);
      if (detailedPager == null) {
        break missingId;
      }

      id = R.id.dislike;
      ImageView dislike = rootView.findViewById(id);
      if (dislike == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.effect;
      ImageView effect = rootView.findViewById(id);
      if (effect == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView last = rootView.findViewById(id);
      if (last == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.model;
      ImageView model = rootView.findViewById(id);
      if (model == null) {
        break missingId;
      }

      id = R.id.move_point;
      MovePoint movePoint = rootView.findViewById(id);
      if (movePoint == null) {
        break missingId;
      }

      id = R.id.mqa_icon;
      LinearLayout mqaIcon = rootView.findViewById(id);
      if (mqaIcon == null) {
        break missingId;
      }

      id = R.id.mqa_mode;
      ImageView mqaMode = rootView.findViewById(id);
      if (mqaMode == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.play_or_pause;
      ImageView playOrPause = rootView.findViewById(id);
      if (playOrPause == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.queue;
      ImageView queue = rootView.findViewById(id);
      if (queue == null) {
        break missingId;
      }

      id = R.id.rematch_lrc;
      TextView rematchLrc = rootView.findViewById(id);
      if (rematchLrc == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = rootView.findViewById(id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.sound_down;
      ImageView soundDown = rootView.findViewById(id);
      if (soundDown == null) {
        break missingId;
      }

      id = R.id.sound_up;
      ImageView soundUp = rootView.findViewById(id);
      if (soundUp == null) {
        break missingId;
      }

      id = R.id.source_from;
      ImageView sourceFrom = rootView.findViewById(id);
      if (sourceFrom == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.web_music;
      ImageView webMusic = rootView.findViewById(id);
      if (webMusic == null) {
        break missingId;
      }

      // Every lookup has succeeded by now; the cast to RelativeLayout throws a ClassCastException
      // if the tree handed to bind has a different root type.
      return new OldAppFragmentMusicDetailsBinding((RelativeLayout) rootView, addToSongList,
          albumBackground, artist, artistImageLayout, background, close, detailedPager, dislike,
          duration, effect, favorite, info, last, like, menu, model, movePoint, mqaIcon, mqaMode,
          next, panel, playOrPause, position, queue, rematchLrc, seek, soundDown, soundUp,
          sourceFrom, title, titleLayout, webMusic);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing close view, the message would read Missing required view with ID: followed by
    // a name ending in id/close.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
