/*
 * Handles a positive rating choice. It logs the event, clears the stored time and turns off the
 * prompt flag in the Rating preferences. It then opens the app's store page if some installed app
 * can handle a market link.
 */
package com.prilaren.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.prilaren.analytics.Analytics;

class RatingLoveItClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final Context context;

    RatingLoveItClickListener(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void onClick(DialogInterface dialog, int which) {
        Analytics.track("love_it_positive_rating");
        SharedPreferences.Editor e = this.activity.getSharedPreferences("Rating", Context.MODE_PRIVATE).edit();
        e.putLong("time", 0);
        e.putBoolean("prompt", false);
        e.apply();
        String url = "market://details?id=" + this.context.getPackageName();
        Intent appStoreIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // Starting the intent with no matching activity would throw ActivityNotFoundException, so
        // the store page is opened only when at least one activity resolves.
        if (this.activity.getPackageManager().queryIntentActivities(appStoreIntent, 0).size() > 0) {
            this.activity.startActivity(appStoreIntent);
        }
    }
}
