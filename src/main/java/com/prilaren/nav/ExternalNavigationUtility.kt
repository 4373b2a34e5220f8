package com.prilaren.nav

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens screens outside the app. Built from the Application, so its intents start a new task.
 */
class ExternalNavigationUtility(private val app: Application) {

    /**
     * Opens this app's page in the Play Store app, or in the browser when no store app can open it.
     */
    fun playStoreListing() {
        val packageName = app.packageName
        try {
            open(Uri.parse("market://details?id=$packageName"))
        } catch (e: ActivityNotFoundException) {
            open(Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        }
    }

    private fun open(uri: Uri) {
        app.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
