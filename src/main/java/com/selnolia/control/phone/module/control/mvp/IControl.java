/*
 * Declares the three control commands ControlPresenter implements, together with the request paths
 * and key names they build URLs from.
 */
package com.selnolia.control.phone.module.control.mvp;

public interface IControl {
    /**
     * Prefix for key commands. A key name from the constants below is appended directly, so
     * VOLUME_UP gives key=Key.VolumeUp.
     */
    String KEY = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.";
    String USER_DEFINE_A = "UserDefine_A";
    String USER_DEFINE_B = "UserDefine_B";
    String USER_DEFINE_C = "UserDefine_C";
    String USER_DEFINE_D = "UserDefine_D";

    String NUMBER_1 = "Number_1";
    String NUMBER_2 = "Number_2";
    String NUMBER_3 = "Number_3";
    String NUMBER_4 = "Number_4";
    String NUMBER_5 = "Number_5";
    String NUMBER_6 = "Number_6";
    String NUMBER_7 = "Number_7";
    String NUMBER_8 = "Number_8";
    String NUMBER_9 = "Number_9";
    String NUMBER_0 = "Number_0";
    String DASH = "Dash";

    String POWER_ON = "PowerOn";
    /**
     * Power-off, reboot and standby are written as PowerOn followed by a dotted action, all sent
     * through the same key prefix.
     */
    String POWER_OFF = "PowerOn.Poweroff";
    String REBOOT = "PowerOn.Reboot";

    String STANDBY = "PowerOn.Standby";
    String OK = "Ok";
    String BACK = "Back";
    String UP = "Up";

    String DOWN = "Down";
    String LEFT = "Left";
    String RIGHT = "Right";
    String VOLUME_UP = "VolumeUp";

    String VOLUME_DOWN = "VolumeDown";
    String MUTE = "Mute";
    String MEDIA_FORWARD = "MediaForward";
    String MEDIA_BACKWARD = "MediaBackward";

    String INFO = "Info";
    String SELECT = "Select";
    String START = "Start";
    String CANCEL = "Cancel";
    String MENU = "Menu";
    String HOME = "Home";
    String MEDIA_PLAY = "MediaPlay";
    String MEDIA_PAUSE = "MediaPause";
    String MEDIA_NEXT = "MediaNext";
    String MEDIA_PREV = "MediaPrev";

    String PAGE_UP = "PageUP";
    String PAGE_DOWN = "PageDown";
    String POUND = "Pound";
    String RECORD = "Record";
    String MEDIA_STOP = "MediaStop";
    String SUBTITLE = "Subtitle";

    String REPEAT = "Repeat";
    String AUDIO = "Audio";
    String PIP = "Pip";
    String RESOLUTION = "Resolution";
    String POP_MENU = "PopMenu";
    String SCREENSHOT = "Screenshot";

    String MOUSE = "Mouse";

    String SWITCH = "APP.Switch";

    String MUSIC="music";
    String MOVIE="movie";
    String PHOTO="photo";
    String LIGHT="light";
    String FILE="file";

    /**
     * Prefix for text input. controlTxt appends the URL-encoded text after text=.
     */
    String KEY_TXT = "/SelnoliaControlCenter/RemoteControl/inputtext?text=";
    /**
     * Used on its own with no key or text appended.
     */
    String URL_SCREENSHOT = "/SelnoliaControlCenter/getScreenShot";

    void controlKey(final String key);

    void screenShot(final String key);

    void controlTxt(final String txt);
}
