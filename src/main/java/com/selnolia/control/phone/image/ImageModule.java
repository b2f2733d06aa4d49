package com.selnolia.control.phone.image;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Registers no options of its own, so Glide's default configuration applies.
 */
public class ImageModule extends AppGlideModule {
}
