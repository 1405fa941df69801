package com.cynonia.recordingtwo;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lhzzbl.bfyy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ApkBuild";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.12";
  public static final String APP_NAME="暴风语音录制";
  public static final String COMPANY="示例软件工作室";
  public static final Boolean ENVIRONMENT = true;
}
