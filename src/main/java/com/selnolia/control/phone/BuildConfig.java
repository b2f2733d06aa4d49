package com.selnolia.control.phone;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selnolia.control.phone";

  public static final String SERVER_URL = "https://cloudxxxx22/a";
  public static final int ENVIRONMENTInt = 1;
  public static final boolean IS_SELNOLIA = true;
  public static final int VERSION_CODE = 3007;
  public static final String VERSION_NAME = "1.13.07";
  public static final String serial = "xxxxx";
  public static final String company = "SELNOLIA";
  public static final int SCANDEVICEPORTInt = 18239;
  public static final String TIDAL_IMAGE_HOST = "https://resources.tidal.com/images/";
  public static final String TIDAL_API_HOST = "https://api.tidalhifi.com/v1/";
  public static final String WELCOME_URL = "http://config.example/config/ad.txt";
  public static final String MUSIC_SERVICE_URL = "http://config.example/config/musicservice.txt";
  public static final String ADD_DEVICE_URL = "http://config.example/config/devices_v2.txt";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Selnolia";
}
