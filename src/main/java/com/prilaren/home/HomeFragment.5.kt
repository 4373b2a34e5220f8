package com.prilaren.home

import android.graphics.Point
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.R
import com.prilaren.ads.ui.AdView
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.databinding.FragmentHomeBinding
import com.prilaren.dataobjects.AccountStatusEnum
import com.prilaren.dataobjects.User
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsDialogFragment
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.ui.Tooltip
import com.prilaren.helper.mutualcommonandnetworking.ui.showTooltip
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.newMain.MainInteractor
import com.prilaren.swipeDailyLimit.OutOfDailySwipesFragment
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.SwipeFragment
import com.prilaren.user.UserRepository
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.overlay.BalloonOverlayEmpty
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Hosts the swipe deck and its coach-mark tooltips, and shows the pause, permission and suspension
 * screens depending on the signed-in user's account status.
 */
class HomeFragment(
) : Fragment(), SwipeFragment.InteractionListener,
    AboutUserFragment.InteractionListener, AdView, HomePresenter.View,
    FilterSuggestionListAdapter.Activity, SeeWhoLikesMeMoreOptionsInteractor, DoubleTakeFragInteractor,
     CommentModalInteractor, RemindersInteractor, CoachMarkPermissionInteractor {

    private var binding: FragmentHomeBinding? = null

    @Inject
    @Named("user__id")
    lateinit var signedInUserId: String

    @Inject
    lateinit var userRepo: UserRepository

    /**
     * Set to false in onPause, once the fragment has left the resumed state.
     */
    private var isTransactionSafe: Boolean = false
    lateinit var mainInteractor: MainInteractor

    private var swipeFragment: SwipeFragment? = null
    private var outOfDailySwipesFragment: OutOfDailySwipesFragment? = null

    private var coachMarkPermissionBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var user: User? = null

    /** If the user triggers a Get Location but is not in the state where it can process that, this holds the request until it can be consumed */
    private var newLocationReceivedButNotConsumed: Boolean = false

    /**
     * Can be called from the IO thread (see checkIfSpeedDatingTabShouldShow), so the work is moved
     * to the UI thread. The view model flag is set even when mainInteractor is not yet
     * initialized, so the request is kept rather than lost.
     */
    override fun showDatesButton() {
        activity?.runOnUiThread {
            homeViewModel.showDatesButton = true
            if (::mainInteractor.isInitialized) {
                mainInteractor.showDatesButton()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isTransactionSafe = false
        disconnectFromChat()
    }

    private fun showMoreInfoCoachmark() {
        // Coach marks are shown only when the preference is on (set for NEW or PENDING accounts in
        // subscribeToUser) and the activity is still running. They anchor to the swipe fragment's
        // view, so nothing is shown if that view does not exist.
        if (pref.getBoolean("coach_marks_enabled", false) && isAdded && activity != null && activity?.isRunning() == true) {
            // Waits until the fragment is at least STARTED, then shows the tooltip 500 ms later,
            // shifted 166 dp up from the anchor.
            lifecycleScope.launchWhenStarted {
                activity?.runOnUiThread {
                    swipeFragment?.view?.let { view ->
                        view.postDelayed({
                            val text = view.context.resources.getString(R.string.more_info_coachmark)
                            val tooltip = Tooltip(
                                tag = "more_info_coachmark",
                                text = text
                            )
                            view.showTooltip(
                                tooltip = tooltip,
                                overlayGener = BalloonOverlayEmpty,
                                arrowOrientation = ArrowOrientation.BOTTOM,
                                alignTopOffsetVector = Point(0, -dpToPx(166, view.context))
                            )
                        }, 500L)
                    }
                }
            }
        }
    }

    /**
     * Returns the tooltip so the caller can keep a handle on it. Returns null when the coach-mark
     * conditions fail or the swipe view is missing. When called off the UI thread, the tooltip is
     * returned before it is actually shown.
     */
    private fun showSwipePhotosCoachmark(): Tooltip? {
        var tooltip: Tooltip? = null
        if (pref.getBoolean("coach_marks_enabled", false) && isAdded && activity != null && activity?.isRunning() == true) {
            swipeFragment?.view?.let { view ->
                val text = view.context.resources.getString(R.string.swipe_photos_coachmark)
                tooltip = Tooltip(
                    tag = "swipe_photos_coachmark",
                    text = text
                )
                activity?.runOnUiThread {
                    view.showTooltip(
                        tooltip = tooltip!!,
                        overlayGener = BalloonOverlayEmpty,
                        arrowOrientation = ArrowOrientation.END,
                        alignStartOffsetVector = Point(0, 0)
                    )
                }
            }
        }

        return tooltip
    }

    /**
     * Only builds the tooltip and returns it; the caller is responsible for showing it. Returns
     * null under the same conditions as the other coach marks.
     */
    private fun showTapHoldCoachmark(): Tooltip? {
        var tooltip: Tooltip? = null
        if (pref.getBoolean("coach_marks_enabled", false) && isAdded && activity != null && activity?.isRunning() == true) {
            swipeFragment?.view?.let { view ->
                val text = view.context.resources.getString(R.string.tap_hold_coachmark)
                tooltip = Tooltip(
                    tag = "tap_hold_coachmark",
                    text = text
                )
            }
        }

        return tooltip
    }

    private fun showSwipeLikeCoachmark() {
        if (pref.getBoolean("coach_marks_enabled", false) && isAdded && activity != null && activity?.isRunning() == true) {
            activity?.runOnUiThread {
                swipeFragment?.view?.let { view ->
                    view.postDelayed({
                        val text = view.context.resources.getString(R.string.swipe_like_coachmark)
                        val tooltip = Tooltip(
                            tag = "swipe_like_coachmark",
                            text = text
                        )
                        // Shifted 250 dp down from the anchor view.
                        view.showTooltip(
                            tooltip = tooltip,
                            overlayGener = BalloonOverlayEmpty,
                            arrowOrientation = ArrowOrientation.BOTTOM,
                            offsetVector = Point(0, dpToPx(250, view.context))
                        )
                    }, 500L)
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding?.seeWhoLikesMeHeader?.moreOptionsButton?.setOnClickListener {
            val dialog = SeeWhoLikesMeMoreOptionsDialogFragment()
            dialog.setInteractor(this@HomeFragment)
            dialog.show(childFragmentManager, "see_who_likes_me_more_options")
        }

        binding?.unpauseLayout?.findViewById<TextView>(R.id.unpause_account_btn)?.setOnClickListener {
            pauseUnpauseAccount(false)
        }

        binding?.applyFiltersButton?.setOnClickListener {
            openFilters()
        }
    }

    /**
     * The dates button is shown only for ACTIVE, ARCHIVED or FLAGGED accounts, and only when the
     * speed dating preference is on.
     */
    private fun checkIfSpeedDatingTabShouldShow() {
        Single
            .fromCallable {
                val user = userRepo.getUserV2(signedInUserId)
                if (user is Response.Success) {
                    user.data.let { user ->
                        if (user.acctStatusId == AccountStatusEnum.ACTIVE.num || user.acctStatusId == AccountStatusEnum.ARCHIVED.num || user.acctStatusId == AccountStatusEnum.FLAGGED.num) {
                            if (pref.getBoolean("speed_dating_enabled", false)) {
                                showDatesButton()
                            }
                        }
                    }
                }
            }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    /**
     * Loads the signed-in user on the IO thread and caches it in user. Every step that follows
     * depends on that load succeeding.
     */
    private fun subscribeToUser() {
        Single
            .fromCallable {
                val response = userRepo.getUserV2(signedInUserId)
                if (response is Response.Success) {
                    val user = response.data
                    this.user = user

                    user?.let {
                        val acctStatusId = user.acctStatusId
                        if (acctStatusId == AccountStatusEnum.ACTIVE.num || acctStatusId == AccountStatusEnum.ARCHIVED.num) {
                            // The permission sheet opens at most once per install. The flag is
                            // saved only after the sheet is opened, so it stays unset when the
                            // scroll view is missing.
                            if (!pref.getBoolean(
                                    "has_seen_coach_mark_permission_once",
                                    false
                                )
                            ) {
                                binding?.coachMarkPermissionContainer?.visibility = View.VISIBLE
                                binding?.coachmarkPermissionScroll?.let { view ->
                                    coachMarkPermissionBottomSheetBehavior?.let { behavior ->
                                        open(
                                            behavior,
                                            view
                                        )
                                    }
                                    val prefEditor = pref.edit()
                                    prefEditor.putBoolean(
                                        "has_seen_coach_mark_permission_once",
                                        true
                                    )
                                    prefEditor.apply()
                                }
                            }
                        } else if (acctStatusId == AccountStatusEnum.NEW.num || acctStatusId == AccountStatusEnum.PENDING.num) {
                            val prefEditor = pref.edit()
                            prefEditor.putBoolean(
                                "coach_marks_enabled",
                                true
                            )
                            prefEditor.apply()
                        }

                        // A null profile status is passed as an empty string.
                        outOfDailySwipesFragment?.setProfileStatus(user.profileStatus ?: "")

                        if (user.paused == true && isAdded) {
                            activity?.runOnUiThread {
                                showPauseLayout()
                            }
                        }

                        Timber.i("infinityLoader: user loaded about to check for new location")

                        // A location that arrived before the user was loaded is handled here. The
                        // flag is cleared first, so it is consumed exactly once.
                        if (newLocationReceivedButNotConsumed) {
                            Timber.i("infinityLoader: newLocationReceivedButNotConsumed is true")
                            newLocationReceivedButNotConsumed = false

                            showNewUsersMutualDatesIfAppropriate(user)

                            onNewLocation()
                        }

                        checkUserAppVersion(user)

                        presenter.checkVersionRequirements()

                        // Suspended and archived accounts get the suspension screen unless it is
                        // already visible. The screen uses the suspension cached in the view model
                        // when present, and otherwise requests it.
                        if (user.acctStatusId == AccountStatusEnum.SUSPENDED.num || user.acctStatusId == AccountStatusEnum.ARCHIVED.num) {
                            if (!(binding?.suspendedScreen?.root?.isVisible == true)) {
                                val pendingSuspension = homeViewModel.suspension.value
                                if (pendingSuspension != null) {
                                    showSuspensionScreen(pendingSuspension)
                                } else {
                                    makeGetSuspensionRequest()
                                }
                            }
                        }
                    }
                }
            }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    private fun showPauseLayout() {
        binding?.unpauseLayout?.visibility = View.VISIBLE
    }
}
