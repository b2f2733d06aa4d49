/*
 * Binds the surface layout, a LinearLayout root holding a SurfaceView, close and back buttons, a
 * row of navigation buttons and a volume group with a VerticalSeekBar, a text view and images.
 * Both inflate overloads end in bind, which resolves fifteen children one by one, casts the root
 * and passes the results to the private constructor. The root object is stored twice, in a private
 * field read by getRoot and in a public field named rootView.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.remotescreen.view.VerticalSeekBar;

public final class SurfaceBinding implements ViewBinding {

  /**
   * Creates a new view binding for the given view hierarchy.
   *
   * @param rootView The root view of the hierarchy to bind from.
   * @return A new view binding instance.
   * @throws NullPointerException if {@code rootView} is null.
   */
  public static SurfaceBinding bind(View rootView) {
    // Lookups follow the alphabetical order of the field names; the first id not found ends bind
    // with a NullPointerException naming it, so no later id is checked.
    ImageButton close = rootView.findViewById(R.id.close);
    if (close == null) {
      String missingId = rootView.getResources().getResourceName(R.id.close);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RelativeLayout content = rootView.findViewById(R.id.content);
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(R.id.content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // findViewById's result is cast to the declared type on assignment, so a view of a different
    // class under an id throws ClassCastException instead of reaching the null check; the same
    // holds for volume_seek and its VerticalSeekBar type.
    SurfaceView decoderSurface = rootView.findViewById(R.id.decoder_surface);
    if (decoderSurface == null) {
      String missingId = rootView.getResources().getResourceName(R.id.decoder_surface);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageButton ibBack = rootView.findViewById(R.id.ib_back);
    if (ibBack == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ib_back);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearLayout llVolume = rootView.findViewById(R.id.ll_volume);
    if (llVolume == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ll_volume);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageButton navHome = rootView.findViewById(R.id.nav_home);
    if (navHome == null) {
      String missingId = rootView.getResources().getResourceName(R.id.nav_home);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearLayout navLayout = rootView.findViewById(R.id.nav_layout);
    if (navLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.nav_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageButton navNext = rootView.findViewById(R.id.nav_next);
    if (navNext == null) {
      String missingId = rootView.getResources().getResourceName(R.id.nav_next);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageButton navPlay = rootView.findViewById(R.id.nav_play);
    if (navPlay == null) {
      String missingId = rootView.getResources().getResourceName(R.id.nav_play);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageButton navPrevious = rootView.findViewById(R.id.nav_previous);
    if (navPrevious == null) {
      String missingId = rootView.getResources().getResourceName(R.id.nav_previous);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast sits where rootView falls in the alphabetical order, so a root that is not a
    // LinearLayout fails with ClassCastException only after the first ten children were found and
    // before the last five are checked.
    LinearLayout rootView1 = (LinearLayout) rootView;
    TextView tvVolum = rootView.findViewById(R.id.tv_volum);
    if (tvVolum == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_volum);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView volumeDown = rootView.findViewById(R.id.volume_down);
    if (volumeDown == null) {
      String missingId = rootView.getResources().getResourceName(R.id.volume_down);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView volumeIcon = rootView.findViewById(R.id.volume_icon);
    if (volumeIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.volume_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    VerticalSeekBar volumeSeek = rootView.findViewById(R.id.volume_seek);
    if (volumeSeek == null) {
      String missingId = rootView.getResources().getResourceName(R.id.volume_seek);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView volumeUp = rootView.findViewById(R.id.volume_up);
    if (volumeUp == null) {
      String missingId = rootView.getResources().getResourceName(R.id.volume_up);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView1 appears twice, first for the private root that getRoot returns and again in the
    // slot for the public rootView field, so both fields always refer to one object.
    return new SurfaceBinding(rootView1, close, content, decoderSurface, ibBack, llVolume, navHome,
        navLayout, navNext, navPlay, navPrevious, rootView1, tvVolum, volumeDown, volumeIcon,
        volumeSeek, volumeUp);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource without a parent.
   */
  public static SurfaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SurfaceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only supplies layout params during inflation; the view joins it through
    // addView when attachToParent is true, and in that case a null parent throws.
    View view = inflater.inflate(R.layout.surface, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Holds the same object as the public rootView field; getRoot reads this one, and the trailing
   * underscore keeps the two names apart.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final SurfaceView decoderSurface;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final ImageButton navHome;

  @NonNull
  public final LinearLayout navLayout;

  @NonNull
  public final ImageButton navNext;

  @NonNull
  public final ImageButton navPlay;

  @NonNull
  public final ImageButton navPrevious;

  /**
   * Public alias of the root, taken from the same cast in bind, so callers can reach the root as a
   * field or through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvVolum;

  @NonNull
  public final ImageView volumeDown;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final VerticalSeekBar volumeSeek;

  @NonNull
  public final ImageView volumeUp;

  /**
   * Parameters follow the argument order in bind, root first and again in its alphabetical slot;
   * since several share a type, such as the five ImageButtons, swapping two would still compile
   * but bind the wrong views.
   */
  private SurfaceBinding(@NonNull LinearLayout rootView_, @NonNull ImageButton close,
      @NonNull RelativeLayout content, @NonNull SurfaceView decoderSurface,
      @NonNull ImageButton ibBack, @NonNull LinearLayout llVolume, @NonNull ImageButton navHome,
      @NonNull LinearLayout navLayout, @NonNull ImageButton navNext, @NonNull ImageButton navPlay,
      @NonNull ImageButton navPrevious, @NonNull LinearLayout rootView, @NonNull TextView tvVolum,
      @NonNull ImageView volumeDown, @NonNull ImageView volumeIcon,
      @NonNull VerticalSeekBar volumeSeek, @NonNull ImageView volumeUp) {
    this.rootView_ = rootView_;
    this.close = close;
    this.content = content;
    this.decoderSurface = decoderSurface;
    this.ibBack = ibBack;
    this.llVolume = llVolume;
    this.navHome = navHome;
    this.navLayout = navLayout;
    this.navNext = navNext;
    this.navPlay = navPlay;
    this.navPrevious = navPrevious;
    this.rootView = rootView;
    this.tvVolum = tvVolum;
    this.volumeDown = volumeDown;
    this.volumeIcon = volumeIcon;
    this.volumeSeek = volumeSeek;
    this.volumeUp = volumeUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }
}
