package com.prilaren.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

class ItsMutualActivity$2$1 implements DialogInterface.OnClickListener {
    final ItsMutualActivity$2 outer;

    ItsMutualActivity$2$1(ItsMutualActivity$2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ItsMutualActivity activity = outer.this$0;
        SharedPreferences.Editor editor = activity.getSharedPreferences("Rating", Context.MODE_PRIVATE).edit();
        editor.putLong("time", 0L);
        editor.putBoolean("prompt", false);
        editor.apply();
        Uri uri = Uri.parse("market://details?id=" + activity.context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	    PackageManager m = activity.getPackageManager();
	    List<ResolveInfo> resInfo = m.queryIntentActivities(goToMarket, 0);
	    // queryIntentActivities lists every activity able to handle the intent; with an empty list
	    // startActivity would throw ActivityNotFoundException, so the store is opened only when
	    // one exists.
	    if (resInfo.size() > 0) {
		    activity.startActivity(goToMarket);
		    activity.closeItsMutual();
	    } else {
		    activity.closeItsMutual();
	    }
    }
}
