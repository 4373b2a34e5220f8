package com.prilaren.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.prilaren.analytics.Analytics;

class RatingLoveItClickListener implements DialogInterface.OnClickListener {
    final /* synthetic */ MainActivity this$0;
    final /* synthetic */ Context val$context;

    RatingLoveItClickListener(MainActivity activity, Context context) {
        this.this$0 = activity;
        this.val$context = context;
    }

    public void onClick(DialogInterface dialog, int which) {
        Analytics.track("love_it_positive_rating");
        // Mode 0 is MODE_PRIVATE. Writing time 0 and prompt false leaves the "Rating" prefs like
        // the other "no further prompt" choice.
        SharedPreferences.Editor e = this.this$0.getSharedPreferences("Rating", 0).edit();
        e.putLong("time", 0);
        e.putBoolean("prompt", false);
        e.apply();
        String url = "market://details?id=" + this.val$context.getPackageName();
        Intent appStoreIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // Only starts the activity if something can open the market URI; startActivity would throw
        // otherwise.
        if (this.this$0.getPackageManager().queryIntentActivities(appStoreIntent, 0).size() > 0) {
            this.this$0.startActivity(appStoreIntent);
        }
    }
}
