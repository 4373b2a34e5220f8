/*
 * Stand-in of Google's Instant Apps library (com.google.android.instantapps:instantapps, not
 * served), which the Stripe SDK asks whether the app runs as an instant app. It answers from the
 * platform's own PackageManager.isInstantApp (API 26 and later).
 */
package com.google.android.instantapps;

import android.content.Context;
import android.os.Build;

public final class InstantApps {
    private InstantApps() {}

    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().isInstantApp();
    }
}
