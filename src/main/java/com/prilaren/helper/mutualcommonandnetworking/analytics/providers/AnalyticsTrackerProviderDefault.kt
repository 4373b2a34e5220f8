/*
 * Sets up the Firebase, AppsFlyer and Leanplum SDKs and exposes one tracker for each. The init
 * block runs the three setups in that fixed order while the object is being built. The tracker
 * objects are lazy, so they are only created when trackers is first read, which is after every SDK
 * has been set up. The Leanplum tracker reads the default shared preferences under
 * leanplumPrefKey, and that flag decides whether Leanplum events are sent.
 */
package com.prilaren.helper.mutualcommonandnetworking.analytics.providers

import android.app.Application

import androidx.preference.PreferenceManager

import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory
import com.google.firebase.appcheck.ktx.appCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.ktx.Firebase
import com.leanplum.Leanplum
import com.leanplum.LeanplumActivityHelper
import com.leanplum.annotations.Parser
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTracker
import com.prilaren.helper.mutualcommonandnetworking.analytics.model.UserAttributes
import com.prilaren.helper.mutualcommonandnetworking.analytics.trackers.AppsFlyerTracker
import com.prilaren.helper.mutualcommonandnetworking.analytics.trackers.FirebaseTracker
import com.prilaren.helper.mutualcommonandnetworking.analytics.trackers.LeanplumTracker

import timber.log.Timber

class AnalyticsTrackerProviderDefault(
    private val isDebug: Boolean,
    private val application: Application,
    private val isProduction: Boolean,
    private val leanplumPrefKey: String,
    private val appsFlyerKey: String,
    private val versionName: String,
    private val userAttributes: UserAttributes? = null
) : AnalyticsTrackerProvider {

    /**
     * Created on the first read of trackers, so Firebase.analytics is only touched after
     * initFirebase has run.
     */
    private val firebaseTracker by lazy {
        FirebaseTracker(Firebase.analytics)
    }

    private val appsFlyerTracker by lazy {
        AppsFlyerTracker(AppsFlyerLib.getInstance(), application.applicationContext)
    }

    /**
     * The flag stored under leanplumPrefKey gates the tracker's track calls, and a missing flag
     * counts as enabled.
     */
    private val leanplumTracker by lazy {
        LeanplumTracker(
            PreferenceManager.getDefaultSharedPreferences(application), leanplumPrefKey
        )
    }

    /**
     * Although it is lazy, it is first read inside initLeanplum, so it is always created while the
     * constructor runs.
     */
    private val analyticsKeyProvider by lazy { AnalyticsKeyProvider(isProduction, application) }

    /**
     * Built once and then cached, so every read returns the same list instance.
     */
    override val trackers: List<AnalyticsTracker> by lazy {
        provideTrackers()
    }

    init {
        initFirebase()
        initAppsFlyer()
        initLeanplum()
    }

    private fun initFirebase() {
        Timber.d("Initialize Firebase SDK")
        // The default FirebaseApp must exist before Firebase.appCheck is used on the next lines.
        FirebaseApp.initializeApp(application)
        // Debug builds install the debug App Check provider, and all other builds install Play
        // Integrity.
        if (isDebug) {
            Firebase.appCheck
                .installAppCheckProviderFactory(DebugAppCheckProviderFactory.getInstance())
        } else {
            Firebase.appCheck
                .installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
        }
    }

    private fun initAppsFlyer() {
        Timber.d("Initialize Apps Flyer SDK")
        val key = appsFlyerKey
        AppsFlyerLib.getInstance().init(key, null, application)

        // With true, AppsFlyer holds back its launch data until a customer user id is set, so the
        // start call below does not report right away.
        AppsFlyerLib.getInstance().waitForCustomerUserId(true)

        AppsFlyerLib.getInstance()
            .start(application, key, object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    Timber.i("AppsFlyer Launch sent successfully")
                }

                override fun onError(errorCode: Int, errorDesc: String) {
                    Timber.e("Launch failed to be sent:\n" + "Error code: $errorCode\n" + "Error description: $errorDesc")
                }
            })
    }

    private fun initLeanplum() {
        Timber.d("Initialize Leanplum SDK")
        Leanplum.setApplicationContext(application)
        Parser.parseVariables(application)
        LeanplumActivityHelper.enableLifecycleCallbacks(application)
        // The key is set after the context, variable parsing and lifecycle hooks and before
        // Leanplum.start, which needs it to connect.
        analyticsKeyProvider.setLeanPlumKey()
        Leanplum.trackAllAppScreens()
        // The served Leanplum SDK (5.4.0) has no setAppVersion; it reads the app's version name from
        // the package itself.
        // Passes the user attributes to start when they are given, and otherwise starts without
        // any.
        userAttributes?.let {
            // Given attributes are converted with toMap and sent with the start request.
            Leanplum.start(
                application,
                it.toMap()
            )
        } ?: Leanplum.start(application)
    }

    /**
     * The order is Firebase, AppsFlyer, Leanplum, and reading each property here creates that
     * tracker.
     */
    private fun provideTrackers(): List<AnalyticsTracker> = mutableListOf(
        firebaseTracker, appsFlyerTracker, leanplumTracker
    )
}
