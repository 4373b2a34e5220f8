/*
 * Turns whatever launched the app into extras on one Intent for LoginActivity, then starts it and
 * closes. The sources are a push notification's extras, a URI's query parameters, or a Firebase
 * Dynamic Link. Push extras and URI parameters are copied synchronously in onCreate. The dynamic
 * link is resolved asynchronously, and only its success or failure listener calls navNext, so the
 * splash layout stays up until that task completes. A notification id, when present, is also
 * reported through the repository on the IO scheduler.
 */
package com.prilaren.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.prilaren.R
import com.prilaren.dataobjects.SDDeeplink
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.NotificationTrackingBody
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.utils.getDateFromString
import com.prilaren.helper.mutualcommonandnetworking.utils.setStatusBarGone
import com.prilaren.login.LoginActivity

import io.reactivex.rxjava3.core.Single

import java.util.Date

import javax.inject.Inject

import timber.log.Timber

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : FragmentActivity() {
    /**
     * Used only by trackNotification.
     */
    @Inject
    lateinit var repo: MiscellaneousRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarGone(this)
        super.onCreate(savedInstanceState)
        Injection.inject(this)
        setContentView(R.layout.activity_splash_screen)
        Timber.v("FCM token: %s", FirebaseMessaging.getInstance().token)
        val navToLogin = Intent(this, LoginActivity::class.java)
        // Null when the app was not opened from a push, in which case all push-specific branches
        // below are skipped.
        val pushType = intent.getStringExtra("push_type")
        pushType?.let {
            navToLogin.putExtra("push_type", pushType)
            Analytics.track("af_opened_from_push_notification", AnalyticsTrackerSelector.APPSFLYER)

            // Only these two push types build an SDDeeplink; other types just carry push_type on
            // to LoginActivity.
            if (pushType == "speed_dating_request" || pushType == "speed_dating_accept") {
                try {
                    Timber.i("speedDatingPushNotifications intent extras ${intent.extras}")
                    // Missing string extras become "" and a missing age becomes 0 (a push's data are strings).
                    val id: String = intent.getStringExtra("id") ?: ""
                    val name: String = intent.getStringExtra("name") ?: ""
                    // If fcm_options is not a map this yields null, but a non-string image value
                    // throws, and the catch below logs it and drops the speed dating extra.
                    val optionsImage: String? = (intent.extras?.get("fcm_options") as? Map<String, Any?>)?.get("image") as String?
                    val image: String? = intent.getStringExtra("image") ?: optionsImage
                    val location: String = intent.getStringExtra("location") ?: ""
                    val age: Int = intent.getStringExtra("age")?.toIntOrNull() ?: 0
                    val matchId: String = intent.getStringExtra("matchId") ?: ""
                    val mutualMatchId: String = intent.getStringExtra("mutualMatchId") ?: ""
                    val matchedAt: String = intent.getStringExtra("matchedAt") ?: ""
                    // An empty or unparsable matchedAt falls back to the current time; the date is
                    // kept only for speed_dating_accept.
                    val matchedAtDate = getDateFromString(matchedAt) ?: Date()

                    val deeplink = SDDeeplink(id, name, image ?: "", location, age , matchId, mutualMatchId, if (pushType == "speed_dating_accept") matchedAtDate else null)

                    if (pushType == "speed_dating_accept") {
                        // The extra key equals the push type, so LoginActivity can tell an
                        // accepted match from a request by key alone.
                        navToLogin.putExtra("speed_dating_accept", deeplink)
                    } else {
                        navToLogin.putExtra("speed_dating_request", deeplink)
                    }
                } catch (e: Exception) {
                    // A failure here skips only the SDDeeplink; every later extra is still copied
                    // and navigation still happens.
                    Timber.e(e)
                }
            }
        }
        intent.getStringExtra("code")?.let {
            navToLogin.putExtra("code", it)
        }
        // category_id is renamed to categoryID, the key the URI branch below also uses, but only
        // for dates_section pushes.
        if (pushType == "dates_section") {
            intent.getStringExtra("category_id")?.let {
                navToLogin.putExtra("categoryID", it)
            }
        }
        // Copied only when present; getStringExtra gives null if the stored value is not a String.
        if (intent.hasExtra("match_user_id")) {
            navToLogin.putExtra("match_user_id", intent.getStringExtra("match_user_id"))
        }
        if (intent.hasExtra("match_id")) {
            navToLogin.putExtra("match_id", intent.getStringExtra("match_id"))
        }
        if (intent.hasExtra("date_id")) {
            navToLogin.putExtra("date_id", intent.getStringExtra("date_id"))
        }
        if (intent.hasExtra("notificationId")) {
            // Track that the user has opened the notification
            val notificationId = intent.getStringExtra("notificationId")
            notificationId?.let {
                trackNotification(it)
            }
        }
        //INTENT FILTER CODE - Please don't remove inside this.
        val data = intent.data
        // Each recognised deeplink value stores its parameter under its own key with exact casing:
        // "promocode" for datesPromoCode, "promoCode" for redeemPromoCode. Unknown values pass
        // through as "deeplink".
        data?.let {
            if (it.getQueryParameter("deeplink") != null) {
                val deepLink = it.getQueryParameter("deeplink")
                when(deepLink){
                    "datesPromoCode" -> {
                        val promoCode = it.getQueryParameter("promocode")
                        promoCode?.let {
                            navToLogin.putExtra("promocode", promoCode)
                        }
                    }
                    "datesSection" -> {
                        val categoryID = it.getQueryParameter("categoryID")
                        categoryID?.let {
                            navToLogin.putExtra("categoryID", categoryID)
                        }
                    }
                    "datesDetail" -> {
                        val dateID = it.getQueryParameter("dateId")
                        dateID?.let {
                            navToLogin.putExtra("dateId", dateID)
                        } ?: navToLogin.putExtra("deeplink", "datesMain")
                    }
                    "redeemPromoCode" -> {
                        val promoCode = it.getQueryParameter("promoCode")
                        promoCode?.let {
                            navToLogin.putExtra("promoCode", promoCode)
                        }
                    }
                    "editProfile" -> {
                        navToLogin.putExtra("editProfile", "editProfile")
                    }
                    else -> {
                        navToLogin.putExtra("deeplink", deepLink)
                    }
                }
            }
        }
        // Profile-sharing parameters are read whether or not a deeplink parameter exists, and are
        // applied only when userId is present.
        data?.let {
            val userId = it.getQueryParameter("userId")
            val expiresAt = it.getQueryParameter("expiresAt")
            // A missing parameter gives false; per Android's Uri, "false" or "0" also give false
            // and any other value gives true.
            val sharedFromSelf = it.getBooleanQueryParameter("sharedFromSelf", false)
            val uuid = it.getQueryParameter("uuid")

            userId?.let {
                // Important step: add profileId to the intent, so app can load it later
                navToLogin.putExtra("shared_profile_id", userId)

                expiresAt?.let {
                    navToLogin.putExtra("shared_profile_expires_at", expiresAt)
                }

                navToLogin.putExtra("shared_from_self", sharedFromSelf)

                uuid?.let {
                    navToLogin.putExtra("shared_uuid", uuid)
                }
            }
        }

        if (intent.hasExtra("call_id")) {
            // Read as a long with 0 as the default, so it must be put into the launching intent as
            // a long.
            navToLogin.putExtra("call_id", intent.getLongExtra("call_id", 0L))
        }

        // Both listeners are bound to this activity, so they are dropped if it stops before the
        // task finishes.
        val dynamicLink = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        dynamicLink.addOnSuccessListener(this) {
            val deepLink: Uri? = it?.link
            // A null result means no dynamic link launched the app, so navigation proceeds with
            // what was gathered above.
            if (it == null) {
                return@addOnSuccessListener navNext(navToLogin)
            }
            deepLink?.let {
                it.getQueryParameter("deeplink")?.let {
                    // updated is the Intent returned by putExtra, or null when a redeemPromoCode
                    // link has no promoCode. For example, "?deeplink=redeemPromoCode" alone gives
                    // null and falls through to the profile-sharing parsing.
                    val updated = when(it){
                        "datesDetail" -> {
                            val dateID = deepLink.getQueryParameter("dateId")
                            dateID?.let {
                                navToLogin.putExtra("dateId", dateID)
                            } ?: navToLogin.putExtra("deeplink", "datesMain")
                        }
                        "redeemPromoCode" -> {
                            val promoCode = deepLink.getQueryParameter("promoCode")
                            promoCode?.let {
                                navToLogin.putExtra("promoCode", promoCode)
                            }
                        }
                        else -> {
                            navToLogin.putExtra("deeplink", it)
                        }
                    }
                    if (updated != null) {
                        // Returning here skips profile-sharing parsing for any link whose deeplink
                        // value was handled.
                        return@addOnSuccessListener navNext(navToLogin)
                    }
                }

                // Handle profile sharing deeplinks

                val userId = deepLink.getQueryParameter("userId")
                val expiresAt = deepLink.getQueryParameter("expiresAt")
                val sharedFromSelf = deepLink.getBooleanQueryParameter("sharedFromSelf", false)
                val uuid = deepLink.getQueryParameter("uuid")

                userId?.let {
                    // Important step: add profileId to the intent, so app can load it later
                    navToLogin.putExtra("shared_profile_id", userId)

                    expiresAt?.let {
                        navToLogin.putExtra("shared_profile_expires_at", expiresAt)
                    }

                    navToLogin.putExtra("shared_from_self", sharedFromSelf)

                    uuid?.let {
                        navToLogin.putExtra("shared_uuid", uuid)
                    }
                }
            }
            navNext(navToLogin)
        }
        dynamicLink.addOnFailureListener(this) {
            // A failed lookup still navigates, so the user is never left on the splash screen.
            navNext(navToLogin)
        }
    }

    private fun navNext(navToLogin: Intent) {
        startActivity(navToLogin)
        // Finishing removes the splash from the back stack, so Back from LoginActivity does not
        // return here.
        finish()
    }

    private fun trackNotification(id: String) {
        // The call runs on the IO scheduler and its result is ignored; errors are only logged, and
        // navigation never waits for it.
        Single.fromCallable {
            repo.trackNotification(
                id,
                NotificationTrackingBody()
            )
        }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe( { }) {
            Timber.e(it)
        }
    }
}
