package com.almelin.student;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.almelin.student";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dev_test";
  public static final int VERSION_CODE = 163;
  public static final String VERSION_NAME = "2.2.23";
  public static final boolean APP_LOG_TAG = true;
  public static final int FIRST_START_IMG = 0;
  public static final String channel_name = "官方";
  public static final int channel_id = 1;
}
