package com.rennenex.translator.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rennenex.arabicchinese";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "rennenex_arabic_chinese";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "24.0";
  public static final String FILE_PROVIDER = "com.rennenex.arabicchinese.fileprovider";
}
