/*
 * Drives the speed dating screen. It joins and leaves the session through the repositories, keeps
 * the session alive with a repeating heartbeat, and turns realtime Pusher channel events into UI
 * state. Every piece of UI state is a Compose state holder wrapped in a LiveData that re-posts the
 * same holder, so screens can observe either one. Users arrive from the list endpoint and from
 * "users-joined" events into two private lists: profilesToAdd holds pending users and
 * showingProfiles holds shown ones, and updateList merges them. Screens must call onResume and
 * onPause so the channel bindings and the heartbeat loop start and stop with the session.
 */
package com.prilaren.speedDating.viewModel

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
import com.google.gson.reflect.TypeToken
import com.leanplum.internal.Operation
import com.prilaren.R
import com.prilaren.api.repos.FiltersRepository
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.AcceptedMatchModel
import com.prilaren.dataobjects.ChatSessionStatusBody
import com.prilaren.dataobjects.Filters
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.MatchIdModel
import com.prilaren.dataobjects.MatchRequestedEvent
import com.prilaren.dataobjects.RejectMatchBody
import com.prilaren.dataobjects.ShouldBackOutToMainSpeedDatingView
import com.prilaren.dataobjects.SpeedDaterStatus
import com.prilaren.dataobjects.SpeedDatingErrorBody
import com.prilaren.dataobjects.SpeedDatingErrorType
import com.prilaren.dataobjects.SpeedDatingFilters
import com.prilaren.dataobjects.SpeedDatingSelfJoinEvent
import com.prilaren.dataobjects.SpeedDatingSelfJoinEventLegacy
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.UserJoinedEvent
import com.prilaren.dataobjects.UserStatusUpdatedEvent
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.toPostBody
import com.prilaren.di.Injection
import com.prilaren.dialogFragments.compose.SDPortalType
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
import timber.log.Timber
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class SpeedDatingViewModel : ViewModel() {
    /**
     * These fields are filled by Injection.inject in the init block, and reading any of them
     * before that throws. The channel listeners below only touch them inside onEvent, so defining
     * them as property initializers is fine.
     */
    @Inject
    lateinit var speedDatingRepo: SpeedDatingRepository

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var sdRepo: SDRepository

    @Inject
    lateinit var pusher: Pusher

    @Inject
    lateinit var filtersRepo: FiltersRepository

    @Inject
    lateinit var premiumRepo: PremiumRepository

    /**
     * Loaded from preferences in the init block, and an empty string when nothing is stored. It
     * identifies the user in every request, decides which side of a match event is ours, and is
     * part of the channel name.
     */
    var userId = ""
    /**
     * Each assignment also publishes MALE or FEMALE into the gender state. subscribeToUser assigns
     * false for any gender other than "male", which publishes FEMALE.
     */
    var isMale = false
        set(value) {
            field = value
            if(value) {
                addGender(Gender.MALE)
            } else {
                addGender(Gender.FEMALE)

            }
        }

    /**
     * Only subscribeToPremium sets this, and it stays false until a successful premium response
     * reports enabled as true.
     */
    var isPremium = false

    /**
     * True from a successful joinSpeedDating until exitSpeedDating returns or fails. onResume
     * checks it to skip a second join, and each heartbeat runnable checks it before sending again.
     */
    var isInSpeedDating = false

    var shouldGetList = false

    var shouldSendMatchRequest = true
    var shouldBeAbleToSendRequest = true

    var filters: SpeedDatingFilters = SpeedDatingFilters(false, false)
    var initialSDFilters: SpeedDatingFilters? = null


    /**
     * Users announced by "users-joined" events that are not yet on screen. The newest is first
     * because addUsers inserts at index 0. updateList drains it into showingProfiles, and its
     * distinct user ids drive the new-profiles count.
     */
    private var profilesToAdd = arrayListOf<SpeedDatingUser>()

    /**
     * Backing list for what the screen shows. Every change reaches the screen only when
     * addVisibleUsers copies it into the visible users state.
     */
    private var showingProfiles = arrayListOf<SpeedDatingUser>()

    /**
     * Main-looper handler that holds the pending heartbeat runnable, so the next heartbeat is
     * always started from the main thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Only the most recently scheduled heartbeat runnable is kept, and that is the one onPause
     * removes from the handler.
     */
    private var runnable: Runnable? = null
    private var heartbeatDisposable: Disposable? = null
    /**
     * Gap in milliseconds between a successful heartbeat and the next one, 60 seconds.
     */
    private var delay = 60_000

    /**
     * Drives the five-minute chat countdown text. Each handleChatTimer call cancels it and
     * replaces it.
     */
    private var chatTimer: CountDownTimer? = null
    /**
     * Drives the 15-second progress bar in openContinueConversation. Each new prompt cancels it
     * and replaces it.
     */
    private var continueConversationTimer: CountDownTimer? = null

    /**
     * Stays null until the init block creates it. Every listener reads it with ?. so an event
     * parsed while it is null yields null and is dropped.
     */
    private var gson: Gson? = null

    @Inject
    lateinit var res: ResourceProvider

    var shouldExitSpeedDating: Boolean = false
    /**
     * The setter mirrors every assignment into the selected user state. updateStatus reassigns it
     * when the shown user's status changes, so an open profile stays current.
     */
    var selectedUser: SpeedDatingUser? = null
        set(value) {
            field = value
            addSelectedUser(value)
        }

    /**
     * Handles "users-joined". The payload is a JSON array of UserJoinedEvent, parsed on the Pusher
     * thread and then handed to addUsers on the UI thread, so the shared lists and Compose state
     * are only touched there. A parse failure is logged and the event is dropped.
     */
    private val usersJoinedListener = object: PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }
        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }
        override fun onEvent(pusherEvent: PusherEvent?) {
            Timber.d("speedDatingFilters1234: ${pusherEvent?.channelName}: ${pusherEvent?.eventName}: ${pusherEvent?.data}")
            Timber.d("speedDatingFilters1234: duplicateSpeedDatersBug ${pusherEvent?.channelName}: ${pusherEvent?.eventName}: ${pusherEvent?.data}")

            Timber.d("speedDatingFilters1234: duplicateSpeedDatersBug whichHappensFirst user Joined")

            try {
                // The anonymous TypeToken subclass keeps the generic List element type, so Gson
                // builds UserJoinedEvent objects rather than generic maps.
                val type = object : TypeToken<List<UserJoinedEvent>>() {}.type
                val list: List<UserJoinedEvent>? = this@SpeedDatingViewModel.gson?.fromJson(pusherEvent?.data, type)

                if (list != null) {
                    Operation.runOnUiThread {
                        this@SpeedDatingViewModel.addUsers(list)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Handles "status-updates". It parses a JSON array of UserStatusUpdatedEvent and applies it
     * through updateStatus on the UI thread. Failures are only logged.
     */
    private val statusUpdatesListener = object: PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }
        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }
        override fun onEvent(pusherEvent: PusherEvent?) {
            Timber.i("onEvent ${pusherEvent?.channelName}: ${pusherEvent?.eventName}: ${pusherEvent?.data}")
            try {
                val type = object : TypeToken<List<UserStatusUpdatedEvent>>() {}.type
                val list: List<UserStatusUpdatedEvent>? = this@SpeedDatingViewModel.gson?.fromJson(pusherEvent?.data, type)
                if (list != null) {
                    Operation.runOnUiThread {
                        this@SpeedDatingViewModel.updateStatus(list)
                    }
                }
            } catch(e: Exception) {
                Timber.e("status-updates exception $e")
            }
        }
    }

    /**
     * Handles "requested-match", which arrives for requests in both directions. The requester's id
     * decides which side the event belongs to.
     */
    private val matchRequestedListener = object: PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }
        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }
        override fun onEvent(pusherEvent: PusherEvent?) {
            Timber.i("onEvent ${pusherEvent?.channelName}: ${pusherEvent?.eventName}: ${pusherEvent?.data}")
            try {
                val event: MatchRequestedEvent? = this@SpeedDatingViewModel.gson?.fromJson(pusherEvent?.data, MatchRequestedEvent::class.java)

                if (event != null) {
                    Operation.runOnUiThread {
                        // When our own id is the requester, the event is our outgoing request and
                        // only becomes the current outgoing request. Otherwise it is queued twice:
                        // in the cancelable list, which onRequestCancelled and onRequestTimedOut
                        // search, and in the waiting room, from which addBannerIsVisible pulls the
                        // next request to show.
                        if(event.requester.userId == userId) {
                            //outgoing request
                            addCurrentOutgoingRequest(event)
                        } else {
                            //incoming request
                            Analytics.track("speed_dating_request_received", listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.CLEVERTAP))

                            addUserToCancelableRequests(event)
                            addUserToWaitingRoom(event)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Handles "rejected-match" by publishing the parsed RejectMatchBody as the declined request
     * state.
     */
    private val matchRejectedListener = object: PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }
        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }
        override fun onEvent(pusherEvent: PusherEvent?) {
            Timber.i("matchRejectedListener onEvent ${pusherEvent?.channelName}: ${pusherEvent?.eventName}: ${pusherEvent?.data}")
            try {
                val event: RejectMatchBody? = this@SpeedDatingViewModel.gson?.fromJson(pusherEvent?.data, RejectMatchBody::class.java)
                if (event != null) {
                    Operation.runOnUiThread {
                        this@SpeedDatingViewModel.addDeclinedRequest(event)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Handles "accepted-match". On the UI thread it publishes the accepted match and then starts
     * the chat countdown from the event's acceptedAt time.
     */
    private val matchAcceptedListener = object: PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }
        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onEvent(pusherEvent: PusherEvent?) {
            Timber.i("onEvent ${pusherEvent?.channelName}: ${pusherEvent?.eventName}: ${pusherEvent?.data}")
            try {
                val event: AcceptedMatchModel? = this@SpeedDatingViewModel.gson?.fromJson(pusherEvent?.data, AcceptedMatchModel::class.java)
                if (event != null) {
                    Operation.runOnUiThread {
                        this@SpeedDatingViewModel.addAcceptedRequest(event)
                        this@SpeedDatingViewModel.handleChatTimer(event.acceptedAt)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Handles "cancelled-match-request". Only the match id is read, and onRequestCancelled works
     * out which request it belongs to.
     */
    private val cancelRequestListener = object: PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }
        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }
        override fun onEvent(pusherEvent: PusherEvent?) {
            Timber.i("onEvent ${pusherEvent?.channelName}: ${pusherEvent?.eventName}: ${pusherEvent?.data}")
            try {
                val event: MatchIdModel? = this@SpeedDatingViewModel.gson?.fromJson(pusherEvent?.data, MatchIdModel::class.java)
                if (event != null) {
                    Operation.runOnUiThread {
                        this@SpeedDatingViewModel.onRequestCancelled(event.matchId)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Handles "match-request-timeout". It records an analytics event, then onRequestTimedOut
     * decides whether the request was the incoming one on screen, our current outgoing one, or
     * another queued one.
     */
    private val matchRequestTimeoutListener = object: PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }
        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }
        override fun onEvent(pusherEvent: PusherEvent?) {
            Timber.i("onEvent ${pusherEvent?.channelName}: ${pusherEvent?.eventName}: ${pusherEvent?.data}")
            try {
                val event: MatchIdModel? = this@SpeedDatingViewModel.gson?.fromJson(pusherEvent?.data, MatchIdModel::class.java)
                if (event != null) {
                    Operation.runOnUiThread {
                        Analytics.track("speed_dating_request_timeout", AnalyticsTrackerSelector.FIREBASE)
                        this@SpeedDatingViewModel.onRequestTimedOut(event.matchId)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Handles "chat-session-ended" by publishing the parsed ChatSessionStatusBody as the chat
     * session state.
     */
    private val chatEndedListener = object: PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }
        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }
        override fun onEvent(pusherEvent: PusherEvent?) {
            Timber.i("onEvent ${pusherEvent?.channelName}: ${pusherEvent?.eventName}: ${pusherEvent?.data}")
            try {
                val event: ChatSessionStatusBody? = this@SpeedDatingViewModel.gson?.fromJson(pusherEvent?.data, ChatSessionStatusBody::class.java)
                if (event != null) {
                    Operation.runOnUiThread {
                        this@SpeedDatingViewModel.addChatStatusSession(event)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Handles "match-left" by publishing its match id as the declined chat state.
     */
    private val matchLeftListener = object: PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }
        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }
        override fun onEvent(pusherEvent: PusherEvent?) {
            Timber.i("onEvent ${pusherEvent?.channelName}: ${pusherEvent?.eventName}: ${pusherEvent?.data}")
            try {
                val event: MatchIdModel? = this@SpeedDatingViewModel.gson?.fromJson(pusherEvent?.data, MatchIdModel::class.java)
                if (event != null) {
                    Operation.runOnUiThread {
                        this@SpeedDatingViewModel.addDeclinedChat(event)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Handles "self-join". Only the settings are kept, saved to the repository cache. The filters
     * carried by the legacy payload are logged but never stored.
     */
    private val selfJoinListener = object: PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }
        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }
        override fun onEvent(pusherEvent: PusherEvent?) {
            Timber.i("onEvent ${pusherEvent?.channelName}: ${pusherEvent?.eventName}: ${pusherEvent?.data}")

            try {
                // The legacy shape is tried first. A JsonSyntaxException caused by a
                // NumberFormatException moves on to the second parse below, and any other error is
                // only logged.
                val event: SpeedDatingSelfJoinEventLegacy? = this@SpeedDatingViewModel.gson?.fromJson(pusherEvent?.data, SpeedDatingSelfJoinEventLegacy::class.java)
                if (event != null) {
                    Operation.runOnUiThread {
                        speedDatingRepo.saveSettingsToCache(event.settings)

                        Timber.d("speedDatingFilters1234: self join filters ${event.filters} settings ${event.settings}")
                    }
                }
            } catch (e: Exception) {
                // Fall back to the current payload format when the legacy one fails on a number field
                if (e is JsonSyntaxException && e.cause is NumberFormatException) {
                    try {
                        val event = this@SpeedDatingViewModel.gson?.fromJson(pusherEvent?.data, SpeedDatingSelfJoinEvent::class.java)

                        if(event != null) {
                            Operation.runOnUiThread {
                                speedDatingRepo.saveSettingsToCache(event.settings)

                                Timber.d("speedDatingFilters1234: self join settings ${event.settings}")
                            }
                        }
                    } catch (e2: Exception) {
                        Timber.e("speedDatingFilters1234:$e2")
                    }
                } else {
                    Timber.e("speedDatingFilters1234:$e")
                }
            }
        }
    }

    /**
     * Handles "error". The numeric errorType in the payload is mapped to a SpeedDatingErrorType
     * entry, and that entry is published.
     */
    private val errorListener = object: PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }
        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }
        override fun onEvent(pusherEvent: PusherEvent?) {
            Timber.i("onEvent ${pusherEvent?.channelName}: ${pusherEvent?.eventName}: ${pusherEvent?.data}")
            try {
                val event: SpeedDatingErrorBody? = this@SpeedDatingViewModel.gson?.fromJson(pusherEvent?.data, SpeedDatingErrorBody::class.java)
                if (event != null) {
                    Operation.runOnUiThread {
                        // The loop scans every entry. If several entries share a num, the last one
                        // wins, and if none matches, null is published as the error type.
                        var type: SpeedDatingErrorType? = null
                        SpeedDatingErrorType.entries.forEach {
                            if(it.num == event.errorType) {
                                type = it
                            }
                        }

                        this@SpeedDatingViewModel.addErrorType(type)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Loads the saved filters on IO and applies their age range on the UI thread. Any failure or
     * non-success response falls back to the defaults in setDefaultFilters, so the age states are
     * always set once this finishes.
     */
    fun getFilters() {
        Single.fromCallable {
            filtersRepo.getFilters(userId)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                when(response) {
                    is Response.Success -> {
                        setDefaultFilters(response.data)
                    } else -> {
                        setDefaultFilters(null)
                    }
                }
            }, {
                setDefaultFilters(null)
                Timber.e(it)
            })
    }

    /**
     * Only the age range comes from the saved filters, defaulting to 18 and 65 when missing. The
     * search scope is always reset to country-wide and not state, whatever was saved.
     */
    private fun setDefaultFilters(filters: Filters?) {
        val ageLow = filters?.prefAgeLow?.value ?: 18
        val ageHigh = filters?.prefAgeHigh?.value ?: 65

        addAgeLow(ageLow)
        addAgeHigh(ageHigh)
        addSearchByCountry(true)
        addSearchByState(false)
    }

    /**
     * Any upper bound of 65 or more prints as "65+". For example, (25, 70) gives "25-65+", while
     * (18, 40) gives "18-40".
     */
    fun getAgeString(ageLow: Int, ageHigh: Int): String {
        val ageHighText = if(ageHigh < 65) ageHigh.toString() else "65+"
        return "$ageLow-$ageHighText"
    }

    /**
     * Country scope wins over state scope, and miles are shown only when both flags are false. For
     * example, (false, false, 300) gives "300" followed by the localized miles word.
     */
    fun getDistanceString(searchByCountry: Boolean, searchByState: Boolean, miles: Int): String {
        return if(searchByCountry) {
            res.getString(R.string.within_country)
        } else if(searchByState) {
            res.getString(R.string.filters_within_state)
        } else {
            "$miles ${res.getString(R.string.miles)}"
        }
    }

    private val subscribeToUserErrorHandler = { error: Throwable ->
        Timber.e(error)
    }

    //MARK: Subscriptions
    fun subscribeToUser() {
        // Fetches the user on IO. Only a Success response updates isMale, which also publishes the
        // gender state. Any other response leaves both unchanged, and errors are only logged.
        Single.fromCallable {
            userRepo.getUserV2(userId)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                when (response) {
                    is Response.Success -> {
                        isMale = response.data.gender == "male"
                    }
                    else -> {}
                }
            }, subscribeToUserErrorHandler)
    }

    private val subscribeToPremiumErrorHandler = { error: Throwable ->
        Timber.e(error)
    }

    /**
     * Reads the premium flag on IO. A Success with enabled null or false sets isPremium to false,
     * and non-success responses change nothing.
     */
    fun subscribeToPremium() {
        Single.fromCallable {
            premiumRepo.getPremium(userId, false)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                when(response) {
                    is Response.Success -> {
                        isPremium = response.data.enabled == true
                    }
                    else -> {}
                }
            }, subscribeToPremiumErrorHandler)
    }

    /**
     * The repository's entry for this user is invalidated before subscribeToPremium fetches again,
     * so this order must stay.
     */
    fun reFetchPremium() {
        premiumRepo.invalidateCacheForUser(userId)

        subscribeToPremium()
    }

    //MARK: Endpoints
    fun joinSpeedDating(exit: () -> Unit, completion: () -> Unit) {
        // The push token defaults to an empty string when none is stored. The same value is passed
        // as the first argument and also goes into the post body built from filters.
        val token = pref.getString("fcm_token","")

        Single.fromCallable {
           speedDatingRepo.joinSpeedDating(token ?: "", filters.toPostBody(token, userRepo))
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    // Success marks the session active before the heartbeat starts, because each
                    // scheduled heartbeat checks isInSpeedDating before repeating.
                    isInSpeedDating = true
                    Analytics.track("speed_dating_session_started", listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.CLEVERTAP))

                    sendHeartBeat()
                    completion()
                } else {
                    // A non-success response and a thrown error both show the retry dialog. Retry
                    // calls joinSpeedDating again with the same callbacks, so completion can still
                    // run after a later success.
                    handleJoinSpeedDatingFailed(exit, completion)
                }
            }, {
                handleJoinSpeedDatingFailed(exit, completion)
                Timber.e(it)
            })
    }

    /**
     * This is a self-repeating keep-alive. After each successful heartbeat, a new runnable is
     * posted 60 seconds later, and it sends again only while isInSpeedDating is true. An error
     * goes to the error handler without scheduling another heartbeat, so the loop stops until
     * something calls sendHeartBeat again, as onResume does.
     */
    fun sendHeartBeat() {
        heartbeatDisposable = Single.fromCallable {
            speedDatingRepo.sendHeartbeat()
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ _ ->
                runnable = Runnable {
                    if (isInSpeedDating) {
                        sendHeartBeat()
                    }
                }
                runnable?.let {
                    handler.postDelayed(it, delay.toLong())
                }
            }, sendHeartBeatErrorHandler)
    }

    private val sendHeartBeatErrorHandler = { error: Throwable ->
        Timber.e(error)
    }

    /**
     * isInSpeedDating is cleared whether the call succeeds or fails, but completion runs only on
     * success. The default empty completion lets onPause call this without a callback.
     */
    fun exitSpeedDating(completion: () -> Unit = {}) {
        Single.fromCallable {
            speedDatingRepo.exitSpeedDating()
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ _ ->
                isInSpeedDating = false
                completion()
            }, {
                isInSpeedDating = false
                Timber.e(it)
            })
    }

    /**
     * The result of the request is not used. Within this class, the outcome is seen only through
     * the channel events bound in setUpPusher, and errors are only logged.
     */
    private val sendMatchRequestSuccessHandler = { _: Response<Any> ->

    }

    private val sendMatchRequestErrorHandler = { error: Throwable ->
        Timber.e(error)
    }

    fun sendMatchRequest(requestedId: String, message: String?) {
        Single.fromCallable {
            speedDatingRepo.sendMatchRequest(requestedId, message)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(sendMatchRequestSuccessHandler, sendMatchRequestErrorHandler)
    }

    /**
     * Only failures are logged here. cancelCurrentOutgoingRequest clears the local outgoing state
     * without waiting for this result.
     */
    private val cancelMatchRequestSuccessHandler = { _: Response<Any> ->

    }

    private val cancelMatchRequestErrorHandler = { error: Throwable ->
        Timber.e(error)
    }

    fun cancelMatchRequest(matchId: String) {
        Single.fromCallable {
            speedDatingRepo.cancelMatchRequest(matchId)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(cancelMatchRequestSuccessHandler, cancelMatchRequestErrorHandler)
    }

    /**
     * The rejection result is discarded. The declined state here changes only through
     * matchRejectedListener.
     */
    private val rejectMatchRequestSuccessHandler = { _: Response<Any> ->

    }

    private val rejectMatchRequestErrorHandler = { error: Throwable ->
        Timber.e(error)
    }

    fun rejectMatchRequest(body: RejectMatchBody) {
        Single.fromCallable {
            speedDatingRepo.rejectMatchRequest(body)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(rejectMatchRequestSuccessHandler, rejectMatchRequestErrorHandler)
    }

    /**
     * The acceptance result is discarded. The accepted state and the chat timer start only from
     * matchAcceptedListener.
     */
    private val acceptMatchRequestSuccessHandler = { _: Response<Any> ->

    }

    private val acceptMatchRequestErrorHandler = { error: Throwable ->
        Timber.e(error)
    }

    fun acceptMatchRequest(matchId: String, message: String?) {
        Single.fromCallable {
            speedDatingRepo.acceptMatchRequest(matchId, message)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(acceptMatchRequestSuccessHandler, acceptMatchRequestErrorHandler)
    }

    /**
     * This handler takes the result of continueConversation and discards it. The prompt's
     * own countdown in openContinueConversation is independent of the call.
     */
    private val continueConversationSuccessHandler = { _: Response<Any> ->

    }

    private val continueConversationErrorHandler = { error: Throwable ->
        Timber.e(error)
    }

    fun continueConversation(matchId: String, willingToContinue: Boolean) {
        Single.fromCallable {
            speedDatingRepo.continueConversation(matchId, willingToContinue)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(continueConversationSuccessHandler, continueConversationErrorHandler)
    }

    /**
     * The leaveChat result is discarded, and errors are only logged.
     */
    private val leaveChatSuccessHandler = { _: Response<Any> ->

    }

    private val leaveChatErrorHandler = { error: Throwable ->
        Timber.e(error)
    }

    fun leaveChat() {
        Single.fromCallable {
            speedDatingRepo.leaveChat()
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(leaveChatSuccessHandler, leaveChatErrorHandler)
    }

    /**
     * Shows the loader before the request. On any response the loader is hidden 200 ms later,
     * while a thrown error hides it at once. Both kinds of failure show the retry dialog, whose
     * retry calls getList again with the same exit callback.
     */
    fun getList(exit: () -> Unit) {
        showLoader()
        Single.fromCallable {
            sdRepo.getList()
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if(response is Response.Success) {
                    handleGetListSuccess(response.data)
                } else {
                    handleGetListFail(exit)
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    hideLoader()
                }, 200)
            }, {
                handleGetListFail(exit)
                hideLoader()
                Timber.e(it)
            })
    }

    //MARK: handleResponses
    private fun handleGetListSuccess(list: List<SpeedDatingUser>) {
        // Rebuilds the shown list from scratch. Pending profilesToAdd entries are discarded, and
        // users whose userId is already present are skipped, so the first occurrence wins. The
        // toSet pass then drops any remaining entries that are equal as whole objects, and the
        // new-profiles count goes back to zero.
        Operation.runOnUiThread {
            this.profilesToAdd = arrayListOf()
            this.showingProfiles = arrayListOf()

            Timber.i("duplicateSpeedDatersBug handleGetListSuccess newUsers $list")

            list.forEach {
                if (!visibleListContainsSpeedDatingUser(it)) {
                    showingProfiles.add(it)
                }
            }

            Timber.i("duplicateSpeedDatersBug handleGetListSuccess showingProfiles after filtering $showingProfiles")

            // Going through a set keeps the first-seen order, because Kotlin's toSet returns a
            // LinkedHashSet.
            showingProfiles = showingProfiles.toSet().toList().toArrayList()

            Timber.i("duplicateSpeedDatersBug handleGetListSuccess showingProfiles after toset $showingProfiles")

            addVisibleUsers(showingProfiles)
            addProfilesToAddCount(0)
        }
    }
    
    /**
     * Retry reruns getList. Exit first empties the visible list and the count so nothing stale
     * stays on screen, then runs the caller's exit. "Do Nothing" only dismisses the dialog.
     */
    private fun handleGetListFail(exit: () -> Unit) {
        addDialog(AlertDialog(
            title = "We've Run into a Problem",
            message = "We have failed to retrieve the list of speed dating users. Would you like to retry?",
            positiveText = res.getString(R.string.actions_retry),
            positiveCallback = { getList(exit) },
            negativeText = res.getString(R.string.speed_dating_exit),
            negativeCallback = {
                addVisibleUsers(listOf())
                addProfilesToAddCount(0)
                exit()
            },
            neutralText = "Do Nothing",
            dismissCallback = handleGetListFailDoNothing
        ))
    }

    /**
     * Dismissing the list failure dialog takes no action and does not retry.
     */
    private val handleGetListFailDoNothing: () -> Unit = {}

    fun showLoader() {
        addLoaderIsVisible(true)
    }

    fun hideLoader() {
        addLoaderIsVisible(false)
    }

    /**
     * Does nothing when no chat timer has been started yet.
     */
    fun cancelChatTimer() {
        chatTimer?.cancel()
    }

    fun cancelContinueConversationTimer() {
        continueConversationTimer?.cancel()
    }

    /**
     * With shouldJoinSpeedDating set, the channel is set up and the join is sent only when not
     * already in a session, so resuming during a live session does nothing. Without it, no join is
     * sent: the channel is rebound and the heartbeat loop starts again.
     */
    fun onResume(shouldJoinSpeedDating: Boolean, exit: () -> Unit, completion: () -> Unit) {
        if(shouldJoinSpeedDating) {
            if(!isInSpeedDating) {
                setUpPusher()
                joinSpeedDating(exit, completion)
            }
        } else {
            setUpPusher()
            sendHeartBeat()
        }
    }

    /**
     * The exit call runs asynchronously, but the pending heartbeat runnable is removed and the
     * listeners are unbound right away, without waiting for the exit response.
     */
    fun onPause(shouldExitSpeedDating: Boolean) {
        if (shouldExitSpeedDating) {
            isInSpeedDating = false
            exitSpeedDating()
        }
        heartbeatDisposable?.dispose()
        runnable?.let {
            handler.removeCallbacks(it)
        }
        disconnectFromSpeedDating()
    }

    /**
     * Matches on userId only, so the same user with a different status or timestamp still counts
     * as present.
     */
    private fun visibleListContainsSpeedDatingUser(userToAdd: SpeedDatingUser): Boolean {
        return showingProfiles.any {
            it.userId == userToAdd.userId
        }
    }

    /**
     * Merges pending users into the shown list, filters and sorts it, publishes it, and asks the
     * list to scroll to the top. Each pending user not already shown is inserted at index 0, which
     * reverses their order: pending [C, B] becomes [B, C, ...older rows] before sorting.
     */
    fun updateList() {
        Timber.i("duplicateSpeedDatersBug updateList (refresh) profilesToAdd $profilesToAdd")
        profilesToAdd.forEach {
            if (!visibleListContainsSpeedDatingUser(it)) {
                showingProfiles.add(0, it)
            }
        }
        profilesToAdd = arrayListOf()

        // Users with an empty photo URL, or with status inSession or hasNotJoined, are removed
        // from showingProfiles itself. They come back only when a later join event or list fetch
        // adds them again.
        showingProfiles.removeAll {
            it.profilePhotoUrl == "" || it.status == SpeedDaterStatus.inSession || it.status == SpeedDaterStatus.hasNotJoined
        }

        // sortedBy is stable, so users with the same status keep the order produced above.
        showingProfiles = showingProfiles.sortedBy {
            it.status
        }.toList().toArrayList()

        //show the new arrangement
        addVisibleUsers(showingProfiles.toSet().toList())

        Timber.i("duplicateSpeedDatersBug updateList (refresh) showingProfiles $showingProfiles")
        // profilesToAdd was just emptied, so this always publishes a count of zero.
        addProfilesToAddCount(profilesToAdd.size)

        addShouldResetToTop(true)
    }

    //MARK: Pusher
    private fun addUsers(eventList: List<UserJoinedEvent>) {
        // Events whose timestamp is not newer than the user's own statusLastUpdated are ignored. A
        // user already shown is treated as a status change to available. A new user is queued in
        // profilesToAdd with that status and the event time. If the screen is empty, the queue is
        // merged at once through updateList; otherwise only the pending count is published.
        eventList.forEach { event ->
            if (event.user.statusLastUpdated == null || event.timestamp.after(event.user.statusLastUpdated)
            ) {
                val existingShowingProfilesUser = showingProfiles.firstOrNull {
                    it.userId == event.user.userId
                }
                if (existingShowingProfilesUser != null) {
                    updateStatus(listOf( UserStatusUpdatedEvent(userId = existingShowingProfilesUser.userId ?: "", status = SpeedDaterStatus.available, timestamp = event.timestamp)))
                } else {
                    if (!visibleListContainsSpeedDatingUser(event.user)) {
                        profilesToAdd.add(0, event.user.copy(statusLastUpdated = event.timestamp, status = SpeedDaterStatus.available))
                        Timber.i("speedDatingFilters1234: duplicateSpeedDatersBug userJoinedListener profilesToAdd ${this.profilesToAdd}")
                        Timber.i("speedDatingFilters1234: duplicateSpeedDatersBug userJoinedListener visibleUsersItemImpl ${visibleUsersItemImpl.toList()}")

                        if (this.visibleUsersItemImpl.toList().isEmpty()) {
                            updateList()
                        } else {
                            // Counts distinct user ids in the queue, so pending [A, B, A]
                            // publishes 2.
                            val ids: ArrayList<String> = arrayListOf()
                            profilesToAdd.forEach {
                                if (!ids.contains(it.userId)) {
                                    ids.add(it.userId ?: "")
                                }
                            }
                            addProfilesToAddCount(ids.size)
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies each status event to at most one row. The pending queue is checked first, and if the
     * event updated a row there, the shown list is skipped. An event whose timestamp is older than
     * or equal to the row's statusLastUpdated changes nothing.
     */
    private fun updateStatus(eventList: List<UserStatusUpdatedEvent>) {
        eventList.forEach { event ->
            var containedInProfileToAdd = false

            //update row in profilesToAdd if userId exists and timestamp is newer
            if (profilesToAdd.isNotEmpty()) {
                profilesToAdd.forEachIndexed { index, item ->
                    if (item.userId == event.userId && (item.statusLastUpdated == null || event.timestamp.after(item.statusLastUpdated))) {
                        profilesToAdd[index] = item.copy(statusLastUpdated = event.timestamp, status = event.status)
                        containedInProfileToAdd = true
                        // return@forEach leaves the outer per-event lambda, not just
                        // forEachIndexed. Scanning therefore stops at the first matching row and
                        // the next event begins.
                        return@forEach
                    }
                }
            }
            //update row in visibleUsers if no update was necessary to profilesToAdd, userId exists and timestamp is newer
            if (!containedInProfileToAdd && showingProfiles.isNotEmpty()) {
                showingProfiles.forEachIndexed { index, item ->
                    if (item.userId == event.userId && (item.statusLastUpdated == null || event.timestamp.after(item.statusLastUpdated))) {
                        val updatedUser = item.copy(statusLastUpdated = event.timestamp, status = event.status)

                        showingProfiles[index] = updatedUser
                        // The whole list is republished for every applied event. The selected user
                        // is refreshed too, so an open profile shows the new status.
                        addVisibleUsers(showingProfiles)
                        //update the selected user here
                        if (selectedUser?.userId == item.userId) {
                            selectedUser = updatedUser
                        }
                        return@forEach
                    }
                }
            }
        }
    }

    /**
     * Any running chat timer is cancelled first, so two countdowns never write the same text. The
     * duration is acceptedAt plus five minutes minus the current time, so the countdown ends five
     * minutes after acceptance. For example, a tick with 185,400 ms left
     * gives 3 minutes and 185 % 60 = 5 seconds, shown as "3:05".
     */
    fun handleChatTimer(acceptedAt: Date) {
        cancelChatTimer()
        val cal = Calendar.getInstance(Locale.US)
        cal.time = Date()
        val startCal = Calendar.getInstance(Locale.US)
        startCal.time = acceptedAt
        startCal.add(Calendar.MINUTE, 5)
        val millisInFuture = startCal.time.time - cal.time.time
        chatTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = millisUntilFinished / 60_000
                val seconds = (millisUntilFinished / 1000) % 60
                addTimerString(String.format(Locale.US, "%d:%02d", minutes, seconds))
            }

            override fun onFinish() {
                // The last onTick of a CountDownTimer can fire above zero, so the finish writes
                // "0:00" explicitly.
                addTimerString("0:00")
            }
        }.start()
    }

    /**
     * Opens the continue-conversation prompt and runs a 15-second countdown that ticks every 100
     * ms and publishes the fraction remaining; 7,500 ms left gives 0.5. When it ends, progress
     * becomes 0 and the prompt closes. The match screen opens only if shouldOpenItsMutual was
     * true.
     */
    fun openContinueConversation(shouldOpenItsMutual: Boolean) {
        addShouldOpenContinueConversation(true)
        val interval: Long = 15
        // Any earlier countdown is cancelled so its onFinish cannot close the prompt that was just
        // opened.
        cancelContinueConversationTimer()
        continueConversationTimer =
            object : CountDownTimer(interval * 1000, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    addTimerProgress(millisUntilFinished.toFloat() / (interval * 1000))
                }

                override fun onFinish() {
                    addTimerProgress(0f)
                    addShouldOpenContinueConversation(false)
                    if (shouldOpenItsMutual) {
                        addShouldOpenItsMutual(true)
                    }
                }
            }.start()
    }

    /**
     * The server cancel is sent only when a matchId exists. The local outgoing request is cleared
     * in every case, before the cancel result is known.
     */
    fun cancelCurrentOutgoingRequest(outgoingRequest: MatchRequestedEvent?) {
        outgoingRequest?.matchId?.let {
            cancelMatchRequest(it)
        }
        addCurrentOutgoingRequest(null)
    }

    //MARK: Pusher
    private var chatChannel: Channel? = null

    /**
     * Reuses this user's private channel when the client already has it, and otherwise subscribes,
     * then binds every listener. disconnectFromSpeedDating unbinds the same listener objects, so
     * the listeners must stay the same instances for unbinding to match.
     */
    private fun setUpPusher() {
        // The name is built from userId, so userId must already be loaded, as the init block does.
        // disconnectFromSpeedDating rebuilds the same name to unsubscribe.
        val channelName = "speed-dating@${userId}"
        val channel =
            if (pusher.getChannel(channelName) != null) {
                pusher.getChannel(channelName)
            } else {
                pusher.subscribe(channelName)
            }

        chatChannel = channel

        channel.bind("users-joined", usersJoinedListener)
        channel.bind("status-updates", statusUpdatesListener)
        channel.bind("requested-match", matchRequestedListener)
        channel.bind("rejected-match", matchRejectedListener)
        channel.bind("accepted-match", matchAcceptedListener)
        channel.bind("cancelled-match-request", cancelRequestListener)
        channel.bind("match-request-timeout", matchRequestTimeoutListener)
        channel.bind("chat-session-ended", chatEndedListener)
        channel.bind("match-left", matchLeftListener)
        channel.bind("self-join", selfJoinListener)
        channel.bind("error", errorListener)

        Timber.i("pusher set up")
    }

    /**
     * Unbinding and unsubscribing happen whenever a channel was set up, whether or not its
     * subscription is confirmed yet.
     */
    private fun disconnectFromSpeedDating() {
        if(chatChannel != null) {
            //remove chat listeners
            chatChannel?.unbind("users-joined", usersJoinedListener)
            chatChannel?.unbind("status-updates", statusUpdatesListener)
            chatChannel?.unbind("requested-match", matchRequestedListener)
            chatChannel?.unbind("rejected-match", matchRejectedListener)
            chatChannel?.unbind("accepted-match", matchAcceptedListener)
            chatChannel?.unbind("cancelled-match-request", cancelRequestListener)
            chatChannel?.unbind("match-request-timeout", matchRequestTimeoutListener)
            chatChannel?.unbind("chat-session-ended", chatEndedListener)
            chatChannel?.unbind("match-left", matchLeftListener)
            chatChannel?.unbind("self-join", selfJoinListener)
            chatChannel?.unbind("error", errorListener)

            pusher.unsubscribe("speed-dating@${userId}")
        }
    }

    /**
     * Dismissing the join failure dialog takes no action and does not retry.
     */
    private val handleJoinSpeedDatingFailedDismiss = {

    }

    /**
     * Retry calls joinSpeedDating again with the same callbacks. Back runs only exit, so
     * completion is not called on that path.
     */
    private fun handleJoinSpeedDatingFailed(exit: () -> Unit, completion: () -> Unit) {
        addDialog(AlertDialog(
            title = "We've Run into a Problem",
            message = "We have failed to add you to speed dating. Would you like to retry?",
            positiveText = res.getString(R.string.actions_retry),
            positiveCallback = { joinSpeedDating(exit, completion) },
            negativeText = res.getString(R.string.actions_back),
            negativeCallback = { exit() },
            dismissCallback = handleJoinSpeedDatingFailedDismiss
        ))
    }

    /**
     * Both the button and dismissing the dialog post a new ShouldBackOutToMainSpeedDatingView, so
     * every way out of the dialog goes back to the main list.
     */
    fun onSendRequestError() {
        addDialog(AlertDialog(
            title = res.getString(R.string.speed_dating_unable_to_send_request),
            message = res.getString(R.string.speed_dating_unable_to_send_request_desc),
            positiveText = res.getString(R.string.speed_dating_back_to_main_list),
            positiveCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) },
            dismissCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) }
        ))
    }

    /**
     * The other user's first name is inserted into the message, and both closing paths run exit.
     */
    fun onContinueConversationError(firstName: String, exit: () -> Unit) {
        addDialog(AlertDialog(
            title = "Oops",
            message = "There was a problem processing your request, it appears $firstName has opted to not continue the conversation.",
            positiveText = res.getString(R.string.speed_dating_back_to_main_list),
            positiveCallback = { exit() },
            dismissCallback = { exit() },
        ))
    }

    /**
     * When accepting fails, this shows the same back-out choice as onSendRequestError, with both
     * closing paths leading to the main list.
     */
    fun onAcceptRequestError() {
        addDialog(AlertDialog(
            title = res.getString(R.string.speed_dating_unable_to_accept_request),
            message = res.getString(R.string.speed_dating_unable_to_accept_request_desc),
            positiveText = res.getString(R.string.speed_dating_back_to_main_list),
            positiveCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) },
            dismissCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) }
        ))
    }

    private val onNeedToCancelRequestDismiss = {

    }

    /**
     * The OK button has no action of its own, and closing the dialog runs the empty dismiss
     * handler.
     */
    fun onNeedToCancelRequest() {
        addDialog(AlertDialog(
            title = res.getString(R.string.speed_dating_need_to_cancel_title),
            message = res.getString(R.string.speed_dating_need_to_cancel_desc),
            positiveText = res.getString(R.string.ok),
            dismissCallback = onNeedToCancelRequestDismiss
        ))
    }

    private val onConversationNotAvailableDismiss = {

    }

    /**
     * This dialog is informational only: both closing paths do nothing.
     */
    fun onConversationNotAvailable() {
        addDialog(AlertDialog(
            title = res.getString(R.string.speed_dating_cant_open_conversation),
            message = res.getString(R.string.speed_dating_cant_open_conversation_desc),
            positiveText = res.getString(R.string.ok),
            dismissCallback = onConversationNotAvailableDismiss
        ))
    }

    /**
     * Exit confirmation goes through the portal state with the EXIT type, not through the dialog
     * state.
     */
    fun onConfirmExitSpeedDating() {
        addSessionPortalType(SDPortalType.EXIT)
    }

    private val onConfirmExitChatCancel = {

    }

    private val onConfirmExitChatDismiss = {

    }

    /**
     * Yes stops the chat countdown before exit, so the timer text stops updating afterwards.
     * Cancel and dismiss do nothing.
     */
    fun onConfirmExitChat(exit: () -> Unit) {
        addDialog(AlertDialog(
            title = res.getString(R.string.speed_dating_exit_chat_title),
            message = res.getString(R.string.speed_dating_exit_chat_desc),
            positiveText = res.getString(R.string.actions_yes),
            positiveCallback = {
                cancelChatTimer()
                exit()
            },
            negativeText = res.getString(R.string.actions_cancel),
            negativeCallback = onConfirmExitChatCancel,
            dismissCallback = onConfirmExitChatDismiss
        ))

    }

    /**
     * A cancel that matches the current incoming request hides its banner, and the banner logic
     * then clears that request and moves to the next waiting one. Otherwise the match is looked up
     * in the cancelable requests. A dialog appears only when the match is found, its requester is
     * another user, and that user has a name.
     */
    fun onRequestCancelled(matchId: String) {
        val isIncoming = this@SpeedDatingViewModel.currentIncomingRequestItemImpl.value?.matchId == matchId
        val outgoing = if(isIncoming) {
            this@SpeedDatingViewModel.currentIncomingRequestItemImpl.value
        } else {
            this@SpeedDatingViewModel.cancelableRequestsItemImpl.firstOrNull {
                it.matchId == matchId
            }
        }

        if(isIncoming) {
            this.addBannerIsVisible(false, outgoing)
        } else {
            removeQueuedRequest(matchId)
            val sender = outgoing?.requester
            if (sender != null && sender.userId != this.userId) {
                sender.name?.let {
                    addDialog(AlertDialog(
                        title = res.getString(R.string.speed_dating_request_cancelled),
                        message = res.getString(R.string.speed_dating_request_cancelled_user, it),
                        positiveText = res.getString(R.string.speed_dating_back_to_main_list),
                        positiveCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) },
                        dismissCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) }
                    ))
                }
            }
        }
    }

    /**
     * Timeouts are handled in three ways. For the incoming request on screen, only its banner is
     * hidden. For our current outgoing request, a timed-out dialog shows the selected user's name
     * and the outgoing request is cleared. For any other match found among cancelable requests
     * from someone else, the generic timed-out dialog is shown.
     */
    fun onRequestTimedOut(matchId: String) {
        val incomingRequest = this@SpeedDatingViewModel.currentIncomingRequestItemImpl.value
        val isIncoming = incomingRequest?.matchId == matchId

        val isOutgoing = !isIncoming && this@SpeedDatingViewModel.currentOutgoingRequestItemImpl.value?.matchId == matchId

        val outgoing = if(isIncoming) { this@SpeedDatingViewModel.currentIncomingRequestItemImpl.value } else if(isOutgoing) { this@SpeedDatingViewModel.currentOutgoingRequestItemImpl.value } else { this@SpeedDatingViewModel.cancelableRequestsItemImpl.firstOrNull {
            it.matchId == matchId
        }}

        //user who sent the request
        val requester = outgoing?.requester
        if(!isIncoming && !isOutgoing) removeQueuedRequest(matchId)

        if(isIncoming) {
            /// We didn't respond to their request
            addBannerIsVisible(false, outgoing)
        } else if(isOutgoing) {
            /// They didn't respond to our request
            if(requester != null && requester.userId == this.userId) {
                // Both the dialog and clearing the outgoing request depend on the selected user
                // having a name. Without one, nothing happens here.
                selectedUserItemImpl.value?.name?.let {
                    addDialog(AlertDialog(
                        title = res.getString(R.string.speed_dating_request_timed_out_title),
                        message = res.getString(R.string.speed_dating_request_timed_out_desc_signed_in_user, it),
                        positiveText = res.getString(R.string.speed_dating_back_to_main_list),
                        positiveCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) },
                        dismissCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) }
                    ))
                    this.addCurrentOutgoingRequest(null)
                }
            }
        } else {
            if(requester != null && requester.userId != this.userId) {
                addDialog(AlertDialog(
                    title = res.getString(R.string.speed_dating_request_timed_out_title),
                    message = res.getString(R.string.speed_dating_request_timed_out_desc_other_user),
                    positiveText = res.getString(R.string.speed_dating_back_to_main_list),
                    positiveCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) },
                    dismissCallback = { addShouldBackOutToMainSpeedDatingView(ShouldBackOutToMainSpeedDatingView()) }
                ))
            }
        }
    }

    /**
     * Each observable below follows the same pattern. A Compose state holder (the Impl field) is
     * wrapped in a private MutableLiveData that is re-posted with that same holder, and a public
     * LiveData getter exposes it. postValue delivers on the main thread and keeps only the last
     * pending value, so observers always read the holder's latest contents.
     */
    private val visibleUsersItem = MutableLiveData<SnapshotStateList<SpeedDatingUser>>()
    private val visibleUsersItemImpl = mutableStateListOf<SpeedDatingUser>()
    val visibleUsers: LiveData<SnapshotStateList<SpeedDatingUser>> get() = visibleUsersItem

    /**
     * The shared state list is cleared and refilled in place rather than replaced, so anyone
     * holding the SnapshotStateList sees the new contents. The list passed in is only read, so
     * later changes to showingProfiles do not show until the next call.
     */
    fun addVisibleUsers(list: List<SpeedDatingUser>) {
        this.visibleUsersItemImpl.clear()
        this.visibleUsersItemImpl.addAll(list)
        this.visibleUsersItem.postValue(this.visibleUsersItemImpl)
    }

    /**
     * Only the displayed list loses the user. showingProfiles keeps it, so the next rebuild from
     * showingProfiles can show that user again.
     */
    fun removeVisibleUser(userId: String) {
        Timber.i("AlexRowan removeVisibleUser")
        val existingUser = this.visibleUsersItemImpl.firstOrNull { it.userId == userId }
        if(existingUser != null) {
            Timber.i("AlexRowan removeVisibleUser existingUser $existingUser")
            this.visibleUsersItemImpl.remove(existingUser)
            visibleUsersItem.postValue(visibleUsersItemImpl)
        }
    }

    private val genderItem = MutableLiveData< MutableState<Gender?>>()
    private val genderItemImpl = mutableStateOf< Gender?>(null)
    val gender: LiveData<MutableState<Gender?>> get() = genderItem

    /**
     * Only the isMale setter calls this, so gender always follows the last isMale assignment.
     */
    private fun addGender(item: Gender?) {
        genderItemImpl.value = item
        genderItem.postValue(genderItemImpl)
    }

    private val waitingRoomItem = MutableLiveData<SnapshotStateList<MatchRequestedEvent>>()
    private val waitingRoomItemImpl = mutableStateListOf<MatchRequestedEvent>()
    val waitingRoomLiveData: LiveData<SnapshotStateList<MatchRequestedEvent>> get() = waitingRoomItem


    /**
     * Requests queue in arrival order, and addBannerIsVisible always takes the first one next.
     */
    fun addUserToWaitingRoom(event: MatchRequestedEvent) {
        waitingRoomItemImpl.add(event)
        waitingRoomItem.postValue(waitingRoomItemImpl)
    }

    /**
     * remove drops only the first element equal to the event.
     */
    fun removeUserFromWaitingRoom(event: MatchRequestedEvent) {
        waitingRoomItemImpl.remove(event)
        waitingRoomItem.postValue(waitingRoomItemImpl)
    }

    private val selectedUserItem = MutableLiveData< MutableState<SpeedDatingUser?>>()
    private val selectedUserItemImpl = mutableStateOf< SpeedDatingUser?>(null)
    val selectedUserLiveData: LiveData<MutableState<SpeedDatingUser?>> get() = selectedUserItem

    /**
     * The selectedUser setter is the only caller. Assign selectedUser rather than calling this, so
     * the field and the state stay in step.
     */
    private fun addSelectedUser(item: SpeedDatingUser?) {
        selectedUserItemImpl.value = item
        selectedUserItem.postValue(selectedUserItemImpl)
    }

    private val shouldBackOutToMainSpeedDatingViewItem = MutableLiveData< MutableState<ShouldBackOutToMainSpeedDatingView?>>()
    private val shouldBackOutToMainSpeedDatingViewItemImpl = mutableStateOf< ShouldBackOutToMainSpeedDatingView?>(null)
    val shouldBackOutToMainSpeedDatingView: LiveData<MutableState<ShouldBackOutToMainSpeedDatingView?>> get() = shouldBackOutToMainSpeedDatingViewItem

    /**
     * Every back-out path in the dialogs sets this, and passing null clears it.
     */
    fun addShouldBackOutToMainSpeedDatingView(item: ShouldBackOutToMainSpeedDatingView?) {
        shouldBackOutToMainSpeedDatingViewItemImpl.value = item
        shouldBackOutToMainSpeedDatingViewItem.postValue(shouldBackOutToMainSpeedDatingViewItemImpl)
    }

    private val currentIncomingRequestItem = MutableLiveData< MutableState< MatchRequestedEvent?>>()
    /**
     * Public, so onRequestCancelled, onRequestTimedOut and screens can read which incoming request
     * is on screen.
     */
    val currentIncomingRequestItemImpl = mutableStateOf< MatchRequestedEvent?>(null)
    val currentIncomingRequest: LiveData<MutableState< MatchRequestedEvent?>> get() = currentIncomingRequestItem

    /**
     * Passing eventToRemove also drops that event from the waiting room. addBannerIsVisible uses
     * this to retire a request after hiding its banner.
     */
    fun addCurrentIncomingRequest(item:  MatchRequestedEvent?, eventToRemove: MatchRequestedEvent?) {
        currentIncomingRequestItemImpl.value = item
        currentIncomingRequestItem.postValue(currentIncomingRequestItemImpl)
        if(eventToRemove != null) {
            removeUserFromWaitingRoom(eventToRemove)
        }
    }

    private val currentOutgoingRequestItem = MutableLiveData< MutableState< MatchRequestedEvent?>>()
    private val currentOutgoingRequestItemImpl = mutableStateOf< MatchRequestedEvent?>(null)
    val currentOutgoingRequest: LiveData<MutableState< MatchRequestedEvent?>> get() = currentOutgoingRequestItem

    /**
     * Set from our own requested-match events, and cleared with null on cancel or on timeout.
     */
    fun addCurrentOutgoingRequest(item:  MatchRequestedEvent?) {
        currentOutgoingRequestItemImpl.value = item
        currentOutgoingRequestItem.postValue(currentOutgoingRequestItemImpl)
    }

    private val speedDatingMatchIdItem = MutableLiveData< MutableState<String?>>()
    val speedDatingMatchIdItemImpl = mutableStateOf< String?>(null)
    val speedDatingMatchId: LiveData<MutableState<String?>> get() = speedDatingMatchIdItem

    fun addSpeedDatingMatchId(item: String?) {
        speedDatingMatchIdItemImpl.value = item
        speedDatingMatchIdItem.postValue(speedDatingMatchIdItemImpl)
    }

    private val cancelableRequestsItem = MutableLiveData<SnapshotStateList< MatchRequestedEvent>>()
    private val cancelableRequestsItemImpl = mutableStateListOf< MatchRequestedEvent>()
    val cancelableRequests: LiveData<SnapshotStateList< MatchRequestedEvent>> get() = cancelableRequestsItem


    /**
     * onRequestCancelled and onRequestTimedOut look up match ids in this list, and take a queued
     * request that is not on screen out of it and out of the waiting room.
     */
    fun addUserToCancelableRequests(event: MatchRequestedEvent) {
        cancelableRequestsItemImpl.add(event)
        cancelableRequestsItem.postValue(cancelableRequestsItemImpl)
    }

    private fun removeQueuedRequest(matchId: String) {
        waitingRoomItemImpl.firstOrNull { it.matchId == matchId }?.let { removeUserFromWaitingRoom(it) }
        cancelableRequestsItemImpl.removeAll { it.matchId == matchId }
        cancelableRequestsItem.postValue(cancelableRequestsItemImpl)
    }

    private val bannerIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val bannerIsVisibleItemImpl = mutableStateOf(false)
    val bannerIsVisible: LiveData<MutableState<Boolean>> get() = bannerIsVisibleItem

    /**
     * Hiding with an event starts a two-step handoff on the main looper. After 500 ms the current
     * incoming request is cleared and the event leaves the waiting room. After another 500 ms, the
     * first waiting request, if any, becomes current, one second after the call in total.
     */
    fun addBannerIsVisible(item: Boolean, matchRequestedEvent: MatchRequestedEvent?) {
        bannerIsVisibleItemImpl.value = item
        bannerIsVisibleItem.postValue(bannerIsVisibleItemImpl)

        if(matchRequestedEvent != null) {
            Handler(Looper.getMainLooper()).postDelayed({
                this@SpeedDatingViewModel.addCurrentIncomingRequest(null, matchRequestedEvent)

                // Show the next waiting request after a short delay
                Handler(Looper.getMainLooper()).postDelayed({
                    if(waitingRoomItemImpl.isNotEmpty()) {
                        val nextNewIncomingRequest = waitingRoomItemImpl.firstOrNull()
                        nextNewIncomingRequest?.let {
                            this@SpeedDatingViewModel.addCurrentIncomingRequest(nextNewIncomingRequest, null)
                        }
                    }
                }, 500)
            }, 500)
        }
    }

    private val declinedRequestItem = MutableLiveData<MutableState<RejectMatchBody?>>()
    private val declinedRequestItemImpl = mutableStateOf<RejectMatchBody?>(null)
    val declinedRequest: LiveData<MutableState<RejectMatchBody?>> get() = declinedRequestItem

    /**
     * Holds the latest rejection from the channel, and null clears it.
     */
    fun addDeclinedRequest(item: RejectMatchBody?) {
        declinedRequestItemImpl.value = item
        declinedRequestItem.postValue(declinedRequestItemImpl)
    }

    private val acceptedRequestItem = MutableLiveData<MutableState<AcceptedMatchModel?>>()
    private val acceptedRequestItemImpl = mutableStateOf<AcceptedMatchModel?>(null)
    val acceptedRequest: LiveData<MutableState<AcceptedMatchModel?>> get() = acceptedRequestItem

    /**
     * Set from matchAcceptedListener just before the chat timer starts.
     */
    fun addAcceptedRequest(item: AcceptedMatchModel?) {
        Timber.i("acceptedRequest addAcceptedRequest $item")
        acceptedRequestItemImpl.value = item
        acceptedRequestItem.postValue(acceptedRequestItemImpl)
    }

    private val declinedChatItem = MutableLiveData<MutableState<MatchIdModel?>>()
    private val declinedChatItemImpl = mutableStateOf<MatchIdModel?>(null)
    val declinedChat: LiveData<MutableState<MatchIdModel?>> get() = declinedChatItem

    fun addDeclinedChat(item: MatchIdModel?) {
        declinedChatItemImpl.value = item
        declinedChatItem.postValue(declinedChatItemImpl)
    }

    private val chatStatusSessionItem = MutableLiveData<MutableState<ChatSessionStatusBody?>>()
    private val chatStatusSessionItemImpl = mutableStateOf<ChatSessionStatusBody?>(null)
    val chatStatusSession: LiveData<MutableState<ChatSessionStatusBody?>> get() = chatStatusSessionItem

    fun addChatStatusSession(item: ChatSessionStatusBody?) {
        chatStatusSessionItemImpl.value = item
        chatStatusSessionItem.postValue(chatStatusSessionItemImpl)
    }

    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    private val dialogItemImpl = mutableStateOf<AlertDialog?>(null)
    val dialog: LiveData<MutableState<AlertDialog?>> get() = dialogItem

    /**
     * Only one dialog is held at a time: a new call replaces whatever dialog was pending.
     */
    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }

    private val profilesToAddCountItem = MutableLiveData<MutableState<Int>>()
    private val profilesToAddCountItemImpl = mutableIntStateOf(0)
    val profilesToAddCount: LiveData<MutableState<Int>> get() = profilesToAddCountItem

    /**
     * Sets intValue on the int state holder, which is published to observers as a
     * MutableState<Int>.
     */
    fun addProfilesToAddCount(item: Int) {
        profilesToAddCountItemImpl.intValue = item
        profilesToAddCountItem.postValue(profilesToAddCountItemImpl)
    }

    private val shouldResetToTopItem = MutableLiveData<MutableState<Boolean>>()
    private val shouldResetToTopItemImpl = mutableStateOf(false)
    val shouldResetToTop: LiveData<MutableState<Boolean>> get() = shouldResetToTopItem

    /**
     * updateList sets this to true after each merge.
     */
    fun addShouldResetToTop(item: Boolean) {
        shouldResetToTopItemImpl.value = item
        shouldResetToTopItem.postValue(shouldResetToTopItemImpl)
    }

    private val timerStringItem = MutableLiveData<MutableState<String>>()
    val timerStringItemImpl = mutableStateOf("")
    val timerString: LiveData<MutableState<String>> get() = timerStringItem

    /**
     * The chat timer writes this once a second as minutes:seconds, with the seconds zero-padded.
     */
    fun addTimerString(item: String) {
        timerStringItemImpl.value = item
        timerStringItem.postValue(timerStringItemImpl)
    }

    private val contConvTimerProgressItem = MutableLiveData<MutableState<Float>>()
    private val contConvTimerProgressItemImpl = mutableFloatStateOf(1f)
    val contConvTimerProgress: LiveData<MutableState<Float>> get() = contConvTimerProgressItem

    /**
     * A fraction from 1 down to 0, written by the continue-conversation countdown. It starts at 1.
     */
    fun addTimerProgress(item: Float) {
        contConvTimerProgressItemImpl.floatValue = item
        contConvTimerProgressItem.postValue(contConvTimerProgressItemImpl)
    }

    private val ageLowItem = MutableLiveData<MutableState<Int>>()
    /**
     * The starting values 18 and 65 match the fallbacks in setDefaultFilters and the 65+ cutoff in
     * getAgeString.
     */
    private val ageLowItemImpl = mutableIntStateOf(18)
    val ageLow: LiveData<MutableState<Int>> get() = ageLowItem

    fun addAgeLow(item: Int) {
        ageLowItemImpl.intValue = item
        ageLowItem.postValue(ageLowItemImpl)
    }

    private val ageHighItem = MutableLiveData<MutableState<Int>>()
    private val ageHighItemImpl = mutableIntStateOf(65)
    val ageHigh: LiveData<MutableState<Int>> get() = ageHighItem

    fun addAgeHigh(item: Int) {
        ageHighItemImpl.intValue = item
        ageHighItem.postValue(ageHighItemImpl)
    }

    private val milesItem = MutableLiveData<MutableState<Int>>()
    /**
     * The default distance is 300. getDistanceString shows miles only when both scope flags are
     * false.
     */
    private val milesItemImpl = mutableIntStateOf(300)
    val miles: LiveData<MutableState<Int>> get() = milesItem

    fun addMiles(item: Int) {
        milesItemImpl.intValue = item
        milesItem.postValue(milesItemImpl)
    }

    private val searchByCountryItem = MutableLiveData<MutableState<Boolean>>()
    private val searchByCountryItemImpl = mutableStateOf(false)
    val searchByCountry: LiveData<MutableState<Boolean>> get() = searchByCountryItem

    /**
     * setDefaultFilters sets this to true on every filter load, so country-wide is always the
     * starting scope.
     */
    fun addSearchByCountry(item: Boolean) {
        searchByCountryItemImpl.value = item
        searchByCountryItem.postValue(searchByCountryItemImpl)
    }

    private val searchByStateItem = MutableLiveData<MutableState<Boolean>>()
    private val searchByStateItemImpl = mutableStateOf(false)
    val searchByState: LiveData<MutableState<Boolean>> get() = searchByStateItem

    fun addSearchByState(item: Boolean) {
        searchByStateItemImpl.value = item
        searchByStateItem.postValue(searchByStateItemImpl)
    }

    private val filterDestinationItem = MutableLiveData<MutableState<ProfileScreen?>>()
    private val filterDestinationItemImpl = mutableStateOf<ProfileScreen?>(null)
    val filterDestination: LiveData<MutableState<ProfileScreen?>> get() = filterDestinationItem

    fun addFilterDestination(item: ProfileScreen?) {
        filterDestinationItemImpl.value = item
        filterDestinationItem.postValue(filterDestinationItemImpl)
    }

    private val shouldOpenContinueConversationItem = MutableLiveData<MutableState<Boolean>>()
    private val shouldOpenContinueConversationItemImpl = mutableStateOf(false)
    val shouldOpenContinueConversation: LiveData<MutableState<Boolean>> get() = shouldOpenContinueConversationItem

    fun addShouldOpenContinueConversation(item: Boolean) {
        shouldOpenContinueConversationItemImpl.value = item
        shouldOpenContinueConversationItem.postValue(shouldOpenContinueConversationItemImpl)
    }

    private val shouldOpenItsMutualItem = MutableLiveData<MutableState<Boolean>>()
    private val shouldOpenItsMutualItemImpl = mutableStateOf(false)
    val shouldOpenItsMutual: LiveData<MutableState<Boolean>> get() = shouldOpenItsMutualItem

    fun addShouldOpenItsMutual(item: Boolean) {
        shouldOpenItsMutualItemImpl.value = item
        shouldOpenItsMutualItem.postValue(shouldOpenItsMutualItemImpl)
    }

    private val errorTypeItem = MutableLiveData<MutableState<SpeedDatingErrorType?>>()
    private val errorTypeItemImpl = mutableStateOf<SpeedDatingErrorType?>(null)
    val errorType: LiveData<MutableState<SpeedDatingErrorType?>> get() = errorTypeItem

    /**
     * Null when the error number matched no entry.
     */
    fun addErrorType(item: SpeedDatingErrorType?) {
        errorTypeItemImpl.value = item
        errorTypeItem.postValue(errorTypeItemImpl)
    }

    private val loaderIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val loaderIsVisibleItemImpl = mutableStateOf(false)
    val loaderIsVisible: LiveData<MutableState<Boolean>> get() = loaderIsVisibleItem

    /**
     * getList toggles this through showLoader and hideLoader.
     */
    fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }

    private val sessionPortalTypeItem = MutableLiveData<MutableState<SDPortalType?>>()
    private val sessionPortalTypeItemImpl = mutableStateOf<SDPortalType?>(null)
    val sessionPortalType: LiveData<MutableState<SDPortalType?>> get() = sessionPortalTypeItem

    fun addSessionPortalType(item: SDPortalType?) {
        sessionPortalTypeItemImpl.value = item
        sessionPortalTypeItem.postValue(sessionPortalTypeItemImpl)
    }

    private val isCheckingOutItem = MutableLiveData<MutableState< Boolean>>()
    private val isCheckingOutItemImpl = mutableStateOf< Boolean>(false)
    val isCheckingOut: LiveData<MutableState< Boolean>> get() = isCheckingOutItem

    fun addIsCheckoutOut(item: Boolean) {
        isCheckingOutItemImpl.value = item
        isCheckingOutItem.postValue(isCheckingOutItemImpl)
    }

    // Runs after all property initializers so the injected fields and handlers are ready
    init {
        // Injection must run first, because pref, the repositories and res are lateinit and would
        // throw if read before this.
        Injection.inject(this)
        // The user id is read before getFilters and subscribeToUser, which send it with their
        // requests. The channel name in setUpPusher also depends on it.
        userId = pref.getString("user__id", "") ?: ""
        getFilters()

        // Created after getFilters starts but before any channel is bound, since setUpPusher runs
        // only from onResume.
        this.gson = Gson()
        // The gender state is published only when this request succeeds.
        subscribeToUser()
    }
}
