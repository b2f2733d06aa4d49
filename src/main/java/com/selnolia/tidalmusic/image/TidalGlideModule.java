/*
 * Registers a Glide library module whose constructor computes one eighth of the maximum heap size
 * into a local.
 */
package com.selnolia.tidalmusic.image;

import com.bumptech.glide.annotation.GlideModule;

@GlideModule
public final class TidalGlideModule extends com.bumptech.glide.module.LibraryGlideModule {

    public TidalGlideModule() {
        /**
         * 图片的内存缓存大小
         */
        int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
    }
}
