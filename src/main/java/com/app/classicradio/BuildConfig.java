package com.app.classicradio;

/**
 * Поля CFG_* — raw-строки.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.radio.station";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "station";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.0";
  public static final String YANDEX_BANNER_ID = "YOUR_YANDEX_BANNER_ID";
  public static final String YANDEX_INTERSTITIAL_ID = "YOUR_YANDEX_INTERSTITIAL_ID";
  public static final String YANDEX_NATIVE_ID = "YOUR_YANDEX_NATIVE_ID";
  public static final String CFG_APPLICATIONID = "com.example.radio.station";
  public static final String CFG_CLEARTEXT_HOSTS = "stream.example";
  public static final String CFG_HISTORY_HIDE_EMPTY = "true";
  public static final String CFG_ICECAST_MOUNT_HINTS = "";
  public static final String CFG_ICECAST_STATUS_URL = "";
  public static final String CFG_ICON_STYLE = "plain";
  public static final String CFG_ICY_EMPTY_GRACE_SEC = "20";
  public static final String CFG_ICY_STRICT = "true";
  public static final String CFG_ID = "ugra";
  public static final String CFG_NOW_PLAYING_FORMAT = "text";
  public static final String CFG_NOW_PLAYING_GRACE_SEC = "120";
  public static final String CFG_NOW_PLAYING_POLL_MS = "30000";
  public static final String CFG_NOW_PLAYING_URL = "";
  public static final String CFG_ORNAMENT = "none";
  public static final String CFG_PHOTO_AS_COVER = "true";
  public static final String CFG_PRIVACY_URL = "https://developer.example/station/privacy/";
  public static final String CFG_PROGRAM_SCHEDULE_URL = "";
  public static final String CFG_RATE_URL = "https://play.google.com/store/apps/details?id=com.example.radio.station";
  public static final String CFG_SCHEDULE_TIMEZONE = "Asia/Yekaterinburg";
  public static final String CFG_SHOWS_ASSET = "";
  public static final String CFG_SHOWS_LOCAL = "1-5;07:00;10:00;Доброе утро, Югра!";
  public static final String CFG_SHOWS_TIMEZONE = "GMT+05:00";
  public static final String CFG_SHOWS_URL = "";
  public static final String CFG_SITE_PHOTO_LOOKUP_URL = "";
  public static final String CFG_SITE_URL = "https://station.example/radio/";
  public static final String CFG_SPLASH_LIGHT_BARS = "false";
  public static final String CFG_STREAMS = "http://stream.example/live";
  public static final String CFG_STREAM_LABELS = "";
  public static final String CFG_STUDIO_PHONE = "";
  public static final String CFG_UI_LANGUAGES = "ru,en";
  public static final String CFG_UI_MENU_THEMED = "true";
  public static final String CFG_UI_THEME_DEFAULT = "efir";
  public static final String CFG_UNTRUSTED_ICY_HOST = "";
  public static final String CFG_VERSIONCODE = "3";
  public static final String CFG_VERSIONNAME = "1.0.0";
  public static final String CFG_VK_URL = "https://vk.com/example_radio";
  public static final String CFG_WEATHER_CACHE_MIN = "30";
  public static final String CFG_WEATHER_CITIES = "Ханты-Мансийск;106.6;61.003;69.019|Сургут;105.0;61.254;73.396|Нижневартовск;105.9;60.939;76.569|Тюмень;107.4;57.153;65.534|Когалым;104.8;62.264;74.483|Нягань;104.5;62.145;65.395|Урай;102.5;60.129;64.804|Югорск;102.5;61.313;63.336|Радужный;101.9;62.134;77.459|Лангепас;101.0;61.254;75.180|Пыть-Ях;104.5;60.759;72.837|Белоярский;103.4;63.714;66.667|Покачи;101.7;61.742;75.592|Лянтор;101.5;61.620;72.180|Берёзово;104.1;63.930;65.040";
  public static final String CFG_WEATHER_ENABLED = "true";
  public static final String CFG_YANDEX_FALLBACK = "false";
  public static final String CFG_YANDEX_META_ALWAYS = "false";
  public static final String CFG_YANDEX_MUSIC_URL = "";
  public static final String CFG_YANDEX_STATION = "";
  public static final String CFG_YANDEX_STREAM = "";
  public static final String CFG_YANDEX_TAGS = "false";
  public static final String CFG_ENABLE_ARCHIVE = "false";
  public static final String CFG_ENABLE_SERVER_PUSH = "false";
  public static final String CFG_ENABLE_GREETINGS = "false";
  public static final String CFG_ANDROID_AUTO = "";
}
