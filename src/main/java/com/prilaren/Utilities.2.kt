package com.prilaren

import android.content.Context
import android.content.Intent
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
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringFromDate
import java.net.URLDecoder
import java.util.Calendar
import java.util.Date
import org.json.JSONObject

fun addDeepLinkExtras(
    intentToAddExtrasTo: Intent,
    intentWeGetExtrasFrom: Intent
) {
    // hasExtra guards keep absent keys from being written into the target as null extras.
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
    // The deep link is copied only when it is present as a non-null string.
    intentWeGetExtrasFrom.getStringExtra("deeplink")?.also {
        intentToAddExtrasTo.putExtra("deeplink", it)
    }
}

fun constructProfileLinkAndShare(request: ProfileLinkRequest) {
    // Option 1 requests the unguessable path suffix, so the short link cannot easily be found by
    // trying nearby codes.
    Firebase.dynamicLinks.shortLinkAsync(1) {
        link = request.run {
            // The uuid parameter is appended only when uuid is non-null and non-empty. Otherwise
            // the query ends at sharedFromSelf.
            val uuidPart = uuid?.takeIf { it.isNotNullOrEmpty() }?.let { "&uuid=${uuid}" } ?: ""
            Uri.parse("https://app.example?userId=$userId&expiresAt=$expiresAt&sharedFromSelf=$isOwnProfile$uuidPart")
        }

        domainUriPrefix = "https://open.app.example"
        socialMetaTagParameters {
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
            // Skips the app preview page, so opening the link goes straight to the store or the
            // app.
            forcedRedirectEnabled = true
        }
    }.addOnSuccessListener {
        // A successful task without a short link is still reported through failHandler, so callers
        // see exactly one of the two handlers.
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
        // A failure with no message passes an empty string, never null.
        request.failHandler.invoke(it.message.orEmpty())
    }
}

internal fun getShareProfileSocialMediaTitle(
    isOwnProfile: Boolean,
    res: Resources,
    isMale: Boolean
): String {
    // Own profiles use a first-person title. Otherwise isMale picks the pronoun.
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
    return if (isOwnProfile) {
        res.getString(R.string.check_out_my_profile)
    } else {
        // Names ending in 's' get a differently worded message
        val endsInS = profileFirstName.last() == 's'
        val name = profileFirstName.trim()
        if (endsInS) {
            res.getString(R.string.check_out_other_profile_message_2).replace("{first_name}", name)
        } else {
            res.getString(R.string.check_out_other_profile_message_1).replace("{first_name}", name)
        }
    }
}

fun getProfileLinkExpiresAt(): String {
    val today = Date()
    val calendar = Calendar.getInstance()
    calendar.time = today
    // The expiry is three calendar days from now, in the default time zone.
    calendar.add(Calendar.DATE, 3)
    return getStringFromDate(calendar.time)
}

fun isBlackFriday(): Boolean {
    val cal = Calendar.getInstance()
    cal.time = Date()
    val month = cal.get(Calendar.MONTH)
    val day = cal.get(Calendar.DAY_OF_MONTH)
    // Calendar.MONTH is zero-based, so 10 is November. The check compares against the fixed day
    // only, in the device's default time zone.
    return month == 10 && day == 26
}

fun isCyberMonday(): Boolean {
    val cal = Calendar.getInstance()
    cal.time = Date()
    val month = cal.get(Calendar.MONTH)
    val day = cal.get(Calendar.DAY_OF_MONTH)
    // Uses the same zero-based month as isBlackFriday, so this matches only November 29.
    return month == 10 && day == 29
}

fun getNoteOrBoostCountText(count: Int, shouldHaveExtraSpace: Boolean = true): String {
    // Caps the displayed count: 100 shows "99+", while 99 shows "99". Zero and negative values
    // pass through unchanged.
    return if (count > 99) {
        "99+"
    } else {
        count.toString()
    }
}

fun getSettingsBanner(data: JSONObject): SettingsBanner? {
    // optString returns "" for a missing key, so the emptiness check below rejects absent fields
    // as well as blank ones.
    val context = data.optString("context")
    val bannerImage = data.optString("banner_image")
    val url = data.optString("url")
    val activeStatus = data.optString("active_status")
    // A missing or non-numeric priority becomes 0 and does not block the banner.
    val priority = data.optInt("priority")

    // All four string fields are required. If any one is empty, the whole banner is dropped rather
    // than partly built.
    if (
        !context.isNullOrEmpty()
        && !bannerImage.isNullOrEmpty()
        && !url.isNullOrEmpty()
        && !activeStatus.isNullOrEmpty()
    ) {
        return SettingsBanner(
            context = context,
            bannerImage = bannerImage,
            activeStatus = activeStatus,
            priority = priority,
            url = url
        )
    }

    return null
}

// Hours remaining until one week after the given date
fun getTimeLeftInHours(date: Date?): Float {
    if (date != null) {
        val futureDateInMilliseconds = Calendar.getInstance()
        futureDateInMilliseconds.time = date
        // 24 * 7 = 168 hours, so the deadline is one week after the given date.
        futureDateInMilliseconds.add(Calendar.HOUR, 24 * 7)

        val now = Date()
        // Negative once the week has passed; callers get no clamp to zero.
        val millisecondsUntilThen = futureDateInMilliseconds.time.time - now.time
        // Integer division drops the leftover milliseconds before the float division. For example,
        // 5,400,999 ms left gives 5400 s, which is 1.5f hours.
        val secondsUntilThen = millisecondsUntilThen / 1000
        return secondsUntilThen / 3600f
    }

    // A null date counts as no time left.
    return 0f
}

fun openNotificationSettings(context: Context, isFromSettings: Boolean) {

    // This event is always tracked. The warning event below is sent to Firebase only when the call
    // comes from the settings screen.
    Analytics.track("push_notif_settings_deep_link_used")

    if(isFromSettings) {
        Analytics.track("push_notif_settings_warning_tapped", AnalyticsTrackerSelector.FIREBASE)
    }

    // Opens this app's details page in system settings, addressed by its package name.
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", context.packageName, null)
    }

    context.startActivity(intent)
}

/**
 * Returns -1 for types that have no header icon, so callers must check for it before using the
 * value as a drawable id.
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
 * The 30-sized set mirrors getHeaderTitleIconId and uses the same -1 fallback.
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
