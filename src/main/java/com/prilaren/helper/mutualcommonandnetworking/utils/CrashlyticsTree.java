/*
 * Routes Timber log calls and OkHttp logging-interceptor lines to Firebase Crashlytics. Debug
 * lines are dropped, and error and assert levels are recorded as exceptions. Every other level
 * becomes a breadcrumb log line prefixed with the tag.
 */
package com.prilaren.helper.mutualcommonandnetworking.utils;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree implements HttpLoggingInterceptor.Logger {


    @Override
    protected void log(int level, String tag, String message, Throwable t) {
        if(level==Log.DEBUG){
           return;
        }


        if (level == Log.ERROR || level == Log.ASSERT) {
            // Only the throwable is recorded on this path; the tag and message are not passed
            // along.
            FirebaseCrashlytics.getInstance().recordException(t);
        } else {
            logMsgCrashlytics(tag + ": " + message);
        }

    }

    /**
     * Each line the HTTP interceptor emits goes straight to Crashlytics, with no level filtering.
     */
    @Override
    public void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    private void logMsgCrashlytics(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }
}
