/*
 * Handles a needs-improvement choice. It logs the event, then clears the time and disables the
 * prompt in the Rating preferences, as the love-it path does. Finally it shows an email feedback
 * dialog instead of sending the user to a store page.
 */
package com.prilaren.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.prilaren.R;
import com.prilaren.analytics.Analytics;
import com.prilaren.dialogFragments.getEmail.GetEmailDialogFragment;

class RatingNeedsImprovementClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RatingNeedsImprovementClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        Analytics.track("needs_improvement_no_rating");
        SharedPreferences.Editor e = this.activity.getSharedPreferences("Rating", Context.MODE_PRIVATE).edit();
        e.putLong("time", 0);
        e.putBoolean("prompt", false);
        e.apply();
        GetEmailDialogFragment emailDialogFragment = new GetEmailDialogFragment();
        // Configures the dialog with the activity's current user, no FAQ, a fixed tag string and
        // the feedback subject before showing it under the tag "get_email".
        emailDialogFragment.user = this.activity.user;
        emailDialogFragment.setShowFAQ(false);
        emailDialogFragment.tagString = "Rate App - Needs Improvement";
        emailDialogFragment.setSubjectStringId(R.string.feedback_subject);
        emailDialogFragment.show(this.activity.getSupportFragmentManager(), "get_email");
    }
}
