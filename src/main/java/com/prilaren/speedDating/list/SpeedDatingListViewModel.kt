/*
 * Runs a live speed-dating session screen: it joins the session through the repository, keeps a
 * repeating heartbeat while joined, listens on a per-user Pusher channel and turns each event into
 * observable state for the UI. Each piece of state is a Compose holder (the ...Impl field) paired
 * with a LiveData that carries that same holder; every add... setter changes the holder and then
 * posts it. Network calls run through Single.fromCallable on AppSchedulers.IO and report back on
 * AppSchedulers.UI. Pusher payloads are parsed with Gson and applied inside
 * Operation.runOnUiThread. The user list lives in showingProfiles, which feeds the visible list,
 * and profilesToAdd, which holds newcomers until updateList merges them. onResume binds the
 * channel and joins; onPause exits, stops the heartbeat and unbinds.
 */
package com.prilaren.speedDating.list

import android.content.SharedPreferences
import android.icu.util.Calendar
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.leanplum.internal.Operation
import com.prilaren.R
import com.prilaren.dataobjects.AcceptedMatchModel
import com.prilaren.dataobjects.ChatSessionStatusBody
import com.prilaren.dataobjects.MatchIdModel
import com.prilaren.dataobjects.MatchRequestedEvent
import com.prilaren.dataobjects.RejectMatchBody
import com.prilaren.dataobjects.ShouldBackOutToMainSpeedDatingView
import com.prilaren.dataobjects.SpeedDaterStatus
import com.prilaren.dataobjects.SpeedDatingErrorBody
import com.prilaren.dataobjects.SpeedDatingErrorType
import com.prilaren.dataobjects.SpeedDatingSettingsGet
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.UserJoinedEvent
import com.prilaren.dataobjects.UserLeftEvent
import com.prilaren.dataobjects.UserStatusUpdatedEvent
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.speedDating.network.SpeedDatingRepository
import com.prilaren.speedDating.network.sdApi.SDRepository
import com.pusher.client.Pusher
import com.pusher.client.channel.Channel
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * One instance holds one session at a time. isInSpeedDating gates onResume, so a resume while
 * already joined neither rebinds the channel nor joins again.
 */
class SpeedDatingListViewModel: ViewModel() {

    /**
     * These are filled by Injection.inject in init. Reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var sdRepo: SDRepository
    @Inject lateinit var pref: SharedPreferences
    @Inject lateinit var pusher: Pusher
    @Inject lateinit var res: ResourceProvider
    @Inject lateinit var speedDatingRepo: SpeedDatingRepository

    /**
     * Read once in init. It names the Pusher channel and tells the user's own outgoing requests
     * apart from incoming ones in matchRequestedListener, onRequestCancelled and
     * onRequestTimedOut.
     */
    var userId = ""
    /**
     * The setter mirrors every assignment into selectedUserItemImpl and posts it. updateStatus
     * reassigns this property when the selected user's status changes, so observers receive the
     * new copy.
     */
    var selectedUser: SpeedDatingUser? = null
        set(value) {
            field = value
            addSelectedUser(value)
        }
    var shouldSendMatchRequest = true
    var shouldBeAbleToSendRequest = true

    /** vars */
    var isInSpeedDating = false
    private var gson: Gson? = Gson()
    /**
     * Holds the most recently scheduled heartbeat, so that onPause can remove it from handler.
     */
    private var runnable: Runnable? = null
    /**
     * Holds the subscription of the latest heartbeat request, so onPause can dispose it while it
     * is still in flight.
     */
    private var heartbeatDisposable: Disposable? = null
    /**
     * Holds users who joined while the visible list was non-empty. Each newcomer is inserted at
     * index 0, so the newest comes first. The entries are only counted for the badge until
     * updateList merges them.
     */
    var profilesToAdd = arrayListOf<SpeedDatingUser>()
    /**
     * This is the backing list for the visible users. handleGetListSuccess and updateList replace
     * it with a new ArrayList, so do not keep a reference to the old instance.
     */
    var showingProfiles = arrayListOf<SpeedDatingUser>()
    private var chatChannel: Channel? = null
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * The wait in milliseconds (60,000) between a completed heartbeat and the next one.
     */
    private var delay = 60 * 1000
    /**
     * handleChatTimer cancels the previous countdown before replacing it, so two countdowns never
     * run together.
     */
    var chatTimer: CountDownTimer? = null
    var continueConversationTimer: CountDownTimer? = null

    /** init */
    init {
        // This must run before pref is read on the next line. Property initializers below this
        // block run after it, so init must not call anything that touches the state holders
        // declared later in the class.
        Injection.inject(this)
        // A missing value becomes an empty string, never null.
        userId = pref.getString("user__id", "") ?: ""
    }

    /**
     * On Response.Success it marks the session joined, tracks the start event, starts the
     * heartbeat loop and then calls completion. Any other response, or an error, shows a retry
     * dialog. Retry calls this method again with the same exit and completion, and the back button
     * calls exit.
     */
    fun joinSpeedDating(exit: () -> Unit, completion: () -> Unit) {
        // getString can return null here. The null is replaced on the IO call below.
        val token = pref.getString("fcm_token", "")
        Single.fromCallable {
            speedDatingRepo.joinSpeedDating(token ?: "")
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    if (response is Response.Success) {
                        // The flag is set before sendHeartBeat, so the first scheduled heartbeat
                        // sees true when it fires and keeps the loop going.
                        isInSpeedDating = true
                        Analytics.track("speed_dating_session_started", AnalyticsTrackerSelector.FIREBASE)
                        sendHeartBeat()
                        completion()
                    } else {
                        // Any response that is not Success (any other Response subtype) takes this
                        // path, as does a thrown error.
                        handleJoinSpeedDatingFailed(exit, completion)
                    }
                },
                { throwable ->
                    handleJoinSpeedDatingFailed(exit, completion)
                    Timber.e(throwable)
                }
            )
    }

    /**
     * Sends one heartbeat. Once it emits, a new runnable is posted to send the next one after
     * delay. The loop advances only through the success branch: an error is logged and no further
     * heartbeat is posted until sendHeartBeat is called again, which happens in the shown code
     * only after a successful join.
     */
    fun sendHeartBeat() {
        // The subscription is stored so onPause can dispose it. Each call overwrites the previous
        // subscription, which by then has already emitted.
        heartbeatDisposable = Single.fromCallable {
            speedDatingRepo.sendHeartbeat()
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    runnable = Runnable {
                        // The flag is checked when the runnable fires, not when it is posted. A
                        // pause during the 60-second wait therefore ends the loop even if this
                        // runnable was not the one removed.
                        if (isInSpeedDating) {
                            sendHeartBeat()
                        }
                    }
                    // Each call replaces runnable. onPause disposes a heartbeat still in flight
                    // and removes the latest pending one.
                    runnable?.let { handler.postDelayed(it, delay.toLong()) }
                },
                { Timber.e(it) }
            )
    }

    /**
     * Tells the server the user left. The default completion is empty, as used by onPause.
     */
    fun exitSpeedDating(completion: () -> Unit = {}) {
        Single.fromCallable {
            speedDatingRepo.exitSpeedDating()
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    isInSpeedDating = false
                    // completion runs only when the call emits. On error it is skipped, but the
                    // flag above is still cleared.
                    completion()
                },
                { throwable ->
                    isInSpeedDating = false
                    // An error still leaves the session flag false, so the next onResume will join
                    // again.
                    Timber.e(throwable)
                }
            )
    }

    /**
     * Only errors are handled here; the result is ignored. The sender's own request comes back as
     * a requested-match event whose requester is userId, and that event sets the current outgoing
     * request.
     */
    fun sendMatchRequest(requestedId: String) {
        Single.fromCallable {
            speedDatingRepo.sendMatchRequest(requestedId)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { },
                { Timber.e(it) }
            )
    }

    /**
     * Works the same way as sendMatchRequest: no local state changes here, and failures are only
     * logged.
     */
    fun cancelMatchRequest(matchId: String) {
        Single.fromCallable {
            speedDatingRepo.cancelMatchRequest(matchId)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { },
                { Timber.e(it) }
            )
    }

    /**
     * The body is sent unchanged. No local queue or banner state is touched here.
     */
    fun rejectMatchRequest(body: RejectMatchBody) {
        Single.fromCallable {
            speedDatingRepo.rejectMatchRequest(body)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { },
                { Timber.e(it) }
            )
    }

    /**
     * Nothing is updated locally. The accepted request and the chat countdown are set in
     * matchAcceptedListener when accepted-match arrives.
     */
    fun acceptMatchRequest(matchId: String) {
        Single.fromCallable {
            speedDatingRepo.acceptMatchRequest(matchId)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { },
                { Timber.e(it) }
            )
    }

    /**
     * willingToContinue is forwarded as given. The local timers are not touched here.
     */
    fun continueConversation(matchId: String, willingToContinue: Boolean) {
        Single.fromCallable {
            speedDatingRepo.continueConversation(matchId, willingToContinue)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { },
                { Timber.e(it) }
            )
    }

    /**
     * onConfirmExitChat calls this after cancelling the chat countdown.
     */
    fun leaveChat() {
        Single.fromCallable {
            speedDatingRepo.leaveChat()
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { },
                { Timber.e(it) }
            )
    }

    /**
     * The loader is shown before the request. On a result, the outcome is applied and the loader
     * is hidden 200 ms later through a new main-looper Handler. On an error, the failure path runs
     * and the loader is hidden at once. The retry dialog calls this method again, which shows the
     * loader again.
     */
    fun getList(exit: () -> Unit) {
        showLoader()
        Single.fromCallable {
            sdRepo.getList()
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    if (response is Response.Success) {
                        // response.data is the full list from the server, and it replaces the
                        // current list.
                        handleGetListSuccess(response.data)
                    } else {
                        handleGetListFail(exit)
                    }

                    Handler(Looper.getMainLooper()).postDelayed({
                        hideLoader()
                    }, 200)
                },
                { throwable ->
                    handleGetListFail(exit)
                    hideLoader()
                    Timber.e(throwable)
                }
            )
    }

    /**
     * Replaces the whole list with the server's list after removing exact duplicates, then zeroes
     * the newcomer badge. profilesToAdd itself is left as it is; only the posted count is reset.
     */
    private fun handleGetListSuccess(newUsers: List<SpeedDatingUser>) {
        Operation.runOnUiThread {
            Timber.i("duplicateSpeedDatersBug handleGetListSuccess newUsers $newUsers")
            // toSet drops only entries that are equal in every field and keeps first-seen order.
            // For example, [A, B, A] becomes [A, B], but A(available) and A(away) both stay
            // because they differ.
            showingProfiles = newUsers.toSet().toList().toArrayList()
            // The elements are copied into the snapshot list, so later changes to showingProfiles
            // appear only on the next addVisibleUsers.
            addVisibleUsers(showingProfiles)
            addProfilesToAddCount(0)
        }
    }

    fun showLoader() {
        addLoaderIsVisible(true)
    }

    fun hideLoader() {
        addLoaderIsVisible(false)
    }

    fun cancelChatTimer() {
        chatTimer?.cancel()
    }

    fun cancelContinueConversationTimer() {
        continueConversationTimer?.cancel()
    }

    /**
     * Listeners are bound before the join request is sent. When already in a session this does
     * nothing.
     */
    fun onResume(exit: () -> Unit, completion: () -> Unit) {
        if (!isInSpeedDating) {
            setUpPusher()
            joinSpeedDating(exit, completion)
        }
    }

    /**
     * Clears the session flag and tells the server, then drops the pending heartbeat, then unbinds
     * the channel listeners.
     */
    fun onPause() {
        isInSpeedDating = false
        exitSpeedDating()
        // Disposing first stops an in-flight heartbeat's success handler from posting a new
        // runnable after removeCallbacks has already run.
        heartbeatDisposable?.dispose()
        runnable?.let { handler.removeCallbacks(it) }
        disconnectFromSpeedDating()
    }

    /**
     * There are three outcomes. A user already showing is set to available through updateStatus. A
     * new user is added to the front of profilesToAdd with status available. If nothing is visible
     * yet, updateList merges the user at once; otherwise the badge shows the number of distinct
     * ids waiting. A user who rejoins before the list is refreshed is queued again, and the count
     * still counts that user once.
     */
    private val userJoinedListener = object : PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }

        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.d(event?.channelName + ": " + event?.eventName + ": " + event?.data)
            Timber.i("duplicateSpeedDatersBug " + event?.channelName + ": " + event?.eventName + ": " + event?.data)
            try {
                // A null payload parses to null and the event is dropped. Malformed JSON throws
                // JsonSyntaxException, which is caught below.
                val data = gson?.fromJson(event?.data, UserJoinedEvent::class.java)
                data?.let { userJoined ->
                    Operation.runOnUiThread {
                        // The match is by userId only, so a showing entry with a different status
                        // still counts as present.
                        showingProfiles.firstOrNull { it.userId == userJoined.user.userId }?.let {
                            val result = it
                            updateStatus(
                                UserStatusUpdatedEvent(
                                    userId = result.userId ?: "",
                                    status = SpeedDaterStatus.available
                                )
                            )
                        } ?: run {
                            if (!containsSpeedDatingUser(userJoined.user)) {
                                profilesToAdd.add(0, userJoined.user.copy(status = SpeedDaterStatus.available))
                                Timber.i("duplicateSpeedDatersBug userJoinedListener profilesToAdd $profilesToAdd")
                                Timber.i("duplicateSpeedDatersBug userJoinedListener visibleUsersItemImpl $visibleUsersItemImpl")
                                // With an empty visible list, a badge would have nothing to
                                // prepend to, so the newcomer is merged straight away.
                                if (visibleUsersItemImpl.isEmpty()) {
                                    updateList()
                                } else {
                                    // Counts distinct ids rather than entries. For example,
                                    // profilesToAdd [A, B, A] gives a count of 2. A null userId is
                                    // counted as an empty string.
                                    val userIdsInList = arrayListOf<String>()
                                    profilesToAdd.forEach { user ->
                                        if (!userIdsInList.contains(user.userId)) userIdsInList.add(user.userId ?: "")
                                    }
                                    addProfilesToAddCount(userIdsInList.size)
                                }
                            }
                        }
                    }
                }
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Does a linear scan of showingProfiles by userId. Two null ids compare equal, so a user with
     * a null id counts as present if any showing profile also has a null id.
     */
    private fun containsSpeedDatingUser(userToAdd: SpeedDatingUser): Boolean {
        showingProfiles.forEach { user ->
            if (userToAdd.userId == user.userId) return true
        }
        return false
    }

    /**
     * Prepends the waiting users that are not yet showing, keeping the first of each id (the
     * newest, since joins insert at index 0). It then empties the queue, drops away users and
     * sorts stably by status, so users with equal status keep newcomers-first order. For example,
     * showing [C(busy), D(away)] with queue [A, B, A] becomes [A, B, C, D], then [A, B, C] before
     * the sort.
     */
    fun updateList() {
        showingProfiles.addAll(0, profilesToAdd.filter { !containsSpeedDatingUser(it) }.distinctBy { it.userId })
        profilesToAdd = arrayListOf()
        // Users marked away by userLeftListener stay listed until this point, or until the list is
        // reloaded.
        showingProfiles.removeAll { it.status == SpeedDaterStatus.away }
        // sortedBy uses the natural order of SpeedDaterStatus.
        showingProfiles = showingProfiles.asSequence().sortedBy { it.status }.toList().toArrayList()
        addVisibleUsers(showingProfiles.toSet().toList())
        Timber.i("duplicateSpeedDatersBug updateList showingProfiles $showingProfiles")
        // This is always 0, because the queue was emptied a few lines above.
        addProfilesToAddCount(profilesToAdd.size)
        // updateList is the only method in this class that sets this value, and it always sets it
        // to true.
        addShouldResetToTop(true)
    }

    /**
     * Checks the newcomer queue first. A user found there has only the queued copy updated.
     * Otherwise the showing entry is replaced by a copy with the new status and the list is
     * reposted. Ids found in neither list are ignored, so a status can arrive before the user is
     * known and be lost.
     */
    fun updateStatus(event: UserStatusUpdatedEvent) {
        // Only the first queued match is updated. Since updateList keeps the first entry per id,
        // that is the copy that gets merged.
        val profileToAdd = profilesToAdd.firstOrNull { it.userId == event.userId }
        if (profileToAdd == null) {
            val profile = showingProfiles.firstOrNull { it.userId == event.userId }
            profile?.let {
                val index = showingProfiles.indexOf(profile)
                val item = profile.copy(status = event.status)
                showingProfiles[index] = item
                addVisibleUsers(showingProfiles)
                // Assigning through the setter reposts the selected-user state, so an open profile
                // shows the new status.
                if (selectedUser?.userId == profile.userId) selectedUser = item
            }
        } else {
            val index = profilesToAdd.indexOf(profileToAdd)
            val item = profileToAdd.copy(status = event.status)
            profilesToAdd[index] = item
        }
    }

    /**
     * Counts down to five minutes after acceptedAt. Start is now and end is acceptedAt moved 5
     * minutes on, so an event handled a minute late counts down about 4 minutes.
     */
    fun handleChatTimer(acceptedAt: Date) {
        cancelChatTimer()
        val timeString = acceptedAt
        // Only epoch milliseconds are subtracted below, so the locale and time zone of these
        // calendars do not change the duration.
        val startDate = Calendar.getInstance(Locale.US)
        startDate.time = Date()
        val endDate = Calendar.getInstance(Locale.US)
        endDate.time = timeString
        endDate.add(Calendar.MINUTE, 5)
        // When the event is handled more than five minutes after acceptedAt, the result is
        // negative. For example, handling it six minutes late gives -60,000 ms.
        val duration = endDate.time.time - startDate.time.time
        // ChatCountdownTimer writes the m:ss string and, at the end, asks for the continue question
        // and runs its 15-second window (the question's progress bar).
        chatTimer = ChatCountdownTimer(duration, this).start()
    }

    /**
     * Reuses the channel if the client already holds it, and subscribes otherwise. The channel is
     * stored in chatChannel so disconnectFromSpeedDating can unbind from the same object. Twelve
     * events are bound, each to its own listener field; disconnectFromSpeedDating unbinds the same
     * twelve pairs.
     */
    private fun setUpPusher() {
        val channelName = "speed-dating@$userId"
        val channelSubscribed = pusher.getChannel(channelName) ?: pusher.subscribe(channelName)
        chatChannel = channelSubscribed

        channelSubscribed.bind("user-joined", userJoinedListener)

        channelSubscribed.bind("user-status-updated", statusUpdatedListener)

        channelSubscribed.bind("user-left", userLeftListener)

        channelSubscribed.bind("requested-match", matchRequestedListener)

        channelSubscribed.bind("rejected-match", matchRejectedListener)

        channelSubscribed.bind("accepted-match", matchAcceptedListener)

        channelSubscribed.bind("cancelled-match-request", cancelRequestListener)

        channelSubscribed.bind("match-request-timeout", matchRequestTimeoutListener)

        channelSubscribed.bind("chat-session-ended", chatEndedListener)

        channelSubscribed.bind("match-left", matchLeftListener)

        channelSubscribed.bind("user-settings", userSettingsListener)

        channelSubscribed.bind("error", errorListener)

        Timber.i("pusher set up")
    }

    private fun disconnectFromSpeedDating() {
        // Listeners are unbound whenever a channel was set up, whether or not its subscription is
        // confirmed yet. The channel name is rebuilt from userId and must match the one in setUpPusher.
        if (chatChannel != null) {
            chatChannel!!.unbind("user-joined", userJoinedListener)
            chatChannel!!.unbind("user-status-updated", statusUpdatedListener)
            chatChannel!!.unbind("user-left", userLeftListener)
            chatChannel!!.unbind("requested-match", matchRequestedListener)
            chatChannel!!.unbind("rejected-match", matchRejectedListener)
            chatChannel!!.unbind("accepted-match", matchAcceptedListener)
            chatChannel!!.unbind("cancelled-match-request", cancelRequestListener)
            chatChannel!!.unbind("match-request-timeout", matchRequestTimeoutListener)
            chatChannel!!.unbind("chat-session-ended", chatEndedListener)
            chatChannel!!.unbind("match-left", matchLeftListener)
            chatChannel!!.unbind("user-settings", userSettingsListener)
            chatChannel!!.unbind("error", errorListener)
            val channelName = "speed-dating@$userId"
            // chatChannel still holds its reference after unsubscribing. The next setUpPusher
            // replaces it.
            pusher.unsubscribe(channelName)
        }
    }

    /**
     * Hands each status change to updateStatus on the UI thread. The parse happens before the
     * hand-off, so a bad payload never reaches the list.
     */
    private val statusUpdatedListener = object : PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }

        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.i("onEvent " + event?.channelName + ": " + event?.eventName + ": " + event?.data)
            try {
                val data = gson?.fromJson(event?.data, UserStatusUpdatedEvent::class.java)
                data?.let { statusUpdate ->
                    Operation.runOnUiThread { updateStatus(statusUpdate)  }
                }
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
            }
        }
    }

    /**
     * A leaving user is marked away instead of being removed. The entry stays visible with that
     * status until updateList drops away users or the list is reloaded.
     */
    private val userLeftListener = object : PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }

        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.i("onEvent " + event?.channelName + ": " + event?.eventName + ": " + event?.data)
            try {
                val data = gson?.fromJson(event?.data, UserLeftEvent::class.java)
                data?.let { userLeft ->
                    Operation.runOnUiThread {
                        updateStatus(UserStatusUpdatedEvent(userId = userLeft.userId, status = SpeedDaterStatus.away))
                    }
                }
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
            }
        }
    }

    /**
     * When the requester is this user, the event becomes the current outgoing request. Otherwise
     * it is an incoming request: it is recorded as cancelable and queued in the waiting room,
     * which makes it the current incoming request if none is showing.
     */
    private val matchRequestedListener = object : PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }

        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.i("onEvent " + event?.channelName + ": " + event?.eventName + ": " + event?.data)
            try {
                val data = gson?.fromJson(event?.data, MatchRequestedEvent::class.java)
                data?.let { requested ->
                    Operation.runOnUiThread {
                        if (requested.requester.userId == userId) {
                            addCurrentOutgoingRequest(requested)
                        } else {
                            addUserToCancelableRequests(requested)
                            addUserToWaitingRoom(requested)
                        }
                    }
                }
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Only the declined-request state is set. The current outgoing request and the queues are left
     * unchanged here.
     */
    private val matchRejectedListener = object : PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }

        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.i("onEvent " + event?.channelName + ": " + event?.eventName + ": " + event?.data)
            try {
                val data = gson?.fromJson(event?.data, RejectMatchBody::class.java)
                data?.let { rejected ->
                    Operation.runOnUiThread {
                        addDeclinedRequest(rejected)
                    }
                }
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
            }
        }
    }

    /**
     * The accepted match is posted first, and then the chat countdown starts from its acceptedAt.
     */
    private val matchAcceptedListener = object : PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }

        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.i("onEvent " + event?.channelName + ": " + event?.eventName + ": " + event?.data)
            try {
                val data = gson?.fromJson(event?.data, AcceptedMatchModel::class.java)
                data?.let { accepted ->
                    Operation.runOnUiThread {
                        addAcceptedRequest(accepted)
                        handleChatTimer(accepted.acceptedAt)
                    }
                }
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
            }
        }
    }

    /**
     * The match id is passed to onRequestCancelled, which decides between hiding the banner and
     * removing a queued request.
     */
    private val cancelRequestListener = object : PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }

        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.i("onEvent " + event?.channelName + ": " + event?.eventName + ": " + event?.data)
            try {
                val data = gson?.fromJson(event?.data, MatchIdModel::class.java)
                data?.let { cancel ->
                    Operation.runOnUiThread {
                        onRequestCancelled(cancel.matchId)
                    }
                }
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
            }
        }
    }

    /**
     * The timeout is tracked for analytics before the local state is changed by onRequestTimedOut.
     */
    private val matchRequestTimeoutListener = object : PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }

        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.i("onEvent " + event?.channelName + ": " + event?.eventName + ": " + event?.data)
            try {
                val data = gson?.fromJson(event?.data, MatchIdModel::class.java)
                data?.let { timeout ->
                    Operation.runOnUiThread {
                        Analytics.track("speed_dating_request_timeout", AnalyticsTrackerSelector.FIREBASE)
                        onRequestTimedOut(timeout.matchId)
                    }
                }
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
            }
        }
    }

    /**
     * The session status body is posted unchanged. Timers and queues are not touched here.
     */
    private val chatEndedListener = object : PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }

        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.i("onEvent " + event?.channelName + ": " + event?.eventName + ": " + event?.data)
            try {
                val data = gson?.fromJson(event?.data, ChatSessionStatusBody::class.java)
                data?.let { declined ->
                    Operation.runOnUiThread {
                        addChatStatusSession(declined)
                    }
                }
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Posts the match id as a declined chat. No timer is cancelled here.
     */
    private val matchLeftListener = object : PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }

        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.i("onEvent " + event?.channelName + ": " + event?.eventName + ": " + event?.data)
            try {
                val data = gson?.fromJson(event?.data, MatchIdModel::class.java)
                data?.let { declined ->
                    Operation.runOnUiThread {
                        addDeclinedChat(declined)
                    }
                }
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
            }
        }
    }

    /**
     * The settings are saved to the repository cache on the UI thread. No UI state is posted.
     */
    private val userSettingsListener = object : PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }

        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.i("onEvent " + event?.channelName + ": " + event?.eventName + ": " + event?.data)
            try {
                val data = gson?.fromJson(event?.data, SpeedDatingSettingsGet::class.java)
                data?.let { settings ->
                    Operation.runOnUiThread {
                        speedDatingRepo.saveSettingsToCache(settings.settings)
                    }
                }
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Looks up the enum entry whose num matches errorType. lastOrNull picks the last entry when
     * several share a num, and gives null when none matches; that null is posted as is.
     */
    private val errorListener = object : PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }

        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.i("onEvent " + event?.channelName + ": " + event?.eventName + ": " + event?.data)
            try {
                val data = gson?.fromJson(event?.data, SpeedDatingErrorBody::class.java)
                data?.let { error ->
                    Operation.runOnUiThread {
                        addErrorType(SpeedDatingErrorType.entries.lastOrNull { it.num == error.errorType })
                    }
                }
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Clears the visible list and the badge before offering a retry, so stale users are not shown
     * behind the dialog.
     */
    private fun handleGetListFail(exit: () -> Unit) {
        addVisibleUsers(emptyList())
        addProfilesToAddCount(0)
        val dlg = AlertDialog(
            title = "We've Run into a Problem",
            message = "We have failed to retrieve the list of speed dating users. Would you like to retry?",
            positiveText = res.getString(R.string.actions_retry),
            positiveCallback = { getList(exit) },
            negativeText = res.getString(R.string.actions_back),
            negativeCallback = { exit() },
            dismissCallback = { }
        )
        addDialog(dlg)
    }

    /**
     * Retry calls joinSpeedDating again with the same callbacks. Dismissing does nothing, which
     * leaves the user outside the session until the next onResume.
     */
    private fun handleJoinSpeedDatingFailed(exit: () -> Unit, completion: () -> Unit) {
        val dlg = AlertDialog(
            title = "We've Run into a Problem",
            message = "We have failed to add you to speed dating. Would you like to retry?",
            positiveText = res.getString(R.string.actions_retry),
            positiveCallback = { joinSpeedDating(exit, completion) },
            negativeText = res.getString(R.string.actions_back),
            negativeCallback = { exit() },
            dismissCallback = { }
        )
        addDialog(dlg)
    }

    /**
     * Both the button and dismissing post a new back-out signal, so closing the dialog either way
     * returns to the main list.
     */
    fun onSendRequestError() {
        val dlg = AlertDialog(
            title = res.getString(R.string.speed_dating_unable_to_send_request),
            message = res.getString(R.string.speed_dating_unable_to_send_request_desc),
            positiveText = res.getString(R.string.speed_dating_back_to_main_list),
            positiveCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) },
            dismissCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) }
        )
        addDialog(dlg)
    }

    /**
     * Follows the same back-out pattern as onSendRequestError.
     */
    fun onAcceptRequestError() {
        val dlg = AlertDialog(
            title = res.getString(R.string.speed_dating_unable_to_accept_request),
            message = res.getString(R.string.speed_dating_unable_to_accept_request_desc),
            positiveText = res.getString(R.string.speed_dating_back_to_main_list),
            positiveCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) },
            dismissCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) }
        )
        addDialog(dlg)
    }

    /**
     * This is an informational dialog only: no callback changes state.
     */
    fun onNeedToCancelRequest() {
        val dlg = AlertDialog(
            title = res.getString(R.string.speed_dating_need_to_cancel_title),
            message = res.getString(R.string.speed_dating_need_to_cancel_desc),
            positiveText = res.getString(R.string.ok),
            dismissCallback = { }
        )
        addDialog(dlg)
    }

    fun onConversationNotAvailable() {
        val dlg = AlertDialog(
            title = res.getString(R.string.speed_dating_cant_open_conversation),
            message = res.getString(R.string.speed_dating_cant_open_conversation_desc),
            positiveText = res.getString(R.string.ok),
            dismissCallback = { }
        )
        addDialog(dlg)
    }

    /**
     * Yes runs onPause (exit on the server, stop the heartbeat, unbind the channel) before exit().
     * Cancel and dismiss change nothing.
     */
    fun onConfirmExitSpeedDating(exit: () -> Unit) {
        val title = res.getString(R.string.speed_dating_exit_title)
        val message = res.getString(R.string.speed_dating_exit_desc)
        val positive = res.getString(R.string.actions_yes)
        val negative = res.getString(R.string.actions_cancel)
        val dlg = AlertDialog(
            title = title,
            message = message,
            positiveText = positive,
            positiveCallback = {
                onPause()
                exit()
            },
            negativeText = negative,
            negativeCallback = { },
            dismissCallback = { }
        )
        addDialog(dlg)
    }

    /**
     * Yes stops the local countdown, tells the server and then navigates away. Cancel and dismiss
     * change nothing.
     */
    fun onConfirmExitChat(exit: () -> Unit) {
        val title = res.getString(R.string.speed_dating_exit_chat_title)
        val message = res.getString(R.string.speed_dating_exit_chat_desc)
        val positive = res.getString(R.string.actions_yes)
        val negative = res.getString(R.string.actions_cancel)
        val dlg = AlertDialog(
            title = title,
            message = message,
            positiveText = positive,
            positiveCallback = {
                cancelChatTimer()
                leaveChat()
                exit()
            },
            negativeText = negative,
            negativeCallback = { },
            dismissCallback = { }
        )
        addDialog(dlg)
    }

    /**
     * If the cancelled match is the one in the banner, the banner is hidden, which also advances
     * the waiting room. Otherwise the request is looked up among the cancelable requests. A dialog
     * appears only when its requester is another user with a non-null name. Such a request is also
     * taken out of the waiting room and the cancelable list.
     */
    fun onRequestCancelled(matchId: String) {
        val requestSaved = currentIncomingRequestItemImpl.value?.matchId == matchId
        val eventToCheck = if (requestSaved) {
            currentIncomingRequestItemImpl.value
        } else {
            cancelableRequestsItemImpl.firstOrNull { it.matchId == matchId }
        }

        if (requestSaved) {
            addBannerIsVisible(false, eventToCheck)
        } else {
            // The requester was already captured in eventToCheck above, so removing the request
            // from both lists here does not lose the user shown in the dialog.
            removeQueuedRequest(matchId)
            val user = eventToCheck?.requester
            if (user != null && user.userId != userId) {
                val user_name = user.name
                if (user_name != null) {
                    val dlg = AlertDialog(
                        title = res.getString(R.string.speed_dating_request_cancelled),
                        message = res.getString(R.string.speed_dating_request_cancelled_user, user_name),
                        positiveText = res.getString(R.string.speed_dating_back_to_main_list),
                        positiveCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) },
                        dismissCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) }
                    )
                    addDialog(dlg)
                }
            }
        }
    }

    /**
     * Handles three cases. If the match is the current incoming request, the banner is hidden and
     * the queue advances. If it is the current outgoing request, a dialog names the selected user.
     * Otherwise the request is removed from the queues, and a dialog shows if another user sent
     * it. When the id matches both current requests, the incoming case wins. The outgoing request
     * value is left as it was.
     */
    fun onRequestTimedOut(matchId: String) {
        val isIncomingRequest = currentIncomingRequestItemImpl.value?.matchId == matchId
        val isOutgoingRequest = currentOutgoingRequestItemImpl.value?.matchId == matchId
        val eventToCheck = if (isIncomingRequest) {
            currentIncomingRequestItemImpl.value
        } else if (isOutgoingRequest) {
            currentOutgoingRequestItemImpl.value
        } else {
            cancelableRequestsItemImpl.firstOrNull { it.matchId == matchId }
        }

        // Only queued requests are removed here. The banner path removes its request inside
        // addBannerIsVisible.
        if (!isIncomingRequest && !isOutgoingRequest) removeQueuedRequest(matchId)
        val user = eventToCheck?.requester
        if (isIncomingRequest) {
            addBannerIsVisible(false, eventToCheck)
        } else if (isOutgoingRequest) {
            // The dialog uses the selected user's name, not a name taken from the event. It is
            // skipped when that name is null or the requester is not this user.
            if (user != null && user.userId == userId && selectedUserItemImpl.value?.name != null) {
                val dlg = AlertDialog(
                    title = res.getString(R.string.speed_dating_request_timed_out_title),
                    message = res.getString(R.string.speed_dating_request_timed_out_desc_signed_in_user, selectedUserItemImpl.value!!.name!!),
                    positiveText = res.getString(R.string.speed_dating_back_to_main_list),
                    positiveCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) },
                    dismissCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) }
                )
                addDialog(dlg)
            }
        } else if (user != null && user.userId != userId) {
            val dlg = AlertDialog(
                title = res.getString(R.string.speed_dating_request_timed_out_title),
                message = res.getString(R.string.speed_dating_request_timed_out_desc_other_user),
                positiveText = res.getString(R.string.speed_dating_back_to_main_list),
                positiveCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) },
                dismissCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) }
            )
            addDialog(dlg)
        }
    }

    /** item uno */
    private val visibleUsersItem = MutableLiveData<SnapshotStateList<SpeedDatingUser>>()
    /**
     * Each state below has the same shape: a private LiveData, a holder of the same type, a getter
     * that exposes the LiveData, and an add... setter that changes the holder and then posts it.
     */
    private val visibleUsersItemImpl = mutableStateListOf<SpeedDatingUser>()
    fun getVisibleUsers(): LiveData<SnapshotStateList<SpeedDatingUser>> = visibleUsersItem

    /**
     * Replaces the contents in place with clear and addAll, so the holder instance observers hold
     * never changes.
     */
    fun addVisibleUsers(list: List<SpeedDatingUser>) {
        visibleUsersItemImpl.clear()
        visibleUsersItemImpl.addAll(list)
        // postValue delivers only the latest value when several posts come before the main thread
        // runs. Because every post carries the same holder, nothing is lost.
        visibleUsersItem.postValue(visibleUsersItemImpl)
    }

    /**
     * Removes the first visible entry with this id. showingProfiles still holds the user, so the
     * next addVisibleUsers brings that user back.
     */
    fun removeVisibleUser(userId: String) {
        Timber.i("JordanLee removeVisibleUser")
        val existingUser = visibleUsersItemImpl.firstOrNull { it.userId == userId }
        existingUser?.let {
            Timber.i("JordanLee removeVisibleUser existingUser $it")
            visibleUsersItemImpl.remove(it)
            visibleUsersItem.postValue(visibleUsersItemImpl)
        }
    }

    /** item dos */
    private val waitingRoomItem = MutableLiveData<SnapshotStateList<MatchRequestedEvent>>()
    private val waitingRoomItemImpl = mutableStateListOf<MatchRequestedEvent>()
    fun getWaitingRoomLiveData(): LiveData<SnapshotStateList<MatchRequestedEvent>> = waitingRoomItem

    /**
     * Appends to the tail, so the queue is served oldest first. The current incoming request stays
     * at the head of this list until addBannerIsVisible dequeues it.
     */
    fun addUserToWaitingRoom(event: MatchRequestedEvent) {
        waitingRoomItemImpl.add(event)
        waitingRoomItem.postValue(waitingRoomItemImpl)
        // With no request showing, the head of the queue becomes the current one, as in addBannerIsVisible.
        if (currentIncomingRequestItemImpl.value == null) addCurrentIncomingRequest(waitingRoomItemImpl.first(), null)
    }

    /**
     * Removes the first element equal to event, compared by equals.
     */
    fun removeUserFromWaitingRoom(event: MatchRequestedEvent) {
        waitingRoomItemImpl.remove(event)
        waitingRoomItem.postValue(waitingRoomItemImpl)
    }

    /** item tres */
    private val selectedUserItem = MutableLiveData<MutableState<SpeedDatingUser?>>()
    private val selectedUserItemImpl = mutableStateOf<SpeedDatingUser?>(null)
    fun getSelectedUserLiveData(): LiveData<MutableState<SpeedDatingUser?>> = selectedUserItem

    /**
     * Called only from selectedUser's setter.
     */
    private fun addSelectedUser(item: SpeedDatingUser?) {
        selectedUserItemImpl.value = item
        selectedUserItem.postValue(selectedUserItemImpl)
    }

    /** item cuatro */
    private val shouldBackOutToMainSpeedDatingViewItem = MutableLiveData<MutableState<ShouldBackOutToMainSpeedDatingView?>>()
    private val shouldBackOutToMainSpeedDatingViewItemImpl = mutableStateOf<ShouldBackOutToMainSpeedDatingView?>(null)
    fun getShouldBackOutToMainSpeedDatingView(): LiveData<MutableState<ShouldBackOutToMainSpeedDatingView?>> = shouldBackOutToMainSpeedDatingViewItem

    fun addShouldBackOutToMainSpeedDatingView(item: ShouldBackOutToMainSpeedDatingView?) {
        shouldBackOutToMainSpeedDatingViewItemImpl.value = item
        shouldBackOutToMainSpeedDatingViewItem.postValue(shouldBackOutToMainSpeedDatingViewItemImpl)
    }

    /** item cinco */
    private val currentIncomingRequestItem = MutableLiveData<MutableState<MatchRequestedEvent?>>()
    private val currentIncomingRequestItemImpl = mutableStateOf<MatchRequestedEvent?>(null)
    fun getCurrentIncomingRequest(): LiveData<MutableState<MatchRequestedEvent?>> = currentIncomingRequestItem

    /**
     * Called with (next, null), it shows the head of the queue and leaves it queued. Called with
     * (null, event), it clears the current request and dequeues the request that was shown.
     */
    fun addCurrentIncomingRequest(item: MatchRequestedEvent?, eventToRemove: MatchRequestedEvent?) {
        currentIncomingRequestItemImpl.value = item
        currentIncomingRequestItem.postValue(currentIncomingRequestItemImpl)
        eventToRemove?.let { removeUserFromWaitingRoom(it) }
        if (item == null && waitingRoomItemImpl.isEmpty()) {

        }
    }

    /** item seis */
    private val currentOutgoingRequestItem = MutableLiveData<MutableState<MatchRequestedEvent?>>()
    private val currentOutgoingRequestItemImpl = mutableStateOf<MatchRequestedEvent?>(null)
    fun getCurrentOutgoingRequest(): LiveData<MutableState<MatchRequestedEvent?>> = currentOutgoingRequestItem

    /**
     * Set only from matchRequestedListener, for requests this user sent.
     */
    fun addCurrentOutgoingRequest(item: MatchRequestedEvent?) {
        currentOutgoingRequestItemImpl.value = item
        currentOutgoingRequestItem.postValue(currentOutgoingRequestItemImpl)
    }

    /** item siete */
    private val speedDatingMatchIdItem = MutableLiveData<MutableState<String?>>()
    val speedDatingMatchIdItemImpl = mutableStateOf<String?>(null)
    fun getSpeedDatingMatchId(): LiveData<MutableState<String?>> = speedDatingMatchIdItem

    fun addSpeedDatingMatchId(item: String?) {
        speedDatingMatchIdItemImpl.value = item
        speedDatingMatchIdItem.postValue(speedDatingMatchIdItemImpl)
    }

    /** item ocho */
    private val cancelableRequestsItem = MutableLiveData<SnapshotStateList<MatchRequestedEvent>>()
    private val cancelableRequestsItemImpl = mutableStateListOf<MatchRequestedEvent>()
    fun getCancelableRequests(): LiveData<SnapshotStateList<MatchRequestedEvent>> = cancelableRequestsItem

    /**
     * Entries leave only through removeQueuedRequest. Hiding the banner does not remove them.
     */
    fun addUserToCancelableRequests(event: MatchRequestedEvent) {
        cancelableRequestsItemImpl.add(event)
        cancelableRequestsItem.postValue(cancelableRequestsItemImpl)
    }

    /**
     * Removes the match from both lists. The waiting room drops only its first match, while the
     * cancelable list drops every match.
     */
    private fun removeQueuedRequest(matchId: String) {
        waitingRoomItemImpl.firstOrNull { it.matchId == matchId }?.let { removeUserFromWaitingRoom(it) }
        cancelableRequestsItemImpl.removeAll { it.matchId == matchId }
        cancelableRequestsItem.postValue(cancelableRequestsItemImpl)
    }

    /** item nueve */
    private val bannerIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val bannerIsVisibleItemImpl = mutableStateOf(false)
    fun getBannerIsVisible(): LiveData<MutableState<Boolean>> = bannerIsVisibleItem

    /**
     * When an event is passed, two steps run on the main looper whatever the flag value: at 500 ms
     * the current request is cleared and the event is dequeued, and at 1,000 ms the new head of
     * the queue, if any, becomes current. With a null event, only the flag changes.
     */
    fun addBannerIsVisible(item: Boolean, matchRequestedEvent: MatchRequestedEvent?) {
        bannerIsVisibleItemImpl.value = item
        bannerIsVisibleItem.postValue(bannerIsVisibleItemImpl)
        matchRequestedEvent?.let { event ->
            Handler(Looper.getMainLooper()).postDelayed({
                addCurrentIncomingRequest(null, event)
                Handler(Looper.getMainLooper()).postDelayed({
                    // The queue is checked again when this step runs, because requests may have
                    // arrived or been removed during the wait.
                    if (waitingRoomItemImpl.isNotEmpty()) {
                        waitingRoomItemImpl.firstOrNull()?.let {
                            addCurrentIncomingRequest(it, null)
                        }
                    }
                }, 500)
            }, 500)
        }
    }

    /** item diez */
    private val declinedRequestItem = MutableLiveData<MutableState<RejectMatchBody?>>()
    private val declinedRequestItemImpl = mutableStateOf<RejectMatchBody?>(null)
    fun getDeclinedRequest(): LiveData<MutableState<RejectMatchBody?>> = declinedRequestItem

    fun addDeclinedRequest(item: RejectMatchBody?) {
        declinedRequestItemImpl.value = item
        declinedRequestItem.postValue(declinedRequestItemImpl)
    }

    /** item once */
    private val acceptedRequestItem = MutableLiveData<MutableState<AcceptedMatchModel?>>()
    private val acceptedRequestItemImpl = mutableStateOf<AcceptedMatchModel?>(null)
    fun getAcceptedRequest(): LiveData<MutableState<AcceptedMatchModel?>> = acceptedRequestItem

    /**
     * The accepted match is logged before it is posted.
     */
    fun addAcceptedRequest(item: AcceptedMatchModel?) {
        Timber.i("acceptedRequest addAcceptedRequest $item")
        acceptedRequestItemImpl.value = item
        acceptedRequestItem.postValue(acceptedRequestItemImpl)
    }

    /** item doce */
    private val declinedChatItem = MutableLiveData<MutableState<MatchIdModel?>>()
    private val declinedChatItemImpl = mutableStateOf<MatchIdModel?>(null)
    fun getDeclinedChat(): LiveData<MutableState<MatchIdModel?>> = declinedChatItem

    fun addDeclinedChat(item: MatchIdModel?) {
        declinedChatItemImpl.value = item
        declinedChatItem.postValue(declinedChatItemImpl)
    }

    /** item trece */
    private val chatStatusSessionItem = MutableLiveData<MutableState<ChatSessionStatusBody?>>()
    private val chatStatusSessionItemImpl = mutableStateOf<ChatSessionStatusBody?>(null)
    fun getChatStatusSession(): LiveData<MutableState<ChatSessionStatusBody?>> = chatStatusSessionItem

    fun addChatStatusSession(item: ChatSessionStatusBody?) {
        chatStatusSessionItemImpl.value = item
        chatStatusSessionItem.postValue(chatStatusSessionItemImpl)
    }

    /** item catorce */
    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    private val dialogItemImpl = mutableStateOf<AlertDialog?>(null)
    fun getDialog(): LiveData<MutableState<AlertDialog?>> = dialogItem

    /**
     * There is a single dialog slot. A dialog posted before the previous one is consumed replaces
     * it in this holder.
     */
    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }

    /** item quince */
    private val profilesToAddCountItem = MutableLiveData<MutableState<Int>>()
    private val profilesToAddCountItemImpl = mutableIntStateOf(0)
    fun getProfilesToAddCount(): LiveData<MutableState<Int>> = profilesToAddCountItem

    /**
     * The value is 0 after a list load or updateList. userJoinedListener sets the number of
     * distinct waiting ids.
     */
    fun addProfilesToAddCount(item: Int) {
        profilesToAddCountItemImpl.intValue = item
        profilesToAddCountItem.postValue(profilesToAddCountItemImpl)
    }

    /** item dieciseis */
    private val shouldResetToTopItem = MutableLiveData<MutableState<Boolean>>()
    private val shouldResetToTopItemImpl = mutableStateOf(false)
    fun getShouldResetToTop(): LiveData<MutableState<Boolean>> = shouldResetToTopItem

    fun addShouldResetToTop(item: Boolean) {
        shouldResetToTopItemImpl.value = item
        shouldResetToTopItem.postValue(shouldResetToTopItemImpl)
    }

    /** item diecisiete */
    private val timerStringItem = MutableLiveData<MutableState<String>>()
    private val timerStringItemImpl = mutableStateOf("")
    fun getTimerString(): LiveData<MutableState<String>> = timerStringItem

    fun addTimerString(item: String) {
        timerStringItemImpl.value = item
        timerStringItem.postValue(timerStringItemImpl)
    }

    /** item dieciocho */
    private val contConvTimerProgressItem = MutableLiveData<MutableState<Float>>()
    private val contConvTimerProgressItemImpl = mutableFloatStateOf(1f)
    fun getContConvTimerProgress(): LiveData<MutableState<Float>> = contConvTimerProgressItem

    fun addTimerProgress(item: Float) {
        contConvTimerProgressItemImpl.floatValue = item
        contConvTimerProgressItem.postValue(contConvTimerProgressItemImpl)
    }

    /** item diecinueve */
    private val shouldOpenContinueConversationItem = MutableLiveData<MutableState<Boolean>>()
    private val shouldOpenContinueConversationItemImpl = mutableStateOf(false)
    fun getShouldOpenContinueConversation(): LiveData<MutableState<Boolean>> = shouldOpenContinueConversationItem

    fun addShouldOpenContinueConversation(item: Boolean) {
        shouldOpenContinueConversationItemImpl.value = item
        shouldOpenContinueConversationItem.postValue(shouldOpenContinueConversationItemImpl)
    }

    /** item veinte */
    private val shouldOpenItsMutualItem = MutableLiveData<MutableState<Boolean>>()
    private val shouldOpenItsMutualItemImpl = mutableStateOf(false)
    fun getShouldOpenItsMutual(): LiveData<MutableState<Boolean>> = shouldOpenItsMutualItem

    fun addShouldOpenItsMutual(item: Boolean) {
        shouldOpenItsMutualItemImpl.value = item
        shouldOpenItsMutualItem.postValue(shouldOpenItsMutualItemImpl)
    }

    /** item veintiuno */
    private val errorTypeItem = MutableLiveData<MutableState<SpeedDatingErrorType?>>()
    private val errorTypeItemImpl = mutableStateOf<SpeedDatingErrorType?>(null)
    fun getErrorType(): LiveData<MutableState<SpeedDatingErrorType?>> = errorTypeItem

    /**
     * Can be null when errorListener finds no matching entry.
     */
    fun addErrorType(item: SpeedDatingErrorType?) {
        errorTypeItemImpl.value = item
        errorTypeItem.postValue(errorTypeItemImpl)
    }

    /** item veintidos */
    private val loaderIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val loaderIsVisibleItemImpl = mutableStateOf(false)
    fun getLoaderIsVisible(): LiveData<MutableState<Boolean>> = loaderIsVisibleItem

    /**
     * Written by showLoader and hideLoader.
     */
    fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }

    /** item veintitres */
    private val shouldGetListItem = MutableLiveData<MutableState<Boolean>>()
    private val shouldGetListItemImpl = mutableStateOf(false)
    fun getShouldGetList(): LiveData<MutableState<Boolean>> = shouldGetListItem

    fun addShouldGetList(item: Boolean) {
        shouldGetListItemImpl.value = item
        shouldGetListItem.postValue(shouldGetListItemImpl)
    }
}
