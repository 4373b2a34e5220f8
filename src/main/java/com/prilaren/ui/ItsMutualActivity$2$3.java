/*
 * Dialog click handler that stores the current time in epoch milliseconds under "time" in
 * "Rating", leaves "prompt" as it was, and closes the activity through closeItsMutual.
 */
package com.prilaren.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.Date;

class ItsMutualActivity$2$3 implements DialogInterface.OnClickListener {
    final ItsMutualActivity$2 outer;

    ItsMutualActivity$2$3(ItsMutualActivity$2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ItsMutualActivity activity = outer.this$0;
        SharedPreferences.Editor editor = activity.getSharedPreferences("Rating", Context.MODE_PRIVATE).edit();
        editor.putLong("time", new Date().getTime());
        editor.apply();
        activity.closeItsMutual();
    }
}
