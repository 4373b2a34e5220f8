/*
 * Shows an incoming video call screen with accept and reject buttons, the caller's photo and a
 * bottom sheet that holds either an info fragment or a permissions fragment. The injected
 * presenter drives the screen: it receives lifecycle calls and cancel broadcasts, and pushes back
 * a State that updateState applies to the views. Each onResume re-checks four runtime permissions
 * and points the accept button at either the permissions sheet or startCall. Accepting stops the
 * ringtone, ends any call the VideoChatService is running, then starts VideoCallActivity with this
 * screen's intent extras passed on.
 */
package com.prilaren.videoCall.answerCall

import android.Manifest
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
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
import com.prilaren.R
import com.prilaren.restart
import com.prilaren.databinding.ActivityVideoCallAnswerBinding
import com.prilaren.helper.mutualcommonandnetworking.ui.BlurTransformation
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.showFragment
import com.prilaren.videoCall.BeforeCallModalFragment
import com.prilaren.videoCall.BeforeCallModalInteractor
import com.prilaren.videoCall.VidChatPermissionFragment
import com.prilaren.videoCall.VidChatPermissionInteractor
import com.prilaren.videoCall.VideoCallActivity
import com.prilaren.videoCall.callService.VideoChatService
import dagger.Lazy
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as the presenter's View and as the interactor that both fragments call back through their
 * containingActivity field, which onCreate sets.
 */
class VideoCallAnswerActivity : FragmentActivity(),
    VideoAnswerPresenter.View,
    BeforeCallModalInteractor,
    VidChatPermissionInteractor
 {

    // Lazy wrapper that is only handed to restart in goToLogin.
    @Inject
    lateinit var logoutManagerLazy: Lazy<LogoutManager>

    @Inject
    lateinit var presenter: VideoAnswerPresenter

    // Registered in onResume and unregistered in onPause, so cancel broadcasts reach it only while
    // the activity is resumed.
    private var cancelCallReceiver: BroadcastReceiver? = null
    // Only set when the window attaches over a locked keyguard; startCall and onDestroy stop it.
    private var ringtone: Ringtone? = null
    private var infoAndPermissionsBottomSheetBehavior: BottomSheetBehavior<*>? = null
    // Read from the launch extras in onCreate, defaulting to empty, and passed on unchanged to
    // VideoCallActivity.
    private var thisUserId = ""

    // Each extra is read once on first access; a missing extra becomes empty, except
    // otherUsersName, which stays null.
    private val otherUserId by lazy { intent.getStringExtra("otherUserId") ?: "" }
    private val channelName by lazy { intent.getStringExtra("channel_name") ?: "" }
    private val otherUsersName by lazy { intent.getStringExtra("other_users_name") }
    private val matchId by lazy { intent.getStringExtra("match_id") ?: "" }

     // Both fragments come from the layout by id; if either id is missing or holds another type,
     // the cast throws during onCreate.
     lateinit var infoModalFragment: BeforeCallModalFragment
     lateinit var grantVidChatPermissionsFragment: VidChatPermissionFragment

     lateinit var binding: ActivityVideoCallAnswerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_call_answer)

        // This listener lasts only until the first onResume, which replaces it according to the
        // permission check.
        binding.videoNotificationAccept.setOnClickListener { startCall() }
        binding.videoNotificationCancel.setOnClickListener { rejectCall() }

        // thisUserId stays empty when the intent has no extras or no such key.
        intent?.extras?.let { bundle ->
            thisUserId = bundle.getString("thisUserId", "")
        }

        infoModalFragment = supportFragmentManager.findFragmentById(R.id.before_call_info_frag) as BeforeCallModalFragment
        infoModalFragment.containingActivity = this
         infoModalFragment.isPremium = true

        // After this, the fragment can call the interactor methods below, such as
        // videoCallAndMicPermissions and closeVidChatPermissions.
        grantVidChatPermissionsFragment = supportFragmentManager.findFragmentById(R.id.grant_vid_chat_permissions_frag) as VidChatPermissionFragment
        grantVidChatPermissionsFragment.containingActivity = this
         // The sheet starts on the info step with the permissions step hidden; both changes are
         // skipped while finishing.
         if (!this.isFinishing) {
             hideFragment(grantVidChatPermissionsFragment, supportFragmentManager)
             showFragment(infoModalFragment, supportFragmentManager)
         }

        // The first callback returns the fragments to the info step and hides the container, so
        // openPermissions must make it visible again before reopening the sheet.
        infoAndPermissionsBottomSheetBehavior = setupBottomSheetBehavior(
            0.0,
            binding.vidChatInfoScroll,
            this,
            null,
            {
                resetVidChatFrags()
                binding.vidChatInfoContainer.visibility = View.INVISIBLE
            },
            {}
        )

        // Forwards a cancel to the presenter, ignoring broadcasts that arrive after the activity
        // is destroyed.
        cancelCallReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (!this@VideoCallAnswerActivity.isDestroyed) {
                    this@VideoCallAnswerActivity.presenter.onCallCancelled()
                }
            }
        }
    }

    // On API 27 and up the activity shows itself over the lock screen and asks the keyguard to
    // dismiss. Older versions use window flags instead, and only that branch also keeps the screen
    // on.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)

            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            this.window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
        // Ring audibly when the call arrives on a locked screen
        if (keyguardManager.isKeyguardLocked) {
            // The previous ringtone is stopped before the new one is stored, so repeated
            // attachment does not leave two playing. getRingtone may return null, hence the safe
            // calls.
            val notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            val notificationSound = RingtoneManager.getRingtone(applicationContext, notificationUri)
            ringtone?.stop()
            ringtone = notificationSound
            notificationSound?.play()
        }
    }

    // The presenter's start and stop calls follow the activity's visible lifetime.
    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    // Permissions are checked on every resume because they may have been granted elsewhere while
    // the activity was paused.
    override fun onResume() {
        super.onResume()
        cancelCallReceiver?.let {
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(it, IntentFilter("intent_action_cancel_video_call"))
        }

        // Collects each missing permission. For example, with only RECORD_AUDIO denied the list
        // holds one entry, so accept opens the permissions sheet instead of starting the call.
        val permissionsNotGranted = mutableListOf<String>()
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionsNotGranted.add(Manifest.permission.CAMERA)
        }
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionsNotGranted.add(Manifest.permission.RECORD_AUDIO)
        }
        if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            permissionsNotGranted.add(Manifest.permission.CALL_PHONE)
        }
        if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
            permissionsNotGranted.add(Manifest.permission.MODIFY_AUDIO_SETTINGS)
        }

        if (permissionsNotGranted.isNotEmpty()) {
            setupAcceptCallButtonToOpenPermissionsFrag()
        } else {
            setupAcceptCallButtonToStartCall()
        }
    }

    // Unregistering a receiver that was never registered throws IllegalArgumentException; the
    // exception is logged and otherwise ignored.
    override fun onPause() {
        super.onPause()
        try {
            cancelCallReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
    }

    // Also covers rejection, since rejectCall only finishes and the ringtone stops here.
    override fun onDestroy() {
        ringtone?.stop()
        ringtone = null
        super.onDestroy()
    }

    // The builder is created in every case, but the dialog is shown only while the activity is
    // running and not finishing.
    private fun showAlertDialog(dialog: AlertDialog) {
        val builder = getAlertDialogBuilder(this, dialog)
        if (!this.isFinishing && this.isRunning()) {
            builder.showAlertDialogWithDefaultInsets()
        }
    }

    // The container is made visible first because the sheet's first callback leaves it invisible.
    private fun openPermissions() {
        binding.vidChatInfoContainer.visibility = View.VISIBLE
        infoAndPermissionsBottomSheetBehavior?.open(binding.vidChatInfoScroll)
    }

    private fun setupAcceptCallButtonToOpenPermissionsFrag() {
        binding.videoNotificationAccept.setOnClickListener { openPermissions() }
    }

    private fun setupAcceptCallButtonToStartCall() {
        binding.videoNotificationAccept.setOnClickListener { startCall() }
    }

    // Reverses videoCallAndMicPermissions, guarded by the same finishing and running checks.
    private fun resetVidChatFrags() {
        if (!this.isFinishing && this.isRunning()) {
            showFragment(infoModalFragment, supportFragmentManager)
            hideFragment(grantVidChatPermissionsFragment, supportFragmentManager)
        }
    }

    // Rejecting does not notify the presenter; it only closes the screen.
    private fun rejectCall() {
        finish()
    }

    override fun goToLogin() {
        restart(this, logoutManagerLazy)
    }

    // All view changes run inside runOnUiThread, whatever thread the presenter calls from.
    override fun updateState(state: VideoAnswerPresenter.State) {
        runOnUiThread {
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }
            // The presenter's flag is cleared before the views are filled, so one state push
            // applies the caller info and photos once.
            if (state.shouldSetInfoToConnectingScreen) {
                presenter.turnOffShouldSetInfoToConnectingScreen()
                binding.videoNotificationInfo.setText(state.receivingCallFromString)
                binding.videoNotificationProfileImage.visibility = state.otherUsersPhotoVisibility
                // The small profile image loads the photo's smallest URL; both listeners return
                // false, so Glide still delivers the result or failure to the view itself.
                Glide.with(this).load(state.otherUsersPhoto?.getSmallestUrl())
                    .apply(RequestOptions().transforms(CenterCrop()))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
                    })
                    .into(binding.videoNotificationProfileImage)

                // The background uses the photo's best URL, and only API 28 and up adds
                // BlurTransformation(50) after the center crop.
                binding.videoNotificationBackgroundImage.visibility = state.otherUsersPhotoVisibility
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Glide.with(this@VideoCallAnswerActivity).load(state.otherUsersPhoto?.getBestUrl())
                        .apply(RequestOptions().transforms(CenterCrop()))
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(50)))
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

                            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
                        })
                        .into(binding.videoNotificationBackgroundImage)
                } else {
                    Glide.with(this).load(state.otherUsersPhoto?.getBestUrl())
                        .apply(RequestOptions().transforms(CenterCrop()))
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

                            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
                        })
                        .into(binding.videoNotificationBackgroundImage)
                }
            }
        }
    }

    // Supplies the caller's id and name to the fragments that ask for them through the interactor.
    override fun getOtherCallersId() = this.otherUserId;

    override fun getOtherCallersName() = this.otherUsersName;

    // Both close callbacks shut the same bottom sheet.
    override fun closeVideoInfoModal() {
        infoAndPermissionsBottomSheetBehavior?.close()
    }

    // Swaps the sheet from the info step to the permissions step, unless the activity is finishing
    // or not running.
    override fun videoCallAndMicPermissions() {
         if (!this.isFinishing && this.isRunning()) {
             hideFragment(infoModalFragment, supportFragmentManager)
             showFragment(grantVidChatPermissionsFragment, supportFragmentManager)
         }
    }

    override fun closeVidChatPermissions() {
        infoAndPermissionsBottomSheetBehavior?.close()
    }

    override fun openVidChatPaywall() {
    }

    // When a call is already running, it is ended first and the new call screen opens 2000 ms
    // later. The delayed task is not cancelled if this activity finishes in the meantime.
    override fun startCall() {
        ringtone?.stop()
        infoAndPermissionsBottomSheetBehavior?.close()
        if (VideoChatService.isRunning) {
            VideoChatService.endCall(this)
            // Give the running call time to end before opening the new one
            Handler(Looper.getMainLooper()).postDelayed({ openVideoCallActivity() }, 2000)
        } else {
            openVideoCallActivity()
        }
    }

    // The intent repeats this screen's extras and adds isCaller as false for the answering side.
    private fun openVideoCallActivity() {
        val intent = Intent(applicationContext, VideoCallActivity::class.java)
        intent.putExtra("thisUserId", thisUserId)
        intent.putExtra("otherUserId", otherUserId)
        intent.putExtra("channel_name", channelName)
        intent.putExtra("other_users_name", otherUsersName)
        intent.putExtra("match_id", matchId)
        intent.putExtra("isCaller", false)
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(intent)
    }

}
