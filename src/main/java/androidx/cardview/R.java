package androidx.cardview;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.StyleRes;

public final class R {
  private R() {}

  public static final class attr {
    @AttrRes
    public static final int cardBackgroundColor = 0x7f0400c7;

    @AttrRes
    public static final int cardCornerRadius = 0x7f0400c8;

    @AttrRes
    public static final int cardElevation = 0x7f0400c9;

    @AttrRes
    public static final int cardMaxElevation = 0x7f0400cc;

    @AttrRes
    public static final int cardPreventCornerOverlap = 0x7f0400cd;

    @AttrRes
    public static final int cardUseCompatPadding = 0x7f0400ce;

    @AttrRes
    public static final int cardViewStyle = 0x7f0400cf;

    @AttrRes
    public static final int contentPadding = 0x7f040142;

    @AttrRes
    public static final int contentPaddingBottom = 0x7f040143;

    @AttrRes
    public static final int contentPaddingLeft = 0x7f040145;

    @AttrRes
    public static final int contentPaddingRight = 0x7f040146;

    @AttrRes
    public static final int contentPaddingTop = 0x7f040148;

    private attr() {}
  }

  public static final class color {
    @ColorRes
    public static final int cardview_dark_background = 0x7f060068;

    @ColorRes
    public static final int cardview_light_background = 0x7f060069;

    @ColorRes
    public static final int cardview_shadow_end_color = 0x7f06006a;

    @ColorRes
    public static final int cardview_shadow_start_color = 0x7f06006b;

    private color() {}
  }

  public static final class dimen {
    @DimenRes
    public static final int cardview_compat_inset_shadow = 0x7f0701c4;

    @DimenRes
    public static final int cardview_default_elevation = 0x7f0701c5;

    @DimenRes
    public static final int cardview_default_radius = 0x7f0701c6;

    private dimen() {}
  }

  public static final class style {
    @StyleRes
    public static final int Base_CardView = 0x7f120013;

    @StyleRes
    public static final int CardView = 0x7f1200f7;

    @StyleRes
    public static final int CardView_Dark = 0x7f1200f8;

    @StyleRes
    public static final int CardView_Light = 0x7f1200f9;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CardView = { 0x0101013f, 0x01010140, 0x7f0400c7, 0x7f0400c8,
        0x7f0400c9, 0x7f0400cc, 0x7f0400cd, 0x7f0400ce, 0x7f040142, 0x7f040143, 0x7f040145, 0x7f040146, 0x7f040148
        };

    public static final int CardView_android_minHeight = 1;

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    private styleable() {}
  }
}
