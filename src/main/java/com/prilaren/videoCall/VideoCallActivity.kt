/*
 * Runs a one-to-one video call screen on the Agora RTC engine and connects the engine's callbacks,
 * the on-screen buttons and an injected presenter that holds the call state. setup() builds a
 * connecting screen for the caller, a cancel-call receiver and a report bottom sheet. onStart asks
 * the presenter, once, for a token, and the presenter then calls initAgoraEngineAndJoinChannel to
 * create the engine, set the video profile and join the channel. Engine callbacks attach or remove
 * the remote view and end the call. Leaving the channel sends call stats or navigates back, and
 * the presenter pushes State objects into updateState, which ends the activity at most once. A
 * foreground VideoChatService runs only while the activity is paused and not finishing.
 */
package com.prilaren.videoCall

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.C
import com.prilaren.R
import com.prilaren.activity.SplashScreenActivity
import com.prilaren.databinding.ActivityVideoCallBinding
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.ui.BlurTransformation
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.markChatNeedsReloaded
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.ui.UnmatchInteractor
import com.prilaren.unmatch.UnmatchFragment
import com.prilaren.videoCall.callService.VideoChatService

import dagger.android.AndroidInjection

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

import javax.inject.Inject

import timber.log.Timber

/**
 * Serves as the presenter's view, the connecting fragment's host and the report fragment's host,
 * so it implements all three interfaces and forwards between them.
 */
class VideoCallActivity : FragmentActivity(), VideoCallPresenter.View, VideoCallConnectingInteractor,
    UnmatchInteractor {

    @Inject
    lateinit var presenter: VideoCallPresenter

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var premiumHandler: PremiumHandler

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    /**
     * Read lazily from the launching intent on first access; the safe cast gives null when the
     * extra is missing or is not a Photo.
     */
    private val otherUsersPhoto by lazy { intent.getSerializableExtra("other_users_photo") as? Photo }
    private val otherUsersName by lazy { intent.getStringExtra("other_users_name") }
    /**
     * If this extra is absent, onStart never starts the call.
     */
    private val otherUserId by lazy { intent.getStringExtra("otherUserId") }
    private val channel by lazy { intent.getStringExtra("channel_name") }
    private val matchID by lazy { intent.getStringExtra("match_id") }

    /**
     * Created only for the caller and set back to null once closed, so every later use checks for
     * null and skips work after the screen is gone.
     */
    private var connectingFragment: VideoCallConnectingFragment? = null
    /**
     * Guards startVideoChatService and stopVideoChatService so that each pause starts the service
     * at most once and each resume stops it at most once.
     */
    private var videoChatServiceStarted = false

    lateinit var binding: ActivityVideoCallBinding

    /**
     * Stays null until initializeAgoraEngine succeeds, and is cleared again on the background
     * thread started in onDestroy; every use goes through a null check.
     */
    private var rtcEngine: RtcEngine? = null

    private var cancelCallReceiver: BroadcastReceiver? = null

    /**
     * Holds the exact lambda this activity installed on VideoChatService, so onDestroy can compare
     * identity and clear the shared handler only while it is still this instance's.
     */
    private var taskRemovedHandler: Any? = null

    /**
     * Ensures setupRemoteVideo adds at most one remote SurfaceView until resetRemoteView clears
     * the flag.
     */
    private var remoteVideoSetup = false

    /**
     * Filled asynchronously by simpleUserHandler in setup(); getSupportModal checks isInitialized
     * because a support dialog can be requested before the callback arrives.
     */
    lateinit var user: SimpleUser

    private lateinit var remoteSurfaceView: SurfaceView
    private lateinit var localSurfaceView: SurfaceView

    private lateinit var reportFragment: UnmatchFragment

    /**
     * updateState can receive endCall = true on several updates; this flag makes the return to
     * chat and the service stop happen only on the first one.
     */
    private var hasEndAlreadyTriggered = false
    /**
     * Set when the remote participant goes offline, so a pause after that does not start the
     * ongoing-call service.
     */
    private var otherCallerLeft = false

    private var thisUserId = ""
    private var isCaller = false

    /**
     * onStart runs on every return to the foreground, and this flag limits the token request and
     * call start to the first time otherUserId is available.
     */
    private var videoChatStarted = false

    private var reportBottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Set when the cancel broadcast arrives or when the connecting time limit passes; after that,
     * pressing cancel finishes the activity instead of sending another notification.
     */
    private var cancelCallNotificationSent = false

    /**
     * Agora delivers these callbacks off the main thread, so handlers that touch views or
     * fragments wrap their work in runOnUiThread.
     */
    private val mRtcEventHandler = object : IRtcEngineEventHandler() {
        // Joining needs no action here; the connecting screen closes only when the other
        // participant joins, in onUserJoined.
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {

        }

        // The first sign that the other side is present: the caller's connecting screen is
        // removed, then the remote stream is attached to a view for that uid.
        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            runOnUiThread {
                closeConnectingScreen()
                setupRemoteVideo(uid)
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            runOnUiThread {
                // Only react when the user who went offline is the other caller
                if (presenter.state.remoteUid == uid) {
                    // Set before the call ends, so a later onPause, while the activity winds down,
                    // does not start the ongoing-call service.
                    otherCallerLeft = true
                    presenter.showLoader()
                    onRemoteUserLeft()
                }
            }
        }

        // Runs after leaveChannel on the engine's thread. When stats are present, the call
        // duration goes to the presenter. Without stats, the flow falls back to the same
        // navigation used when there is no engine.
        override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
            super.onLeaveChannel(stats)
            if (stats != null) {
                sendCallStats(stats)
            } else {
                onNavBack()
            }
        }

        // STARTING attaches the remote view, which does nothing if one already exists, and shows
        // the container. STOPPED tears the view down only for the two mute reasons, and every
        // other state or reason is ignored.
        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
            runOnUiThread {
                Timber.i("VideoCallActivity.onRemoteVideoStateChanged: state: $state, reason: $reason")
                when (state) {
                    Constants.REMOTE_VIDEO_STATE_STARTING -> {
                        Timber.i("VideoCallActivity.onRemoteVideoStateChanged: state starting")
                        setupRemoteVideo(uid)
                        binding.remoteVideoViewContainer.visibility = View.VISIBLE
                    }
                    Constants.REMOTE_VIDEO_STATE_STOPPED -> {
                        when (reason) {
                            // Both mute reasons lead to the same path: the remote surface is
                            // removed and the container is hidden.
                            Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED -> {
                                Timber.i("VideoCallActivity.onRemoteVideoStateChanged: REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED")
                                onRemoteUserVideoMuted(true)
                            }
                            // Handled the same way as a remote mute, so the remote view is rebuilt
                            // later only when STARTING is reported again.
                            Constants.REMOTE_VIDEO_STATE_REASON_LOCAL_MUTED -> {
                                Timber.i("VideoCallActivity.onRemoteVideoStateChanged: REMOTE_VIDEO_STATE_REASON_LOCAL_MUTED")
                                onRemoteUserVideoMuted(true)
                            }
                        }
                    }
                    else -> {
                        // Do Nothing
                    }
                }
            }
        }

        override fun onLocalVideoStateChanged(
            source: Constants.VideoSourceType?,
            localVideoState: Int,
            error: Int
        ) {
            super.onLocalVideoStateChanged(source, localVideoState, error)
            runOnUiThread {
                Timber.i("VideoCallActivity.onLocalVideoStateChanged: localVideoState: $localVideoState, error: $error")
                // Each known local video error code maps to its own user-facing string resource
                // and a matching log text passed to presenter.onError; OK and unknown codes are
                // ignored.
                when (error) {
                    Constants.LOCAL_VIDEO_STREAM_ERROR_OK -> {
                        // Do Nothing
                    }
                    Constants.LOCAL_VIDEO_STREAM_ERROR_FAILURE -> {
                        // An error occurs when the local video fails to enable.
                        Timber.e("Local video error: LOCAL_VIDEO_STREAM_ERROR_FAILURE")
                        presenter.onError(R.string.video_chat_unknown_camera_error, null,
                            "Local video error: LOCAL_VIDEO_STREAM_ERROR_FAILURE")
                    }
                    Constants.LOCAL_VIDEO_STREAM_ERROR_DEVICE_NO_PERMISSION -> {
                        Timber.e("Local video error: LOCAL_VIDEO_STREAM_ERROR_DEVICE_NO_PERMISSION")
                        presenter.onError(R.string.video_chat_no_camera_permission, null,
                            "Local video error: LOCAL_VIDEO_STREAM_ERROR_DEVICE_NO_PERMISSION")
                    }
                    Constants.LOCAL_VIDEO_STREAM_ERROR_DEVICE_BUSY -> {
                        Timber.e("Local video error: LOCAL_VIDEO_STREAM_ERROR_DEVICE_BUSY")
                        presenter.onError(R.string.video_chat_camera_already_in_use, null,
                            "Local video error: LOCAL_VIDEO_STREAM_ERROR_DEVICE_BUSY")
                    }
                    Constants.LOCAL_VIDEO_STREAM_ERROR_CAPTURE_FAILURE -> {
                        Timber.e("Local video error: LOCAL_VIDEO_STREAM_ERROR_CAPTURE_FAILURE")
                        presenter.onError(R.string.video_chat_camera_not_working, null,
                            "Local video error: LOCAL_VIDEO_STREAM_ERROR_CAPTURE_FAILURE")
                    }
                    Constants.LOCAL_VIDEO_STREAM_ERROR_ENCODE_FAILURE -> {
                        Timber.e("Local video error: LOCAL_VIDEO_STREAM_ERROR_ENCODE_FAILURE")
                        presenter.onError(R.string.video_chat_video_encoding_failed, null,
                            "Local video error: LOCAL_VIDEO_STREAM_ERROR_ENCODE_FAILURE")
                    }
                    else -> {
                        // Do Nothing
                    }
                }
            }
        }

        // Mirrors the local video mapping, using the audio string resources for each error code.
        override fun onLocalAudioStateChanged(state: Int, error: Int) {
            super.onLocalAudioStateChanged(state, error)
            Timber.i("VideoCallActivity.onLocalAudioStateChanged: state: $state, error: $error")
            when (error) {
                Constants.LOCAL_AUDIO_STREAM_ERROR_OK -> {
                    // Do Nothing
                }
                Constants.LOCAL_AUDIO_STREAM_ERROR_FAILURE -> {
                    // An error occurs when the local audio fails to enable.
                    Timber.e("Local audio error: LOCAL_AUDIO_STREAM_ERROR_FAILURE")
                    presenter.onError(R.string.video_chat_unknown_audio_error, null,
                            "Local audio error: LOCAL_AUDIO_STREAM_ERROR_FAILURE")
                }
                Constants.LOCAL_AUDIO_STREAM_ERROR_DEVICE_NO_PERMISSION -> {
                    Timber.e("Local audio error: LOCAL_AUDIO_STREAM_ERROR_DEVICE_NO_PERMISSION")
                    presenter.onError(R.string.video_chat_no_audio_permission, null,
                            "Local audio error: LOCAL_AUDIO_STREAM_ERROR_DEVICE_NO_PERMISSION")
                }
                Constants.LOCAL_AUDIO_STREAM_ERROR_DEVICE_BUSY -> {
                    Timber.e("Local audio error: LOCAL_AUDIO_STREAM_ERROR_DEVICE_BUSY")
                    presenter.onError(R.string.video_chat_microphone_already_in_use, null,
                            "Local audio error: LOCAL_AUDIO_STREAM_ERROR_DEVICE_BUSY")
                }
                Constants.LOCAL_AUDIO_STREAM_ERROR_CAPTURE_FAILURE -> {
                    Timber.e("Local audio error: LOCAL_AUDIO_STREAM_ERROR_CAPTURE_FAILURE")
                    presenter.onError(R.string.video_chat_microphone_not_working, null,
                            "Local audio error: LOCAL_AUDIO_STREAM_ERROR_CAPTURE_FAILURE")
                }
                Constants.LOCAL_AUDIO_STREAM_ERROR_ENCODE_FAILURE -> {
                    Timber.e("Local audio error: LOCAL_AUDIO_STREAM_ERROR_ENCODE_FAILURE")
                    presenter.onError(R.string.video_chat_audio_encoding_failed, null,
                            "Local audio error: LOCAL_AUDIO_STREAM_ERROR_ENCODE_FAILURE")
                }
                else -> {
                    // Do Nothing
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setup(), which reads pref, presenter, simpleUserHandler and
        // premiumHandler.
        AndroidInjection.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_call)

        // keep screen on during the call
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // All one-time wiring happens here; the call itself starts later, in onStart.
        setup()
    }

    private fun setup() {
        markChatNeedsReloaded(pref)

        // The hasExtra checks keep the defaults, an empty id and callee, when the extras are
        // absent.
        if (intent.hasExtra("thisUserId")) thisUserId = intent.getStringExtra("thisUserId") ?: ""
        if (intent.hasExtra("isCaller")) isCaller = intent.getBooleanExtra("isCaller", false)
        // Only the caller sees a connecting screen; on the callee side connectingFragment stays
        // null, and closeConnectingScreen just logs.
        if (isCaller) {
            connectingFragment = VideoCallConnectingFragment()
            // Gives the fragment a reference back to this activity before the fragment is added.
            connectingFragment?.containingActivity = this
            connectingFragment?.let { fragment ->
                supportFragmentManager.beginTransaction()
                    .add(binding.connectingFragment.id, fragment, "video_connecting_frag")
                    .commit()
            }
        }

        // Registered only between onResume and onPause. On a cancel broadcast, it stops the
        // connecting screen's media player and reports the other user as unavailable, unless the
        // activity is already destroyed.
        cancelCallReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (!isDestroyed) {
                    cancelCallNotificationSent = true
                    connectingFragment?.mediaPlayer?.stop()
                    presenter.onAnsweringUserNotAvailable()
                }
            }
        }

        // Clips the local preview to the outline of its container.
        binding.localVideoViewContainer.clipToOutline = true

        setupClickListeners()


        // Installs a callback on VideoChatService that reports the other user as unavailable when
        // the service's task is removed. The lambda is kept so onDestroy can tell whether another
        // instance has since replaced it.
        VideoChatService.onTaskRemovedCompletionHandler = {
            presenter.onAnsweringUserNotAvailable()
        }
        taskRemovedHandler = VideoChatService.onTaskRemovedCompletionHandler

        // A non-nullable cast: setup throws if the layout lacks an UnmatchFragment with this id.
        reportFragment = (supportFragmentManager.findFragmentById(R.id.report_fragment)) as UnmatchFragment
        reportBottomSheetBehavior = setupBottomSheetBehavior(0.86, binding.reportScroll, this,
            onOpenCompletion = {
                binding.reportContainer.visibility = View.INVISIBLE
            },
            onHideCompletion = {}
        )
        // With dragging off, the sheet moves only through onReport opening it and closeReport
        // closing it.
        reportBottomSheetBehavior?.setDraggable(false)
        // Loads the current user asynchronously for support dialogs; until the callback runs, user
        // is uninitialized.
        simpleUserHandler.getUser(presenter.userId) { user = it }

        premiumHandler.getPremium()
    }

    /**
     * Shows the call over the lock screen and turns the display on. API 27 and later use the
     * activity methods and ask the keyguard to dismiss; older versions use the window flags.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * presenter.onStart runs every time. The token request runs once, and only when otherUserId is
     * non-null; if it is null, videoChatStarted stays false and the next onStart tries again.
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()

        if (!videoChatStarted) {
            otherUserId?.let {
                videoChatStarted = true
                presenter.getTokenAndThenStartCall(isCaller, thisUserId, it)
            }
        }
    }


    /**
     * Pairs with onStart so the presenter and premiumHandler can release what they hold while the
     * activity is not visible.
     */
    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
    }

    /**
     * The activity is visible again, so the cancel receiver is re-registered and any ongoing-call
     * service started in onPause is stopped.
     */
    override fun onResume() {
        super.onResume()
        cancelCallReceiver?.let { LocalBroadcastManager.getInstance(this).registerReceiver(it, IntentFilter("intent_action_cancel_video_call")) }
        stopVideoChatService()
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // that case is logged and ignored.
        try {
            cancelCallReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
        // Only a temporary leave, not a finish, keeps the call alive through the foreground
        // service.
        if (!isFinishing) startVideoChatService()
    }

    /**
     * Clears the shared task-removed handler only if it is still this instance's lambda, then
     * stops the preview and leaves the channel before the engine is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (VideoChatService.onTaskRemovedCompletionHandler === taskRemovedHandler) VideoChatService.onTaskRemovedCompletionHandler = {}

        rtcEngine?.stopPreview()
        rtcEngine?.leaveChannel()

        // RtcEngine.destroy runs on a new thread so it stays off the main thread; rtcEngine is
        // nulled there afterwards.
        Thread {
            RtcEngine.destroy()
            rtcEngine = null
        }.start()
    }

    /**
     * Each button forwards to a handler. Ending the call shows the loader, tracks analytics, tells
     * the presenter the call is ending and then leaves the channel.
     */
    private fun setupClickListeners() {
        binding.btnMute.setOnClickListener {
            onLocalAudioMuteClicked()
        }

        binding.btnSwitchCamera.setOnClickListener {
            rtcEngine?.switchCamera()
        }

        binding.btnEndCall.setOnClickListener {
            presenter.showLoader()
            Analytics.track(
                "video_chat_user_ended_call",
                mapOf(
                    "name" to (otherUsersName ?: ""),
                    "length" to (connectingFragment?.mediaPlayer?.duration ?: 0)
                )
            )
            // Called before onEndCall, so the presenter is told before onLeaveChannel or onNavBack
            // read presenter.state.isEndingCall to choose the ended-call message path.
            presenter.onIsEndingCall()
            onEndCall()
        }

        binding.btnTurnOffCamera.setOnClickListener {
            onLocalVideoMuteClicked()
        }

        binding.reportButton.setOnClickListener {
            presenter.onConfirmReportUser()
        }
    }

    /**
     * Dialogs are shown only while the activity is neither finishing nor stopped, so a State that
     * arrives late does not try to show a window on a dying activity.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        val builder = getAlertDialogBuilder(this, dialog)
        if (!isFinishing && isRunning()) builder.showAlertDialogWithDefaultInsets()
    }




    /**
     * The shared fallback for setupVideoProfile and joinChannel when rtcEngine is null.
     */
    private fun onNullEngine() {
        Timber.i("null Engine so quitting vid chat")
        presenter.onNullEngine()
    }

    /**
     * Builds the engine from the base context, the app id resource and mRtcEventHandler. Any
     * exception is logged and swallowed and leaves rtcEngine null, so the next two steps each go
     * to onNullEngine.
     */
    private fun initializeAgoraEngine() {
        try {
            val config = RtcEngineConfig()
            config.mContext = baseContext
            config.mAppId = getString(R.string.agora_app_id)
            config.mEventHandler = mRtcEventHandler
            rtcEngine = RtcEngine.create(config)
            rtcEngine?.enableVideo()
        } catch (e: Exception) {
            Timber.e(Log.getStackTraceString(e))
        }
    }

    /**
     * Agora calls return a negative value on failure. If video cannot be enabled the presenter is
     * told; otherwise the encoder is set to 480x360 at 15 fps, standard bitrate, fixed portrait.
     */
    private fun setupVideoProfile() {
        Timber.i("setupVideoProfile called")
        rtcEngine?.let {
            Timber.i("VideoCallActivity.setupVideoProfile: engine is not null")
            if (it.enableVideo() < 0) {
                Timber.i("VideoCallActivity.setupVideoProfile: video failed to enable")
                presenter.onVideoFailedToEnable()
            } else {
                it.setVideoEncoderConfiguration(
                    VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_480x360,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                        VideoEncoderConfiguration.STANDARD_BITRATE,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                    )
                )
                Timber.i("VideoCallActivity.setupVideoProfile: video encoder configuration set")
            }
        } ?: onNullEngine()
    }

    /**
     * Uses the communication profile and the broadcaster role, so both sides send and receive. The
     * local view and preview are set up before the join so the user sees themselves while
     * connecting. Token, channel and local uid all come from presenter.state.
     */
    private fun joinChannel() {
        val options = ChannelMediaOptions()
        options.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
        setupLocalVideo(presenter.state.localUid)
        localSurfaceView.visibility = View.VISIBLE
        rtcEngine?.startPreview()
        // Calls joinChannel on rtcEngine instance.
        rtcEngine?.let {
            it.joinChannel(
                presenter.state.agoraToken,
                presenter.state.channelName,
                presenter.state.localUid,
                options
            )
            Analytics.track("video_chat_user_joined_call", AnalyticsTrackerSelector.FIREBASE)
            Timber.i("join video chat channel called")
        } ?: onNullEngine()
    }

    /**
     * Each call adds a fresh SurfaceView to the container; only joinChannel calls it. Hidden
     * render mode fills the view and crops the video to fit.
     */
    private fun setupLocalVideo(uid: Int) {
        localSurfaceView = SurfaceView(baseContext)
        binding.localVideoViewContainer.addView(localSurfaceView)
        rtcEngine?.setupLocalVideo(VideoCanvas(localSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    /**
     * The flag makes repeated STARTING or onUserJoined events harmless. Media-overlay Z order
     * places the remote surface above ordinary SurfaceViews such as the local preview's. Fit mode
     * shows the whole remote frame.
     */
    private fun setupRemoteVideo(uid: Int) {
        if (!remoteVideoSetup) {
            remoteVideoSetup = true
            remoteSurfaceView = SurfaceView(baseContext)
            remoteSurfaceView.setZOrderMediaOverlay(true)
            binding.remoteVideoViewContainer.addView(remoteSurfaceView)
            rtcEngine?.setupRemoteVideo(VideoCanvas(remoteSurfaceView, VideoCanvas.RENDER_MODE_FIT, uid))
            remoteSurfaceView.visibility = View.VISIBLE
        }
    }

    /**
     * The fragment is removed only while the activity is running, but the reference is cleared in
     * both cases, so a second call only logs.
     */
    private fun closeConnectingScreen() {
        Timber.i("VideoCallActivity.closeConnectingScreen: closeConnectingScreen Called")
        connectingFragment?.let { fragment ->
            Timber.i("VideoCallActivity.closeConnectingScreen: connectingFragment is not null so it can be closed")
            if (!isFinishing && isRunning()) {
                Timber.i("VideoCallActivity.closeConnectingScreen: is not finishing so it can be closed")
                supportFragmentManager.beginTransaction().remove(fragment).commit()
            } else {
                Timber.i("VideoCallActivity.closeConnectingScreen: is finishing so it can not be closed")
            }
            connectingFragment = null
        } ?: run {
            if (isCaller) {
                Timber.i("VideoCallActivity.closeConnectingScreen: connectingFragment is null so it can't be closed")
            } else {
                Timber.i("user answered call so no connecting screen to close")
            }
        }
    }

    /**
     * Clearing the flag along with the views lets the next setupRemoteVideo build a new surface,
     * for example after the remote side unmutes and STARTING is reported again.
     */
    private fun resetRemoteView() {
        remoteVideoSetup = false
        binding.remoteVideoViewContainer.removeAllViews()
    }

    /**
     * true removes the remote surface and hides the container; false rebuilds it for
     * presenter.state.remoteUid and shows it.
     */
    private fun onRemoteUserVideoMuted(muted: Boolean) {
        binding.remoteVideoViewContainer.visibility = if (muted) {
            resetRemoteView()
            View.INVISIBLE
        } else {
            setupRemoteVideo(presenter.state.remoteUid)
            View.VISIBLE
        }
    }

    /**
     * The button's selected state is the current mute state. Example: unselected, so shouldMute is
     * true; on a non-negative engine result the button becomes selected with the voice-off icon. A
     * negative result or a missing engine leaves the button unchanged and shows a toast.
     */
    private fun onLocalAudioMuteClicked() {
        val shouldMute = !binding.btnMute.isSelected
        rtcEngine?.let {
            if (it.muteLocalAudioStream(shouldMute) >= 0) {
                if (shouldMute) Analytics.track("video_chat_user_muted", AnalyticsTrackerSelector.FIREBASE)
                else Analytics.track("video_chat_user_unmuted", AnalyticsTrackerSelector.FIREBASE)
                binding.btnMute.isSelected = shouldMute
                if (shouldMute)
                    binding.btnMute.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_voice_off))
                else binding.btnMute.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_voice_on))
            } else {
                handleFailedAudioMute(shouldMute)
            }
        } ?: handleFailedAudioMute(shouldMute)
    }

    /**
     * isSelected is the state that was requested, so true reports a failed mute and false a failed
     * unmute.
     */
    private fun handleFailedAudioMute(isSelected: Boolean) {
        if (isSelected) {
            Timber.e("mute local audio failed")
            Toast.makeText(
                this,
                resources.getString(R.string.on_mute_audio_failed),
                Toast.LENGTH_LONG
            ).show()
        } else {
            Timber.e("unmute local audio failed")
            Toast.makeText(
                this,
                resources.getString(R.string.on_unmute_audio_failed),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Same toggle pattern as audio. On success, the shadow alpha goes to 1 when video is turned
     * off and back to 0 when it is turned on, together with the icon swap.
     */
    private fun onLocalVideoMuteClicked() {
        val shouldMute = !binding.btnTurnOffCamera.isSelected
        rtcEngine?.let {
            if (it.muteLocalVideoStream(shouldMute) >= 0) {
                if (shouldMute)  Analytics.track(
                    "video_chat_user_disabled_video",
                    AnalyticsTrackerSelector.FIREBASE
                )
                else Analytics.track("video_chat_user_enabled_video", AnalyticsTrackerSelector.FIREBASE)
                binding.btnTurnOffCamera.isSelected = shouldMute
                if (shouldMute) {
                    binding.videoDisplayDarkShadow.alpha = 1f;
                    binding.btnTurnOffCamera.setImageDrawable(
                        AppCompatResources.getDrawable(this, R.drawable.ic_video_off))
                }
                else {
                    binding.videoDisplayDarkShadow.alpha = 0f;
                    binding.btnTurnOffCamera.setImageDrawable(
                        AppCompatResources.getDrawable(this, R.drawable.ic_video_on))
                }
            } else {
                handleVideoMuteFail(shouldMute)
            }
        } ?: handleVideoMuteFail(shouldMute)
    }

    /**
     * isSelected is the requested state: true reports that disabling video failed, false that
     * enabling failed.
     */
    private fun handleVideoMuteFail(isSelected: Boolean) {
        if (isSelected) {
            Timber.e("disable local video failed")
            Toast.makeText(
                this,
                resources.getString(R.string.on_disable_video_failed),
                Toast.LENGTH_LONG
            ).show()
        } else {
            Timber.e("enable local video failed")
            Toast.makeText(
                this,
                resources.getString(R.string.on_enable_video_failed),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Skipped when already started or after the other side has left, so a call that is ending does
     * not leave a notification-backed service behind.
     */
    private fun startVideoChatService() {
        if (!videoChatServiceStarted && !otherCallerLeft) {
            videoChatServiceStarted = true
            val ongoingCall = resources.getString(R.string.ongoing_call)
            VideoChatService.startService(this, ongoingCall)
        }
    }

    /**
     * Stops the service only if this activity started it.
     */
    private fun stopVideoChatService() {
        if (videoChatServiceStarted) {
            videoChatServiceStarted = false
            VideoChatService.stopService(this)
        }
    }

    /**
     * The remote view is cleared before the channel is left, so no stale frame remains while the
     * call winds down.
     */
    private fun onRemoteUserLeft() {
        Timber.i("onRemoteUserLeft")
        resetRemoteView()
        onEndCall()
    }

    /**
     * When the user ended the call, the duration goes with the call-ended message; otherwise only
     * the stats are sent.
     */
    private fun sendCallStats(stats: IRtcEngineEventHandler.RtcStats) {
        if (presenter.state.isEndingCall) {
            presenter.sendCallStatsAndCallEndedMessage(stats.totalDuration, false)
        } else {
            presenter.sendCallStats(stats.totalDuration, false)
        }
    }

    /**
     * Reached when there is no engine to leave or when leaving produced no stats. An ending call
     * sends the end-call message, and any other case goes back to chat or on to the report sheet.
     */
    private fun onNavBack() {
        if (presenter.state.isEndingCall) {
            presenter.sendEndCallMessage()
        } else {
            returnToChatOrReport()
        }
    }

    /**
     * When the presenter is in reporting mode, the report sheet opens instead of the activity
     * closing.
     */
    private fun returnToChatOrReport() {
        if (presenter.state.isReporting) {
            onReport()
        } else {
            returnToChat(false, 0)
        }
    }

    /**
     * A caller passes the call id back to the launching activity as a result code when a rating is
     * wanted. A callee instead starts SplashScreenActivity in a new task with the match user,
     * match id and call id. Both paths finish this activity.
     */
    override fun returnToChat(openRating: Boolean, callId: Long) {
        if (isCaller) {
            if (openRating) {
                val data = Intent()
                data.putExtra("call_id", callId)
                setResult(C.customResult.result_should_show_call_rating_modal, data)
            }
        } else {
            if (openRating) {
                val intent = Intent(this, SplashScreenActivity::class.java)
                intent.putExtra("match_user_id", otherUserId)
                intent.putExtra("match_id", matchID)
                intent.putExtra("call_id", callId)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
        closeActivity()
    }

    private fun closeActivity() {
        finish()
    }

    /**
     * Applied on the UI thread because the presenter may publish from another thread. Each State
     * sets loader visibility, shows any dialog, ends the call at most once and refreshes the
     * connecting screen while it exists.
     */
    override fun updateState(state: VideoCallPresenter.State) {
        runOnUiThread {
            binding.lottieLoader.visibility = state.loaderVisibility
            if (state.dialog is AlertDialog) showAlertDialog(state.dialog)
            if (!hasEndAlreadyTriggered && state.endCall) {
                hasEndAlreadyTriggered = true
                if (state.shouldOpenModal) returnToChat(true, state.callId)
                else returnToChat(false, 0)
                // Marking the service as started stops startVideoChatService from starting it
                // again in onPause while the finishing activity winds down.
                videoChatServiceStarted = true
                VideoChatService.stopService(this)
            }

            connectingFragment?.let { fragment ->
                if (state.shouldSetInfoToConnectingScreen) {
                    // Cleared first so the photo loads run once per request and not on every later
                    // State.
                    presenter.turnOffShouldSetInfoToConnectingScreen()
                    fragment.binding.videoChatConnectingInfo.text = state.callingString
                    fragment.binding.profileImage.visibility = state.otherUsersPhotoVisibility
                    // The listeners return true, which means they set the drawable themselves,
                    // either the loaded image or the ic_person placeholder on failure, and Glide
                    // does not also write into the target.
                    Glide.with(this)
                        .load(state.otherUsersPhoto?.getSmallestUrl())
                        .apply(RequestOptions().transforms(CenterCrop()))
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                fragment.binding.profileImage.setImageDrawable(resource)
                                return true
                            }
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                fragment.binding.profileImage.setImageDrawable(
                                    AppCompatResources.getDrawable(this@VideoCallActivity, R.drawable.ic_person)
                                )
                                return true
                            }
                        })
                        .into(fragment.binding.profileImage)

                    fragment.binding.videoConnectingBackgroundImage.visibility = state.otherUsersPhotoVisibility
                    // The blurred background is used only on API 28 and later; older versions load
                    // the same best-size photo center-cropped without blur.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        Glide.with(this)
                            .load(state.otherUsersPhoto?.getBestUrl())
                            .apply(RequestOptions().transforms(CenterCrop()))
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(50)))
                            .listener(object : RequestListener<Drawable> {
                                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                    fragment.binding.videoConnectingBackgroundImage.setImageDrawable(resource)
                                    return true
                                }
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                    fragment.binding.videoConnectingBackgroundImage.setImageDrawable(
                                        AppCompatResources.getDrawable(this@VideoCallActivity, R.drawable.ic_person)
                                    )
                                    return true
                                }
                            })
                            .into(fragment.binding.videoConnectingBackgroundImage)
                    } else {
                        Glide.with(this)
                            .load(state.otherUsersPhoto?.getBestUrl())
                            .apply(RequestOptions().transforms(CenterCrop()))
                            .listener(object : RequestListener<Drawable> {
                                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                    fragment.binding.videoConnectingBackgroundImage.setImageDrawable(resource)
                                    return true
                                }
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                    fragment.binding.videoConnectingBackgroundImage.setImageDrawable(
                                        AppCompatResources.getDrawable(this@VideoCallActivity, R.drawable.ic_person)
                                    )
                                    return true
                                }
                            })
                            .into(fragment.binding.videoConnectingBackgroundImage)
                    }
                }
                // When the other user is unavailable, the tips are hidden, the status text is
                // refreshed and the cancel button shows the end-call icon.
                if (state.answeringUserNotAvailable) {
                    fragment.binding.tipGroup.visibility = View.INVISIBLE
                    fragment.binding.videoChatConnectingInfo.text = state.callingString
                    fragment.binding.cancelCallButton.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_end_call))
                }
            }
        }
    }

    /**
     * These read-only overrides expose the intent extras through the interfaces this activity
     * implements.
     */
    override val otherCallersId: String? get() = otherUserId

    override val otherCallersName: String? get() = otherUsersName

    override val otherCallersPhoto: Photo? get() = otherUsersPhoto

    override val matchId: String? get() = matchID

    /**
     * The order is required: the engine must exist before the profile and the join, and each later
     * step goes to onNullEngine if creation failed.
     */
    override fun initAgoraEngineAndJoinChannel() {
        Timber.i("initAgoraEngineAndJoinChannel called")
        initializeAgoraEngine()
        setupVideoProfile()
        joinChannel()
    }

    /**
     * With an engine, the call ends asynchronously through onLeaveChannel; with no engine,
     * onNavBack runs right away.
     */
    override fun onEndCall() {
        rtcEngine?.leaveChannel() ?: onNavBack()
    }

    /**
     * The report fragment is set up for a matched user being unmatched from the video chat before
     * the container is shown and the sheet opened.
     */
    override fun onReport() {
        reportFragment.otherUserId = otherUserId ?: ""
        reportFragment.isMatched = true
        reportFragment.unmatch = true
        reportFragment.isReportingFromVideoChat = true
        reportFragment.admirerToBlock = null
        reportFragment.isArchived = false
        binding.reportContainer.visibility = View.VISIBLE
        reportBottomSheetBehavior?.open(binding.reportScroll)
    }

    override val channelName: String? get() = channel

    /**
     * The first press sends a cancel notification. Once a notification was already sent, by the
     * receiver or the time limit, the press just finishes the activity.
     */
    override fun onCancelConnectingPressed() {
        Analytics.track("video_chat_user_cancelled_call", AnalyticsTrackerSelector.FIREBASE)

        if (!cancelCallNotificationSent) {
            presenter.sendCancelCallNotification(true)
        } else {
            finish()
        }
    }

    /**
     * Sends the notification with false, not the true used for a user press, and marks it sent so
     * the next cancel press finishes directly.
     */
    override fun onConnectingPassedTimeLimit() {
        presenter.sendCancelCallNotification(false)
        cancelCallNotificationSent = true
        presenter.onAnsweringUserNotAvailable()
    }

    /**
     * Falls back to an empty user if the async user load has not finished. Premium status is read
     * at the moment the dialog is built.
     */
    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog = getSupportDialog(
        SupportRequest(
            context = this,
            dismissCallback = dismissCallback,
            melviNiaHandler = melviNiaHandler,
            user = if (this::user.isInitialized) user else getEmptySimpleUser(),
            customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
            messageId = messageId,
            fragManager = supportFragmentManager,
            isPremium = premiumHandler.isPremium(),
            errorCode = errorCode,
            errorMessage = errorMessage
        )
    )

    override fun closeReport() {
        reportBottomSheetBehavior?.close()
    }

    /**
     * Sets the blocked result before finishing so the launching activity receives it.
     */
    override fun finishUnmatching() {
        setResult(C.customResult.result_blocked_from_video_chat)
        finish()
    }
}
