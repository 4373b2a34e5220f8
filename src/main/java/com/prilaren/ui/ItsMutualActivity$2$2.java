/*
 * Dialog click handler that resets the same "Rating" keys as the store handler, then shows a
 * GetEmailDialogFragment for feedback with the FAQ hidden, a fixed tag and the feedback subject;
 * unlike the other handlers it leaves the activity open.
 */
package com.prilaren.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.prilaren.R;
import com.prilaren.dialogFragments.getEmail.GetEmailDialogFragment;

class ItsMutualActivity$2$2 implements DialogInterface.OnClickListener {
    final ItsMutualActivity$2 outer;

    ItsMutualActivity$2$2(ItsMutualActivity$2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ItsMutualActivity activity = outer.this$0;
        SharedPreferences.Editor editor = activity.getSharedPreferences("Rating", Context.MODE_PRIVATE).edit();
        editor.putLong("time", 0L);
        editor.putBoolean("prompt", false);
        editor.apply();
        GetEmailDialogFragment fragment = new GetEmailDialogFragment();
        // me is set only after subscribeToUser receives a successful response with data, so it can
        // still be null here.
        fragment.user = activity.me;
        fragment.setShowFAQ(false);
        fragment.tagString = "Rate App - Needs Improvement";
        fragment.setSubjectStringId(R.string.feedback_subject);
        fragment.show(activity.getSupportFragmentManager(), "get_email");
    }
}
