package com.evrono.creator;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
}
