package com.prilaren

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
import com.prilaren.helper.mutualcommonandnetworking.dataModels.Photo
import com.prilaren.helper.mutualcommonandnetworking.utils.FileLoggingTree
import com.prilaren.helper.mutualcommonandnetworking.utils.isUsingMilitaryTime
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import com.prilaren.models.Prompt
import com.stfalcon.chatkit.utils.DateFormatter
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.ceil
import kotlin.math.roundToInt

fun getFileFromUrl(
    urlString: String,
    directory: File?,
    finalFileName: String
): File {
    val finalFile = File(directory, finalFileName)
    // GlobalScope is not tied to any lifecycle, so the download keeps going after the caller is
    // gone.
    GlobalScope.launch(Dispatchers.Main) {
        withContext(Dispatchers.Default) {
            getFileResponse(urlString, finalFile)
        }
    }
    // The path is returned at once, while the download is still running in the background. Callers
    // may find the file missing or only partly written.
    return finalFile
}

fun boldAndOrUnderlineText(
    stringList: ArrayList<String>,
    mapOfIndexesAndWhatTextStyleToApply: Map<Int, List<TextStyles>>
): SpannableStringBuilder {
    var newString: SpannableStringBuilder = SpannableStringBuilder()
    stringList.forEachIndexed { arrayIndex, s ->
        newString.append(s)
        mapOfIndexesAndWhatTextStyleToApply.forEach { mutableEntry ->
            if (arrayIndex == mutableEntry.key) {
                mutableEntry.value.forEach { option ->
                    when (option) {
                        TextStyles.BOLD -> {
                            val index = mutableEntry.key
                            // A styled string gets a trailing space before the next string. No
                            // space is added after the last string, or after one that already ends
                            // in a space.
                            if (arrayIndex < stringList.size - 1 && newString[newString.length - 1].toString() != " ") {
                                newString.append(" ")
                            }
                            val start = newString.length - s.length - 1
                            val end = stringList[index].length + start
                            newString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                        TextStyles.UNDERLINE -> {
                            val index = mutableEntry.key
                            if (arrayIndex < stringList.size - 1 && newString[newString.length - 1].toString() != " ") {
                                newString.append(" ")
                            }
                            val start = newString.length - s.length
                            val end = stringList[index].length + start
                            newString.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                    }
                }
            } else {
                // One space is appended for every map entry whose key is not this index. An
                // unstyled string can therefore be followed by several spaces.
                newString.append(" ")
            }
        }
    }
    return newString
}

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
    // This throws when the log directory is missing or empty, because log0 stays null. Only the
    // first five files are sent, in listFiles order, which is not guaranteed to be sorted.
    return UploadLogsBody(
        currentLog = log0!!,
        priorLog1 = log1,
        priorLog2 = log2,
        priorLog3 = log3,
        priorLog4 = log4
    )
}

fun calculateProfileCompletePercent(
    user: User,
    selectedTagList: ArrayList<Interest>,
    aboutYouList: List<Prompt>
): Int {
    // 30 is the sum of all sections: verification 1, interests 1, photos 5, about-you 3, personal
    // info 20.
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
        // Incomplete photos and prompts earn one point per item, so partial progress still counts.
        user.photos.size.toFloat()
    }

    // About you section
    completedRequirements += if (UserInfoValidation.isValidAboutYou(aboutYouList)) {
        3f
    } else {
        aboutYouList.size.toFloat()
    }

    // Personal Info section
    if (UserInfoValidation.isPersonalInfoComplete(user)) {
        // All 20 personal info fields count as complete
        completedRequirements += 20f
    } else {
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

    // For example, verified with interests, 2 photos and 1 prompt gives 5/30*100 = 16.67, which
    // rounds to 17.
    val percent = (completedRequirements/totalRequirements*100).roundToInt()

    return percent
}

/**
 * Only photos and prompts decide completeness here. Personal info, verification and interests
 * affect only the percentage.
 */
fun profileIsComplete(photoList: ArrayList<Photo>?, promptList: List<Prompt>): Boolean {
    return UserInfoValidation.isPhotosComplete(photoList) &&
            UserInfoValidation.isValidAboutYou(promptList)
}

fun getTimeLeft(date: Date, resources: Resources, daysToAdd: Int): String {
    val cal = Calendar.getInstance()
    cal.time = date
    // Days are added as 24-hour blocks, so daysToAdd = 2 adds 48 hours.
    cal.add(Calendar.HOUR, daysToAdd * 24)
    val resultdate: Date = cal.time
    val todaysDate = Date()
    // This is whole seconds, with any part of a second dropped before the float conversion.
    val timeLeft = ((resultdate.time - todaysDate.time)/1000).toFloat()
    // Any deadline already past shows the few-minutes text instead of a negative value.
    if (timeLeft < 0) {
        return resources.getString(R.string.time_left_few_minutes)
    }
    var length: Int
    var unitOfTime: String
    var lengthSeconds: Int
    var unitOfTimeSeconds: String
    var result = ""
    when {
        // Days and hours round up, so 25 hours (90000 s) shows "2 days". Exactly 86400 s fails
        // this check and shows "24 hours".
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
            // Minutes are truncated here, so the singular/plural choice follows the whole minutes:
            // 90 s gives "1 minute 30 seconds".
            length = dValue.toInt()
            unitOfTime = if (length > 1) resources.getString(R.string.time_left_minutes)
            else resources.getString(R.string.time_left_minute)
            // Under 5 minutes the leftover seconds are shown too, so 150 s gives "2 minutes 30
            // seconds". From 5 minutes up the value rounds up, so 301 s gives "6 minutes".
            result = if (dValue < 5) {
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
            // Zero uses the plural form, giving "0 seconds".
            unitOfTime = if (length <= 1 && length != 0) resources.getString(R.string.time_left_second)
            else resources.getString(R.string.time_left_seconds)
            result = String.format("%s %s", length, unitOfTime)
        }
    }

    return result
}

fun showSeeWhoLikesMeDisabledWhenSuspendedAlert(activity: Activity?, resources: Resources) {
    activity?.let {
        AlertDialog.Builder(activity, R.style.MyDialogTheme)
            .setMessage(resources.getString(R.string.see_who_likes_me_disabled_for_suspension))
            .setPositiveButton(R.string.ok, null)
            .create().apply {
                // Showing a dialog on a finishing activity can fail with a window token error, so
                // the dialog is built but not shown in that case.
                if (!activity.isFinishing) {
                    window?.setDefaultWindowInsets()
                    show()
                }
            }
    }
}

fun getLikedMeDescription(count: Int, context: Context): String {
    return if (count > 0) {
        val likedMeCounterText = getLikedMeCounterText(count)
        // A count of one has its own string, so the counter text is not used for it.
        if (count == 1) context.getString(R.string.see_who_likes_me_description_count_1)
        else context.getString(
            R.string.premium_settings_likes_you_description,
            likedMeCounterText
        )
    } else context.getString(R.string.see_who_likes_me_description_no_count)
}

fun getLikedMeCounterText(likedMeCount: Int): String {
    // Up to 20 the exact count is shown. Above that it drops to the tens band, and 99 or more
    // shows "99+". A count of 0 or below also falls through to "99+", so only positive counts are
    // passed, as getLikedMeDescription does.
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
    val formatter = DateFormatter.Formatter { date ->
        when {
            context.isUsingMilitaryTime() -> {
                when {
                    // "k" gives hours 1–24, so midnight shows as 24:xx.
                    DateFormatter.isToday(date) -> DateFormatter.format(date, " k:mm")
                    DateFormatter.isYesterday(date) -> context.getString(R.string.date_header_yesterday)
                    // Dates outside the current year get the full numeric date, so entries from
                    // different years stay distinct.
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
    return formatter.format(profile.sortByDate)
}
