/*
 * Routes Timber log calls and HTTP logging lines to Firebase Crashlytics. Debug messages are
 * dropped, errors and asserts are recorded as exceptions, and every other priority becomes a "tag:
 * message" breadcrumb; HTTP log lines are passed through as breadcrumbs with no filtering.
 */
package com.prilaren.util;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

/**
 * A tree which logs important information for crash reporting.
 *
 */
public class CrashlyticsTree extends Timber.Tree implements HttpLoggingInterceptor.Logger {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.DEBUG) {
          return;
        }
        else if (priority == Log.ERROR || priority == Log.ASSERT) {
            FirebaseCrashlytics.getInstance().recordException(t);
        } else {
            // Covers verbose, info and warn; a null tag still concatenates, giving a "null: "
            // prefix.
            logMsgCrashlytics(tag + ": " + message);
        }
    }

  /**
   * Logs a message to Crashlytics.
   *
   * @param message log message string
   */
    private void logMsgCrashlytics(String message) {
        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log(message);
    }

  /**
   * Entry point for HttpLoggingInterceptor, which has no priority, so every line it emits reaches
   * the Crashlytics log.
   */
  @Override
  public void log(@NonNull String message) {
    final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    crashlytics.log(message);
  }
}
