/*
 * Fixed lowercase tag strings, one per music source. The value of PLATFORM_TAG_HIRESAUDIO is
 * spelled highresaudio, unlike its name, so search for the value when tracing where it is used.
 */
package com.selnolia.control.phone.module.allsearch.config;

public class MusicPlatformConstant {
    public static final String PLATFORM_TAG_LOCAL="local";
    public static final String PLATFORM_TAG_NETEASECLOUD="neteasemusic";
    public static final String PLATFORM_TAG_TIDAL="tidal";
    public static final String PLATFORM_TAG_DEEZER="deezer";
    public static final String PLATFORM_TAG_QOBUZ="qobuz";
    public static final String PLATFORM_TAG_AMAZON="amazon";
    public static final String PLATFORM_TAG_IDAGIO="idagio";
    public static final String PLATFORM_TAG_HIRESAUDIO="highresaudio";
}
