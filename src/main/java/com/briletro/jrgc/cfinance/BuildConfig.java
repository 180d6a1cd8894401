package com.briletro.jrgc.cfinance;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.briletro.jrgc.cfinance";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.3.10";
  public static final String API_BASE_URL = "https://app.company.example/";
  public static final String WEB_BASE_URL = "https://m.company.example/";
}
