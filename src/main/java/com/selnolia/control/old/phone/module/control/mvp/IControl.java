/*
 * Defines the command names and HTTP paths of the device's remote-control service, plus the three
 * operations that ControlPresenter carries out. Key names are appended to KEY, which ends in
 * "Key.", so each name becomes one sendkey request. KEY_TXT carries typed text, and URL_SCREENSHOT
 * is the path the screenshot image is loaded from.
 */
package com.selnolia.control.old.phone.module.control.mvp;

public interface IControl{
    /***Telecontrol interface, main encapsulation interface***/
    String FILE = "file";
    String MOVIE = "movie";
    String MUSIC = "music";
    String PHOTO = "photo";
    String LIGHT = "light";
    /**
     * Casing differs between names, as in Audio and Ok, and the values are sent exactly as
     * written.
     */
    String AUDIO = "Audio";
    String MOUSE = "Mouse";
    /**
     * Dotted names pass through unchanged: REBOOT yields key=Key.PowerOn.Reboot.
     */
    String REBOOT = "PowerOn.Reboot";
    String STANDBY = "PowerOn.Standby";
    String POWER_ON = "PowerOn";
    String POWER_OFF = "PowerOn.Poweroff";

    String OK = "Ok";
    String MUTE = "Mute";
    String UP = "Up";
    String DOWN = "Down";
    String LEFT = "Left";
    String RIGHT = "Right";
    String HOME = "Home";
    String MENU = "Menu";
    String BACK = "Back";
    String CANCEL = "Cancel";
    String PAGE_UP = "PageUP";
    String PAGE_DOWN = "PageDown";
    String VOLUME_UP = "VolumeUp";
    String VOLUME_DOWN = "VolumeDown";
    String INFO = "Info";
    String MEDIA_STOP = "MediaStop";
    String MEDIA_PLAY = "MediaPlay";
    String MEDIA_PAUSE = "MediaPause";
    String MEDIA_PREV = "MediaPrev";
    String MEDIA_NEXT = "MediaNext";
    String MEDIA_BACKWARD = "MediaBackward";
    String MEDIA_FORWARD = "MediaForward";

    String SWITCH = "APP.Switch";
    String REPEAT = "Repeat";
    String DASH = "Dash";
    String POUND = "Pound";
    String RECORD = "Record";
    String PIP = "Pip";
    String RESOLUTION = "Resolution";
    String POP_MENU = "PopMenu";
    String SUBTITLE = "Subtitle";
    String START = "Start";
    String SELECT = "Select";

    String NUMBER_0 = "Number_0";
    String NUMBER_1 = "Number_1";
    String NUMBER_2 = "Number_2";
    String NUMBER_3 = "Number_3";
    String NUMBER_4 = "Number_4";
    String NUMBER_5 = "Number_5";
    String NUMBER_6 = "Number_6";
    String NUMBER_7 = "Number_7";
    String NUMBER_8 = "Number_8";
    String NUMBER_9 = "Number_9";

    /**
     * Both paths end at an open query value, so the argument is appended directly after them.
     */
    String KEY_TXT = "/SelnoliaControlCenter/RemoteControl/inputtext?text=";
    String KEY = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.";
    String SCREENSHOT = "Screenshot";
    /**
     * The same path that ScreenShotDialog loads its image from.
     */
    String URL_SCREENSHOT = "/SelnoliaControlCenter/getScreenShot";

    String USER_DEFINE_A="UserDefine_A";
    String USER_DEFINE_B="UserDefine_B";
    String USER_DEFINE_C="UserDefine_C";
    String USER_DEFINE_D="UserDefine_D";

    /**
     * Sends one key name, such as one of the constants above.
     */
    void controlKey(String key);

    void screenShot(String key);

    /**
     * Sends free text to the device's text input.
     */
    void controlTxt(String txt);
}
