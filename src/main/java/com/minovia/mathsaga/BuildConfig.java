package com.minovia.mathsaga;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.minovia.mathsaga";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 202401021;
  public static final String VERSION_NAME = "20240102.1";
}
