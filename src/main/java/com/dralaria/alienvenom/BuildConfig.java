package com.dralaria.alienvenom;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
