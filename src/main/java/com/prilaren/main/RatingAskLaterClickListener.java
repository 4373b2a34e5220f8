/*
 * Handles the rating dialog's ask-later choice by logging an analytics event and saving the
 * current time in milliseconds under "time" in the private Rating preferences.
 */
package com.prilaren.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.prilaren.analytics.Analytics;

import java.util.Date;

class RatingAskLaterClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RatingAskLaterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        Analytics.track("rating_ask_later");
        SharedPreferences.Editor e = this.activity.getSharedPreferences("Rating", Context.MODE_PRIVATE).edit();
        e.putLong("time", (new Date()).getTime());
        // apply writes asynchronously, so the click does not wait on disk.
        e.apply();
    }
}
