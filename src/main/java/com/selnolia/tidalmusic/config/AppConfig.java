/*
 * Shared constants: the preferences file name plus the base addresses for API requests and image
 * resources.
 */
package com.selnolia.tidalmusic.config;

public class AppConfig {

    public final static String SHARED_PREFERENCE_NAME = "TIDAL_MUSIC_SP";

    public final static String TIDAL_BASE_URL = "https://api.tidalhifi.com/v1/";

    public final static String TIDAL_IMAGE_URL = "https://resources.tidal.com/images/";
}
