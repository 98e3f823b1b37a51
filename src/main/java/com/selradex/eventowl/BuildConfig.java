package com.selradex.eventowl;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.leonworks";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "demoFull";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.3";
  // Fields from the variant
  public static final String FLAVOR_event = "demo";
  public static final String FLAVOR_career = "full";
}
