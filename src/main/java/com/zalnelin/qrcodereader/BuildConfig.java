package com.zalnelin.qrcodereader;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.softdev126.qrcodereader";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qrcodereader2";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "1.1.0";
  // Fields from build type: release
  public static final String FLURRY_KEY = "YOUR_FLURRY_KEY";
}
