/*
 * Shared top-level helpers for several jobs: binding a conversation row, tracking the saved
 * Instagram long-lived token dates, building location and swipe models, formatting heights, counts
 * and times, copying deep-link extras between intents, building and sharing a short profile link,
 * and mapping filter data types to header icons. Most functions stand alone and take their
 * context, preferences or repository as arguments. The shared state they touch is
 * SharedPreferences keys, the static InstagramApp token, and the MutualApplication JWT and cookie
 * jar. saveLongLivedAccessToken writes the two date keys that the expiry and refresh checks read,
 * so those key strings must match exactly. Because of JvmMultifileClass, these functions are
 * compiled into the UtilitiesKKt facade class that Java callers use.
 */
@file:JvmName("UtilitiesKKt")
@file:JvmMultifileClass

package com.prilaren

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.activity.SplashScreenActivity
import com.prilaren.chat.views.ConversationViewHolder
import com.prilaren.dataobjects.ChangeLocationModel
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.JWTUtils
import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager
import com.prilaren.helper.mutualcommonandnetworking.utils.cmToMeters
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getDateFromString
import com.prilaren.helper.mutualcommonandnetworking.utils.getMinutesUntilTime
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringFromDate
import com.prilaren.helper.mutualcommonandnetworking.utils.inToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.inToFtIn
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.prilaren.library.instagram.InstagramApp
import com.prilaren.models.LongLivedAccessTokenResponse
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.user.UserRepository
import dagger.Lazy
import io.sentry.Sentry
import java.util.Date
import java.util.Locale
import org.jetbrains.anko.runOnUiThread
import timber.log.Timber
import android.content.res.Resources
import android.net.Uri
import android.provider.Settings
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.navigationInfoParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.dataobjects.ProfileLinkRequest
import com.prilaren.dataobjects.SettingsBanner
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import java.net.URLDecoder
import java.util.Calendar
import org.json.JSONObject

/**
 * Sets every view on the row in each branch, including the clears and the normal styling, so
 * nothing from an earlier binding of the same holder is left behind.
 */
fun bindMatch(context: Context, match: MatchProfile, holder: ConversationViewHolder, signedInUserId: String) {
    if (match.photos.isNullOrEmpty().not()) {
        // Prefers the first photo's thumbnail and falls back to its HD URL when the thumbnail is
        // null.
        val url = match.photos!!.first().urlThumbnail ?: match.photos!!.first().urlHd
        Glide.with(context).load(url).into(holder.imgProfile)
    } else { // just clear former
        holder.imgProfile.setImageDrawable(null)
    }
    
    holder.txtName.text = match.firstName ?: ""
    
    // Matches a whole single-line message that starts with "<GIF>" and has at least one character
    // before a second "<GIF>". For example, "<GIF>abc<GIF>" matches, but "<GIF><GIF>" and a text
    // containing a line break do not.
    val gifRegex = Regex("^<GIF>(.+)<GIF>.*$")
    // Only a message that is exactly "<call_ended>" matches.
    val callEndedRegex = Regex("^<call_ended>$")

    // The badge is hidden only when the signed-in user sent the last message; a null sender shows
    // it.
    if (match.lastMessageUserId == signedInUserId) {
        holder.yourTurn.visibility = View.GONE
    } else {
        holder.yourTurn.visibility = View.VISIBLE
    }
    
    match.lastMessageText?.let {
        // a message of the form "<GIF>...<GIF>..." is a gif
        if (gifRegex.find(it) != null) {
            match.lastMessageUserId?.let { messageUserId ->
                if (messageUserId == match.id) {
                    holder.txtMessage.text = context.resources.getString(R.string.received_a_gif)
                } else {
                    holder.txtMessage.text = context.resources.getString(R.string.sent_a_gif)
                }
            } ?: run {
                holder.txtMessage.text = match.lastMessageText
            }
            
        } else if (callEndedRegex.find(it) != null) {
            match.lastMessageUserId?.let { messageUserId ->
                if (messageUserId == match.id) {
                    holder.txtMessage.text = String.format("%s %s", match.firstName, context.resources.getString(R.string.ended_the_call))
                } else {
                    // For a call ended by the signed-in user, the row reads the capitalized "you"
                    // string followed by the ended-the-call string.
                    val youUCapitalized = context.resources.getString(R.string.general_you).capitalize()
                    holder.txtMessage.text = String.format("%s %s", youUCapitalized, context.resources.getString(R.string.ended_the_call))
                }
            } ?: run {
                holder.txtMessage.text = match.lastMessageText
            }
            
        } else {
            holder.txtMessage.text = match.lastMessageText
        }
        
    } ?: run { // set to blank instead of text, default
        holder.txtMessage.text = ""
    }
    
    // A message counts as unread only when the match sent it and it has no read time. It is then
    // shown bold in the secondary color with the dot. INVISIBLE, rather than GONE, keeps the dot's
    // space in the layout.
    if (match.lastMessageUserId != null && match.lastMessageUserId == match.id && match.lastMessageReadAt == null) {
        holder.txtMessage.setTypeface(null, Typeface.BOLD)
        holder.txtMessage.setTextColor(ContextCompat.getColor(context, R.color.textSecondary))
        holder.circleImg.visibility = View.VISIBLE
    } else {
        holder.txtMessage.setTypeface(null, Typeface.NORMAL)
        holder.txtMessage.setTextColor(ContextCompat.getColor(context, R.color.textDisabled))
        holder.circleImg.visibility = View.INVISIBLE
    }
}

/**
 * Returns true only when a token is held in InstagramApp and neither its expiration date nor its
 * refresh date has passed. Without a token, the preferences are not read and the result is false.
 */
fun hasCurrentLongLivedAccessToken(pref: SharedPreferences): Boolean {
    val hasToken = InstagramApp.mLongLivedAccessToken != null
    var hasExpired = true
    var needsRefreshed = true
    if (hasToken) {
        hasExpired = hasExpiredIGLongLivedAccessToken(pref)
        needsRefreshed = igLongLivedAccessTokenNeedsRefreshed(pref)
    }
    
    return hasToken && !hasExpired && !needsRefreshed
}

/**
 * Returns true when no refresh date is saved, when getDateFromString cannot parse it, or when the
 * current time is after it. Only a parsed future date yields false.
 */
fun igLongLivedAccessTokenNeedsRefreshed(pref: SharedPreferences): Boolean {
    var isDateExpired = true
    val refreshDateString = pref.getString("ig_long_lived_access_token_refresh_date", "") ?: ""
    if (refreshDateString.isNullOrEmpty().not()) {
        val refreshDate = getDateFromString(refreshDateString)
        refreshDate?.let {
            isDateExpired = Date().after(it)  // check if the refresh date has passed
        }
    }
    
    return isDateExpired
}

/**
 * Works like the refresh check, but on the expiration key: a missing or unparseable date counts as
 * expired.
 */
fun hasExpiredIGLongLivedAccessToken(pref: SharedPreferences): Boolean {
    var isDateExpired = true
    val expirationDateString = pref.getString("ig_long_lived_access_token_expiration_date", "") ?: ""
    
    if (expirationDateString.isNullOrEmpty().not()) {
        val expirationDate = getDateFromString(expirationDateString)
        expirationDate?.let {
            isDateExpired = Date().after(it)  // check if our token has expired
        }
    }
    
    return isDateExpired
}

/**
 * Only non-empty dates are written, so a response without one keeps the previously saved date for
 * that key. apply() writes in the background, and the token in InstagramApp is replaced only when
 * the response carries one.
 */
fun saveLongLivedAccessToken(model: LongLivedAccessTokenResponse, pref: SharedPreferences) {
    val expirationDate = model.expiresAt?.let {
        getStringFromDate(it)
    } ?: ""
    val refreshDate = model.refreshAt?.let {
        getStringFromDate(it)
    } ?: ""
    
    val editor = pref.edit()
    if (expirationDate.isNullOrEmpty().not()) {
        editor.putString("ig_long_lived_access_token_expiration_date", expirationDate)
    }
    if (refreshDate.isNullOrEmpty().not()) {
        editor.putString("ig_long_lived_access_token_refresh_date", refreshDate)
    }
    editor.apply()
    model.accessToken?.let {
        InstagramApp.mLongLivedAccessToken = it
    }
}

/**
 * Marks the reconnect Instagram dialog in main as not yet seen.
 */
fun markReconnectInstagramDialogNotSeen(pref: SharedPreferences) {
    val edit = pref.edit()
    edit.putBoolean("has_seen_reconnect_instagram_dialog_in_main", false)
    edit.apply()
}

/**
 * Tags crash reports with the user: Crashlytics gets the id, and the Sentry scope gets the id,
 * email and "first last" name, which then go with every later Sentry event. Any exception thrown
 * here is recorded and logged instead of propagating.
 */
fun crashlyticsUserDetailsUpdation(user: User, crashlytics: FirebaseCrashlytics) {
    Timber.i("sendReceiptBug crashlyticsUserDetailsUpdation userId " + user.id)
    
    try {
        
        crashlytics.setUserId(user.id)
        Sentry.configureScope {
            val sentryUser = io.sentry.protocol.User()
            sentryUser.id = user.id
            sentryUser.email = user.email
            sentryUser.username = user.firstName + " " + user.lastName
            
            // This extra data is set to each event sent to sentry.
            it.user = sentryUser
        }
    } catch (e: Exception) {
        crashlytics.recordException(e)
        Timber.e(e)
    }
}

/**
 * Copies each field only when it is non-null: locality fills both city and locality, and adminArea
 * fills both state and adminArea. A missing latitude or longitude becomes 0f.
 */
fun getLocationModel(user: User): LocationModal {
    val locationModel = LocationModal()
    user.locality?.let {
        locationModel.city = it
        locationModel.locality = it
    }
    user.adminArea?.let {
        locationModel.state = it
        locationModel.adminArea = it
    }
    user.countryCode?.let {
        locationModel.countryCode = it
    }
    user.country?.let {
        locationModel.countryFullName = it
    }
    locationModel.lat = user.lat ?: 0f
    locationModel.lng = user.lng ?: 0f
    return locationModel
}

/**
 * Same mapping as the User overload, but lat and lng are read without a null check and converted
 * with toFloat.
 */
fun getLocationModel(model: ChangeLocationModel): LocationModal {
    val locationModel = LocationModal()
    model.locality?.let {
        locationModel.city = it
        locationModel.locality = it
    }
    model.admin_area?.let {
        locationModel.state = it
        locationModel.adminArea = it
    }
    model.country_code?.let {
        locationModel.countryCode = it
    }
    model.country?.let {
        locationModel.countryFullName = it
    }
    locationModel.lat = model.lat.toFloat()
    locationModel.lng = model.lng.toFloat()
    return locationModel
}

fun shouldShowAirplaneInDebugMode(userId: Long, pref: SharedPreferences): Boolean {
    // Needs the debug menu flag and the airplane switch both on, and applies to one in three user
    // ids. For example, id 9 gives 9 % 3 == 0 and qualifies, while id 10 does not.
    return canUseDebugMenu(pref) && pref.getBoolean("isOnAirplaneInMainSwitch", false) && (userId % 3.toLong() == 0.toLong())
}

fun canUseDebugMenu(pref: SharedPreferences): Boolean {
    return pref.getBoolean("debug_menu_on", false)
}

/**
 * Builds a swipe card from a potential match. A missing id or first name becomes "", and only the
 * first comment is passed on.
 */
fun getProfileSwipeItem(match: PotentialMatch,
                        signedInUserHasLiked: Boolean?,
                        hasLiked: Boolean,
                        isAdmirerTeaser: Boolean = false): ProfileSwipeItem {
    val photoList = ArrayList<String>()
    match.photos.let { photos ->
        if (photos.isNullOrEmpty().not()) {
            // Adds one entry per photo, using "" when getBestUrl gives null, so the list keeps the
            // same length and order as match.photos.
            photos?.forEach { photo ->
                photoList.add(photo!!.getBestUrl() ?: "")
            }
        }
    }
    
    return ProfileSwipeItem(match.id ?: "",
            photoList,
            match.firstName ?: "",
            match.ageLocation,
            hasLiked,
            signedInUserHasLiked,
            match.comments?.firstOrNull(),
            match,
            isAdmirerTeaser)
}

/**
 * Returns true when the stored JWT cannot be decoded, or when getMinutesUntilTime on its
 * expiration value is 10 or less. For example, 8 minutes left gives true and 25 gives false.
 */
fun tenMinutesTilTokenExpires(): Boolean {
    val minutesUntilJWTTenHour = 10L
    val jsonObject = JWTUtils.decoded(MutualApplication.jwtToken)
    return jsonObject == null || getMinutesUntilTime(JWTUtils.getExpirationDate(jsonObject).toLong()) <= minutesUntilJWTTenHour
}

fun restart(context: Context, logoutManagerLazy: Lazy<LogoutManager>) {
    // Runs the whole logout on the UI thread. It clears the cookie jar, lets the LogoutManager run
    // its logout (the Lazy is resolved only here), signs out of Firebase, and then opens the
    // splash screen. FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
    // Activity.
    context.runOnUiThread {
        val intent = Intent(context, SplashScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        MutualApplication.cookieJar?.clear()
        logoutManagerLazy.get().onLogout()
        FirebaseAuth.getInstance().signOut()
        context.startActivity(intent)
    }
}

/**
 * Prefers the cached Wardhop location over the cached GPS location. Locale.US keeps the decimal
 * point a dot, and %f prints six decimals, so 40.5 and -111.9 become "40.500000,-111.900000".
 */
fun getLatLng(userRepo: UserRepository): String {
    val wardhopLocation = userRepo.getWardhopLocationFromCache()
    if (wardhopLocation != null) {
        return String.format(Locale.US, "%f,%f", wardhopLocation.lat, wardhopLocation.lng)
    } else {
        val gpsLocation = userRepo.getCurrentGPSLocationFromCache()
        return String.format(Locale.US, "%f,%f", gpsLocation.lat, gpsLocation.lng)
    }
}

/**
 * Checks isPopulated on the same source that getLatLng would use, with the Wardhop location first
 * and GPS only when it is absent.
 */
fun hasLatLng(userRepo: UserRepository): Boolean {
    val wardhopLocation = userRepo.getWardhopLocationFromCache()
    if (wardhopLocation != null) {
        return wardhopLocation.isPopulated()
    } else {
        return userRepo.getCurrentGPSLocationFromCache().isPopulated()
    }
}

// **Extension converter**
fun User.toSimpleUser() = SimpleUser(id, gfId, firstName, lastName, if (photos.isNullOrEmpty().not()) photos!![0].urlThumbnail else "",
        email ?: "", getAppVersion(), location, lat ?: 0f, lng ?: 0f, locality, adminArea, country, countryCode)

// display conversion (metric or imperial)
fun heightToString(inch: Int, cm: Int, res: ResourceProvider): String {
    // When cm is zero or negative, the metric path uses inToCm(inch) instead. For example, cm 0
    // with inch 70 formats inToCm(70).
    var cmToUseForMeters = cm
    if (cmToUseForMeters <= 0) {
        cmToUseForMeters = inToCm(inch)
    }
    var retval = ""
    // useMetric picks the unit. Metric needs a positive centimeter value and imperial needs a
    // positive inch value; otherwise the result is "". The imperial branch ignores cm entirely.
    if (useMetric) {
        if (cmToUseForMeters > 0) retval = res.getString(R.string.general_height_metric, cmToMeters(cmToUseForMeters))
    } else {
        if (inch > 0) {
            val ftIn = inToFtIn(inch)
            retval = res.getString(R.string.height_imperial, ftIn.first, ftIn.second)
        }
    }
    return retval
}

/**
 * Unlike heightToString, this formats even a zero or negative inch value without a guard.
 */
fun heightToStringImperial(inch: Int, res: ResourceProvider): String {
    val ftIn = inToFtIn(inch)
    return res.getString(R.string.height_imperial, ftIn.first, ftIn.second)
}

fun heightToStringMetric(cm: Int, res: ResourceProvider): String {
    return res.getString(R.string.general_height_metric, cmToMeters(cm))
}

fun addDeepLinkExtras(
    intentToAddExtrasTo: Intent,
    intentWeGetExtrasFrom: Intent
) {
    // dateId and promoCode are copied whenever the key is present. The deeplink extra is copied
    // only when it reads as a non-null string.
    if (intentWeGetExtrasFrom.hasExtra("dateId")) {
        intentToAddExtrasTo.putExtra(
            "dateId",
            intentWeGetExtrasFrom.getStringExtra("dateId")
        )
    }
    if (intentWeGetExtrasFrom.hasExtra("promoCode")) {
        intentToAddExtrasTo.putExtra(
            "promoCode",
            intentWeGetExtrasFrom.getStringExtra("promoCode")
        )
    }
    intentWeGetExtrasFrom.getStringExtra("deeplink")?.also {
        intentToAddExtrasTo.putExtra("deeplink", it)
    }
}

/**
 * Copies the extras that a link opened from an e-mail leaves on the launch intent (see the splash
 * screen): the deep-link target and its parameters, and a shared profile.
 */
fun addEmailDeepLinkExtras(
    intentToAddExtrasTo: Intent,
    intentWeGetExtrasFrom: Intent
) {
    // Copies only the keys that hold a non-null string. Both "promocode" and "promoCode" are in
    // the list, so either spelling is carried over.
    EMAIL_DEEP_LINK_STRING_EXTRAS.forEach { key ->
        intentWeGetExtrasFrom.getStringExtra(key)?.let { intentToAddExtrasTo.putExtra(key, it) }
    }
    // The boolean is copied only when present, so an absent flag stays absent instead of becoming
    // false.
    if (intentWeGetExtrasFrom.hasExtra("shared_from_self")) {
        intentToAddExtrasTo.putExtra("shared_from_self", intentWeGetExtrasFrom.getBooleanExtra("shared_from_self", false))
    }
}

private val EMAIL_DEEP_LINK_STRING_EXTRAS = listOf(
    "deeplink", "promocode", "promoCode", "categoryID", "dateId", "editProfile",
    "shared_profile_id", "shared_profile_expires_at", "shared_uuid"
)

fun constructProfileLinkAndShare(request: ProfileLinkRequest) {
    // Builds a short dynamic link whose long link carries userId, expiresAt and sharedFromSelf.
    // The uuid parameter is added only when it is non-empty. On success, the caller receives the
    // share message, a newline and the URL-decoded short link, together with isOwnProfile. A null
    // short link or a failed task goes to failHandler instead; a failure with no message passes
    // "".
    Firebase.dynamicLinks.shortLinkAsync(1) {
        link = request.run {
            val uuidPart = uuid?.takeIf { it.isNotNullOrEmpty() }?.let { "&uuid=${uuid}" } ?: ""
            Uri.parse("https://app.example?userId=$userId&expiresAt=$expiresAt&sharedFromSelf=$isOwnProfile$uuidPart")
        }

        domainUriPrefix = "https://open.app.example"
        socialMetaTagParameters {
            // Uses the same wording as the share text, so the link preview title matches the
            // message.
            title = getProfileLinkMessage(
                isOwnProfile = request.isOwnProfile,
                res = request.res,
                profileFirstName = request.profileFirstName
            )
            imageUrl = Uri.parse("https://photos.app.example/link_previews/profile_link.png")
        }

        androidParameters("com.prilaren") {
            minimumVersion = 1360305
        }
        iosParameters("com.mutual-app") {
            appStoreId = "YOUR_APP_STORE_ID"
            minimumVersion = "4.4"
        }
        navigationInfoParameters {
            forcedRedirectEnabled = true
        }
    }.addOnSuccessListener {
        it.shortLink?.also { url ->
            request.successHandler.invoke(String.format(
                "%s \n${URLDecoder.decode(url.toString(), "UTF-8")}",
                getProfileLinkMessage(
                    isOwnProfile = request.isOwnProfile,
                    res = request.res,
                    profileFirstName = request.profileFirstName
                )
            ), request.isOwnProfile)
        } ?: request.failHandler.invoke("short link is null")
    }.addOnFailureListener {
        request.failHandler.invoke(it.message.orEmpty())
    }
}

internal fun getShareProfileSocialMediaTitle(
    isOwnProfile: Boolean,
    res: Resources,
    isMale: Boolean
): String {
    // For the user's own profile, the same string is returned whatever isMale is.
    return if (isOwnProfile) {
        res.getString(R.string.share_profile_see_me_on_mutual)
    } else {
        if (isMale) {
            res.getString(R.string.share_profile_see_him_on_app)
        } else {
            res.getString(R.string.share_profile_see_her_on_app)
        }
    }
}

fun getProfileLinkMessage(
    isOwnProfile: Boolean,
    res: Resources,
    profileFirstName: String
): String {
    // Trims the name and checks whether its last character is a lowercase 's'. "James" gets
    // message_2, while "JAMES" and an empty name get message_1. Every "{first_name}" in the chosen
    // string is replaced with the trimmed name.
    return if (isOwnProfile) {
        res.getString(R.string.check_out_my_profile)
    } else {
        // Names ending in 's' get a differently worded message
        val name = profileFirstName.trim()
        val endsInS = name.lastOrNull() == 's'
        if (endsInS) {
            res.getString(R.string.check_out_other_profile_message_2).replace("{first_name}", name)
        } else {
            res.getString(R.string.check_out_other_profile_message_1).replace("{first_name}", name)
        }
    }
}

/**
 * Takes the current time plus three calendar days, formatted by getStringFromDate in the same
 * format the other date helpers here use.
 */
fun getProfileLinkExpiresAt(): String {
    val today = Date()
    val calendar = Calendar.getInstance()
    calendar.time = today
    calendar.add(Calendar.DATE, 3)
    return getStringFromDate(calendar.time)
}

fun isBlackFriday(): Boolean {
    val cal = Calendar.getInstance()
    cal.time = Date()
    // Calendar.MONTH is zero-based, so 10 is November. The day is read in the device's default
    // time zone.
    val month = cal.get(Calendar.MONTH)
    val day = cal.get(Calendar.DAY_OF_MONTH)
    return month == 10 && day == 26
}

fun isCyberMonday(): Boolean {
    val cal = Calendar.getInstance()
    cal.time = Date()
    // Same check as isBlackFriday but for November 29.
    val month = cal.get(Calendar.MONTH)
    val day = cal.get(Calendar.DAY_OF_MONTH)
    return month == 10 && day == 29
}

fun getNoteOrBoostCountText(count: Int, shouldHaveExtraSpace: Boolean = true): String {
    // Counts above 99 are capped at "99+"; any other value, including zero or a negative number,
    // prints as is, so 42 gives "42". shouldHaveExtraSpace does not change the result.
    return if (count > 99) {
        "99+"
    } else {
        count.toString()
    }
}

fun getSettingsBanner(data: JSONObject): SettingsBanner? {
    // optString gives "" for a missing key, so all four string fields must be present and
    // non-empty or the function returns null. A missing priority becomes 0.
    val context = data.optString("context")
    val bannerImage = data.optString("banner_image")
    val url = data.optString("url")
    val activeStatus = data.optString("active_status")
    val priority = data.optInt("priority")

    if (
        !context.isNullOrEmpty()
        && !bannerImage.isNullOrEmpty()
        && !url.isNullOrEmpty()
        && !activeStatus.isNullOrEmpty()
    ) {
        return SettingsBanner(
            context = context,
            bannerImageUrl = bannerImage,
            activeStatus = activeStatus,
            priority = priority,
            ctaUrl = url
        )
    }

    return null
}

// Hours remaining until one week after the given date
fun getTimeLeftInHours(date: Date?): Float {
    // Adds 168 hours to the date and subtracts the current time. The milliseconds are cut to whole
    // seconds by Long division and then divided by 3600. A date six days ago gives about 24.0, a
    // date more than a week ago gives a negative value, and null gives 0f.
    if (date != null) {
        val futureDateInMilliseconds = Calendar.getInstance()
        futureDateInMilliseconds.time = date
        futureDateInMilliseconds.add(Calendar.HOUR, 24 * 7)

        val now = Date()
        val millisecondsUntilThen = futureDateInMilliseconds.time.time - now.time
        val secondsUntilThen = millisecondsUntilThen / 1000
        return secondsUntilThen / 3600f
    }

    return 0f
}

// The same in extension form (the context first), as parts of the app call it.
@JvmName("openNotificationSettingsFrom") fun Context.openNotificationSettings(isFromSettings: Boolean) = openNotificationSettings(this, isFromSettings)

fun openNotificationSettings(context: Context, isFromSettings: Boolean) {

    // The first event is tracked on every call; the second goes only to the FIREBASE tracker and
    // only when the call comes from settings.
    Analytics.track("push_notif_settings_deep_link_used")

    if(isFromSettings) {
        Analytics.track("push_notif_settings_warning_tapped", AnalyticsTrackerSelector.FIREBASE)
    }

    // Opens the system app-details screen for this package, addressed by a "package:" URI built
    // from the context's package name.
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", context.packageName, null)
    }

    context.startActivity(intent)
}

/**
 * Several data types share one icon, such as FIRST_NAME and LAST_NAME. Any type not listed returns
 * -1, which is not a drawable id, so callers must check for it before loading.
 */
fun getHeaderTitleIconId(dataType: AdvancedFilteringDataTypes): Int = when (dataType) {
    AdvancedFilteringDataTypes.FIRST_NAME, AdvancedFilteringDataTypes.LAST_NAME -> R.drawable.ic_profile_icon_name
    AdvancedFilteringDataTypes.ABOUT_ME -> R.drawable.ic_profile_icon_about_you
    AdvancedFilteringDataTypes.BIRTHDATE, AdvancedFilteringDataTypes.AGE_PREF -> R.drawable.ic_profile_icon_age
    AdvancedFilteringDataTypes.CHURCH_ACTIVITY -> R.drawable.ic_profile_icon_church_activity
    AdvancedFilteringDataTypes.ADMIRER_SORT -> R.drawable.ic_profile_icon_sort
    AdvancedFilteringDataTypes.EDUCATION -> R.drawable.ic_profile_icon_education
    AdvancedFilteringDataTypes.EMAIL -> R.drawable.ic_profile_icon_email
    AdvancedFilteringDataTypes.FITNESS_LEVEL -> R.drawable.ic_profile_icon_fitness_level
    AdvancedFilteringDataTypes.GENDER, AdvancedFilteringDataTypes.GENDER_PREF -> R.drawable.ic_profile_icon_gender
    AdvancedFilteringDataTypes.HAS_CHILDREN -> R.drawable.ic_profile_icon_has_children
    AdvancedFilteringDataTypes.HEIGHT, AdvancedFilteringDataTypes.HEIGHT_PREF -> R.drawable.ic_profile_icon_height
    AdvancedFilteringDataTypes.VERIFY_IDENTITY -> R.drawable.ic_mutualup_verified_50
    AdvancedFilteringDataTypes.LANGUAGES -> R.drawable.ic_profile_icon_languages
    AdvancedFilteringDataTypes.MARITAL_HISTORY -> R.drawable.ic_profile_icon_marital_history
    AdvancedFilteringDataTypes.MISSION -> R.drawable.ic_profile_icon_mission_location
    AdvancedFilteringDataTypes.PETS -> R.drawable.ic_profile_icon_pets
    AdvancedFilteringDataTypes.PHOTO -> R.drawable.ic_profile_icon_photos
    AdvancedFilteringDataTypes.RELATIONSHIP_PLANS -> R.drawable.ic_profile_icon_relationship_plans
    AdvancedFilteringDataTypes.TEMPLE_RECOMMEND -> R.drawable.ic_profile_icon_temple_recommend
    AdvancedFilteringDataTypes.WANTS_CHILDREN -> R.drawable.ic_profile_icon_wants_children
    AdvancedFilteringDataTypes.RELOCATION, AdvancedFilteringDataTypes.DISTANCE_PREF -> R.drawable.ic_profile_icon_willing_to_relocate
    AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> R.drawable.ic_profile_icon_political_alignment
    AdvancedFilteringDataTypes.HOMETOWN -> R.drawable.ic_hometown
    AdvancedFilteringDataTypes.LIVING_IN -> R.drawable.ic_lives_in
    AdvancedFilteringDataTypes.WORK -> R.drawable.ic_work
    AdvancedFilteringDataTypes.LOCATION -> R.drawable.ic_profile_icon_location
    AdvancedFilteringDataTypes.IMPROVE_MUTUAL -> R.drawable.ic_give_feedback
    AdvancedFilteringDataTypes.PUSH_NOTIFICATION -> R.drawable.ic_profile_icon_permissions
    AdvancedFilteringDataTypes.SMOKE -> R.drawable.ic_profile_icon_smoking
    AdvancedFilteringDataTypes.ALCOHOL -> R.drawable.ic_profile_icon_alcohol
    AdvancedFilteringDataTypes.DENOMINATION -> R.drawable.ic_profile_icon_denomination
    else -> -1
}

/**
 * Returns the 30-sized variants for the same types. ADMIRER_SORT, VERIFY_IDENTITY and LIVING_IN
 * return the same drawable as getHeaderTitleIconId, and unlisted types again return -1.
 */
fun getHeaderTitleIcon30Id(dataType: AdvancedFilteringDataTypes): Int = when (dataType) {
    AdvancedFilteringDataTypes.FIRST_NAME, AdvancedFilteringDataTypes.LAST_NAME -> R.drawable.ic_profile_icon_name_30
    AdvancedFilteringDataTypes.ABOUT_ME -> R.drawable.ic_profile_icon_about_you_30
    AdvancedFilteringDataTypes.BIRTHDATE, AdvancedFilteringDataTypes.AGE_PREF -> R.drawable.ic_profile_icon_age_30
    AdvancedFilteringDataTypes.CHURCH_ACTIVITY -> R.drawable.ic_profile_icon_church_activity_30
    AdvancedFilteringDataTypes.ADMIRER_SORT -> R.drawable.ic_profile_icon_sort
    AdvancedFilteringDataTypes.EDUCATION -> R.drawable.ic_profile_icon_education_30
    AdvancedFilteringDataTypes.EMAIL -> R.drawable.ic_profile_icon_email_30
    AdvancedFilteringDataTypes.FITNESS_LEVEL -> R.drawable.ic_profile_icon_fitness_level_30
    AdvancedFilteringDataTypes.GENDER, AdvancedFilteringDataTypes.GENDER_PREF -> R.drawable.ic_profile_icon_gender_30
    AdvancedFilteringDataTypes.HAS_CHILDREN -> R.drawable.ic_profile_icon_has_children_30
    AdvancedFilteringDataTypes.HEIGHT, AdvancedFilteringDataTypes.HEIGHT_PREF -> R.drawable.ic_profile_icon_height_30
    AdvancedFilteringDataTypes.VERIFY_IDENTITY -> R.drawable.ic_mutualup_verified_50
    AdvancedFilteringDataTypes.LANGUAGES -> R.drawable.ic_profile_icon_languages_30
    AdvancedFilteringDataTypes.MARITAL_HISTORY -> R.drawable.ic_profile_icon_marital_history_30
    AdvancedFilteringDataTypes.MISSION -> R.drawable.ic_profile_icon_mission_location_30
    AdvancedFilteringDataTypes.PETS -> R.drawable.ic_profile_icon_pets_30
    AdvancedFilteringDataTypes.PHOTO -> R.drawable.ic_profile_icon_photos_30
    AdvancedFilteringDataTypes.RELATIONSHIP_PLANS -> R.drawable.ic_profile_icon_relationship_plans_30
    AdvancedFilteringDataTypes.TEMPLE_RECOMMEND -> R.drawable.ic_profile_icon_temple_recommend_30
    AdvancedFilteringDataTypes.WANTS_CHILDREN -> R.drawable.ic_profile_icon_wants_children_30
    AdvancedFilteringDataTypes.RELOCATION, AdvancedFilteringDataTypes.DISTANCE_PREF -> R.drawable.ic_profile_icon_willing_to_relocate_30
    AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> R.drawable.ic_profile_icon_political_alignment_30
    AdvancedFilteringDataTypes.HOMETOWN -> R.drawable.ic_hometown_30
    AdvancedFilteringDataTypes.LIVING_IN -> R.drawable.ic_lives_in
    AdvancedFilteringDataTypes.WORK -> R.drawable.ic_work_30
    AdvancedFilteringDataTypes.LOCATION -> R.drawable.ic_profile_icon_location_30
    AdvancedFilteringDataTypes.IMPROVE_MUTUAL -> R.drawable.ic_give_feedback_30
    AdvancedFilteringDataTypes.PUSH_NOTIFICATION -> R.drawable.ic_profile_icon_permissions_30
    AdvancedFilteringDataTypes.SMOKE -> R.drawable.ic_profile_icon_smoking_30
    AdvancedFilteringDataTypes.ALCOHOL -> R.drawable.ic_profile_icon_alcohol_30
    AdvancedFilteringDataTypes.DENOMINATION -> R.drawable.ic_profile_icon_denomination_30
    else -> -1
}
