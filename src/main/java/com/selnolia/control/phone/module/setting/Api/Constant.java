/*
 * Holds the endpoint paths of the device's settings and app-control service and resolves the base
 * address those paths are appended to. Api either combines a path with getServiceUrl or passes it
 * on unchanged when it already starts with "http". Paths ending in "?switch=" or "?index=" are
 * incomplete by themselves: Api.setSwitch or Api.set append the value, so those constants must
 * stay last in the built string. getServiceUrl reads the device from the application object each
 * time it is called, so the base follows whichever device the app currently holds.
 */
package com.selnolia.control.phone.module.setting.Api;

import android.content.Context;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;

public class Constant {
    /**
     * Paths from here on are relative to the device base URL and carry no host or port.
     */
    public static final String GET_LIST = "/SystemSettings/getSystemSettings";
    public static final String SET_SCREEN_SCALE = "/SystemSettings/displaySettings/setScreenScale";
    /**
     * Completed by Api.setSwitch, which appends 0 or 1 after "switch=".
     */
    public static final String SET_LOCKRESOLUTION = "/SystemSettings/displaySettings/setLockResolution?switch=";
    public static final String SCREEN_SCALE = "/SystemSettings/displaySettings/getScreenScale";
    public static final String LOCKRESOLUTION = "/SystemSettings/displaySettings/getLockResolution";
    public static final String SOURCE_LIST = "/SystemSettings/dacSettings/getDacOutputList";
    /**
     * Completed by Api.set, which appends the numeric index after "index=".
     */
    public static final String SET_SOURCE = "/SystemSettings/dacSettings/setDacOutput?index=";
    /**
     * Most settings come as a read path and a matching SET_-prefixed write path; write paths
     * without a query part need the caller to supply any query text in the string passed to Api.
     */
    public static final String DOWN_MIXHD_AUIDO = "SystemSettings/audioSettings/getDownmixHDAuido";
    public static final String SET_DOWN_MIXHD_AUIDO = "/SystemSettings/audioSettings/setDownmixHDAuido";
    public static final String SPDIF_AUDIO_LIST = "SystemSettings/audioSettings/getSpdifAudioList";
    public static final String SET_SPDIF_AUDIO_LIST = "/SystemSettings/audioSettings/setSpdifAudio";
    public static final String HDMIUDIO_LIST = "SystemSettings/audioSettings/getHdmiAudioList";
    public static final String SET_HDMIUDIO_LIST = "/SystemSettings/audioSettings/setHdmiAudio";
    public static final String RESOLUTION_LIST = "/SystemSettings/displaySettings/getResolutionList";
    public static final String SET_RESOLUTION_LIST = "/SystemSettings/displaySettings/setResolution";
    public static final String HDRMODE_LIST = "SystemSettings/displaySettings/geHDRModeList";
    public static final String SET_HDRMODE_LIST = "/SystemSettings/displaySettings/setHDRMode";
    public static final String DEEP_COLOR = "SystemSettings/displaySettings/colorSettings/getDeepColorList";
    public static final String SET_DEEP_COLOR = "SystemSettings/displaySettings/colorSettings/setDeepColor";
    public static final String HDMI_RANGELIST = "SystemSettings/displaySettings/colorSettings/getHdmiRangeList";
    public static final String SET_HDMI_RANGELIST = "SystemSettings/displaySettings/colorSettings/setHdmiRange";
    public static final String SPACE_COLOR_LIST = "SystemSettings/displaySettings/colorSettings/getSpaceColorList";
    public static final String SET_SPACE_COLOR_LIST = "SystemSettings/displaySettings/colorSettings/setSpaceColor";
    public static final String LANGUAGE_LIST = "SystemSettings/functionSettings/getLanguageList";
    public static final String SET_LANGUAGE_LIST = "/SystemSettings/functionSettings/setLanguage";
    public static final String FRONT_BRIGHT_LIST = "SystemSettings/functionSettings/getFrontBrightList";
    public static final String SET_FRONT_BRIGHT_LIST = "/SystemSettings/functionSettings/setFrontBright";
    public static final String HDD_SLEEP_LIST = "SystemSettings/functionSettings/getHddSleepList";
    public static final String SET_HDD_SLEEP_LIST = "/SystemSettings/functionSettings/setHddSleep";
    /**
     * These app-control paths live under a separate service root from the settings paths.
     */
    public static final String GET_APPS = "/SelnoliaControlCenter/Apps/getApps";
    public static final String CLICK_APP = "/SelnoliaControlCenter/Apps/openApp";
    public static final String GET_APP_ICON = "/SelnoliaControlCenter/Apps/getAppIcon";
    public static final String CLEAR_APP_DATA = "/SystemSettings/functionSettings/clearAppData";
    public static final String RECOVERY = "/SystemSettings/geneicSettings/factoryReset";
    public static final String RESET_OPENWRT = "/SystemSettings/functionSettings/resetOpenWrt";
    public static final String PLAY_MODE_LIST = "SystemSettings/playSettings/getPlayModeList";
    public static final String SET_PLAY_MODE_LIST = "/SystemSettings/playSettings/setPlayMode";
    public static final String DEFAULT_SUBTITLE_LIST = "SystemSettings/playSettings/defaultLanguage/getDefaultSubtitleList";
    public static final String SET_DEFAULT_SUBTITLE_LIST = "SystemSettings/playSettings/defaultLanguage/setDefaultSubtitle";
    public static final String DEFAULT_DOWN_SUBTITLE_LIST = "SystemSettings/playSettings/defaultLanguage/getDefaultDownSubtitleList";
    public static final String SET_DEFAULT_DOWN_SUBTITLE_LIST = "SystemSettings/playSettings/defaultLanguage/setDefaultDownSubtitle";
    public static final String DEFAULT_TTACK_LIST = "SystemSettings/playSettings/defaultLanguage/getDefaultTtackList";
    public static final String SET_DEFAULT_TTACK_LIST = "SystemSettings/playSettings/defaultLanguage/setDefaultTtack";
    public static final String BOOK_MARKS = "/SystemSettings/playSettings/getBookmarks";
    /**
     * The switch value is already fixed inside this constant, so callers request it without
     * appending anything.
     */
    public static final String SET_BOOK_MARKS = "/SystemSettings/playSettings/setBookmarks?switch=0";
    public static final String FRAM_ERATE_MODE = "/SystemSettings/playSettings/getList";
    public static final String SET_FRAME_RATE_MODE = "/SystemSettings/playSettings/setFrameRateMode";
    public static final String GET_3DTO2D = "SystemSettings/playSettings/get3Dto2D";
    public static final String SET_3DTO2D = "/SystemSettings/playSettings/set3Dto2D";
    public static final String DLNA_DMR = "SystemSettings/networkSettings/getDlnaDMR";
    public static final String SET_DLNA_DMR = "/SystemSettings/networkSettings/setgetDlnaDMR";
    /**
     * Requested by Api.getAbout; OLD_ABOUT below is the same path without the mode query,
     * requested by Api.getOldAbout, and both responses parse as ModeAboutBean.
     */
    public static final String ABOUT = "/SelnoliaControlCenter/getModel?mode=1";
    public static final String OLD_ABOUT = "/SelnoliaControlCenter/getModel";

    public static String getServiceUrl(Context context) {
        // The application context must be an App instance, otherwise the cast throws
        // ClassCastException; Api.getRequest catches that, but the POST helpers in Api do not.
        ZcpDevice zcpDevice = ((App)context.getApplicationContext()).getDevice();
        String url = "";
        // With no device the empty string is returned, so the final URL is just the relative path.
        if (zcpDevice!=null){

            url = String.format("http://%s:%s", zcpDevice.getHost(), zcpDevice.getPort());
        }
        return url;
    }
}
