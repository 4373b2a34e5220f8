/*
 * Collects the app's shared top-level helpers into one JVM facade class, UtilitiesKKt, so Java
 * callers reach them as static methods and other files can add to the same facade. Many functions
 * only compute: they score profile completeness out of 30 points, turn filter and profile values
 * into localized labels and summaries, build request bodies, and open dialogs, screens or share
 * sheets. The chat helpers keep state: connectGetStreamUser connects the chat client with retries,
 * writes the should_use_legacy flag and sets NewMainPresenter.getStreamUser and isConnected.
 * isLegacyChat and shouldLoadLegacyChat read that state later, so they only give a meaningful
 * answer after connecting has finished. Preference flags for vibration, sort order, login method
 * and coachmarks are read and written under fixed keys, and other code that reads them must use
 * the same strings.
 */
@file:JvmName("UtilitiesKKt")
@file:JvmMultifileClass

package com.prilaren

import com.prilaren.api.FiltersRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.locked.SeeWhoLikesMeLockedViewModel
import com.prilaren.seeWhoLikesMe.premium.SeeWhoLikesMePremiumViewModel
import io.reactivex.rxjava3.core.Single
import com.melvinia.beacon.Beacon
import com.melvinia.beacon.model.PreFilledForm
import com.prilaren.helper.mutualcommonandnetworking.utils.showBeacon
import com.prilaren.datesMoved.MutualDatesMovedActivity
import com.prilaren.videoCall.answerCall.VideoCallAnswerActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import com.prilaren.dataobjects.ProfileLinkRequest
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.prilaren.dataobjects.ThemeColors
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.speedDatingAccent
import com.google.firebase.auth.FirebaseUser
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.LoginMethod
import com.prilaren.helper.mutualcommonandnetworking.CommonConstants
import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.navigation.NavDirections
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.core.location.LocationManagerCompat
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.dataobjects.MediaSwipeType
import com.prilaren.helper.LanguageLocale
import com.prilaren.helper.mutualcommonandnetworking.ui.PagerItem
import com.prilaren.helper.mutualcommonandnetworking.ui.PhotoItem
import com.prilaren.profile.PromptItem
import com.prilaren.helper.mutualcommonandnetworking.utils.miToKm
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.appcompat.app.AlertDialog
import com.prilaren.dataobjects.ConnectionProfile
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.UploadLogsBody
import com.prilaren.dataobjects.User
import com.prilaren.models.Photo
import com.prilaren.util.FileLoggingTree
import com.prilaren.helper.mutualcommonandnetworking.utils.isUsingMilitaryTime
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import com.prilaren.models.Prompt
import com.prilaren.models.Tag
import com.stfalcon.chatkit.utils.DateFormatter
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.math.ceil
import kotlin.math.roundToInt
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.dataobjects.advancedFiltering.ChurchActivityEnum
import com.prilaren.dataobjects.advancedFiltering.EducationEnum
import com.prilaren.dataobjects.advancedFiltering.EducationShortenedEnum
import com.prilaren.dataobjects.advancedFiltering.FilterableEnumList
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.dataobjects.advancedFiltering.FitnessLevelEnum
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.getChurchActivityEnum
import com.prilaren.dataobjects.advancedFiltering.getFitnessLevelEnum
import com.prilaren.util.ResourceProvider
import com.prilaren.dataobjects.advancedFiltering.FilterListBool
import com.prilaren.dataobjects.advancedFiltering.FilterListEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListInt
import com.prilaren.dataobjects.advancedFiltering.FilterableBool
import com.prilaren.dataobjects.advancedFiltering.FilterableEnum
import com.prilaren.dataobjects.advancedFiltering.getChurchActivityEnumFromInt
import com.prilaren.dataobjects.advancedFiltering.getEducationEnum
import com.prilaren.dataobjects.advancedFiltering.getEducationEnumFromInt
import com.prilaren.dataobjects.advancedFiltering.getEducationShortenedEnum
import com.prilaren.dataobjects.advancedFiltering.getEducationShortenedEnumFromInt
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.annotation.DrawableRes
import com.google.gson.JsonObject
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.advancedFiltering.Filterable
import com.prilaren.dataobjects.advancedFiltering.FilterableString
import com.prilaren.dataobjects.advancedFiltering.getFitnessEnumFromInt
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addFloat
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addString
import com.skydoves.balloon.Balloon
import java.util.ArrayList
import java.util.Locale
import android.content.Intent
import androidx.navigation.NavController
import com.prilaren.commentModal.CommentModalPresenter
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.dataobjects.BioMedia
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.DeclineOption
import com.prilaren.dataobjects.DeliveryAddOnTypes
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.MatchRequestedEvent
import com.prilaren.dataobjects.PhotoMedia
import com.prilaren.dataobjects.PromptMedia
import com.prilaren.dataobjects.RejectMatchBody
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.UserPromptAnswer
import com.prilaren.helper.getGetStreamChatAbTestEnabled
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.cmToMeters
import com.prilaren.helper.mutualcommonandnetworking.utils.ftInToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.newMain.NewMainPresenter
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.InitializationState
import io.getstream.chat.android.models.Message
import io.getstream.result.Result
import timber.log.Timber
import java.util.UUID
import java.util.regex.Pattern
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

fun getFileFromUrl(
    urlString: String,
    directory: File?,
    finalFileName: String
): File {
    // When directory is null, java.io.File treats the name alone as the path, so it resolves
    // against the process's working directory.
    val finalFile = File(directory, finalFileName)
    // The caller waits for the download, which runs off its thread, so the file is whole when
    // the path is returned.
    runBlocking {
        withContext(Dispatchers.Default) {
            // downloadToFile catches its own IOExceptions, so a failed download still returns this
            // File, which may then not exist or hold only part of the content; the return value
            // does not show which.
            downloadToFile(urlString, finalFile)
        }
    }
    return finalFile
}

/**
 * Concatenates the strings and styles those whose index is a key of the map, bold and/or
 * underline, with spans that cover only that string's characters. Spaces are added as the loop
 * runs: with the one-entry map {1: [BOLD]} and ["Tap", "here", "now"], index 0 gives "Tap" plus
 * one space for the non-matching entry; index 1 appends "here", then a space because it is not the
 * last string, and bolds offsets 4 to 8; index 2 appends "now" and one more space. The result is
 * "Tap here now " with only "here" bold.
 */
fun boldAndOrUnderlineText(
    stringList: ArrayList<String>,
    mapOfIndexesAndWhatTextStyleToApply: Map<Int, List<TextStyles>>
): SpannableStringBuilder {
    var newString: SpannableStringBuilder = SpannableStringBuilder()
    stringList.forEachIndexed { arrayIndex, s ->
        val stringStart = newString.length
        newString.append(s)
        mapOfIndexesAndWhatTextStyleToApply.forEach { mutableEntry ->
            if (arrayIndex == mutableEntry.key) {
                mutableEntry.value.forEach { option ->
                    when (option) {
                        TextStyles.BOLD -> {
                            val index = mutableEntry.key
                            // The space goes in before setSpan. With a second style on the same
                            // index, the last character is then already a space, so no second
                            // space is added. The last string never gets a space from this branch.
                            if (arrayIndex < stringList.size - 1 && newString[newString.length - 1].toString() != " ") {
                                newString.append(" ")
                            }
                            val start = stringStart
                            val end = stringList[index].length + start
                            // SPAN_INCLUSIVE_INCLUSIVE widens a span when text is inserted exactly
                            // at its end. The space appended just before keeps later appends past
                            // the end for every string except the last.
                            newString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                        TextStyles.UNDERLINE -> {
                            val index = mutableEntry.key
                            if (arrayIndex < stringList.size - 1 && newString[newString.length - 1].toString() != " ") {
                                newString.append(" ")
                            }
                            val start = stringStart
                            val end = stringList[index].length + start
                            newString.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                    }
                }
            } else {
                // Runs once for each map entry whose key differs from the current index, so a
                // string is followed by as many spaces as there are non-matching entries.
                newString.append(" ")
            }
        }
    }
    return newString
}

/**
 * Fills the five log slots of the upload body from the first five files that File.listFiles
 * returns for the log directory. The JDK does not define that order, and any further files are
 * left out.
 */
fun getUploadLogsBody(): UploadLogsBody {
    var log0: File? = null
    var log1: File? = null
    var log2: File? = null
    var log3: File? = null
    var log4: File? = null
    var logsDir: File? = File(FileLoggingTree.logDir)
    if (logsDir?.exists() == true) {
        logsDir.listFiles()?.let {
            if (it.isNotEmpty()) {
                it.forEachIndexed { index, file ->
                    when (index) {
                        0 -> log0 = file
                        1 -> log1 = file
                        2 -> log2 = file
                        3 -> log3 = file
                        4 -> log4 = file
                    }
                }
            }
        }
    }
    // log0!! requires that the directory exists and holds at least one file; otherwise this throws
    // NullPointerException. The names shift by one: log0 fills log1, and so on up to log4 filling
    // log5.
    return UploadLogsBody(
        log1 = log0!!,
        log2 = log1,
        log3 = log2,
        log4 = log3,
        log5 = log4
    )
}

/**
 * Scores the profile out of 30 points and returns it as a rounded percentage: 1 for verification,
 * 1 for interests, 5 for photos, 3 for about-you prompts and 20 for personal-info fields.
 * Incomplete photo and prompt sections earn a point per item present, and an incomplete
 * personal-info section earns a point per valid field. For example, verified, interests complete,
 * 3 photos, 2 prompts and 10 valid fields give 1+1+3+2+10 = 17, and 17 / 30 * 100 = 56.67 rounds
 * to 57.
 */
fun calculateProfileCompletePercent(
    user: User,
    selectedTagList: ArrayList<Interest>,
    aboutYouList: List<Prompt>
): Int {
    // The 30 is the sum of the section maxima below. A newly scored field needs this raised too,
    // or the sum stops matching the total.
    var totalRequirements = 30f
    var completedRequirements = 0f

    // Verification
    if (UserInfoValidation.isVerifyComplete(user.profileStatus)) {
        completedRequirements++
    }

    // Interests
    if (UserInfoValidation.isInterestsComplete(selectedTagList)) {
        completedRequirements++
    }

    // Photos
    completedRequirements += if (UserInfoValidation.isPhotosComplete(user.photos)) {
        5f
    } else {
        // When the section is not complete, each photo present is a point, so this part follows
        // the list size, with no cap applied in this function.
        user.photos.size.toFloat()
    }

    // About you section
    completedRequirements += if (UserInfoValidation.isValidAboutYou(aboutYouList)) {
        3f
    } else {
        // Likewise, one point per prompt given, with no cap applied here.
        aboutYouList.size.toFloat()
    }

    // Personal Info section
    if (UserInfoValidation.isPersonalInfoComplete(user)) {
        // All 20 personal info fields count as complete
        completedRequirements += 20f
    } else {
        // Each of these twenty checks adds one point for one valid field. A null age or height is
        // passed to its validator as 0.
        if (UserInfoValidation.isValidProfileInfoString(user.firstName)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidProfileInfoString(user.lastName)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidProfileInfoString(user.gender)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidAge(user.age ?: 0)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidHeight(user.heightIn?.value ?: 0)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidProfileInfoString(user.hometown)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidProfileInfoString(user.work)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidFilterableInt(user.education)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidFilterableEnumList(user.languages)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidFilterableEnum(user.pets)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidFilterableInt(user.politicalAlignment)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidFilterableEnum(user.maritalHistory)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidFilterableEnum(user.hasChildren)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidFilterableEnumList(user.relationshipGoals)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidFilterableEnum(user.willingToRelocate)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidFilterableEnum(user.wantsChildren)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidFilterableInt(user.churchActivity)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidFilterableEnum(user.templeRecommend)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidFilterableBool(user.servedAMission)) {
            completedRequirements++
        }
        if (UserInfoValidation.isValidFilterableInt(user.fitness)) {
            completedRequirements++
        }
    }

    // Division is done in Float, so the ratio is not truncated before scaling. For example, 15 of
    // 30 gives exactly 50, and 20 of 30 gives 66.67, which rounds to 67.
    val percent = (completedRequirements/totalRequirements*100).roundToInt()

    return percent
}

/**
 * The older form of the count, kept by the edit-profile list and the first onboarding navigator:
 * interests as tags, and about-you as one text, which earns the section's 3 points once written.
 * The other sections count as above.
 */
fun calculateProfileCompletePercent(user: User, selectedTagList: ArrayList<Tag>, aboutYou: String): Int {
    // Without interests and prompts the count above holds only the other sections. A point is
    // 3.33 percent, so the rounded percent gives the points back exactly.
    var completedRequirements = (calculateProfileCompletePercent(user, arrayListOf(), emptyList()) * 30 / 100f).roundToInt()
    // For example, if the call above returns 50, that gives 15 points. Complete tags add 1 and a
    // valid about-you text adds 3, so 19 / 30 * 100 = 63.33 rounds to 63.
    if (UserInfoValidation.isInterestsComplete(selectedTagList)) completedRequirements++
    if (UserInfoValidation.isValidProfileInfoString(aboutYou)) completedRequirements += 3
    return (completedRequirements / 30f * 100).roundToInt()
}

/**
 * The legacy onboarding's form of the count, from the numbers of chosen interests and answered
 * prompts (a point a prompt, up to the section's 3). The other sections count as above.
 */
fun calculateProfileCompletePercent(user: User, interestsCount: Int, promptCount: Int): Int {
    // Same conversion as the overload above. For example, 60 percent gives 18 points; 4 interests
    // add 1 and 5 prompts add the capped 3, so 22 / 30 * 100 = 73.33 rounds to 73.
    var completedRequirements = (calculateProfileCompletePercent(user, arrayListOf(), emptyList()) * 30 / 100f).roundToInt()
    if (interestsCount > 0) completedRequirements++
    completedRequirements += minOf(promptCount, 3)
    return (completedRequirements / 30f * 100).roundToInt()
}

/**
 * True only when both the photo section and the about-you prompts pass their checks; the other
 * sections scored in calculateProfileCompletePercent have no effect here. A null photo list is
 * passed straight to isPhotosComplete.
 */
fun profileIsComplete(photoList: ArrayList<Photo>?, promptList: List<Prompt>): Boolean {
    return UserInfoValidation.isPhotosComplete(photoList) &&
            UserInfoValidation.isValidAboutYou(promptList)
}

/**
 * Formats how long remains until daysToAdd days after date, in the largest unit that fits. Days
 * and hours are rounded up, so 90,000 seconds (about 1.04 days) reads as 2 days and 3,601 seconds
 * as 2 hours. Between one and five minutes it shows minutes and seconds, so 150 seconds reads as 2
 * minutes 30 seconds; from five minutes on, minutes are rounded up. A deadline already passed
 * returns the few-minutes string.
 */
fun getTimeLeft(date: Date, resources: Resources, daysToAdd: Int): String {
    val cal = Calendar.getInstance()
    cal.time = date
    // daysToAdd × 24 is added to the HOUR field, so daysToAdd 3 moves the deadline 72 hours later.
    cal.add(Calendar.HOUR, daysToAdd * 24)
    val resultdate: Date = cal.time
    val todaysDate = Date()
    // The milliseconds are divided as Long before toFloat, so timeLeft holds whole seconds, with
    // the fraction dropped toward zero.
    val timeLeft = ((resultdate.time - todaysDate.time)/1000).toFloat()
    if (timeLeft < 0) {
        return resources.getString(R.string.time_left_few_minutes)
    }
    var length: Int
    var unitOfTime: String
    var lengthSeconds: Int
    var unitOfTimeSeconds: String
    var result = ""
    when {
        // The value must be strictly more than a day, so exactly 86,400 seconds falls to the hours
        // branch and reads as 24 hours.
        timeLeft > 1 * 60 * 60 * 24 -> {
            val dValue = (timeLeft / (60 * 60 * 24))
            length = ceil(dValue).toInt()
            unitOfTime = if (length > 1) resources.getString(R.string.time_left_days)
            else resources.getString(R.string.time_left_day)
            result = String.format("%s %s", ceil(dValue).toInt(), unitOfTime)
        }
        timeLeft > 1 * 60 * 60 -> {
            val dValue = (timeLeft / (60 * 60))
            length = ceil(dValue).toInt()
            unitOfTime = if (length > 1) resources.getString(R.string.time_left_hours)
            else resources.getString(R.string.time_left_hour)
            result = String.format("%s %s", ceil(dValue).toInt(), unitOfTime)
        }
        timeLeft >= 1 * 60 -> {
            val dValue = (timeLeft / (60))
            // The floored count picks singular or plural and drives the under-five display, while
            // the display from five minutes on rounds up. For example, 330 seconds gives dValue
            // 5.5, shown as 6 with the plural unit chosen from 5.
            length = dValue.toInt()
            unitOfTime = if (length > 1) resources.getString(R.string.time_left_minutes)
            else resources.getString(R.string.time_left_minute)
            result = if (dValue < 5) {
                // timeLeft holds whole seconds, so % 60 is the exact remainder. A remainder of 1
                // takes the singular word; 0 and everything else take the plural.
                lengthSeconds = (timeLeft % 60).roundToInt()
                unitOfTimeSeconds = if (lengthSeconds <= 1 && lengthSeconds != 0) resources.getString(R.string.time_left_second)
                else resources.getString(R.string.time_left_seconds)
                String.format("%s %s %s %s", length, unitOfTime, lengthSeconds, unitOfTimeSeconds)
            } else {
                String.format("%s %s", ceil(dValue).toInt(), unitOfTime)
            }
        }
        else -> {
            length = timeLeft.roundToInt()
            // Under a minute, exactly 1 second takes the singular word; 0 and every other count
            // take the plural.
            unitOfTime = if (length <= 1 && length != 0) resources.getString(R.string.time_left_second)
            else resources.getString(R.string.time_left_seconds)
            result = String.format("%s %s", length, unitOfTime)
        }
    }

    return result
}

/**
 * Shows a one-button notice that the likes screen is unavailable during a suspension. Nothing
 * happens for a null activity, and a dialog built for a finishing activity is not shown.
 */
fun showSeeWhoLikesMeDisabledWhenSuspendedAlert(activity: Activity?, resources: Resources) {
    activity?.let {
        AlertDialog.Builder(activity, R.style.MyDialogTheme)
            .setMessage(resources.getString(R.string.see_who_likes_me_disabled_for_suspension))
            .setPositiveButton(R.string.ok, null)
            .create().apply {
                if (!activity.isFinishing) {
                    window?.setDefaultWindowInsets()
                    show()
                }
            }
    }
}

/**
 * Three cases: a count of zero or less, exactly one, or more than one. In the last case the number
 * goes through getLikedMeCounterText, so 25 likes appear as "20+" in the formatted text.
 */
fun getLikedMeDescription(count: Int, context: Context): String {
    return if (count > 0) {
        val likedMeCounterText = getLikedMeCounterText(count)
        if (count == 1) context.getString(R.string.see_who_likes_me_description_count_1)
        else context.getString(
            R.string.premium_settings_likes_you_description,
            likedMeCounterText
        )
    } else context.getString(R.string.see_who_likes_me_description_no_count)
}

fun getLikedMeCounterText(likedMeCount: Int): String {
    // Counts up to 20 show as they are. From 21 they fall into bands with a plus: 21 to 29 as
    // "20+", 30 to 39 as "30+", and so on up to 90 to 98 as "90+"; 99 and above show as "99+".
    // getLikedMeDescription only passes counts above zero.
    return if (likedMeCount in 1..20) likedMeCount.toString()
    else if (likedMeCount in 21..29) "20+"
    else if (likedMeCount in 30..39) "30+"
    else if (likedMeCount in 40..49) "40+"
    else if (likedMeCount in 50..59) "50+"
    else if (likedMeCount in 60..69) "60+"
    else if (likedMeCount in 70..79) "70+"
    else if (likedMeCount in 80..89) "80+"
    else if (likedMeCount in 90..98) "90+"
    else "99+"
}

fun constructTimeReceivedText(context: Context, profile: ConnectionProfile): String {
    // The formatter picks a pattern per date. Today shows only the time, after a leading space;
    // yesterday shows the localized word; dates in the current year show month, day and time;
    // older dates show the full numeric date. The 24-hour setting swaps h:mm a for k:mm.
    val formatter = DateFormatter.Formatter { date ->
        when {
            isUsingMilitaryTime(context) -> {
                when {
                    DateFormatter.isToday(date) -> DateFormatter.format(date, " k:mm")
                    DateFormatter.isYesterday(date) -> context.getString(R.string.date_header_yesterday)
                    DateFormatter.isCurrentYear(date) -> DateFormatter.format(date, "MMM d, k:mm")
                    else -> DateFormatter.format(date, "MM/dd/yyyy, k:mm")
                }
            }
            else -> {
                when {
                    DateFormatter.isToday(date) -> DateFormatter.format(date, " h:mm a")
                    DateFormatter.isYesterday(date) -> context.getString(R.string.date_header_yesterday)
                    DateFormatter.isCurrentYear(date) -> DateFormatter.format(date, "MMM d, h:mm a")
                    else -> DateFormatter.format(date, "MM/dd/yyyy, h:mm a")
                }
            }
        }
    }
    // The time shown is the profile's sortByDate.
    return formatter.format(profile.sortByDate)
}

/**
 * Maps a filter data type to the string resource for its header. BIRTHDATE and AGE_PREF share one
 * title, as do HEIGHT and HEIGHT_PREF. Types not listed return 0, which is never a valid resource
 * id, so callers must check for 0 before passing the result to getString.
 */
fun getHeaderTitleId(dataType: AdvancedFilteringDataTypes): Int {
    when (dataType) {
        AdvancedFilteringDataTypes.FIRST_NAME -> return R.string.account_first_name
        AdvancedFilteringDataTypes.LAST_NAME -> return R.string.account_last_name
        AdvancedFilteringDataTypes.BIRTHDATE -> return R.string.traits_age
        AdvancedFilteringDataTypes.AGE_PREF -> return R.string.traits_age
        AdvancedFilteringDataTypes.CHURCH_ACTIVITY -> return R.string.traits_church_attendance
        AdvancedFilteringDataTypes.ADMIRER_SORT -> return R.string.sort_profiles_title
        AdvancedFilteringDataTypes.EDUCATION -> return R.string.traits_education
        AdvancedFilteringDataTypes.EMAIL -> return R.string.account_email
        AdvancedFilteringDataTypes.FITNESS_LEVEL -> return R.string.traits_fitness
        AdvancedFilteringDataTypes.GENDER -> return R.string.traits_gender
        AdvancedFilteringDataTypes.HAS_CHILDREN -> return R.string.traits_children
        AdvancedFilteringDataTypes.HEIGHT -> return R.string.traits_height
        AdvancedFilteringDataTypes.HEIGHT_PREF -> return R.string.traits_height
        AdvancedFilteringDataTypes.LANGUAGES -> return R.string.traits_languages
        AdvancedFilteringDataTypes.MARITAL_HISTORY -> return R.string.traits_marital_history
        AdvancedFilteringDataTypes.MISSION -> return R.string.traits_served_a_mission
        AdvancedFilteringDataTypes.PETS -> return R.string.traits_pets
        AdvancedFilteringDataTypes.RELATIONSHIP_PLANS -> return R.string.traits_relationship_goals
        AdvancedFilteringDataTypes.TEMPLE_RECOMMEND -> return R.string.traits_temple_recommend
        AdvancedFilteringDataTypes.WANTS_CHILDREN -> return R.string.traits_future_children
        AdvancedFilteringDataTypes.RELOCATION -> return R.string.traits_distance
        AdvancedFilteringDataTypes.DISTANCE_PREF -> return R.string.filters_search_range
        AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> return R.string.traits_politics
        AdvancedFilteringDataTypes.HOMETOWN -> return R.string.traits_hometown
        AdvancedFilteringDataTypes.LIVING_IN -> return R.string.traits_living_in
        AdvancedFilteringDataTypes.WORK -> return R.string.traits_work
        AdvancedFilteringDataTypes.LOCATION -> return R.string.onboarding_location_nav_title
        AdvancedFilteringDataTypes.IMPROVE_MUTUAL -> return R.string.filters_help_us_improve
        AdvancedFilteringDataTypes.PUSH_NOTIFICATION -> return R.string.header_title_permissions
        AdvancedFilteringDataTypes.SMOKE -> return R.string.header_title_smoking
        AdvancedFilteringDataTypes.ALCOHOL -> return R.string.header_title_alcohol
        AdvancedFilteringDataTypes.DENOMINATION -> return R.string.header_title_denomination
        else -> return 0
    }
}
// Shared Screen
fun setRequired(screen: ProfileScreen, requiredLabel: AppCompatTextView) {
    // Required screens show the required label in the primary colour, and optional ones the
    // optional label in the disabled-text colour. Both text and colour are set in each branch, so
    // a reused view never keeps the other state.
    if (screen.required) {
        requiredLabel.text = requiredLabel.context.getString(R.string.general_required)
        requiredLabel.setTextColor(ContextCompat.getColor(requiredLabel.context, R.color.primary_color))
    } else {
        requiredLabel.text = requiredLabel.context.getString(R.string.general_optional)
        requiredLabel.setTextColor(ContextCompat.getColor(requiredLabel.context, R.color.textDisabled))
    }
}
// Shows the remaining characters out of 50 once 45 or more are used
fun updateCharacterCount(appCompatTextView: AppCompatTextView?, text: String) {
    if (appCompatTextView != null) {
        // The counter appears once 45 characters are typed and shows what is left of 50: 47
        // characters show "3" and 50 show "0". Below 45 it is hidden with GONE, which also frees
        // its layout space.
        if (text.length >= 45) {
            appCompatTextView.text = (50 - text.length).toString()
            appCompatTextView.visibility = View.VISIBLE
        } else {
            appCompatTextView.visibility = View.GONE
        }
    }
}
                    /**
                     * Marital history label for never married, divorced or widowed. A null or any
                     * other option gives an empty string, as it does in each nullable
                     * ...StringFromEnum mapper below.
                     */
                    fun getMaritalHistoryStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                        when (afloe) {
                            AdvancedFiltersListOptionsEnum.never_married -> return res.getString(R.string.marital_history_never_married)
                            AdvancedFiltersListOptionsEnum.divorced -> return res.getString(R.string.marital_history_divorced)
                            AdvancedFiltersListOptionsEnum.widowed -> return res.getString(R.string.marital_history_widowed)
                            else -> return ""
                        }
                    }

                    /**
                     * Maps the five children options to their labels; kids_with_me uses the
                     * full-time label and kids_joint the shared-custody one.
                     */
                    fun getHasChildrenStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                        when (afloe) {
                            AdvancedFiltersListOptionsEnum.no_kids -> return res.getString(R.string.children_no_children)
                            AdvancedFiltersListOptionsEnum.kids_with_me -> return res.getString(R.string.children_yes_full_time)
                            AdvancedFiltersListOptionsEnum.kids_grown -> return res.getString(R.string.children_yes_grown)
                            AdvancedFiltersListOptionsEnum.kids_joint -> return res.getString(R.string.children_yes_share_custody)
                            AdvancedFiltersListOptionsEnum.kids_not_with_me -> return res.getString(R.string.children_yes_not_with_me)
                            else -> return ""
                        }
                    }

                   /**
                    * Every denomination option has its own label except denomination_other, which
                    * uses the general "other" string.
                    */
                   fun getDenominationStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                       when (afloe) {
                           AdvancedFiltersListOptionsEnum.anglican -> return res.getString(R.string.denomination_anglican)
                           AdvancedFiltersListOptionsEnum.baptist -> return res.getString(R.string.denomination_baptist)
                           AdvancedFiltersListOptionsEnum.catholic -> return res.getString(R.string.denomination_catholic)
                           AdvancedFiltersListOptionsEnum.lutheran -> return res.getString(R.string.denomination_lutheran)
                           AdvancedFiltersListOptionsEnum.reformed_christian -> return res.getString(R.string.denomination_reformed_christian)
                           AdvancedFiltersListOptionsEnum.methodist -> return res.getString(R.string.denomination_methodist)
                           AdvancedFiltersListOptionsEnum.seventh_day_adventist -> return res.getString(R.string.denomination_seventh_day_adventist)
                           AdvancedFiltersListOptionsEnum.protestant -> return res.getString(R.string.denomination_protestant)
                           AdvancedFiltersListOptionsEnum.pentacostal -> return res.getString(R.string.denomination_pentacostal)
                           AdvancedFiltersListOptionsEnum.jehovas_witness -> return res.getString(R.string.denomination_jehovas_witness)
                           AdvancedFiltersListOptionsEnum.latter_day_saints -> return res.getString(R.string.denomination_church_of_jesus_christ_of_latter_day_saints)
                           AdvancedFiltersListOptionsEnum.non_denomination -> return res.getString(R.string.denomination_nondenominational)
                           AdvancedFiltersListOptionsEnum.denomination_other -> return res.getString(R.string.other)
                           else -> return ""
                       }
                   }

                   /**
                    * Smoking labels, from frequently to never.
                    */
                   fun getSmokeStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                       when (afloe) {
                           AdvancedFiltersListOptionsEnum.frequently -> return res.getString(R.string.smoke_frequently)
                           AdvancedFiltersListOptionsEnum.occasionally -> return res.getString(R.string.smoke_occasionally)
                           AdvancedFiltersListOptionsEnum.almost_never -> return res.getString(R.string.smoke_almost_never)
                           AdvancedFiltersListOptionsEnum.never -> return res.getString(R.string.smoke_never)
                           else -> return ""
                       }
                   }

                   /**
                    * Alcohol labels; alcohol_none shows the don't-drink label.
                    */
                   fun getAlcoholStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                       when (afloe) {
                           AdvancedFiltersListOptionsEnum.regularly -> return res.getString(R.string.alcohol_regularly)
                           AdvancedFiltersListOptionsEnum.socially -> return res.getString(R.string.alcohol_socially)
                           AdvancedFiltersListOptionsEnum.alcohol_none -> return res.getString(R.string.alcohol_dont_drink)
                           else -> return ""
                       }
                   }


// Church Activity
                   fun getChurchActivityStringFromEnum(cae: ChurchActivityEnum?, res: ResourceProvider): String {
                       // Church activity labels for the enum. Stored Int values reach here through
                       // getChurchActivityEnum or getChurchActivityEnumFromInt.
                       when (cae) {
                           ChurchActivityEnum.ALWAYS -> return res.getString(R.string.church_activity_always)
                           ChurchActivityEnum.SOME_TIMES -> return res.getString(R.string.church_activity_sometimes)
                           ChurchActivityEnum.ALMOST_NEVER -> return res.getString(R.string.church_activity_almost_never)
                           ChurchActivityEnum.NEVER -> return res.getString(R.string.church_activity_never)
                           else -> return ""
                       }
                   }

// Fitness Level
                   fun getFitnessLevelStringFromEnum(fle: FitnessLevelEnum?, res: ResourceProvider): String {
                       // Fitness labels for the five levels.
                       when (fle) {
                           FitnessLevelEnum.DAILY -> return res.getString(R.string.fitness_daily)
                           FitnessLevelEnum.NEVER -> return res.getString(R.string.fitness_never)
                           FitnessLevelEnum.ONCE_WEEK -> return res.getString(R.string.fitness_once_per_week)
                           FitnessLevelEnum.RARELY -> return res.getString(R.string.fitness_rarely)
                           FitnessLevelEnum.SEVERAL_TIMES_WEEK -> return res.getString(R.string.fitness_several_times_per_week)
                           else -> return ""
                       }
                   }

// Languages
                   fun getLanguagesStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                       // Same language labels that getLanguagesString uses, here for a single
                       // value.
                       when (afloe) {
                           AdvancedFiltersListOptionsEnum.english -> return res.getString(R.string.language_english)
                           AdvancedFiltersListOptionsEnum.spanish -> return res.getString(R.string.language_spanish)
                           AdvancedFiltersListOptionsEnum.tagalog -> return res.getString(R.string.language_tagalog)
                           AdvancedFiltersListOptionsEnum.cebuano -> return res.getString(R.string.language_cebuano)
                           AdvancedFiltersListOptionsEnum.portuguese -> return res.getString(R.string.language_portuguese)
                           AdvancedFiltersListOptionsEnum.french -> return res.getString(R.string.language_french)
                           AdvancedFiltersListOptionsEnum.german -> return res.getString(R.string.language_german)
                           AdvancedFiltersListOptionsEnum.russian -> return res.getString(R.string.language_russian)
                           AdvancedFiltersListOptionsEnum.japanese -> return res.getString(R.string.language_japanese)
                           AdvancedFiltersListOptionsEnum.korean -> return res.getString(R.string.language_korean)
                           AdvancedFiltersListOptionsEnum.mandarin -> return res.getString(R.string.language_mandarin)
                           AdvancedFiltersListOptionsEnum.language_other -> return res.getString(R.string.language_other)
                           else -> return ""
                       }
                   }

// Education
                   fun getEducationStringFromEnum(ee: EducationEnum?, res: ResourceProvider): String {
                       // Full education labels, including SOME_COLLEGE, which the shortened form
                       // has no case for.
                       when (ee) {
                           EducationEnum.NO_COLLEGE -> return res.getString(R.string.education_no_college)
                           EducationEnum.SOME_COLLEGE -> return res.getString(R.string.education_some_college)
                           EducationEnum.TECHNICAL_SCHOOL -> return res.getString(R.string.education_technical_school)
                           EducationEnum.ASSOCIATES -> return res.getString(R.string.education_associates)
                           EducationEnum.BACHELORS -> return res.getString(R.string.education_bachelors)
                           EducationEnum.MASTERS -> return res.getString(R.string.education_masters)
                           EducationEnum.DOCTORATE -> return res.getString(R.string.education_doctorate)
                           else -> return ""
                       }
                   }

// Education Shortened
                   fun getEducationShortenedStringFromEnum(ese: EducationShortenedEnum?, res: ResourceProvider): String {
                       // Shortened form: degree labels from associate upward, and no some-college
                       // case.
                       when (ese) {
                           EducationShortenedEnum.NO_COLLEGE -> return res.getString(R.string.education_no_college)
                           EducationShortenedEnum.TECHNICAL_SCHOOL -> return res.getString(R.string.education_technical_school)
                           EducationShortenedEnum.ASSOCIATES -> return res.getString(R.string.education_associates_degree)
                           EducationShortenedEnum.BACHELORS -> return res.getString(R.string.education_bachelors_degree)
                           EducationShortenedEnum.MASTERS -> return res.getString(R.string.education_masters_degree)
                           EducationShortenedEnum.DOCTORATE -> return res.getString(R.string.education_doctorate_degree)
                           else -> return ""
                       }
                   }

// Future Children
                   fun getWantsChildrenStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                       // wants_children_open_to_all uses the relocation open-to-all string.
                       when (afloe) {
                           AdvancedFiltersListOptionsEnum.not_want -> return res.getString(R.string.future_children_dont_want_kids)
                           AdvancedFiltersListOptionsEnum.wants_children_open_to_all -> return res.getString(R.string.distance_relocate_open_to_all)
                           AdvancedFiltersListOptionsEnum.want -> return res.getString(R.string.future_children_want_kids)
                           else -> return ""
                       }
                   }



// Genders and Relationships Screen
                   fun getPersonalInfoRelationshipGoalsString(res: ResourceProvider, goals: FilterableEnumList?): String {
                       // Prefer-not-to-say wins over any stored goals. Otherwise the labels are
                       // joined with ", " in stored order, so serious and temple give "<serious
                       // label>, <temple label>". A null goals object or value list gives an empty
                       // string.
                       val sb = StringBuilder("")
                       if (goals != null) {
                           if (goals.preferNotToSay == true) {
                               return res.getString(R.string.traits_prefer_not_to_say)
                           }
                           if (goals.value != null) {
                               for (afloe in goals.value) {
                                   if (sb.isNotEmpty()) {
                                       sb.append(", ")
                                   }
                                   afloe?.let { sb.append(getRelationshipPlansStringFromEnum(it, res)) }
                               }
                           }
                       }
                       return sb.toString()
                   }

                   /**
                    * Relationship plan labels, from casual dating to civil marriage.
                    */
                   fun getRelationshipPlansStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                       when (afloe) {
                           AdvancedFiltersListOptionsEnum.casual -> return res.getString(R.string.relationship_goals_casual_dating)
                           AdvancedFiltersListOptionsEnum.friends -> return res.getString(R.string.relationship_goals_friendship)
                           AdvancedFiltersListOptionsEnum.serious -> return res.getString(R.string.relationship_goals_serious_relationship)
                           AdvancedFiltersListOptionsEnum.temple -> return res.getString(R.string.relationship_goals_temple_marriage)
                           AdvancedFiltersListOptionsEnum.civil -> return res.getString(R.string.relationship_goals_civil_marriage)
                           else -> return ""
                       }
                   }



// Preference Relocation Screen
                   fun getRelocationStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                       // Relocation labels for willing, not willing and open to all.
                       when (afloe) {
                           AdvancedFiltersListOptionsEnum.willing_to_relocate -> return res.getString(R.string.distance_relocate_willing_to_relocate)
                           AdvancedFiltersListOptionsEnum.not_willing_to_relocate -> return res.getString(R.string.distance_relocate_not_willing_to_relocate)
                           AdvancedFiltersListOptionsEnum.relocation_open_to_all -> return res.getString(R.string.distance_relocate_open_to_all)
                           else -> return ""
                       }
                   }


// Temple Recommend
                   fun getTempleRecommendStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                       // yes uses the general "yes" action label.
                       when (afloe) {
                           AdvancedFiltersListOptionsEnum.yes -> return res.getString(R.string.actions_yes)
                           AdvancedFiltersListOptionsEnum.working_on -> return res.getString(R.string.temple_working_on_it)
                           AdvancedFiltersListOptionsEnum.do_not_want -> return res.getString(R.string.temple_dont_want)
                           else -> return ""
                       }
                   }


                   fun getPersonalInfoChurchActivityString(res: ResourceProvider, filterable: FilterableInt?): String {
                       // A null filterable gives an empty string. Prefer-not-to-say wins over any
                       // value; otherwise the Int value is converted through getChurchActivityEnum
                       // and labelled.
                       if (filterable != null) {
                           if (filterable.preferNotToSay == true) {
                               return res.getString(R.string.traits_prefer_not_to_say)
                           }
                           return getChurchActivityStringFromEnum(getChurchActivityEnum(filterable), res)
                       }
                       return ""
                   }

                   fun getPersonalInfoFitnessLevelString(res: ResourceProvider, filterable: FilterableInt?): String {
                       // Same rules as church activity, with the value converted through
                       // getFitnessLevelEnum.
                       if (filterable != null) {
                           if (filterable.preferNotToSay == true) {
                               return res.getString(R.string.traits_prefer_not_to_say)
                           }
                           return getFitnessLevelStringFromEnum(getFitnessLevelEnum(filterable), res)
                       }
                       return ""
                   }

                   fun getPersonalInfoPoliticalAlignmentString(res: ResourceProvider, filterable: FilterableInt?): String {
                       // The political value itself is never shown: any stored value reads as the
                       // custom string, and prefer-not-to-say still wins over it. With no value
                       // the result is an empty string.
                       if (filterable != null) {
                           if (filterable.preferNotToSay == true) {
                               return res.getString(R.string.traits_prefer_not_to_say)
                           }
                           if (filterable.value != null) {
                               return res.getString(R.string.custom)
                           }
                       }
                       return ""
                   }

fun getPersonalInfoEnumString(res: ResourceProvider, filterableEnum: FilterableEnum?): String {
    // Picks the label by testing which full option list holds the value, in the order written. The
    // first list that contains it wins, so a value present in two lists gets the earlier list's
    // label. Prefer-not-to-say is checked first; a value in no list, or a null filterable, gives
    // an empty string.
    return if(filterableEnum != null) {
        when {
            filterableEnum.preferNotToSay == true -> res.getString(R.string.traits_prefer_not_to_say)
            filterableEnum.value in C.advancedFiltersFullList.petsFullList -> getPetsStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.wantsChildrenFullList -> getWantsChildrenStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.hasChildrenFullList -> getHasChildrenStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.maritalHistoryFullList -> getMaritalHistoryStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.relationshipPlansFullList -> getRelationshipPlansStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.relocationFullList -> getRelocationStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.templeRecommendFullList -> getTempleRecommendStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.denominationFullList -> getDenominationStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.alcoholFullList -> getAlcoholStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.smokingFullList -> getSmokeStringFromEnum(filterableEnum.value, res)
            else -> ""
        }
    } else {
        ""
    }
}

/**
 * Pet labels; all maps to the all-animals label.
 */
fun getPetsStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String{
    return when (afloe) {
        AdvancedFiltersListOptionsEnum.all -> {
            res.getString(R.string.pets_all_animals)
        }
        AdvancedFiltersListOptionsEnum.dogs -> {
            res.getString(R.string.pets_dogs)
        }
        AdvancedFiltersListOptionsEnum.cats -> {
            res.getString(R.string.pets_cats)
        }
        AdvancedFiltersListOptionsEnum.pets_none -> {
            res.getString(R.string.pets_none)
        }
        AdvancedFiltersListOptionsEnum.indifferent -> {
            res.getString(R.string.pets_indifferent)
        }
        else -> {
            ""
        }
    }
}

fun getLanguagesString(res: ResourceProvider, languages: FilterableEnumList?): String {
    // Joins the language labels with ", " in stored order. A null object, a null list or an empty
    // list gives an empty string.
    val s = StringBuilder("")
    languages?.value?.let { langs ->
        if(langs.isNotEmpty()) {
            for (language in langs) {
                if (s.isNotEmpty()) {
                    s.append(", ")
                }
                when (language) {
                    AdvancedFiltersListOptionsEnum.english -> {
                        s.append(res.getString(R.string.language_english))
                    }
                    AdvancedFiltersListOptionsEnum.spanish -> {
                        s.append(res.getString(R.string.language_spanish))
                    }
                    AdvancedFiltersListOptionsEnum.tagalog -> {
                        s.append(res.getString(R.string.language_tagalog))
                    }
                    AdvancedFiltersListOptionsEnum.cebuano -> {
                        s.append(res.getString(R.string.language_cebuano))
                    }
                    AdvancedFiltersListOptionsEnum.portuguese -> {
                        s.append(res.getString(R.string.language_portuguese))
                    }
                    AdvancedFiltersListOptionsEnum.french -> {
                        s.append(res.getString(R.string.language_french))
                    }
                    AdvancedFiltersListOptionsEnum.german -> {
                        s.append(res.getString(R.string.language_german))
                    }
                    AdvancedFiltersListOptionsEnum.russian -> {
                        s.append(res.getString(R.string.language_russian))
                    }
                    AdvancedFiltersListOptionsEnum.japanese -> {
                        s.append(res.getString(R.string.language_japanese))
                    }
                    AdvancedFiltersListOptionsEnum.korean -> {
                        s.append(res.getString(R.string.language_korean))
                    }
                    AdvancedFiltersListOptionsEnum.mandarin -> {
                        s.append(res.getString(R.string.language_mandarin))
                    }
                    AdvancedFiltersListOptionsEnum.language_other -> {
                        s.append(res.getString(R.string.language_other))
                    }
                    else -> {}
                }
            }
        }
    }
    return s.toString()
}

fun getPersonalInfoMissionString(res: ResourceProvider, servedMission: FilterableBool?, missionLocationValue: String?): String {
    // The served-mission part is the prefer-not-to-say text, Yes or No, or null when there is
    // neither an answer nor a filterable.
    val missionReturnValue = if(servedMission != null) {
        when (servedMission.preferNotToSay) {
            true -> res.getString(R.string.traits_prefer_not_to_say)
            else -> {
                servedMission.value?.let {
                    getServedMissionStringFromEnum(it, res)
                }
            }
        }
    } else {
        null
    }
    // Joins the two parts with ", " when both are non-empty, as in "Yes, <location>". Otherwise it
    // returns whichever part is non-empty, or an empty string.
    return if(missionReturnValue.isNullOrEmpty() == false && missionLocationValue.isNullOrEmpty() == false) {
        "" + missionReturnValue + ", " + missionLocationValue
    } else if(missionReturnValue.isNullOrEmpty() == false) {
        missionReturnValue
    } else if(missionLocationValue.isNullOrEmpty() == false) {
        missionLocationValue
    } else {
        ""
    }
}

fun getServedMissionStringFromEnum(bool: Boolean, res: ResourceProvider): String{
    return if(bool) res.getString(R.string.actions_yes) else res.getString(R.string.actions_no)
}

fun getPersonalInfoEducationString(res: ResourceProvider, education: FilterableInt?, school: String?): String{
    // As with the mission, prefer-not-to-say replaces the education label, and the school follows
    // after a comma, as in "<bachelors label>, <school>". Either part alone, or neither, is
    // handled the same way.
    val educationReturnValue = if(education != null) {
        val ee = getEducationEnum(education)
        when (education.preferNotToSay) {
            true -> res.getString(R.string.traits_prefer_not_to_say)
            else -> {
                getEducationStringFromEnum(ee, res)
            }
        }
    } else {
        null
    }
    return when {
        school.isNullOrEmpty()==false && educationReturnValue.isNullOrEmpty()==false-> {"" + educationReturnValue + ", " + school}
        educationReturnValue.isNullOrEmpty()==false -> { educationReturnValue }
        school.isNullOrEmpty()==false -> { school }
        else -> {""}
    }
}

fun getPersonalInfoShortenedEducationString(res: ResourceProvider, education: FilterableInt?, school: String?): String{
    // Same rules, with the shortened, degree-style labels.
    val educationReturnValue = if(education != null) {
        val ee = getEducationShortenedEnum(education)
        when (education.preferNotToSay) {
            true -> res.getString(R.string.traits_prefer_not_to_say)
            else -> {
                getEducationShortenedStringFromEnum(ee, res)
            }
        }
    } else {
        null
    }
    return when {
        school.isNullOrEmpty()==false && educationReturnValue.isNullOrEmpty()==false-> {"" + educationReturnValue + ", " + school}
        educationReturnValue.isNullOrEmpty()==false -> { educationReturnValue }
        school.isNullOrEmpty()==false -> { school }
        else -> {""}
    }
}

/**
 * Summarizes a Boolean filter. A null filter or list, an empty list, or a list with exactly the
 * full list's values all read as the open-to-all string. Both lists are sorted before comparing,
 * so the order does not matter but the counts do. Otherwise each chosen value is labelled by the
 * given function and joined with ", ", so full [true, false] and chosen [true] give the label for
 * true alone.
 */
fun getApplyFiltersBoolString(res: ResourceProvider, filterBoolList: FilterListBool?, fullList: List<Boolean>, getStringFromEnumCompletion: (Boolean, ResourceProvider) -> String): String{
    val s = StringBuilder("")
    return filterBoolList?.value?.let { filterList ->
        if(filterList.isEmpty() || fullList.sorted() == filterList.sorted()) {
            res.getString(R.string.distance_relocate_open_to_all)
        } else {
            for (item in filterList) {
                if (s.isNotEmpty()) {
                    s.append(", ")
                }
                s.append(getStringFromEnumCompletion(item, res))
            }
            s.toString()
        }
    } ?: res.getString(R.string.distance_relocate_open_to_all)
}

/**
 * Same rules for enum filters. Enums sort by declaration order, so the full-list comparison
 * ignores the order in which options were chosen.
 */
fun getApplyFiltersStringEnumString(res: ResourceProvider, filterEnumList: FilterListEnum?, fullList: List<AdvancedFiltersListOptionsEnum>, getStringFromEnumCompletion: (AdvancedFiltersListOptionsEnum, ResourceProvider) -> String): String{
    val s = StringBuilder("")
    return filterEnumList?.value?.let { filterList ->
        if(filterList.isEmpty() || fullList.sorted() == filterList.sorted()) {
            res.getString(R.string.distance_relocate_open_to_all)
        } else {
            for (item in filterList) {
                if (s.isNotEmpty()) {
                    s.append(", ")
                }
                item?.let { filterEnum ->
                    s.append(getStringFromEnumCompletion(filterEnum, res))
                }
            }
            s.toString()
        }
    } ?: res.getString(R.string.distance_relocate_open_to_all)
}

fun getApplyFiltersChurchActivityString(res: ResourceProvider, filterIntList: FilterListInt?): String{
    // Church activity filters store Ints. The full-list test converts them with
    // getChurchActivityEnum and compares them against every ChurchActivityEnum value. An Int with
    // no matching enum adds no label.
    val s = StringBuilder("")
    return filterIntList?.value?.let { filterList ->
        if(filterList.isEmpty() || ChurchActivityEnum.values().sorted() == getChurchActivityEnum(filterIntList).sorted()) {
            res.getString(R.string.distance_relocate_open_to_all)
        } else {
            for (item in filterList) {
                if (s.isNotEmpty()) {
                    s.append(", ")
                }
                getChurchActivityEnumFromInt(item)?.let { churchActivity ->
                    s.append(getChurchActivityStringFromEnum(churchActivity, res))
                }
            }
            s.toString()
        }
    } ?: res.getString(R.string.distance_relocate_open_to_all)
}

fun getApplyFiltersEducationString(res: ResourceProvider, filterIntList: FilterListInt?): String{
    // Same pattern for education, compared against all EducationEnum values.
    val s = StringBuilder("")
    return filterIntList?.value?.let { filterList ->
        if(filterList.isEmpty() || EducationEnum.values().sorted() == getEducationEnum(filterIntList).sorted()) {
            res.getString(R.string.distance_relocate_open_to_all)
        } else {
            for (item in filterList) {
                if (s.isNotEmpty()) {
                    s.append(", ")
                }
                getEducationEnumFromInt(item)?.let { educationEnum ->
                    s.append(getEducationStringFromEnum(educationEnum, res))
                }
            }
            s.toString()
        }
    } ?: res.getString(R.string.distance_relocate_open_to_all)
}

fun getApplyFiltersShortenedEducationString(res: ResourceProvider, filterIntList: FilterListInt?): String{
    // Same pattern, compared against the shortened education values.
    val s = StringBuilder("")
    return filterIntList?.value?.let { filterList ->
        if(filterList.isEmpty() || EducationShortenedEnum.values().sorted() == getEducationShortenedEnum(filterIntList).sorted()) {
            res.getString(R.string.distance_relocate_open_to_all)
        } else {
            for (item in filterList) {
                if (s.isNotEmpty()) {
                    s.append(", ")
                }
                getEducationShortenedEnumFromInt(item)?.let { educationShortenedEnum ->
                    s.append(getEducationShortenedStringFromEnum(educationShortenedEnum, res))
                }
            }
            s.toString()
        }
    } ?: res.getString(R.string.distance_relocate_open_to_all)
}

fun getApplyFiltersFitnessString(res: ResourceProvider, filterIntList: FilterListInt?): String {
    // The same rules written as a chain: a null filter, a null or empty list, or every fitness
    // level chosen gives open to all. Otherwise the labels are joined with ", ".
    val fles = FitnessLevelEnum.values()
    val sb = StringBuilder()
    var result = ""
    if (filterIntList == null) {
        result = res.getString(R.string.distance_relocate_open_to_all)
    } else if (filterIntList.value.isNullOrEmpty()) {
        result = res.getString(R.string.distance_relocate_open_to_all)
    } else if (fles.toList().sorted() == getFitnessLevelEnum(filterIntList).sorted()) {
        result = res.getString(R.string.distance_relocate_open_to_all)
    } else {
        for (i in filterIntList.value) {
            //append the string in the list
            //if it's the first option set we don't need to append the separator
            if (sb.isNotEmpty())
                sb.append(", ")

            // Each stored value is converted with toInt before the lookup; a value with no fitness
            // enum adds no label.
            val tempi = getFitnessEnumFromInt(i.toInt())
            tempi?.let {
                sb.append(getFitnessLevelStringFromEnum(it, res))
            }
        }
        result = sb.toString()
    }
    return result
}

/**
 * Builds the location request body from the user's fields under snake_case keys. Text fields are
 * added only when non-null and non-empty, and lat and lng whenever they are non-null. A user with
 * none of them gives an empty JSON object.
 */
fun User.toJsonObjectLocation(): JsonObject {
    val jsonObjectBuilder = JsonObject()
    this.location?.takeIf { it.isNotEmpty() }?.let { jsonObjectBuilder.addString("location", it) }
    this.lat?.let { jsonObjectBuilder.addFloat("lat", it) }
    this.lng?.let { jsonObjectBuilder.addFloat("lng", it) }
    this.locality?.takeIf { it.isNotEmpty() }?.let { jsonObjectBuilder.addString("locality", it) }
    this.adminArea?.takeIf { it.isNotEmpty() }?.let { jsonObjectBuilder.addString("admin_area", it) }
    this.country?.takeIf { it.isNotEmpty() }?.let { jsonObjectBuilder.addString("country", it) }
    this.countryCode?.takeIf { it.isNotEmpty() }?.let { jsonObjectBuilder.addString("country_code", it) }
    return jsonObjectBuilder
}

/** The same location body from a cached GPS location; an empty cache gives an empty body. */
fun com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal.toJsonObjectLocation(): JsonObject {
    val jsonObjectBuilder = JsonObject()
    // An unpopulated cache returns here with no keys. Past this point lat and lng are always
    // added, and country comes from countryFullName. Unlike the User version, the body has no
    // location key.
    if (!isPopulated()) return jsonObjectBuilder
    jsonObjectBuilder.addFloat("lat", lat)
    jsonObjectBuilder.addFloat("lng", lng)
    locality?.takeIf { it.isNotEmpty() }?.let { jsonObjectBuilder.addString("locality", it) }
    adminArea?.takeIf { it.isNotEmpty() }?.let { jsonObjectBuilder.addString("admin_area", it) }
    countryFullName?.takeIf { it.isNotEmpty() }?.let { jsonObjectBuilder.addString("country", it) }
    countryCode?.takeIf { it.isNotEmpty() }?.let { jsonObjectBuilder.addString("country_code", it) }
    return jsonObjectBuilder
}

fun onLastScreenViewed(pref: SharedPreferences) {
    // Editor.apply saves to disk in the background, but later reads from the same
    // SharedPreferences see the flag at once.
    val editor = pref.edit()
    editor.putBoolean("verify_last_screen_viewed", true)
    editor.apply()
}

/**
 * Switches to the given language code. It sets the JVM's default Locale for the whole process and
 * returns a new Context whose configuration carries that locale and its layout direction. Only the
 * returned Context loads resources in the new language, so callers must use it.
 */
fun Context.setAppLocale(language: String): Context {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val config: Configuration = resources.configuration
    config.setLocale(locale)
    // Layout direction follows the locale, so a right-to-left language flips layouts in the
    // returned context.
    config.setLayoutDirection(locale)
    return createConfigurationContext(config)
}

/**
 * Icon resource for a profile trait key. Keys must match these strings exactly; any other key
 * returns -1, which callers must check before loading a drawable.
 */
@DrawableRes
fun getUserTraitMediaId(trait: String): Int {
    return when (trait) {
        "location" -> R.drawable.ic_location
        "mission_location" -> R.drawable.ic_mission_location
        "political_alignment" -> R.drawable.ic_profile_icon_political_alignment
        "church_activity" -> R.drawable.ic_profile_icon_church_activity
        "has_active_recommend" -> R.drawable.ic_profile_icon_temple_recommend
        "alcohol" -> R.drawable.ic_profile_icon_alcohol
        "smoking" -> R.drawable.ic_profile_icon_smoking
        "fitness_level" -> R.drawable.ic_profile_icon_fitness_level
        "pet_opinion" -> R.drawable.ic_profile_icon_pets
        "wants_children" -> R.drawable.ic_profile_icon_wants_children
        "has_children" -> R.drawable.ic_profile_icon_has_children
        "marital_history" -> R.drawable.ic_profile_icon_marital_history
        "languages_spoken" -> R.drawable.ic_profile_icon_languages
        "denomination" -> R.drawable.ic_profile_icon_denomination
        "dating_distance" -> R.drawable.ic_profile_icon_willing_to_relocate
        "relationship_goals" -> R.drawable.ic_profile_icon_relationship_plans
        "work" -> R.drawable.ic_brief_case
        "school" -> R.drawable.ic_school
        "hometown" -> R.drawable.ic_hometown
        else -> -1
    }
}

/**
 * Title for the same trait keys as getUserTraitMediaId. A null context or an unknown key gives an
 * empty string.
 */
fun getUserTraitTitle(trait: String, context: Context?): String {
    return when (trait) {
        "location" -> context?.getString(R.string.traits_current_location)
        "mission_location" -> context?.getString(R.string.mission_mission_location)
        "political_alignment" -> context?.getString(R.string.traits_politics)
        "church_activity" -> context?.getString(R.string.traits_church_attendance)
        "has_active_recommend" -> context?.getString(R.string.traits_temple_recommend)
        "alcohol" -> context?.getString(R.string.header_title_alcohol)
        "smoking" -> context?.getString(R.string.header_title_smoking)
        "fitness_level" -> context?.getString(R.string.traits_fitness)
        "pet_opinion" -> context?.getString(R.string.traits_pets)
        "wants_children" -> context?.getString(R.string.traits_future_children)
        "has_children" -> context?.getString(R.string.traits_children)
        "marital_history" -> context?.getString(R.string.traits_marital_history)
        "languages_spoken" -> context?.getString(R.string.traits_languages)
        "denomination" -> context?.getString(R.string.header_title_denomination)
        "dating_distance" -> context?.getString(R.string.traits_distance)
        "relationship_goals" -> context?.getString(R.string.traits_relationship_goals)
        "work" -> context?.getString(R.string.traits_work)
        "school" -> context?.getString(R.string.school)
        "hometown" -> context?.getString(R.string.traits_hometown)
        else -> ""
    } ?: ""
}

/**
 * True only when none of these nine personal-info fields passes its check. With a null user, every
 * check receives null.
 */
fun newPersonalInfoNotStarted(user: User?): Boolean {
    return !UserInfoValidation.isValidFilterableEnum(user?.willingToRelocate) &&
            !UserInfoValidation.isValidFilterableEnumList(user?.relationshipGoals) &&
            !UserInfoValidation.isValidFilterableEnum(user?.wantsChildren) &&
            !UserInfoValidation.isValidFilterableEnum(user?.templeRecommend) &&
            !UserInfoValidation.isValidFilterableBool(user?.servedAMission) &&
            !UserInfoValidation.isValidFilterableInt(user?.education) &&
            !UserInfoValidation.isValidFilterableEnumList(user?.languages) &&
            !UserInfoValidation.isValidFilterableEnum(user?.pets) &&
            !UserInfoValidation.isValidFilterableInt(user?.fitness)
}

/**
 * Get the list of traits the current user shares with a potential match. Does NOT include overlapping interests.
 */
fun getSharedTraits(potentialMatch: PotentialMatch?, currentUser: User?): ArrayList<Filterable> {
    // The list holds the current user's own Filterable objects, in the order the checks run.
    // Nothing is added unless both users are non-null.
    val sharedTraitList = ArrayList<Filterable>()
    currentUser?.let { currentU ->
        potentialMatch?.let { potentialM ->
            if (currentU.education?.value == potentialM.education && potentialM.education != null) {
                currentU.education?.let { sharedTraitList.add(it) }
            }
            // For school, the match's value must not be the empty string. When both schools are
            // null the check passes, but the let adds nothing.
            if (currentU.school == potentialM.school && potentialM.school != "") {
                currentU.school?.let { sharedTraitList.add(FilterableString(true, false, it)) }
            }
            potentialM.relationshipGoals?.let { potentialMatchRelationship ->
                val sharedRelationshipGoals = ArrayList<AdvancedFiltersListOptionsEnum>()
                for (rel in potentialMatchRelationship) {
                    if (currentU.relationshipGoals?.value?.contains(rel) == true) {
                        sharedRelationshipGoals.add(rel)
                    }
                }
                // One common goal is enough, and the current user's whole goals object is added,
                // not just the overlap. So [serious, temple] against [temple, civil] adds all of
                // the current user's goals.
                if (sharedRelationshipGoals.isNotEmpty())
                    currentU.relationshipGoals?.let { sharedTraitList.add(it) }
            }
            potentialM.languages?.let { potentialMatchLanguages ->
                val sharedLanguages = ArrayList<AdvancedFiltersListOptionsEnum>()
                for (lang in potentialMatchLanguages) {
                    if (currentU.languages?.value?.contains(lang) == true) {
                        sharedLanguages.add(lang)
                    }
                }
                // Languages work the same way: one shared language adds the current user's whole
                // language object.
                if (sharedLanguages.isNotEmpty())
                    currentU.languages?.let { sharedTraitList.add(it) }
            }
            if (currentU.pets?.value == potentialM.pets && potentialM.pets != null) {
                currentU.pets?.let { sharedTraitList.add(it) }
            }
            if (currentU.fitness?.value == potentialM.fitness && potentialM.fitness != null) {
                currentU.fitness?.let { sharedTraitList.add(it) }
            }
            if (currentU.maritalHistory?.value == potentialM.maritalHistory && potentialM.maritalHistory != null) {
                currentU.maritalHistory?.let { sharedTraitList.add(it) }
            }
            if (currentU.hasChildren?.value == potentialM.hasChildren && potentialM.hasChildren != null) {
                currentU.hasChildren?.let { sharedTraitList.add(it) }
            }
            if (currentU.wantsChildren?.value == potentialM.wantsChildren && potentialM.wantsChildren != null) {
                currentU.wantsChildren?.let { sharedTraitList.add(it) }
            }
            if (currentU.templeRecommend?.value == potentialM.templeRecommend && potentialM.templeRecommend != null) {
                currentU.templeRecommend?.let { sharedTraitList.add(it) }
            }
            if (currentU.churchActivity?.value == potentialM.churchActivity && potentialM.churchActivity != null) {
                currentU.churchActivity?.let { sharedTraitList.add(it) }
            }
            if (currentU.servedAMission?.value == potentialM.servedAMission && potentialM.servedAMission != null) {
                currentU.servedAMission?.let { sharedTraitList.add(it) }
            }
            // Mission location follows the same rule as school: equal values, with the match's
            // value not empty.
            if (currentU.missionLocation == potentialM.missionLocation && potentialM.missionLocation != "") {
                currentU.missionLocation?.let { sharedTraitList.add(FilterableString(true, false, it)) }
            }
            if (currentU.willingToRelocate?.value == potentialM.willingToRelocate && potentialM.willingToRelocate != null) {
                currentU.willingToRelocate?.let { sharedTraitList.add(it) }
            }
            // political alignments count as shared when they are at most 10 apart
            potentialM.politicalAlignment?.let { pmPoliticalAlignment ->
                val pmPolitical = pmPoliticalAlignment
                val cuPolitical = currentU.politicalAlignment?.value
                cuPolitical?.let { cuPol ->
                    val maxValue = maxOf(pmPolitical, cuPol)
                    val minValue = minOf(pmPolitical, cuPol)
                    // For example, 40 and 48 are 8 apart and count as shared; 40 and 51 are 11
                    // apart and do not. Equal values always count.
                    if (maxValue - 10 <= minValue)
                        currentU.politicalAlignment?.let { sharedTraitList.add(it) }
                }
            }
        }
    }
    return sharedTraitList
}

/**
 * Makes the coachmarks show again. With a context, a Balloon is built for each name in
 * C.coachmarks.listOfCoachMarks and its saved display records are cleared; with an activity, three
 * tutorial flags go back to false. The two parts run independently, so either argument may be
 * null.
 */
fun resetCoachmarks(context: Context?, activity: Activity?) {
    context?.let {
        for (coachmark in C.coachmarks.listOfCoachMarks) {
            val balloon = Balloon.Builder(it)
                .setPreferenceName(coachmark)
                .build()
            balloon.clearAllPreferences()
            balloon.dismiss()
        }
    }
    activity?.let {
        // The flags live in the "tutorial" preferences file; apply saves them in the background.
        val prefs: SharedPreferences? = it.getSharedPreferences("tutorial", Context.MODE_PRIVATE)
        val editor = prefs?.edit()
        editor?.putBoolean("fast", false)
        editor?.putBoolean("archive_coachmark", false)
        editor?.putBoolean("match_coachmark", false)
        editor?.apply()
    }
}

/**
 * The send-comment modal's presenter keeps the same state; its comment is built the same way.
 */
fun com.prilaren.commentModal.sendCommnet.CommentModalPresenter.State.toMakeComment(): Comment =
    CommentModalPresenter.State(media = media, chosenDeliveryAddOn = chosenDeliveryAddOn, comment = comment).toMakeComment()

/**
 * Builds the comment request from the modal state. The media kind decides the type and which id
 * names the target. Bio media sends "user" with its field name and label; a prompt sends
 * "user_prompt" with its id and its answer as a UserPromptAnswer; a photo sends "photo" with its
 * id and URL. Any other media leaves type and label null.
 */
fun CommentModalPresenter.State.toMakeComment(): Comment {
    var message: String? = null
    var fieldName: String? = null
    var media: Photo? = null
    val type: String?
    val labelText: String?

    when (this.media) {
        is BioMedia -> {
            fieldName = this.media.fieldName
            labelText = this.media.labelText
            type = "user"
        }
        is PromptMedia -> {
            fieldName = this.media.promptId
            message = this.media.answer
            type = "user_prompt"
            labelText = null
        }
        is PhotoMedia -> {
            fieldName = this.media.photoId
            val url = this.media.url
            // Only the URL is set on this Photo; it is read back below as media?.url.
            media = Photo(null, null, null, null, url, null)
            type = "photo"
            labelText = null
        }
        else -> {
            type = null
            labelText = null
        }
    }
    return Comment(
        "",
        "",
        type,
        fieldName,
        "",
        when (this.chosenDeliveryAddOn) {
            // Boost and priority message have their own delivery names; any other add-on, or none,
            // is sent as "default".
            DeliveryAddOnTypes.BOOST -> "boost"
            DeliveryAddOnTypes.PRIORITY_MESSAGE -> "deliver"
            else -> "default"
        },
        this.comment,
        media?.url,
        if (message.isNullOrEmpty()) null else UserPromptAnswer(message, null, null, null),
        labelText,
        null,
        ""
    )
}

/**
 * Opens the system chooser with a plain-text invitation and the app link, then logs a share event
 * to the Firebase and AppsFlyer trackers. The events are logged once the chooser opens, whatever
 * the user then picks or cancels.
 */
fun shareApp(context: Context) {
    val appUrl =
        "${context.getString(R.string.app_check_out)} ${C.socialMediaLinks.appLink}"
    val appShareIntent = Intent(Intent.ACTION_SEND)
    appShareIntent.type = "text/plain"
    appShareIntent.putExtra(Intent.EXTRA_TEXT, appUrl)
    context.startActivity(Intent.createChooser(appShareIntent, context.resources.getString(R.string.account_share_app)))
    Analytics.track("mutual_link_shared", AnalyticsTrackerSelector.FIREBASE)
    Analytics.track("af_share", AnalyticsTrackerSelector.APPSFLYER)
}

fun getCapitalizedFirstName(user: PotentialMatch?): String {
    // A name of two or more characters gets only its first character upper-cased, so "anna"
    // becomes "Anna". A one-character name is upper-cased whole, and a null or empty name gives an
    // empty string. uppercase() uses the invariant locale.
    return if (user?.firstName != null && (user.firstName!!.length >= 2)) {
        val firstCharOfFirstName = user.firstName!!.substring(0, 1).uppercase()
        val restOfFirstName = user.firstName!!.substring(1, user.firstName!!.length)
        firstCharOfFirstName + restOfFirstName
    } else if (user?.firstName.isNullOrEmpty().not()) {
        user?.firstName!!.uppercase()
    } else {
        ""
    }
}

fun getSortOption(pref: SharedPreferences): AdmirerSortOption {
    // A missing key reads as DISTANCE. Any stored name other than the three known ones gives
    // RECENTLY_ONLINE.
    return when (pref.getString("selected_sort_option", AdmirerSortOption.DISTANCE.name)) {
        AdmirerSortOption.RECENTLY_LIKED.name -> {
            AdmirerSortOption.RECENTLY_LIKED
        }
        AdmirerSortOption.DISTANCE.name -> {
            AdmirerSortOption.DISTANCE
        }
        else -> {
            AdmirerSortOption.RECENTLY_ONLINE
        }
    }
}

/**
 * Formats the height as the imperial string followed by metres in parentheses. A positive cm value
 * is used for the metric part; otherwise it is derived from ft and inch with ftInToCm. With ft at
 * 0 or below the result is empty, even when cm is set.
 */
fun heightToImperialAndMetricString(ft: Int, inch: Int, cm: Int, res: ResourceProvider): String {
    val heightToBeCalculated = if (cm > 0) {
        cm
    } else {
        ftInToCm(ft, inch)
    }
    return if (ft > 0) {
        "${res.getString(R.string.height_imperial, ft, inch)} " +
                "(${res.getString(R.string.general_height_metric, cmToMeters(heightToBeCalculated))})"
    } else {
        ""
    }
}

fun extractUrls(text: String): List<String> {
    val containedUrls: MutableList<String> = ArrayList()
    // Matches one of the listed schemes, case-insensitively, then a colon, one or more // or \\
    // separators, and a run of URL characters. The run stops at the first character outside the
    // class, such as a space.
    val pattern = Pattern.compile(
        "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;\$()~_?\\+-=\\\\\\.&]*)",
        Pattern.CASE_INSENSITIVE
    )
    val urlMatcher = pattern.matcher(text)
    while (urlMatcher.find()) {
        containedUrls.add(
            text.substring(
                urlMatcher.start(0),
                urlMatcher.end(0)
            )
        )
    }
    return containedUrls
}

/**
 * Offers report or block as a list whose indexes follow the order of R.array.report_or_block.
 * Index 0 reports at once, index 1 opens the block confirmation, and any other index only
 * dismisses. A null context shows nothing.
 */
fun chooseReportOrBlock(context: Context?, resources: Resources, reportUser: () -> Unit, blockUser: () -> Unit) {
    if (context != null) {
        val builder = android.app.AlertDialog.Builder(context, R.style.MyDialogTheme)
        builder.setTitle(resources.getString(R.string.report_or_block))
        builder.setItems(resources.getStringArray(R.array.report_or_block)) { dialog, which ->
            when (which) {
                0 -> {
                    reportUser()
                }
                1 -> {
                    showBlockUserDialog(context, resources, blockUser)
                }
                else -> {
                    dialog.dismiss()
                }
            }
        }
        builder.showAlertDialogWithDefaultInsets()
    }
}

/**
 * Blocks only after confirmation. setCancelable(false) stops back presses and outside taps from
 * closing the dialog, so the user must choose block or cancel.
 */
private fun showBlockUserDialog(context: Context?, resources: Resources, blockUser: () -> Unit) {
    if (context != null) {
        val builder = android.app.AlertDialog.Builder(context, R.style.MyDialogTheme)
        builder.setTitle(resources.getString(R.string.titles_are_you_sure))
        builder.setMessage(resources.getString(R.string.block_description))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.block_user)) { dialog, _ ->
                blockUser()
                dialog.dismiss()
            }
            .setNegativeButton(resources.getString(R.string.actions_cancel)) { dialog, _ ->
                dialog.cancel()
            }
        builder.showAlertDialogWithDefaultInsets()
    }
}

/**
 * An empty MatchProfile holding the current date and default values. openSpeedDatingChat passes it
 * to a chat that is found by channelId instead.
 */
fun getEmptyMatchProfile(): MatchProfile {
    return MatchProfile(
        null,
        null,
        null,
        null,
        Date(),
        "",
        false,
        "",
        null,
        0,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )
}

/**
 * Chooses between the legacy chat and the chat client, then continues navigation with id. Without
 * a stored token, or when both speed-dating join and the chat A/B test are off, it marks legacy
 * and continues at once. Otherwise it builds the chat user from the stored name and photo, keeps
 * it in NewMainPresenter.getStreamUser and connects with retries; continueNav then runs from
 * finishConnectingGetStream.
 */
fun connectGetStreamUser(
    id: String,
    pref: SharedPreferences,
    setGetStreamConnected: (Boolean) -> Unit,
    continueNav: (String) -> Unit
) {
    val token = pref.getString("get_stream_token_2", null)
    if (token != null) {
        // Speed dating connects even when the A/B test is off. In that case isLegacyChat still
        // reports legacy, so messages stay on the legacy chat while the client is connected.
        if (!pref.getBoolean("speed_dating_join_enabled", false) && !getGetStreamChatAbTestEnabled(pref)) {
            val prefEdit = pref.edit()
            prefEdit.putBoolean("should_use_legacy", true)
            prefEdit.apply()

            continueNav(id)
        } else {
            // A missing name or photo becomes an empty string.
            val name = pref.getString("get_stream_name", "")
                ?: ""
            val photo = pref.getString("get_stream_photo_url", "")
                ?: ""
            NewMainPresenter.getStreamUser =
                io.getstream.chat.android.models.User(
                    id = id,
                    name = name,
                    image = photo
                )

            NewMainPresenter.getStreamUser?.let {
                callConnectGetStream(
                    id = id,
                    token = token,
                    user = it,
                    retryCount = 0,
                    pref = pref,
                    setGetStreamConnected = setGetStreamConnected,
                    continueNav = continueNav
                )
            }
        }
    } else {
        val prefEdit = pref.edit()
        prefEdit.putBoolean("should_use_legacy", true)
        prefEdit.apply()

        continueNav(id)
    }
}

/**
 * Connects the user and, on failure, retries straight from the callback with retryCount raised by
 * one. That makes up to four attempts (retryCount 0 to 3), with no delay between them.
 * NewMainPresenter.isConnected is set after each attempt. If MutualApplication.client is null, no
 * attempt is made and no callback runs, so continueNav is never called.
 */
private fun callConnectGetStream(
    id: String,
    token: String,
    user: io.getstream.chat.android.models.User,
    retryCount: Int,
    pref: SharedPreferences,
    setGetStreamConnected: (Boolean) -> Unit,
    continueNav: (String) -> Unit
) {
    MutualApplication.client?.connectUser(
        user = user,
        token = token
    )?.enqueue {
        val connected = when (it) {
            is Result.Success -> true
            else -> false
        }
        NewMainPresenter.isConnected = connected
        if (!connected) {
            // After the last retry, give up and drop the stored token.
            if (retryCount == 3) {
                // finishConnectingGetStream runs while the token is still stored. With isConnected
                // false, isLegacyChat returns true either way, and clearing the token makes the
                // next connectGetStreamUser take the legacy path.
                finishConnectingGetStream(id, pref, setGetStreamConnected, continueNav)
                val prefEdit = pref.edit()
                prefEdit.putString("get_stream_token_2", null)
                prefEdit.apply()
            } else {
                callConnectGetStream(id, token, user, retryCount + 1, pref, setGetStreamConnected, continueNav)
            }
        } else {
            finishConnectingGetStream(id, pref, setGetStreamConnected, continueNav)
        }
    }
}

private fun finishConnectingGetStream(
    id: String,
    pref: SharedPreferences,
    setGetStreamConnected: (Boolean) -> Unit,
    continueNav: (String) -> Unit
) {
    val prefEdit = pref.edit()
    // The flag is recomputed from the current client state, not from the result of the attempt.
    prefEdit.putBoolean("should_use_legacy", isLegacyChat(pref))
    prefEdit.apply()

    // Connection is reported from the client's initialization state reaching COMPLETE, not from
    // the connect result.
    val isConnected =
        MutualApplication.client?.clientState?.initializationState?.value == InitializationState.COMPLETE
    Timber.i("getstream connected $isConnected")
    setGetStreamConnected(isConnected)

    continueNav(id)
}

fun shouldLoadLegacyChat(pref: SharedPreferences): Boolean {
    // A key never written reads as true, so the legacy chat stays the default until a connection
    // has finished.
    return pref.getBoolean("should_use_legacy", true)
}

fun isLegacyChat(pref: SharedPreferences): Boolean {
    // The new chat is used only when the A/B test is on, a token is stored, the last connect
    // succeeded and the client has finished initializing; every other combination gives legacy.
    return if (getGetStreamChatAbTestEnabled(pref)) {
        if (pref.getString("get_stream_token_2", null) != null && NewMainPresenter.isConnected) {
            MutualApplication.client?.clientState?.initializationState?.value != InitializationState.COMPLETE
        } else {
            true
        }
    } else {
        true
    }
}

/**
 * Sends a message built by the composer, with a fresh random UUID as its id. Failures are tracked
 * and logged in the send callback. onSendMessageCompletion runs right after sendMessage is called,
 * without waiting for that callback.
 */
fun sendGetStreamMessage(
    input: String,
    attachments: List<Attachment>,
    composerViewModel: MessageComposerViewModel,
    onSendMessageCompletion: () -> Unit
) {
    val message: Message =
        composerViewModel.buildNewMessage(input, attachments).copy(id = UUID.randomUUID().toString())
    composerViewModel.sendMessage(message) {
        if (it is Result.Failure) {
            Analytics.track("message_failed_to_send", AnalyticsTrackerSelector.FIREBASE)
            it.errorOrNull()?.message?.let { errorMessage -> Timber.e(errorMessage) }
        }
    }

    onSendMessageCompletion()
}

fun openSpeedDatingChat(
    navController: NavController,
    vm: SpeedDatingListViewModel,
    otherSpeedDatingUser: SpeedDatingUser?,
    channelId: String
) {
    // Clears five pending speed-dating values in the view model before opening the chat.
    vm.addAcceptedRequest(null)
    vm.addChatStatusSession(null)
    vm.addDeclinedChat(null)
    vm.addShouldOpenItsMutual(false)
    vm.addShouldOpenContinueConversation(false)
    navController.navigateSafe(
        directions = MobileNavigationDirections.actionGlobalNavigationSingleChat(
            matchProfile = getEmptyMatchProfile(),
            shouldShowTabBarOnBack = false,
            channelId = channelId,
            isInSpeedDating = true,
            speedDatingUser = otherSpeedDatingUser
        )
    )
}

fun openSpeedDatingIncomingRequest(
    navController: NavController,
    vm: SpeedDatingListViewModel,
    event: MatchRequestedEvent,
    shouldVibrate: Boolean
) {
    // Navigates first, then records the event with addCurrentIncomingRequest.
    navController.navigateSafe(
        directions = MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(
            event = event,
            shouldVibrate = shouldVibrate
        )
    )
    vm.addCurrentIncomingRequest(null, event)
}

fun rejectSpeedDatingRequest(
    eventToRemove: MatchRequestedEvent,
    declineMessage: String,
    vm: SpeedDatingListViewModel,
    shouldSetCurrentIncomingRequest: Boolean = true,
    closeCompletion: () -> Unit
) {
    // When the decline text equals DeclineOption.NO_MESSAGE's title, the body carries a null
    // message.
    vm.rejectMatchRequest(
        body = RejectMatchBody(
            matchId = eventToRemove.matchId,
            message = if (declineMessage == DeclineOption.NO_MESSAGE.title) {
                null
            } else declineMessage
        ),
    )

    // Callers that keep the current request themselves pass false to skip this update.
    if (shouldSetCurrentIncomingRequest) {
        vm.addCurrentIncomingRequest(
            null,
            eventToRemove
        )
    }

    // closeCompletion runs as soon as the calls above return, without waiting for the rejection's
    // outcome.
    closeCompletion()
}

fun inAppVibrationsIsOn(pref: SharedPreferences): Boolean {
    // In-app vibrations are on until the user turns them off; a key never written reads as true.
    return pref.getBoolean("in_app_vib_setting", true)
}

fun updateInAppVib(pref: SharedPreferences, isChecked : Boolean) {
    val editor: SharedPreferences.Editor = pref.edit()
    editor.putBoolean("in_app_vib_setting", isChecked)
    editor.apply()
}


// One 500 ms vibration at default amplitude, only when in-app vibrations are enabled
fun vibrate(pref: SharedPreferences, context: Context?, source: String) {
    // The source is logged even when vibrations are off.
    Timber.i("vibrated source $source")
    if (inAppVibrationsIsOn(pref)) {
        // From API level S (31) the vibrator comes from VibratorManager; older versions use
        // VIBRATOR_SERVICE. A null context or a missing service means no vibration.
        val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)
                ?.defaultVibrator
        } else {
            context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
        vibrator?.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
    }

}


/**
 * Default upper age preference: ten years above the user's age while the age is below 65, so 30
 * gives 40. From 65 on it is 65.
 */
fun getAgePrefMaxDefault(age:Int): Int {
    return if (age < 65) {
        age + 10
    } else {
        65
    }
}


/**
 * Default lower age preference: ten below the age from 29 up, so 40 gives 30 and 29 gives 19. At
 * 28 or younger it is 18.
 */
fun getAgePrefMinDefault(age:Int): Int {
    return if (age > 28) {
        (age - 10)
    } else {
        18
    }
}

/**
 * Runs the action on the main thread, after whatever the main thread is doing now.
 */
fun runOnUiThreadUtil(action: () -> Unit) {
    // A new Handler is made for each call and not returned, so a posted action cannot be removed
    // later.
    Handler(Looper.getMainLooper()).post(action)
}

/**
 * Runs the action on the main thread once delayMillis have passed.
 */
fun runPostDelayed(delayMillis: Long, action: () -> Unit) {
    // As above, the action cannot be cancelled once posted, and it still runs after the delay even
    // if its screen has gone.
    Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
}

/**
 * The start of the given day in the device's time zone. month is zero-based as Calendar counts,
 * and a day past the month's end rolls over into the next month.
 */
fun getDate(dayOfYear: Int, month: Int, day: Int): Date {
    val calendar = Calendar.getInstance()
    // clear() zeroes every field, including hour, minute, second and millisecond; without it the
    // current time of day would carry into the result.
    calendar.clear()
    calendar.set(dayOfYear, month, day)
    return calendar.time
}

/**
 * Reports the app-level notification switch through NotificationManagerCompat.
 */
fun areNotificationsEnabled(context: Context): Boolean =
    NotificationManagerCompat.from(context).areNotificationsEnabled()

/**
 * True when the app may read the location and the device's location setting is on.
 */
fun Context.areLocationServicesEnabled(): Boolean {
    // Either the fine or the coarse location permission is enough.
    val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    // Without a LocationManager the answer is false.
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
    return granted && LocationManagerCompat.isLocationEnabled(locationManager)
}

fun getOSLanguage(): LanguageLocale = LanguageLocale.getDefault()

/**
 * The language's name as the analytics profiles record it.
 */
fun getOSLanguageString(language: LanguageLocale): String = when (language) {
    // The when has no else, so adding a LanguageLocale value will not compile until it gets a name
    // here.
    LanguageLocale.English -> "english"
    LanguageLocale.Spanish -> "spanish"
    LanguageLocale.Portuguese -> "portuguese"
    LanguageLocale.Other -> "other"
}

/**
 * Records that this user's CleverTap profile has been sent after login.
 */
fun markUserLoggedInForCleverTap(pref: SharedPreferences) {
    // Saved in the background with apply.
    pref.edit().putBoolean("user_logged_in_for_clever_tap", true).apply()
}

/**
 * The search distance as the filters show it. Distance off wins over country, which wins over
 * state; otherwise the radius in miles, with kilometres beside it once metric has been engaged.
 */
fun getSearchRadiusText(
    metricWasEngaged: Boolean,
    res: ResourceProvider,
    searchRadiusMi: Int,
    isDistanceOff: Boolean,
    searchByCountry: Boolean,
    searchByState: Boolean
): String = when {
    isDistanceOff -> res.getString(R.string.anywhere_in_the_world)
    searchByCountry -> res.getString(R.string.within_country)
    searchByState -> res.getString(R.string.filters_within_state)
    // With metric engaged, the string shows miles alongside kilometres from miToKm; the resource's
    // format takes the miles first.
    metricWasEngaged -> res.getString(R.string.distance_string_imperial_android, searchRadiusMi, miToKm(searchRadiusMi))
    else -> getMilesText(res, searchRadiusMi)
}

/**
 * For example, 25 gives "25 " followed by the localized word for miles.
 */
fun getMilesText(res: ResourceProvider, miles: Int): String = "$miles ${res.getString(R.string.miles)}"

/**
 * The like or pass request; the swiped photo or prompt, if any, goes in its own field.
 */
fun getConnectionModel(currentUserId: String, admirerId: String, liked: Boolean, type: MediaSwipeType, mediaId: String): ConnectionModel =
    ConnectionModel(
        userId = currentUserId,
        matchUserId = admirerId,
        promptId = mediaId.takeIf { type == MediaSwipeType.PROMPT },
        photoId = mediaId.takeIf { type == MediaSwipeType.PHOTO },
        liked = liked
    )

/**
 * A note can be revealed for free when reveals are open and there is a note to reveal.
 */
fun hasFreeNoteReveal(canReveal: Boolean, notes: List<*>): Boolean = canReveal && notes.isNotEmpty()

/**
 * The swiped media that a profile screen hands back in its result: its kind and id.
 */
fun Bundle.getMediaPairFromBundle(): Pair<MediaSwipeType, String> {
    // A missing or unknown type name gives NONE, and a missing id gives an empty string.
    val type = getString(MEDIA_SWIPE_TYPE_KEY)?.let { name -> MediaSwipeType.values().firstOrNull { it.name == name } }
    return (type ?: MediaSwipeType.NONE) to (getString(MEDIA_ID_KEY) ?: "")
}

/**
 * The keys under which the swiped media's kind and id are read from the result bundle. Whatever
 * writes that bundle must use the same strings.
 */
private const val MEDIA_SWIPE_TYPE_KEY = "media_swipe_type"
private const val MEDIA_ID_KEY = "media_id"

/**
 * The kind and id of the media a pager page shows.
 */
fun PagerItem.getMediaPair(): Pair<MediaSwipeType, String> = when (this) {
    is PhotoItem -> MediaSwipeType.PHOTO to photoId
    is PromptItem -> MediaSwipeType.PROMPT to prompt.id
    else -> MediaSwipeType.NONE to ""
}

/**
 * Each of these opens one screen through the given navigation action; source names the caller in
 * the log. An action the current destination does not know is skipped.
 */
fun openViewProfile(navController: NavController?, action: NavDirections, source: String) =
    navigateFrom(navController, action, source)

fun openPhotoUpload(navController: NavController?, action: NavDirections, source: String) =
    navigateFrom(navController, action, source)

fun openEditProfile(navController: NavController?, action: NavDirections, source: String) =
    navigateFrom(navController, action, source)

fun openSWLM(navController: NavController?, action: NavDirections, source: String) =
    navigateFrom(navController, action, source)

private fun navigateFrom(navController: NavController?, action: NavDirections, source: String) {
    // Logs the caller and the action's numeric id, even when navController is null and nothing
    // opens.
    Timber.i("$source opens ${action.actionId}")
    navController?.navigateSafe(action)
}

/**
 * Opens the blog's advice on a better profile; nothing happens without a context.
 */
fun openDatingTipsAndTricks(context: Context?) {
    context?.let { openUrl(it, C.socialMediaLinks.createPerfectProfile, null) }
}

fun copyTextToClipBoard(context: Context, text: String) {
    // The cast throws if the service is not a ClipboardManager. The text is both the clip's label
    // and its content.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

/**
 * Confirms a copy to the clipboard.
 */
fun showSuccessToast(context: Context) {
    Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
}

/**
 * The token every API request carries until the next refresh.
 */
fun setJWTToken(token: String) {
    MutualApplication.jwtToken = token
}

/**
 * Records how the signed-in user logs in: a user with a phone number signed in by phone; anyone
 * else keeps the Google flag their sign-in stored.
 */
fun setLoginMethodToSharedPrefs(user: FirebaseUser, pref: SharedPreferences) {
    // A non-empty phone number marks phone sign-in. The Google flag is cleared only in that case
    // and left as it is otherwise.
    val isPhoneAuth = !user.phoneNumber.isNullOrEmpty()
    // The inner apply is Kotlin's scope function on the editor; the trailing apply() is
    // Editor.apply, which saves both values.
    pref.edit().apply {
        putBoolean(CommonConstants.pref.is_phone_auth, isPhoneAuth)
        if (isPhoneAuth) putBoolean(CommonConstants.pref.is_google_auth, false)
    }.apply()
}

/**
 * The login method the stored flags name; without either flag the user came through Facebook.
 */
fun getLoginMethod(pref: SharedPreferences): LoginMethod = when {
    // Phone is checked first, so when both flags are true the method is PHONE.
    pref.getBoolean(CommonConstants.pref.is_phone_auth, false) -> LoginMethod.PHONE
    pref.getBoolean(CommonConstants.pref.is_google_auth, false) -> LoginMethod.GOOGLE
    else -> LoginMethod.FACEBOOK
}

/**
 * The current theme's colour for a colour role.
 */
@Composable
fun getComposeColor(color: ThemeColors): Color = when (color) {
    // SPEED_DATING and TRANSPARENT are fixed colours; every other role reads from AppTheme.colors.
    // The when has no else, so a new ThemeColors value needs a case here.
    ThemeColors.PRIMARY -> AppTheme.colors.primary
    ThemeColors.SECONDARY -> AppTheme.colors.secondary
    ThemeColors.ACCENT -> AppTheme.colors.accent
    ThemeColors.ACCENT_2 -> AppTheme.colors.accent2
    ThemeColors.ERROR -> AppTheme.colors.error
    ThemeColors.SPEED_DATING -> speedDatingAccent
    ThemeColors.TEXT_PRIMARY -> AppTheme.colors.textPrimary
    ThemeColors.WHITE -> AppTheme.colors.cWhite
    ThemeColors.TEXT_SECONDARY -> AppTheme.colors.textSecondary
    ThemeColors.TEXT_DISABLED -> AppTheme.colors.textDisabled
    ThemeColors.TRANSPARENT -> Color.Transparent
    ThemeColors.BRAND_PRIMARY -> AppTheme.colors.brandColorPrimary
    ThemeColors.BOOST -> AppTheme.colors.boostColor
}

/**
 * Hands the prompts to each in their display order (those without an order last), with each
 * prompt's position in that order.
 */
fun sortPrompts(prompts: List<com.prilaren.dataobjects.Prompt>, each: (com.prilaren.dataobjects.Prompt, Int) -> Unit) {
    // sortedBy is stable, so prompts with equal orders, and all the unordered ones, keep their
    // input order. For example, orders [2, null, 0] call each with the order-0 prompt and index 0,
    // then the order-2 prompt and 1, then the unordered one and 2.
    prompts.sortedBy { it.order ?: Int.MAX_VALUE }.forEachIndexed { index, prompt -> each(prompt, index) }
}

/**
 * Builds the user's profile link and offers it through the share sheet while the screen is still
 * started; onError gets the message when the link cannot be built. pref is part of the callers'
 * signature and is not read.
 */
fun shareProfile(
    userId: String,
    uuid: String?,
    firstName: String,
    isMale: Boolean,
    resources: Resources,
    isOwnProfile: Boolean,
    activity: Activity?,
    owner: LifecycleOwner,
    pref: SharedPreferences,
    context: Context,
    onError: (String) -> Unit
) {
    // The request's expiry comes from getProfileLinkExpiresAt. The message callback can run after
    // this call returns, which is why the lifecycle check sits inside it.
    constructProfileLinkAndShare(
        ProfileLinkRequest(
            userId,
            getProfileLinkExpiresAt(),
            uuid,
            isMale,
            firstName,
            resources,
            isOwnProfile,
            { message, ownProfile ->
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // When the owner is below STARTED the share is dropped silently, and no
                    // analytics event is sent.
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, message)
                    }
                    (activity ?: context).startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.share_profile)))
                    // Own-profile and other-profile shares are logged as separate events.
                    Analytics.track(if (ownProfile) "user_shared_own_profile" else "user_shared_other_profile")
                }
            },
            onError
        )
    )
}

/**
 * Tells the user where the dates section went.
 */
fun openDatesMoved(context: Context) {
    context.startActivity(Intent(context, MutualDatesMovedActivity::class.java))
}

/**
 * Opens the incoming-call screen for a call from callerUid to currentUserId, in a new task and
 * kept out of the back stack.
 */
fun openAnswerCallScreen(
    context: Context,
    callerUid: String?,
    currentUserId: String?,
    callerName: String?,
    matchId: String?,
    channelName: String?
) {
    val answerCallIntent = Intent(context, VideoCallAnswerActivity::class.java)
    // FLAG_ACTIVITY_NEW_TASK lets the screen start from a context that is not an Activity.
    // FLAG_ACTIVITY_NO_HISTORY removes it from the back stack once the user leaves it.
    answerCallIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY
    answerCallIntent.putExtra("thisUserId", currentUserId)
    answerCallIntent.putExtra("otherUserId", callerUid)
    answerCallIntent.putExtra("channel_name", channelName)
    answerCallIntent.putExtra("other_users_name", callerName)
    answerCallIntent.putExtra("match_id", matchId)
    context.startActivity(answerCallIntent)
}

/**
 * Opens the help screen with the contact form already holding the user's name, e-mail and the
 * given subject; dateEasyIdentifier names the purchased date the request is about.
 */
fun showZenDeskCenter(
    isPremium: Boolean,
    user: User,
    context: Context,
    subjectStringId: Int,
    resources: Resources,
    showFAQ: Boolean,
    tag: String,
    dateEasyIdentifier: String? = null
) {
    // The form is added before showBeacon opens the help screen. A null first name or e-mail
    // becomes an empty string.
    Beacon.addPreFilledForm(
        PreFilledForm(
            name = user.firstName.orEmpty(),
            subject = resources.getString(subjectStringId),
            email = user.email.orEmpty()
        )
    )
    // Chat is always offered here, and no custom FAQ ids are passed; showFAQ, the date identifier
    // and tag come from the caller.
    showBeacon(isPremium, user.toSimpleUser(), context, showFAQ, dateEasyIdentifier, showChat = true, tag = tag, customFAQIds = null)
}

/**
 * Takes an admirer off the likes list that is showing (the locked or the premium one), lowers
 * the admirer count by one, and with updateFilteredCount fetches the filtered count again and
 * rewrites its "x of y" text.
 */
fun removeAdmirerFromSWLM(
    admirerId: String,
    vm: SeeWhoLikesMeViewModel,
    res: ResourceProvider,
    lockedViewModel: SeeWhoLikesMeLockedViewModel?,
    premiumViewModel: SeeWhoLikesMePremiumViewModel?,
    updateFilteredCount: Boolean = true,
    filtersRepo: FiltersRepository
) {
    // A PotentialMatch carrying only the admirer's id goes to whichever of the two list view
    // models is non-null.
    val admirer = PotentialMatch(null, null).apply { id = admirerId }
    lockedViewModel?.removeAdmirer(admirer)
    premiumViewModel?.removeAdmirer(admirer)
    // The count never drops below zero: 5 becomes 4, and 0 stays 0.
    vm.setAdmirerCount(((vm.admirerCount.value ?: 0) - 1).coerceAtLeast(0))

    if (!updateFilteredCount) return
    // fromCallable runs the repository call on the IO scheduler and delivers the result on the UI
    // scheduler. Only a Success updates the view model; errors are logged.
    Single.fromCallable { filtersRepo.getFilteredAdmirerCount(vm.userId, false) }
        .subscribeOn(AppSchedulers.IO)
        .observeOn(AppSchedulers.UI)
        .subscribe({
            if (it is Response.Success) {
                val count = it.data.count
                vm.addFilteredAdmirerCount(count)
                // The text uses the admirer count already lowered above; for example, 12 filtered
                // admirers with 40 lowered to 39 gives the text for 12 of 39.
                vm.addFilteredAdmirerCountString(
                    res.getString(R.string.admirer_filters_display_number_of_admirers, count, vm.admirerCount.value ?: 0)
                )
            }
        }, {
            Timber.e(it)
        })
}

/**
 * Downloads the URL's content into the file, replacing what it held; a failed download is logged
 * and leaves whatever was written so far.
 */
fun downloadToFile(urlString: String, file: File) {
    try {
        // use closes both streams even on failure. outputStream truncates the file first, so its
        // old content is gone as soon as the download starts.
        java.net.URL(urlString).openStream().use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
    } catch (e: java.io.IOException) {
        Timber.e(e)
    }
}

/**
 * The extension Context.setAppLocale(String) compiles to a static method taking (Context, String).
 * These plain forms would have the same JVM signature as their extension twins, so JvmName gives
 * each a distinct name for Java callers.
 */
@JvmName("setAppLocaleOf") fun setAppLocale(context: Context, language: String) = context.setAppLocale(language)
/**
 * SharedPreferences.inAppVibrationsIsOn() compiles to the same static signature as
 * inAppVibrationsIsOn(SharedPreferences), hence the separate JVM name; updateInAppVib below has
 * the same clash.
 */
@JvmName("inAppVibrationsIsOnFor") fun SharedPreferences.inAppVibrationsIsOn() = inAppVibrationsIsOn(this)
@JvmName("updateInAppVibFor") fun SharedPreferences.updateInAppVib(isChecked: Boolean) = updateInAppVib(this, isChecked)
