package com.melvinia.beacon.ui;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.melvinia.beacon.ui";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_API_CLOUD_FRONT_URL = "https://d3hb14vkzrxvla.cloudfront.net/v1/";
  public static final String PUSHER_APP_CLUSTER = "melvinia";
  public static final String PUSHER_APP_KEY = "YOUR_PUSHER_APP_KEY";
  public static final String BEACON_SDK_VERSION_NAME = "4.0.1";
  public static final String BASE_API_URL = "https://beaconapi.melvinia.net/v1/";
  public static final String BASE_CHAT_API_URL = "https://chatapi.melvinia.net/";
}
