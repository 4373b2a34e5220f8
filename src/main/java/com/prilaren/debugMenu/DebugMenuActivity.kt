/*
 * Runs the debug screen: a list whose adapter reports row actions back to this activity through
 * DebugMenuListAdapter.Activity, and most of those actions go on to the injected presenter. The
 * presenter answers through updateState with a State object. Each shouldSet flag in that state is
 * copied into the adapter once, and then the presenter is told to clear that flag. onStart starts
 * the presenter, loads the user and registers on the Otto bus, and onStop undoes the presenter and
 * bus steps. Back navigation saves through the presenter when the user info was edited, and
 * otherwise closes the screen.
 */
package com.prilaren.debugMenu

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import android.content.Context
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.isDarkMode
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.freeTrial.FreeTrialActivity
import com.prilaren.freeTrial.FreeTrialLevel
import com.prilaren.databinding.ActivityDebugMenuBinding
import com.prilaren.editVersion3.NewEditProfileFragmentActivity
import com.prilaren.otto.OttoBus
import com.prilaren.otto.events.ResetMatchesEvent
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.ui.ZeroLatLngActivity
import com.prilaren.ui.fragments.DatePickerFragment

import dagger.android.AndroidInjection

import javax.inject.Inject

class DebugMenuActivity : AppCompatActivity(), DebugMenuPresenter.View, DebugMenuListAdapter.Activity {

    @Inject
    lateinit var presenter: DebugMenuPresenter
    @Inject lateinit var adapter: DebugMenuListAdapter
    lateinit var binding: ActivityDebugMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first so the lateinit presenter and adapter are set before anything
        // below touches them; reading either one earlier throws
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView on the next lines, because
        // Android rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debug_menu)
        // The adapter is attached with no data yet; its user id, age and switch values arrive
        // later through updateState.
        binding.debugMenuList.adapter = adapter
        setupNavBar()
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        presenter.makeNetworkCallAndSetUser()
        // Registration here pairs with the unregister in onStop, so the bus reaches this activity
        // only while it is started.
        OttoBus.getInstance().register(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        OttoBus.getInstance().unregister(this)
    }

    override fun onBackPressed() {
        // When there are unsaved edits, this path calls doSave and does not call finish itself.
        if (presenter.userInfoEdited) {
            presenter.doSave()
        } else {
            finish()
        }
    }

    companion object {
        /**
         * The parameter is typed as Activity, so the launch always starts from an existing
         * activity.
         */
        fun start(context: Activity) {
            context.startActivity(Intent(context, DebugMenuActivity::class.java))
        }
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        val builder = getAlertDialogBuilder(this@DebugMenuActivity, dialog)
        // A dialog is not shown while the activity is finishing, because its window may already be
        // going away.
        if (!isFinishing) {
            builder.show()
        }
    }

    private fun setupNavBar() {
        binding.header.title.text = "Debug Menu"
    }

    private fun setupClickListeners() {
        // The header back arrow uses the same save-or-finish rule as onBackPressed.
        binding.header.backnav.setOnClickListener {
            if (presenter.userInfoEdited) {
                presenter.doSave()
            } else {
                finish()
            }
        }
    }

    override fun onAgeClicked() {
        presenter.onAgeClicked()
    }

    override fun onGenderClicked(isMale: Boolean) {
        presenter.onGenderClicked(isMale)
    }

    override fun onAdOnlyModeClicked(isOn: Boolean) {
        presenter.onAdOnlyModeClicked(isOn)
    }

    override fun onTurnOffNoInternetClicked(isOn: Boolean) {
        presenter.onTurnOffNoInternetClicked(isOn)
    }

    override fun onUserIdsInSwipingViewsClicked(isOn: Boolean) {
        presenter.onUserIdsInSwipingViewsClicked(isOn)
    }

    override fun onAirplaneInMainClicked(isOn: Boolean) {
        presenter.onAirplaneInMainClicked(isOn)
    }

    override fun onClearCookie() {
        presenter.onClearCookie()
    }

    override fun openVerifyIdentity() {
        val intent = Intent(this@DebugMenuActivity, NewEditProfileFragmentActivity::class.java)
        // Passes a destination of account_verification and a fromDebugMenu flag to the
        // edit-profile screen.
        intent.putExtra("destination", "account_verification")
        intent.putExtra("fromDebugMenu", true)
        startActivity(intent)
    }

    override fun openZeroLatLngActivity() {
        val intent = Intent(this@DebugMenuActivity, ZeroLatLngActivity::class.java)
        intent.putExtra("fromDebugMenu", true)
        startActivity(intent)
    }

    override fun onReset100Matches() {
        // Only hands the request to the presenter; the reset event itself is posted only from
        // onReset100PotentialMatchesConfirmed.
        presenter.onConfirmReset100Matches()
    }

    override fun onResetAllMatches() {
        presenter.onConfirmResetAllMatches()
    }

    override fun onUploadLogs() {
        presenter.uploadLogs()
    }

    override fun onResetTeaser() {
        presenter.onResetTeaser()
    }

    override fun onCopyFCMToken(token: String) {
        // Copies the token under the label fcm-token, then lets the presenter report that the copy
        // succeeded.
        val cliMan = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("fcm-token", token)
        cliMan.setPrimaryClip(clipData)
        presenter.onCopyFCMTokenSuccess()
    }

    override fun onReset100PotentialMatchesConfirmed() {
        // is100 picks between resetting 100 matches and resetting all of them.
        OttoBus.getInstance().post(ResetMatchesEvent(is100 = true))
    }

    override fun onResetAllPotentialMatchesConfirmed() {
        // is100 = false asks for all potential matches to be reset instead of 100.
        OttoBus.getInstance().post(ResetMatchesEvent(is100 = false))
    }

    /**
     * Adds nothing beyond the platform finish.
     */
    override fun finish() {
        super.finish()
    }

    /**
     * The clip label is always mutual-log-urls, including when the user id or the A/B test token
     * is copied through this method.
     */
    override fun copyUrlsToClipBoard(stringToBeCopied: String) {
        val cliMan = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("mutual-log-urls", stringToBeCopied)
        cliMan.setPrimaryClip(clip)
    }

    override fun updateState(state: DebugMenuPresenter.State) {
        // Views and adapter fields are changed only on the UI thread, so the presenter may call
        // updateState from any thread, such as from a network callback.
        runOnUiThread {
            binding.loader.visibility = state.loaderVisibility
            // Each value is applied once and its flag is then cleared in the presenter. For
            // example, a state with shouldSetAgeInAdapter = true and age 30 sets adapter.age to 30
            // and calls turnOffSetAge, so a later state does not set the age again.
            if (state.shouldSetUserId) {
                adapter.userId = state.userId
                presenter.turnOffSetUserId()
            }
            if (state.shouldSetAgeInAdapter) {
                adapter.age = state.age
                presenter.turnOffSetAge()
            }
            if (state.shouldSetGenderInAdapter) {
                adapter.isMale = state.isMale
                presenter.turnOffSetGender()
            }
            if (state.shouldSetFCMToken) {
                adapter.fcmToken = state.fcmToken
                presenter.turnOffSetFCMToken()
            }
            if (state.shouldSetLocationInAdapter) {
                adapter.location = state.location
                presenter.turnOffSetLocation()
            }
            if (state.shouldSetAdOnlyModeSwitch) {
                adapter.isOnAdOnlyModeSwitch = state.isOnAdOnlyModeSwitch
                presenter.turnOffSetAdOnlyModeSwitch()
            }
            if (state.shouldSetTurnOffNoInternetSwitch) {
                adapter.isOnTurnOffNoInternetSwitch = state.isOnTurnOffNoInternetSwitch
                presenter.turnOffSetTurnOffNoInternetSwitch()
            }
            if (state.shouldSetUserIdsInSwipingViewSwitch) {
                adapter.isOnUserIdsInSwipingViewsSwitch = state.isOnUserIdsInSwipingViewsSwitch
                presenter.turnOffSetUserIdsInSwipingViewSwitch()
            }

            if (state.shouldSetAirplaneInMainSwitch) {
                adapter.isOnAirplaneInMainSwitch = state.isOnAirplaneInMainSwitch
                presenter.turnOffSetAirplaneInMainSwitch()
            }


            // A dialog is shown each time updateState receives a state whose dialog is an
            // AlertDialog.
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog as AlertDialog)
            }
            if (state.showAgeDialog) {
                val fragment = DatePickerFragment()
                // The picker gets the presenter so the chosen date goes back to it, and
                // isFromDebugMenu marks where it was opened from.
                fragment.presenter = presenter
                fragment.isFromDebugMenu = true
                fragment.show(supportFragmentManager, "datePicker")
                // Clearing the flag keeps the next state update from opening a second date picker.
                presenter.turnOffShowAgePicker()
            }
        }
    }

    override fun postUserPrefsChangeOttoEvent() {
        // Notifies bus subscribers that user preferences changed, with both event flags false.
        OttoBus.getInstance().post(UserPrefsChangedEvent(false, false))
    }

    // The presenter's list of rows (setListToViewModel) is the fragment's; this screen shows its
    // adapter's rows, so the members that only that list's rows call do what the fragment's do
    // where this screen can, and nothing where they need the fragment's dialog or navigation.
    override val languageSharedPref get() = getSharedPreferences("change_language", Context.MODE_PRIVATE)
    /**
     * The cast makes the call resolve to the Context extension function instead of this member,
     * which would otherwise call itself forever.
     */
    override fun isDarkMode() = (this as Context).isDarkMode()
    /**
     * Left empty because this screen shows its rows through the adapter, not through a list pushed
     * from the presenter.
     */
    override fun setListToViewModel(list: List<ComposeCommonComponentListItem>) {}
    override fun openMoreOptions(options: String, selectedOption: Int) {}
    override fun onViewProfile(userId: String) {}
    /**
     * Opens the free-trial screen at FreeTrialLevel.ONE.
     */
    override fun openFreeTrial() = FreeTrialActivity.start(this, FreeTrialLevel.ONE)
    override fun onLeanplumEnabledClicked(isOn: Boolean) = presenter.onLeanplumEnabledClicked(isOn)
    override fun onPaywallBEnabledClicked(isOn: Boolean) = presenter.onPaywallBEnabledClicked(isOn)
    /**
     * Copies through copyUrlsToClipBoard, so the clip is labeled mutual-log-urls, and then reports
     * success to the presenter.
     */
    override fun onCopyUserId(userId: String) { copyUrlsToClipBoard(userId); presenter.onCopyUserIdSuccess() }
    /**
     * Works like onCopyUserId, but calls the presenter's A/B test token success handler instead.
     */
    override fun onCopyABTestToken(token: String) { copyUrlsToClipBoard(token); presenter.onCopyABTestTokenSuccess() }
}
