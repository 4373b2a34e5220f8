package com.prilaren

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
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
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.PromptMedia
import com.prilaren.dataobjects.RejectMatchBody
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.UserPromptAnswer
import com.prilaren.helper.getGetStreamChatAbTestEnabled
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.Photo
import com.prilaren.util.ResourceProvider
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
import java.util.ArrayList
import java.util.Date
import java.util.UUID
import java.util.regex.Pattern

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
            // Only the URL is set because the comment uses nothing else from the photo.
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

fun shareApp(context: Context) {
    val appUrl =
        "${context.getString(R.string.app_check_out)} ${C.socialMediaLinks.appLink}"
    val appShareIntent = Intent(Intent.ACTION_SEND)
    appShareIntent.type = "text/plain"
    appShareIntent.putExtra(Intent.EXTRA_TEXT, appUrl)
    context.startActivity(Intent.createChooser(appShareIntent, context.resources.getString(R.string.account_share_app)))
    // Tracked once the chooser opens, whether or not the user completes the share.
    Analytics.track("mutual_link_shared", AnalyticsTrackerSelector.FIREBASE)
    Analytics.track("af_share", AnalyticsTrackerSelector.APPSFLYER)
}

fun getCapitalizedFirstName(user: PotentialMatch?): String {
    // "anna" becomes "Anna". A single letter such as "a" falls to the next branch and becomes "A".
    // Null or empty gives "".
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
    // DISTANCE is the default when nothing is stored; any unrecognised stored value maps to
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

fun heightToImperialAndMetricString(ft: Int, inch: Int, cm: Int, res: ResourceProvider): String {
    // A stored cm value takes priority over converting ft and inch.
    val heightToBeCalculated = if (cm > 0) {
        cm
    } else {
        ftInToCm(ft, inch)
    }
    // Nothing is shown when ft is 0 or less, even if cm is set. For example, 5 ft 10 in with cm =
    // 0 converts the feet and inches to centimetres for the metric part.
    return if (ft > 0) {
        "${res.getString(R.string.height_imperial, ft, inch)} " +
                "(${res.getString(R.string.general_height_metric, cmToMeters(heightToBeCalculated))})"
    } else {
        ""
    }
}

fun extractUrls(text: String): List<String> {
    val containedUrls: MutableList<String> = ArrayList()
    val pattern = Pattern.compile(
        "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;\$()~_?\\+-=\\\\\\.&]*)",
        Pattern.CASE_INSENSITIVE
    )
    val urlMatcher = pattern.matcher(text)
    // Matches are returned in text order with duplicates kept; no match gives an empty list.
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

fun chooseReportOrBlock(context: Context?, resources: Resources, reportUser: () -> Unit, blockUser: () -> Unit) {
    if (context != null) {
        val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
        builder.setTitle(resources.getString(R.string.report_or_block))
        builder.setItems(resources.getStringArray(R.array.report_or_block)) { dialog, which ->
            when (which) {
                // These indexes rely on the order of items in the report_or_block array.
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

private fun showBlockUserDialog(context: Context?, resources: Resources, blockUser: () -> Unit) {
    if (context != null) {
        val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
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

fun connectGetStreamUser(
    id: String,
    pref: SharedPreferences,
    setGetStreamConnected: (Boolean) -> Unit,
    continueNav: (String) -> Unit
) {
    val token = pref.getString("get_stream_token_2", null)
    if (token != null) {
        // Without a token, or with both speed dating join and the chat A/B test off, no connection
        // is attempted and legacy chat is forced.
        if (!pref.getBoolean("speed_dating_join_enabled", false) && !pref.getGetStreamChatAbTestEnabled()) {
            val prefEdit = pref.edit()
            prefEdit.putBoolean("should_use_legacy", true)
            prefEdit.apply()

            continueNav(id)
        } else {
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
        // Set before finishing because isLegacyChat reads this flag when writing
        // should_use_legacy.
        NewMainPresenter.isConnected = connected
        if (!connected) {
            // After the last retry, give up and drop the stored token.
            if (retryCount == 3) {
                // This runs before the token is cleared, but isLegacyChat still returns true here
                // because the failed result just set isConnected to false.
                finishConnectingGetStream(id, pref, setGetStreamConnected, continueNav)
                val prefEdit = pref.edit()
                // Clearing the token makes the next connectGetStreamUser call skip connecting and
                // go straight to legacy chat.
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
    // This must be written before continueNav, since the next screen decides its chat type through
    // shouldLoadLegacyChat.
    prefEdit.putBoolean("should_use_legacy", isLegacyChat(pref))
    prefEdit.apply()

    val isConnected =
        MutualApplication.client?.clientState?.initializationState?.value == InitializationState.COMPLETE
    Timber.i("getstream connected $isConnected")
    setGetStreamConnected(isConnected)

    continueNav(id)
}

fun shouldLoadLegacyChat(pref: SharedPreferences): Boolean {
    // Defaults to legacy when the flag was never written.
    return pref.getBoolean("should_use_legacy", true)
}

fun isLegacyChat(pref: SharedPreferences): Boolean {
    // Legacy chat is used unless the A/B test is on, a token is stored, the last connect succeeded
    // and the client finished initializing.
    return if (pref.getGetStreamChatAbTestEnabled()) {
        if (pref.getString("get_stream_token_2", null) != null && NewMainPresenter.isConnected) {
            MutualApplication.client?.clientState?.initializationState?.value != InitializationState.COMPLETE
        } else {
            true
        }
    } else {
        true
    }
}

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
            it.errorOrNull()?.message?.let { it1 -> Timber.e(it1) }
        }
    }

    // This runs as soon as the send is queued, not after the result, so a failure is only logged
    // and tracked.
    onSendMessageCompletion()
}

fun openSpeedDatingChat(
    navController: NavController,
    vm: SpeedDatingListViewModel,
    otherSpeedDatingUser: SpeedDatingUser?,
    channelId: String
) {
    // Pending request, decline and popup state is cleared before navigating, so it is not acted on
    // again once the chat is open.
    vm.addAcceptedRequest(null)
    vm.addChatStatusSession(null)
    vm.addDeclinedChat(null)
    vm.addShouldOpenItsMutual(false)
    vm.addShouldOpenContinueConversation(false)
    navController.navigateSafe(
        direction = MobileNavigationDirections.actionGlobalNavigationSingleChat(
            potentialMatch = getEmptyMatchProfile(),
            isBoost = false,
            speedChannelId = channelId,
            isBlindDating = true,
            otherSpeedDatingUser = otherSpeedDatingUser
        )
    )
}

fun openSpeedDatingIncomingRequest(
    navController: NavController,
    vm: SpeedDatingListViewModel,
    event: MatchRequestedEvent,
    shouldVibrate: Boolean
) {
    navController.navigateSafe(
        direction = MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(
            matchRequestedEvent = event,
            shouldVibrate = shouldVibrate
        )
    )
    // The event is recorded as the current incoming request only after navigation is requested.
    vm.addCurrentIncomingRequest(null, event)
}

fun rejectSpeedDatingRequest(
    eventToRemove: MatchRequestedEvent,
    declineMessage: String,
    vm: SpeedDatingListViewModel,
    shouldSetCurrentIncomingRequest: Boolean = true,
    closeCompletion: () -> Unit
) {
    vm.rejectMatchRequest(
        rejectMatchBody = RejectMatchBody(
            match_id = eventToRemove.matchId,
            decline_message = if (declineMessage == DeclineOption.NO_MESSAGE.title) {
                null
            } else declineMessage
        ),
    )

    if (shouldSetCurrentIncomingRequest) {
        vm.addCurrentIncomingRequest(
            null,
            eventToRemove
        )
    }

    closeCompletion()
}
