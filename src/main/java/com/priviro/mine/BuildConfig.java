package com.priviro.mine;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final Boolean allowBackup = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.priviro.mine";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 322;
  public static final String VERSION_NAME = "3.2.2";
  public static final String BaseUrl = "http://app.chat-service.example";
}
