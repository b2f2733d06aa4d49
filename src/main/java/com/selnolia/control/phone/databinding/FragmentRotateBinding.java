/*
 * Binds the fragment_rotate layout, a RelativeLayout root holding ImageViews, TextViews, two
 * SeekBars, a ProgressBar, LinearLayout and RelativeLayout containers and two custom view classes,
 * to public final fields. Callers either inflate it through one of the two inflate overloads or
 * hand an existing tree to bind. Both routes end in bind, which looks up every required id in a
 * fixed order. The first absent id stops the lookups and becomes a NullPointerException naming it.
 * Otherwise the private constructor stores all found views and getRoot returns the bound root.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.view.MarqueeTextView;
import com.selnolia.control.phone.module.music.view.SquareImageView;

/**
 * Created only by bind through the private constructor, so no instance exists with a missing view.
 */
public final class FragmentRotateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addToSongList;

  @NonNull
  public final TextView album;

  /**
   * Declared as SquareImageView, so the view with id album_img must be that class or a subclass; a
   * plain ImageView there makes bind throw ClassCastException.
   */
  @NonNull
  public final SquareImageView albumImg;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView dislike;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final TextView gainInfo;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView last;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final ImageView like;

  @NonNull
  public final ImageView model;

  @NonNull
  public final ImageView more;

  /**
   * The same rule applies to music_title: the layout must declare a MarqueeTextView or a subclass
   * for the lookup result to be assigned.
   */
  @NonNull
  public final MarqueeTextView musicTitle;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView outputDecodde;

  @NonNull
  public final TextView outputInfo;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView queue;

  /**
   * seek and volumeSeek are both SeekBars, and the constructor tells them apart only by argument
   * position.
   */
  @NonNull
  public final SeekBar seek;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvVolum;

  @NonNull
  public final ImageView volumeDown;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final SeekBar volumeSeek;

  @NonNull
  public final ImageView volumeUp;

  @NonNull
  public final ImageView webMusic;

  /**
   * The long positional list repeats types (ImageView, TextView, LinearLayout, SeekBar), so the
   * order here must match the call in bind exactly; a swap still compiles.
   */
  private FragmentRotateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addToSongList, @NonNull TextView album, @NonNull SquareImageView albumImg,
      @NonNull TextView artist, @NonNull ImageView dislike, @NonNull TextView duration,
      @NonNull ImageView favorite, @NonNull TextView gainInfo, @NonNull LinearLayout info,
      @NonNull LinearLayout infoLayout, @NonNull ImageView last,
      @NonNull RelativeLayout layoutTime, @NonNull ImageView like, @NonNull ImageView model,
      @NonNull ImageView more, @NonNull MarqueeTextView musicTitle, @NonNull ImageView next,
      @NonNull ImageView outputDecodde, @NonNull TextView outputInfo, @NonNull LinearLayout panel,
      @NonNull ProgressBar pbLoad, @NonNull ImageView playOrPause, @NonNull TextView position,
      @NonNull ImageView queue, @NonNull SeekBar seek, @NonNull TextView tvLive,
      @NonNull TextView tvVolum, @NonNull ImageView volumeDown, @NonNull ImageView volumeIcon,
      @NonNull LinearLayout volumeLayout, @NonNull SeekBar volumeSeek,
      @NonNull ImageView volumeUp, @NonNull ImageView webMusic) {
    this.rootView = rootView;
    this.addToSongList = addToSongList;
    this.album = album;
    this.albumImg = albumImg;
    this.artist = artist;
    this.dislike = dislike;
    this.duration = duration;
    this.favorite = favorite;
    this.gainInfo = gainInfo;
    this.info = info;
    this.infoLayout = infoLayout;
    this.last = last;
    this.layoutTime = layoutTime;
    this.like = like;
    this.model = model;
    this.more = more;
    this.musicTitle = musicTitle;
    this.next = next;
    this.outputDecodde = outputDecodde;
    this.outputInfo = outputInfo;
    this.panel = panel;
    this.pbLoad = pbLoad;
    this.playOrPause = playOrPause;
    this.position = position;
    this.queue = queue;
    this.seek = seek;
    this.tvLive = tvLive;
    this.tvVolum = tvVolum;
    this.volumeDown = volumeDown;
    this.volumeIcon = volumeIcon;
    this.volumeLayout = volumeLayout;
    this.volumeSeek = volumeSeek;
    this.volumeUp = volumeUp;
    this.webMusic = webMusic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very view handed to bind, already typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRotateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so layout_ attributes on the root
    // are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, because with true LayoutInflater returns parent and
    // bind would search from the wrong root. When attachToParent is set, the root is added right
    // after instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required id surfaces here as a NullPointerException, before the caller receives
    // a binding.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere as long as its root is a RelativeLayout and every id below
   * is present; findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static FragmentRotateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every check breaks out of this block on null, so the code after it runs only when a lookup
    // failed and id still holds that lookup's id.
    missingId: {
      // Order matters for reporting: if both add_to_song_list and web_music are absent, only
      // add_to_song_list is named.
      id = R.id.add_to_song_list;
      ImageView addToSongList = rootView.findViewById(id);
      if (addToSongList == null) {
        break missingId;
      }

      id = R.id.album;
      TextView album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.album_img;
      SquareImageView albumImg = rootView.findViewById(id);
      if (albumImg == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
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

      id = R.id.favorite;
      ImageView favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.gain_info;
      TextView gainInfo = rootView.findViewById(id);
      if (gainInfo == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView last = rootView.findViewById(id);
      if (last == null) {
        break missingId;
      }

      id = R.id.layout_time;
      RelativeLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.model;
      ImageView model = rootView.findViewById(id);
      if (model == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.music_title;
      MarqueeTextView musicTitle = rootView.findViewById(id);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // The spelling output_decodde is part of the R.id name, so it has to stay identical to the
      // id in the layout for this reference to compile.
      id = R.id.output_decodde;
      ImageView outputDecodde = rootView.findViewById(id);
      if (outputDecodde == null) {
        break missingId;
      }

      id = R.id.output_info;
      TextView outputInfo = rootView.findViewById(id);
      if (outputInfo == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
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

      id = R.id.seek;
      SeekBar seek = rootView.findViewById(id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_volum;
      TextView tvVolum = rootView.findViewById(id);
      if (tvVolum == null) {
        break missingId;
      }

      id = R.id.volume_down;
      ImageView volumeDown = rootView.findViewById(id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.volume_icon;
      ImageView volumeIcon = rootView.findViewById(id);
      if (volumeIcon == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      LinearLayout volumeLayout = rootView.findViewById(id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.volume_seek;
      SeekBar volumeSeek = rootView.findViewById(id);
      if (volumeSeek == null) {
        break missingId;
      }

      id = R.id.volume_up;
      ImageView volumeUp = rootView.findViewById(id);
      if (volumeUp == null) {
        break missingId;
      }

      id = R.id.web_music;
      ImageView webMusic = rootView.findViewById(id);
      // Last lookup; getting past it means all required views were found.
      if (webMusic == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of another class throws ClassCastException here
      // even though every child lookup succeeded.
      return new FragmentRotateBinding((RelativeLayout) rootView, addToSongList, album, albumImg,
          artist, dislike, duration, favorite, gainInfo, info, infoLayout, last, layoutTime, like,
          model, more, musicTitle, next, outputDecodde, outputInfo, panel, pbLoad, playOrPause,
          position, queue, seek, tvLive, tvVolum, volumeDown, volumeIcon, volumeLayout, volumeSeek,
          volumeUp, webMusic);
    }
    // Produces a readable name such as "com.selnolia.control.phone:id/web_music" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, for example "Missing required
    // view with ID: com.selnolia.control.phone:id/web_music".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
