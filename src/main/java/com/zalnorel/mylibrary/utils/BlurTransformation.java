package com.zalnorel.mylibrary.utils;

import android.content.Context;

/**
 * Glide blur with the library's defaults (radius 25, no down-sampling), made from a Context as
 * glide-transformations 3.x did.
 */
public class BlurTransformation extends jp.wasabeef.glide.transformations.BlurTransformation {

    public BlurTransformation(Context context) {
        super();
    }
}
