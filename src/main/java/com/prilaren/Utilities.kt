@file:JvmName("UtilitiesKKt")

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

fun bindMatch(context: Context, match: MatchProfile, holder: ConversationViewHolder, signedInUserId: String) {
    if (match.photos.isNullOrEmpty().not()) {
        // Prefers the thumbnail and falls back to the HD url.
        val url = match.photos!!.first().urlThumbnail ?: match.photos!!.first().urlHd
        Glide.with(context).load(url).into(holder.imgProfile)
    } else { // just clear former
        // The holder is reused, so without this the previous conversation's photo would remain.
        holder.imgProfile.setImageDrawable(null)
    }
    
    holder.txtName.text = match.firstName ?: ""
    
    // The gif pattern needs at least one character between two <GIF> tags at the start, and
    // ignores anything after them. The call-ended pattern must match the whole text.
    val gifRegex = Regex("^<GIF>(.+)<GIF>.*$")
    val callEndedRegex = Regex("^<call_ended>$")

    // The turn marker shows whenever the last message was not sent by the signed-in user,
    // including when the sender is null.
    if (match.lastMessageUserId == signedInUserId) {
        holder.yourTurn.visibility = View.GONE
    } else {
        holder.yourTurn.visibility = View.VISIBLE
    }
    
    match.lastMessageText?.let {
        // a message of the form "<GIF>...<GIF>..." is a gif
        if (gifRegex.find(it) != null) {
            // Whether the gif was received or sent is decided by comparing the sender with
            // match.id. With no sender, the raw text is shown.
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
    
    // Shown as unread only when the match sent the last message and it has no read time.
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

fun hasCurrentLongLivedAccessToken(pref: SharedPreferences): Boolean {
    val hasToken = InstagramApp.mLongLivedAccessToken != null
    var hasExpired = true
    var needsRefreshed = true
    if (hasToken) {
        hasExpired = hasExpiredIGLongLivedAccessToken(pref)
        needsRefreshed = igLongLivedAccessTokenNeedsRefreshed(pref)
    }
    
    // The token counts as current only when it is held in memory, its expiration date has not
    // passed, and its refresh date has not passed. A missing or unreadable date counts as passed,
    // so it forces a refresh.
    return hasToken && !hasExpired && !needsRefreshed
}

fun igLongLivedAccessTokenNeedsRefreshed(pref: SharedPreferences): Boolean {
    // Defaults to true, so a missing or unparseable refresh date reads as "refresh needed".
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

fun hasExpiredIGLongLivedAccessToken(pref: SharedPreferences): Boolean {
    // Defaults to true, so a missing or unparseable expiration date reads as expired.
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

fun saveLongLivedAccessToken(model: LongLivedAccessTokenResponse, pref: SharedPreferences) {
    val expirationDate = model.expiresAt?.let {
        getStringFromDate(it)
    } ?: ""
    val refreshDate = model.refreshAt?.let {
        getStringFromDate(it)
    } ?: ""
    
    val editor = pref.edit()
    // Empty dates are not written, so any previously stored date stays in place.
    if (expirationDate.isNullOrEmpty().not()) {
        editor.putString("ig_long_lived_access_token_expiration_date", expirationDate)
    }
    if (refreshDate.isNullOrEmpty().not()) {
        editor.putString("ig_long_lived_access_token_refresh_date", refreshDate)
    }
    editor.apply()
    // The dates are saved even when the response has no token. In that case the in-memory token is
    // left unchanged.
    model.accessToken?.let {
        InstagramApp.mLongLivedAccessToken = it
    }
}

/**
 * Marks the reconnect Instagram dialog in main as not yet seen.
 */
fun markReconnectInstagramDialogNotSeen(pref: SharedPreferences) {
    val edit = pref.edit()
    // Setting this to false lets the dialog show again.
    edit.putBoolean("has_seen_reconnect_instagram_dialog_in_main", false)
    edit.apply()
}

fun crashlyticsUserDetailsUpdation(user: User, crashlytics: FirebaseCrashlytics) {
    Timber.i("sendReceiptBug crashlyticsUserDetailsUpdation userId " + user.id)
    
    try {
        
        crashlytics.setUserId(user.id)
        Sentry.configureScope {
            val sentryUser = io.sentry.protocol.User()
            sentryUser.id = user.id
            sentryUser.email = user.email
            // If both names are null, the username becomes "null null".
            sentryUser.username = user.firstName + " " + user.lastName
            
            // This extra data is set to each event sent to sentry.
            it.user = sentryUser
        }
    } catch (e: Exception) {
        crashlytics.recordException(e)
        Timber.e(e)
    }
}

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
    // A missing lat or lng becomes 0, which cannot be told apart from a real 0,0 position.
    locationModel.lat = user.lat ?: 0f
    locationModel.lng = user.lng ?: 0f
    return locationModel
}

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
    // True for only one in three user ids (id % 3 == 0, e.g. 9 but not 10), and only when both the
    // debug menu and the airplane switch are on.
    return canUseDebugMenu(pref) && pref.getBoolean("isOnAirplaneInMainSwitch", false) && (userId % 3.toLong() == 0.toLong())
}

fun canUseDebugMenu(pref: SharedPreferences): Boolean {
    return pref.getBoolean("debug_menu_on", false)
}

fun getProfileSwipeItem(match: PotentialMatch,
                        signedInUserHasLiked: Boolean?,
                        hasLiked: Boolean,
                        isAdmirerTeaser: Boolean = false): ProfileSwipeItem {
    val photoList = ArrayList<String>()
    match.photos.let { photos ->
        if (photos.isNullOrEmpty().not()) {
            // A null photo element throws here. A photo without a url still adds an "" entry.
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

fun tenMinutesTilTokenExpires(): Boolean {
    val minutesUntilJWTTenHour = 10L
    val jsonObject = JWTUtils.decoded(MutualApplication.jwtToken)
    // A token that can't be decoded is treated as expiring. With exactly 10 minutes left this
    // returns true.
    return jsonObject == null || getMinutesUntilTime(JWTUtils.getExpirationDate(jsonObject)) <= minutesUntilJWTTenHour
}

fun restart(context: Context, logoutManagerLazy: Lazy<LogoutManager>) {
    // The cookies and logout state are cleared before Firebase sign-out and before the splash
    // screen starts, so it does not launch with the old session. NEW_TASK is required because the
    // context may not be an Activity.
    context.runOnUiThread {
        val intent = Intent(context, SplashScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        MutualApplication.cookieJar?.clear()
        logoutManagerLazy.get().onLogout()
        FirebaseAuth.getInstance().signOut()
        context.startActivity(intent)
    }
}

fun getLatLng(userRepo: UserRepository): String {
    // The wardhop location from the cache takes priority over the cached GPS location. Locale.US
    // keeps the decimal point a ".", and %f gives six decimals, e.g. "40.712800,-74.006000".
    val wardhopLocation = userRepo.wardhopLocationFromCache
    if (wardhopLocation != null) {
        return String.format(Locale.US, "%f,%f", wardhopLocation.lat, wardhopLocation.lng)
    } else {
        val gpsLocation = userRepo.currentGPSLocationFromCache
        return String.format(Locale.US, "%f,%f", gpsLocation.lat, gpsLocation.lng)
    }
}

fun hasLatLng(userRepo: UserRepository): Boolean {
    val wardhopLocation = userRepo.wardhopLocationFromCache
    // Uses the same priority as getLatLng, so both functions judge the same location.
    if (wardhopLocation != null) {
        return wardhopLocation.isPopulated
    } else {
        return userRepo.currentGPSLocationFromCache.isPopulated
    }
}

// **Extension converter**
fun User.toSimpleUser() = SimpleUser(id, gfId, firstName, lastName, if (photos.isNullOrEmpty().not()) photos!![0].urlThumbnail else "",
        email ?: "", appVersion, location, lat ?: 0f, lng ?: 0f, locality, adminArea, country, countryCode)

// display conversion (metric or imperial)
fun heightToString(inch: Int, cm: Int, res: ResourceProvider): String {
    var cmToUseForMeters = cm
    // A cm value of zero or below falls back to the inch value. If neither is positive, an empty
    // string is returned.
    if (cmToUseForMeters <= 0) {
        cmToUseForMeters = inToCm(inch)
    }
    var retval = ""
    if (useMetric) {
        if (cmToUseForMeters > 0) retval = res.getString(R.string.general_height_metric, cmToMeters(cmToUseForMeters))
    } else {
        // The imperial display uses only the inch value, even when cm is known.
        if (inch > 0) {
            val ftIn = inToFtIn(inch)
            retval = res.getString(R.string.height_imperial, ftIn.first, ftIn.second)
        }
    }
    return retval
}

fun heightToStringImperial(inch: Int, res: ResourceProvider): String {
    // Unlike heightToString, there is no check for zero or negative input.
    val ftIn = inToFtIn(inch)
    return res.getString(R.string.height_imperial, ftIn.first, ftIn.second)
}

fun heightToStringMetric(cm: Int, res: ResourceProvider): String {
    return res.getString(R.string.general_height_metric, cmToMeters(cm))
}
