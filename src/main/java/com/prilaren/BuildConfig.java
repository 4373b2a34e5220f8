package com.prilaren;

/**
 * The build's constants, which a Gradle build would generate: this is the release build (DEBUG
 * false), so debug-only affordances stay off.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
