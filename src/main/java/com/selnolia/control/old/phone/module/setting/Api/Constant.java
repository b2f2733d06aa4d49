package com.selnolia.control.old.phone.module.setting.Api;

import android.content.Context;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;

/**
 * SET_SOURCE ends in "index=", so Api.set with 3 gives ".../setDacOutput?index=3".
 * SET_LOCKRESOLUTION ends in "switch=" and is meant for setSwitch. SET_BOOK_MARKS already includes
 * "switch=0", and ABOUT differs from OLD_ABOUT only by "?mode=1". Some paths start with "/" and
 * others do not.
 */
public class Constant {

    /**
     * 获取系统设置
     */
    public static final String GET_LIST = "/SystemSettings/getSystemSettings";
    /**
     * 获取源列表
     */
    public static final String SOURCE_LIST = "/SystemSettings/dacSettings/getDacOutputList";
    /**
     * 设置源
     */
    public static final String SET_SOURCE = "/SystemSettings/dacSettings/setDacOutput?index=";
    /**
     * 获取自动帧率开关
     */
    public static final String SCREEN_SCALE = "/SystemSettings/displaySettings/getScreenScale";
    /**
     * 设置自动帧率开关
     */
    public static final String SET_SCREEN_SCALE = "/SystemSettings/displaySettings/setScreenScale";

    /**
     * 获取帧率的类型
     */
    public static final String FRAM_ERATE_MODE = "/SystemSettings/playSettings/getList";
    /**
     * 设置帧率的类型
     */
    public static final String SET_FRAME_RATE_MODE = "/SystemSettings/playSettings/setFrameRateMode";
    /**
     * 获取status 关于
     */
    public static final String ABOUT = "/SelnoliaControlCenter/getModel?mode=1";
    /**
     * 获取status 关于
     */
    public static final String OLD_ABOUT = "/SelnoliaControlCenter/getModel";
    /**
     * 获取锁定分辨率开关
     */
    public static final String LOCKRESOLUTION = "/SystemSettings/displaySettings/getLockResolution";
    /**
     * 设置锁定分辨率开关
     */
    public static final String SET_LOCKRESOLUTION = "/SystemSettings/displaySettings/setLockResolution?switch=";
    /**
     * 获取分辨率的类型
     */
    public static final String RESOLUTION_LIST = "/SystemSettings/displaySettings/getResolutionList";
    /**
     * 设置分辨率的类型
     */
    public static final String SET_RESOLUTION_LIST = "/SystemSettings/displaySettings/setResolution";

    /**
     * 获取 HDR模式的类型
     */
    public static final String HDRMODE_LIST = "SystemSettings/displaySettings/geHDRModeList";
    /**
     * 设置HDR模式的类型
     */
    public static final String SET_HDRMODE_LIST = "/SystemSettings/displaySettings/setHDRMode";
    /**
     * 获取SPDIF输出音频的类型
     */
    public static final String SPDIF_AUDIO_LIST = "SystemSettings/audioSettings/getSpdifAudioList";
    /**
     * 设置SPDIF输出音频的类型
     */
    public static final String SET_SPDIF_AUDIO_LIST = "/SystemSettings/audioSettings/setSpdifAudio";
    /**
     * 获取 HDMI输出音频的类型
     */
    public static final String HDMIUDIO_LIST = "SystemSettings/audioSettings/getHdmiAudioList";
    /**
     * 设置HDMI输出音频的类型
     */
    public static final String SET_HDMIUDIO_LIST = "/SystemSettings/audioSettings/setHdmiAudio";
    /**
     * 获取 解码高清音轨作为downmix的类型
     */
    public static final String DOWN_MIXHD_AUIDO = "SystemSettings/audioSettings/getDownmixHDAuido";
    /**
     * 设置解码高清音轨作为downmix的类型
     */

    public static final String SET_DOWN_MIXHD_AUIDO = "/SystemSettings/audioSettings/setDownmixHDAuido";
    /**
     * 获取 DLNA DMR的类型
     */
    public static final String DLNA_DMR = "SystemSettings/networkSettings/getDlnaDMR";
    /**
     * 设置DLNA DMR的类型
     */
    public static final String SET_DLNA_DMR = "/SystemSettings/networkSettings/setgetDlnaDMR";

    /**
     * 获取 3Dto2D的类型
     */
    public static final String GET_3DTO2D = "SystemSettings/playSettings/get3Dto2D";
    /**
     * 设置3Dto2D的类型
     */
    public static final String SET_3DTO2D = "/SystemSettings/playSettings/set3Dto2D";
    /**
     * 获取 3 空间颜色的类型
     */
    public static final String SPACE_COLOR_LIST = "SystemSettings/displaySettings/colorSettings/getSpaceColorList";
    /**
     * 设置 3 空间颜色的类型
     */
    public static final String SET_SPACE_COLOR_LIST = "SystemSettings/displaySettings/colorSettings/setSpaceColor";
    /**
     * 获取 3 深色的类型
     */
    public static final String DEEP_COLOR = "SystemSettings/displaySettings/colorSettings/getDeepColorList";
    /**
     * 设置3 深色的类型
     */
    public static final String SET_DEEP_COLOR = "SystemSettings/displaySettings/colorSettings/setDeepColor";
    /**
     * 获取  HDMI范围调用的类型
     */
    public static final String HDMI_RANGELIST = "SystemSettings/displaySettings/colorSettings/getHdmiRangeList";
    /**
     * 设置 HDMI范围调用的类型
     */
    public static final String SET_HDMI_RANGELIST = "SystemSettings/displaySettings/colorSettings/setHdmiRange";
    /**
     * 获取播放模式
     */
    public static final String PLAY_MODE_LIST = "SystemSettings/playSettings/getPlayModeList";
    /**
     * 设置播放模式
     */
    public static final String SET_PLAY_MODE_LIST = "/SystemSettings/playSettings/setPlayMode";
    /**
     * 获取语言
     */
    public static final String LANGUAGE_LIST = "SystemSettings/functionSettings/getLanguageList";
    /**
     * 设置语言
     */
    public static final String SET_LANGUAGE_LIST = "/SystemSettings/functionSettings/setLanguage";
    /**
     * 获取面板亮度
     */
    public static final String FRONT_BRIGHT_LIST = "SystemSettings/functionSettings/getFrontBrightList";
    /**
     * 设置面板亮度
     */
    public static final String SET_FRONT_BRIGHT_LIST = "/SystemSettings/functionSettings/setFrontBright";
    /**
     * 获取硬盘睡眠
     */
    public static final String HDD_SLEEP_LIST = "SystemSettings/functionSettings/getHddSleepList";
    /**
     * 设置硬盘睡眠
     */
    public static final String SET_HDD_SLEEP_LIST = "/SystemSettings/functionSettings/setHddSleep";
    /**
     * 获取书签的类型
     */
    public static final String BOOK_MARKS = "/SystemSettings/playSettings/getBookmarks";
    /**
     * 设置书签的类型
     */
    public static final String SET_BOOK_MARKS = "/SystemSettings/playSettings/setBookmarks?switch=0";
    /**
     * 清除应用数据
     */
    public static final String CLEAR_APP_DATA = "/SystemSettings/functionSettings/clearAppData";

    /**
     * 恢复出厂设置
     */
    public static final String RECOVERY = "/SystemSettings/functionSettings/resetFactory";
    /**
     * 重置openwrt
     */
    public static final String RESET_OPENWRT = "/SystemSettings/functionSettings/resetOpenWrt";

    /**
     *  获取小语种音轨设置
     */
    public static final String DEFAULT_TTACK_LIST = "SystemSettings/playSettings/defaultLanguage/getDefaultTtackList";
    /**
     *  设置小语种音轨设置
     */
    public static final String SET_DEFAULT_TTACK_LIST = "SystemSettings/playSettings/defaultLanguage/setDefaultTtack";
    /**
     *  获取小语种内置字幕设置
     */
    public static final String DEFAULT_SUBTITLE_LIST = "SystemSettings/playSettings/defaultLanguage/getDefaultSubtitleList";
    /**
     *  设置小语种内置字幕设置
     */
    public static final String SET_DEFAULT_SUBTITLE_LIST = "SystemSettings/playSettings/defaultLanguage/setDefaultSubtitle";
    /**
     *  获取小语种外置字幕设置
     */
    public static final String DEFAULT_DOWN_SUBTITLE_LIST = "SystemSettings/playSettings/defaultLanguage/getDefaultDownSubtitleList";
    /**
     *  设置小语种外置字幕设置
     */
    public static final String SET_DEFAULT_DOWN_SUBTITLE_LIST = "SystemSettings/playSettings/defaultLanguage/setDefaultDownSubtitle";






    public static String getServiceUrl(Context context) {
        // The application context must be an App. Otherwise the cast throws ClassCastException,
        // which Api.getRequest catches but the POST helpers do not.
        ZcpDevice device = ((App) context.getApplicationContext()).getDevice();
        if (device != null) {
            return String.format("http://%s:%s", device.getHost(), device.getPort());
        }
        // With no device the base is empty. Api then uses the bare path, such as
        // "/SystemSettings/...", as the request URL.
        return "";
    }
}
