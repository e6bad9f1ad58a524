package com.elratec.renretro;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elratec.renretro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "RenreTro";
  public static final int VERSION_CODE = 4492;
  public static final String VERSION_NAME = "2.6.4";
  public static final String API_URL = "https://app-backend.example/";
  public static final String QB_APP_ID = "YOUR_QB_APP_ID";
}
