/*
 * Sets up the process when the app starts. onCreate wires up analytics and push, logging,
 * payments, crash reporting, two dependency graphs, remote config, emoji fonts, a ringtone
 * notification channel and the chat client, in an order where later steps rely on earlier ones.
 * The app graph built by createAppComponent injects pref and androidInjector into this class, so
 * it must run before the process lifecycle observer reads pref on ON_STOP. The companion holds
 * process-wide state: the cookie jar, the JWT refreshed when the app returns to the foreground,
 * and the chat client that setChatClient replaces on each call.
 */
package com.prilaren

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationCompat
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.facebook.applinks.AppLinkData
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.gu.toolargetool.DefaultFormatter
import com.gu.toolargetool.TooLargeTool
import com.melvinia.beacon.Beacon
import com.leanplum.Leanplum
import com.leanplum.LeanplumPushNotificationCustomizer
import com.leanplum.LeanplumPushService
import com.leanplum.annotations.Parser
import com.prilaren.api.InstagramApiFactory
import com.prilaren.di.dagger.app.AppComponent
import com.prilaren.di.dagger.app.DaggerAppComponent
import com.prilaren.ActivityLifecycle
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.providers.AnalyticsTrackerProviderDefault
import com.prilaren.helper.mutualcommonandnetworking.daggerInjection.CommonAppComponent
import com.prilaren.helper.mutualcommonandnetworking.daggerInjection.DaggerCommonAppComponent
import com.prilaren.helper.mutualcommonandnetworking.daggerInjection.Injection
import com.prilaren.helper.mutualcommonandnetworking.rateApp.AppRating
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.FirebaseRemoteConfigProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.CrashlyticsTree
import com.prilaren.util.FileLoggingTree
import com.prilaren.helper.mutualcommonandnetworking.utils.FirebaseTokenDeleter
import com.prilaren.helper.mutualcommonandnetworking.utils.MutualLogger
import com.prilaren.helper.mutualcommonandnetworking.utils.getToken
import com.prilaren.helper.mutualcommonandnetworking.utils.markChatNeedsReloaded
import com.prilaren.helper.mutualcommonandnetworking.utils.markPotentialsNeedRefetched
import com.prilaren.newOnboardingV2.NewOnboardingMainPresenter
import com.stripe.android.PaymentConfiguration
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig
import io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import javax.inject.Inject
import timber.log.Timber

class MutualApplication : MultiDexApplication(), HasAndroidInjector, LifecycleObserver {

    /**
     * Filled by appComponent.inject(this) in createAppComponent; reading it earlier throws because
     * it is lateinit.
     */
    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Process-wide mutable state, reachable without a reference to the Application; any code can
     * reassign these fields.
     */
    companion object {
        var cookieJar: ClearableCookieJar? = null
        var jwtToken: String = ""
        /**
         * Replaced with a freshly built client each time setChatClient runs.
         */
        var client: ChatClient? = null
    }


    private lateinit var commonAppComponent: CommonAppComponent
    /**
     * Nullable so clearAppComponent can drop it; createAppComponent rebuilds it from scratch.
     */
    private var appComponent: AppComponent? = null

    /**
     * Called when the application is starting, before any other application objects have been created.
     * Overriding this method is totally optional!
     */
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Runs before Leanplum.start so the presenter's annotated variables are registered when
        // Leanplum starts.
        Parser.parseVariablesForClasses(NewOnboardingMainPresenter::class.java)
        AppRating.register()

        val appsFlyerDevKey = getString(R.string.apps_flyer_dev_key)
        Analytics.addAnalyticsTrackers(
            AnalyticsTrackerProviderDefault(
                false,
                this,
                true,
                "leanplum_enabled_from_debug_menu",
                appsFlyerDevKey,
                "1.70.4.8".substringBefore(" ("),
            ).trackers,
        )
        // The customizer is set before Leanplum.start, so pushes built after startup get the app's
        // small icon on the NotificationCompat path.
        LeanplumPushService.setCustomizer(object : LeanplumPushNotificationCustomizer {
            override fun customize(notificationBuilder: NotificationCompat.Builder, notificationPayload: Bundle?) {
                // Personalize notifications with app icon here.
                notificationBuilder.setSmallIcon(R.drawable.ic_current_logo)
            }

            override fun customize(
                notificationBuilder: Notification.Builder?,
                notificationPayload: Bundle?,
                notificationStyle: Notification.Style?,
            ) {
                // This customizer is not used here.
            }
        })
        Leanplum.start(this)
        cookieJar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(this))

        ProcessLifecycleOwner.get().lifecycle.addObserver(this@MutualApplication)

        // Both trees stay planted for the life of the process, so every Timber call goes to
        // Crashlytics and to the file logger.
        Timber.plant(CrashlyticsTree())
        Timber.plant(FileLoggingTree(this))

        // Logs oversized saved-state bundles through MutualLogger.
        TooLargeTool.startLogging(this, DefaultFormatter(), MutualLogger())
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) // force light theme

        val publishableKey = getString(R.string.stripe_publishable_prod_key)

        val beaconId = "YOUR_BEACON_ID"
        Beacon.Builder()
                .withContext(this)
                .withBeaconId(beaconId)
                .build()

        // Stores the publishable key read above so later Stripe calls in the process can use it
        // without passing it again.
        PaymentConfiguration.init(applicationContext, publishableKey)

        val crashlyticsHandler = FirebaseCrashlytics.getInstance()
        crashlyticsHandler.setCrashlyticsCollectionEnabled(true)

        FirebaseTokenDeleter(this).tryDelete()


        AppLinkData.fetchDeferredAppLinkData(this) { }
        // Must come before the lifecycle observer below, because ON_STOP reads the injected pref.
        createAppComponent()

        // This is a second, separate graph for the common module's Injection holder. The app graph
        // goes to com.prilaren.di.Injection.
        commonAppComponent = DaggerCommonAppComponent.builder()
                .application(this)
                .build()
        // The common module's graph is assigned to its own Injection holder, separate from the app
        // graph assigned in createAppComponent.
        Injection.appComponent = commonAppComponent
        InstagramApiFactory.api = InstagramApiFactory.build()

        // Removes top-level photos from cachedir so they don't accumulate there.
        deleteCachedContentPhotos()
        registerActivityLifecycleCallbacks(ActivityLifecycle(this))

        // Runs once per process start, so the stored count tracks app sessions.
        incrementRateDialogSnooze()

        // log unhandled Rx errors instead of crashing
        RxJavaPlugins.setErrorHandler { Timber.e(it) }

        initEmojiCompatSupport()
        setRemoteConfigDefaults()
        createVideoCallNotificationChannel()

        // Registered last in the setup steps; ON_START and ON_STOP fire for the whole process, not
        // for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    Timber.i("App in foreground")
                    // check if token expires soon
                    if (tenMinutesTilTokenExpires()) {
                        // Only when the expiry check reports ten minutes or less left is a refresh
                        // forced; the callback overwrites the shared jwtToken.
                        getToken(true, { token ->
                            jwtToken = token
                        })
                    }
                }

                Lifecycle.Event.ON_STOP -> {
                    Timber.i("App in background")
                    // Passes the injected preferences to both markers so the next foreground
                    // session reloads chat and refetches potentials.
                    markChatNeedsReloaded(pref)
                    markPotentialsNeedRefetched(pref)
                }

                else -> {
                    // no-op
                }
            }
        })
        setChatClient()
    }

    /**
     * Builds a new chat client with offline support and background sync and stores it in the
     * companion, replacing any earlier one.
     */
    fun setChatClient() {
        // Create an offline plugin factory for offline support.
        val offlinePluginFactory = StreamOfflinePluginFactory(
            appContext = this,
        )
        val statePluginFactory = StreamStatePluginFactory(
            config = StatePluginConfig(
                backgroundSyncEnabled = true,
                userPresence = true,
            ),
            appContext = this
        )

        // Getting the current variation created in the Debug Menu and setting the proper endpoint for that Debug Menu variation
        val additionalEndpoints = getSharedPreferences("debug", Context.MODE_PRIVATE)
        val hasChanged = additionalEndpoints.getBoolean("endpoint_changed", false)
        val key = additionalEndpoints.getString("current_endpoint", "staging")
        // The prod key is chosen only when endpoint_changed is true and current_endpoint is
        // anything other than "staging". With endpoint_changed false, the dev key is used whatever
        // endpoint is stored, and the stored endpoint defaults to "staging".
        val clientToUse = if (hasChanged && key != "staging") {
            "YOUR_STREAM_PROD_API_KEY"
        } else {
            "YOUR_STREAM_DEV_API_KEY"
        }

        // Logging is turned off through ChatLogLevel.NOTHING.
        client = ChatClient.Builder(
            apiKey = clientToUse,
            appContext = this,
        )
            .withPlugins(offlinePluginFactory, statePluginFactory)
            .logLevel(ChatLogLevel.NOTHING)
            .build()

    }

    /**
     * Only drops this field; the graph already stored in com.prilaren.di.Injection.appComponent
     * and the values injected into this class stay as they were.
     */
    fun clearAppComponent() {
        this.appComponent = null
    }

    /**
     * Builds the app graph, injects pref and androidInjector into this class, then publishes the
     * graph to com.prilaren.di.Injection; calling it again replaces all three.
     */
    fun createAppComponent() {
        this.appComponent = DaggerAppComponent.builder().application(this).build()
        this.appComponent?.inject(this)
        this.appComponent?.let { com.prilaren.di.Injection.appComponent = it }
    }

    //Inject androidInjector
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    //Override androidInjector() method
    override fun androidInjector(): AndroidInjector<Any> {
        // Throws if called before createAppComponent has injected the field.
        return androidInjector
    }

    private fun setRemoteConfigDefaults() {
        // The helper module's config and the app's own (rating ask, onboarding and banner flags).
        DynamicConfig.provider = FirebaseRemoteConfigProvider()
        com.prilaren.remoteConfig.DynamicConfig.provider = com.prilaren.remoteConfig.FirebaseRemoteConfigProvider()
        val firebaseInstance = FirebaseRemoteConfig.getInstance()
        // The XML defaults answer reads until fetchAndActivate finishes. Neither call is awaited,
        // so values read early in startup come from these defaults or from previously activated
        // values.
        firebaseInstance.setDefaultsAsync(R.xml.remote_config_defaults)
        firebaseInstance.fetchAndActivate()
    }

    private fun initEmojiCompatSupport() {
        // Requests the emoji font from the Google Play services font provider; the certificate
        // array is used to verify that provider.
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs
        )

        val config = FontRequestEmojiCompatConfig(this, fontRequest)
        // The font loads in the background after init, so emoji rendering may fall back until
        // loading finishes.
        EmojiCompat.init(config)
    }

    private fun incrementRateDialogSnooze() {
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Reads with a default of 0, so the first launch stores 1 and a stored 3 becomes 4.
        val currentSnoozeCount = defaultPrefs.getInt("rate_app_snooze_session", 0)
        val editor = defaultPrefs.edit()
        editor.putInt("rate_app_snooze_session", currentSnoozeCount + 1)
        // apply writes asynchronously; the in-memory preferences see the new value at once.
        editor.apply()
    }

    /**
     * Searches only the top level of cacheDir for names beginning with tmp_content_photo_;
     * subdirectories are not searched, and the result of each delete is ignored.
     */
    private fun deleteCachedContentPhotos() {
        cacheDir.listFiles { _, filename ->
            filename.startsWith("tmp_content_photo_")
        }.forEach { it.delete() }
    }

    private fun createVideoCallNotificationChannel() {
        // Once a channel with this id exists, Android keeps the user's importance and sound
        // settings, so later runs do not change them.
        val channel = NotificationChannel(
            "callNotificationChannel",
            "Incoming Video Calls",
            NotificationManager.IMPORTANCE_HIGH
        )

        // Set the sound and audio attributes for the channel
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // Incoming-call notifications on this channel play the default ringtone with ringtone
        // usage, not the usual notification sound.
        channel.setSound(soundUri, audioAttributes)

        // Register the channel with the system
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)
    }
}
