/*
 * Declares the three remote-control operations and the strings they build on: three URL paths and
 * the key names appended after KEY. KEY and KEY_TXT end in an open query parameter waiting for a
 * value, while URL_SCREENSHOT takes none. Key names are fragments such as "Up" or
 * "PowerOn.Standby", where the power variants share a PowerOn prefix with dotted suffixes.
 */
package com.zalnorel.mylibrary.remotemvp;

public interface IControl {

    /**
     * Ends in "Key.", so KEY + MUTE gives .../sendkey?key=Key.Mute with nothing between them.
     */
    String KEY = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.";
    /**
     * Ends with "text=", so the text to type follows directly and must already be URL-encoded.
     */
    String KEY_TXT = "/SelnoliaControlCenter/RemoteControl/inputtext?text=";
    String URL_SCREENSHOT = "/SelnoliaControlCenter/getScreenShot";
    String POWER_ON = "PowerOn";
    String POWER_OFF = "PowerOn.Poweroff";
    String STANDBY = "PowerOn.Standby";
    String REBOOT = "PowerOn.Reboot";
    String UP = "Up";
    String DOWN = "Down";
    String PAGE_UP = "PageUP";
    String PAGE_DOWN = "PageDown";
    String LEFT = "Left";
    String RIGHT = "Right";
    String OK = "Ok";
    String VOLUME_UP = "VolumeUp";
    String VOLUME_DOWN = "VolumeDown";
    String MUTE = "Mute";
    String BACK = "Back";
    String HOME = "Home";
    String MEDIA_FORWARD = "MediaForward";
    String MEDIA_BACKWARD = "MediaBackward";
    String MEDIA_PAUSE = "MediaPause";
    String MEDIA_PLAY = "MediaPlay";
    String MEDIA_STOP = "MediaStop";
    String MEDIA_NEXT = "MediaNext";
    String MEDIA_PREV = "MediaPrev";
    String REPEAT = "Repeat";
    String PIP = "Pip";
    String DASH = "Dash";
    String SUBTITLE = "Subtitle";
    String MOUSE = "Mouse";
    String FILE = "file";
    String AUDIO = "Audio";
    String SWITCH = "APP.Switch";
    String RESOLUTION = "Resolution";
    String MENU = "Menu";
    String INFO = "Info";
    String POUND = "Pound";

    String RECORD = "Record";
    String SCREENSHOT = "Screenshot";
    String START = "Start";
    String CANCEL = "Cancel";
    String POP_MENU = "PopMenu";

    String USER_DEFINE_A = "UserDefine_A";
    String USER_DEFINE_B = "UserDefine_B";
    String USER_DEFINE_C = "UserDefine_C";
    String USER_DEFINE_D = "UserDefine_D";

    String NUMBER_0="Number_0";
    String NUMBER_1="Number_1";
    String NUMBER_2="Number_2";
    String NUMBER_3="Number_3";
    String NUMBER_4="Number_4";
    String NUMBER_5="Number_5";
    String NUMBER_6="Number_6";
    String NUMBER_7="Number_7";
    String NUMBER_8="Number_8";
    String NUMBER_9="Number_9";

    String SELECT="Select";

    String MOVIE="movie";
    String MUSIC="music";
    String PHOTO="photo";
    String LIGHT="light";



    /**
     * key is appended to KEY as is, so it is one of the names above rather than a path.
     */
    void controlKey(final String key);

    void controlTxt(final String txt);

    void screenShot(final String key);


}
