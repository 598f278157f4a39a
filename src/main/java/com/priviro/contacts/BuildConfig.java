package com.priviro.contacts;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.priviro.contacts";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 322;
  public static final String VERSION_NAME = "3.2.2";
  public static final String BaseUrl = "http://app.example";
  public static final Boolean allowBackup = false;
}
