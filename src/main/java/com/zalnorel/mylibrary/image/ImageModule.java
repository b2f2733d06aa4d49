/*
 * Registers the app-level Glide module, from which Glide generates the GlideApp class.
 */
package com.zalnorel.mylibrary.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class ImageModule extends AppGlideModule {
}
