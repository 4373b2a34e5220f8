package com.prilaren.home

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.prilaren.R
import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.ads.ui.AdView
import com.prilaren.commentModal.CommentModalDialogFragment
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.databinding.FragmentHomeBinding
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.models.Prompt
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.newMain.MainInteractor
import com.prilaren.otto.events.MoreInfoStateChangedEvent
import com.prilaren.ui.SwipeItem
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.SwipeFragment
import com.prilaren.ui.fragments.WardHopAlertDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class HomeFragment
  : Fragment(),
    SwipeFragment.InteractionListener,
    AboutUserFragment.InteractionListener,
    AdView,
    HomePresenter.View,
    FilterSuggestionListAdapter.Activity,
    SeeWhoLikesMeMoreOptionsInteractor,
    DoubleTakeFragInteractor,
    CommentModalInteractor,
    RemindersInteractor,
    CoachMarkPermissionInteractor {

  companion object {
    /**
     * Held in the companion, so every HomeFragment instance shares it. It is null until assigned.
     */
    var questions: List<Prompt>? = null
  }

  private var binding: FragmentHomeBinding? = null
  private var swipeFragment: SwipeFragment? = null
  private var aboutUserFragment: AboutUserFragment? = null
  private var isShowingMoreInfo = false
  private var premiumModel: PremiumBalanceModel? = null
  private var disposables: CompositeDisposable? = null
  private var currentComentee: PotentialMatch? = null
  private var currentCommentMedia: CommentModalMedia? = null
  private var openChatMatchUser: PotentialMatch? = null
  private var isReopening = false
  private var undoButtonRotation: RotateAnimation? = null

  private var noteProfile: NoteProfile? = null
  private var noteOpenedFromArchive = false
  private var noteOpenedFromChat = false

  lateinit var navController: NavController
  lateinit var mainInteractor: MainInteractor
  private var sharedProfile: PotentialMatch? = null
  private var reminderSwipeItem: SwipeItem? = null

  @Inject
  @field:Named("user__id")
  lateinit var signedInUserId: String

  // The state is dropped, not queued, unless the fragment is added and its activity is running.
  override fun updateState(state: HomePresenter.State) {
    activity?.takeIf { isAdded && it.isRunning }?.runOnUiThread {
      if (state.loaderVisibility == View.VISIBLE) {
        // Acts only when the presenter asks for a change and the loader is hidden. Clearing the
        // flag right away stops later states from showing the loader again.
        if (state.shouldChangeLoaderVisibility && swipeFragment?.loaderIsShowing() == false) {
          swipeFragment?.showLoader()
          presenter.turnOfShouldChangeLoaderVisibility()
          // While the loader is up, the undo button spins and stays disabled. This flag is reset
          // too, so the spin starts once per load.
          if (state.undoButtonShouldAnimate) {
            presenter.turnOffUndoButtonShouldAnimate()
            binding?.btnDoubleTakeImg?.setAnimation(undoButtonRotation)
            binding?.btnDoubleTakeImg?.startAnimation(undoButtonRotation)
            binding?.btnDoubleTake?.isEnabled = false
          }
        }
      } else {
        if (state.shouldChangeLoaderVisibility && swipeFragment?.loaderIsShowing() == true) {
          swipeFragment?.hideLoader()
          presenter.turnOfShouldChangeLoaderVisibility()
          // The listener goes on whatever animation is set. The rotation then stops at the end of
          // its current cycle instead of cutting off mid-turn.
          binding?.btnDoubleTakeImg?.animation?.setAnimationListener(
              object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {}

                // Stop the undo button rotation once the loader is gone
                override fun onAnimationRepeat(animation: Animation?) {
                  binding?.btnDoubleTakeImg?.clearAnimation()
                  binding?.btnDoubleTake?.isEnabled = true
                }
              }
          )
        }
      }

      // Any dialog in the state must be an AlertDialog, or this cast throws.
      state.dialog?.let { dialog ->
        showAlertDialog(dialog as AlertDialog)
      }

      binding?.filtersCount?.visibility = state.filtersCountVisibility
      binding?.filtersCount?.text = state.filtersCount.toString()
    }
  }

  private fun showAlertDialog(alertDialog: AlertDialog) {
    context?.let { context ->
      val alertDialogBuilder = context.getAlertDialogBuilder(alertDialog, -540, true)
      // Building can happen early, but showing waits for a live, added fragment.
      activity?.takeUnless { it.isFinishing }?.takeIf { isAdded }?.let {
        alertDialogBuilder.showAlertDialogWithDefaultInsets()
      }
    }
  }

  fun resetNoteOpenedFromBooleans() {
    noteOpenedFromArchive = false
    noteOpenedFromChat = false
  }

  fun removeNoteProfile() {
    // Removes the top card only while a note profile is tracked, so a normal card is never popped
    // by a repeat call.
    if (noteProfile != null) {
      noteProfile = null
      swipeFragment?.removeTopOfTheStackProfile()
    }
  }

  override fun openUrlString(urlString: String) {
    context?.let { context ->
      openUrl(context, urlString, null).takeIf { !it }?.let {
        presenter.onError(R.string.error_cant_open_url, null, null)
      }
    }
  }

  // The cache is cleared before resubscribing, so the fresh subscription cannot be served stale
  // data. Disposing the old set first avoids two live premium subscriptions.
  override fun invalidatePremium() {
    premiumRepo.invalidateCacheForUser(signedInUserId)
    disposables?.dispose()
    disposables = CompositeDisposable()
    subscribeToPremiumData()
  }

  override fun onAirplaneClicked() {
    val dialogFragment = WardHopAlertDialogFragment()
    activity?.takeIf { isAdded && it.isRunning }?.let {
      dialogFragment.show(it.supportFragmentManager, "wardhop_alert")
    }
  }

  override fun onClick() {
    handleMoreInfoVisibility()
  }

  // This toggles, so calling it when more info is hidden opens it. The event flag is the opposite
  // of the new visibility: true when hiding, false when showing.
  fun handleMoreInfoVisibility() {
    when {
      isShowingMoreInfo -> {
        isShowingMoreInfo = false
        onMoreInfoStateChangedEvent(MoreInfoStateChangedEvent(true))
        hideMoreInfo()
        // mainInteractor is lateinit. Every use is guarded so calls before it is assigned are
        // skipped instead of throwing.
        if (::mainInteractor.isInitialized) {
          mainInteractor.showTabBar()
        }
      }
      else -> {
        if (::mainInteractor.isInitialized) {
          mainInteractor.hideTabBar()
        }
        Analytics.track("more_info_tapped", AnalyticsTrackerSelector.FIREBASE)
        isShowingMoreInfo = true
        onMoreInfoStateChangedEvent(MoreInfoStateChangedEvent(false))
        showMoreInfo()
      }
    }
  }

  // More info is closed first. The auto-swipe is posted 300 ms later on the main looper, so it
  // runs after the close has begun.
  override fun finishUnmatchingOrBlocking() {
    if (isShowingMoreInfo) {
      handleMoreInfoVisibility()
    }
    Handler(Looper.getMainLooper())
        .postDelayed(
            { swipeFragment?.autoSwipeDown() },
            300L)
  }

  override fun reportUser(id: String, isMatched: Boolean) {
    handleMoreInfoVisibility()
    if (::mainInteractor.isInitialized) {
      mainInteractor.hideTabBar()
      mainInteractor.openReport(id, isMatched, false, false, null, false)
    }
  }

  private fun loadSharedProfile(potentialMatch: PotentialMatch, source: String) {
    activity?.takeIf { isAdded && it.isRunning }?.runOnUiThread {
      // This checks if shared profile is currently on the screen and
      // removes it from the screen
      removeSharedProfile()
      // Clearing the presenter's pending profile stops loadSharedProfileIfAppropriate from adding
      // the same profile again.
      sharedProfile = potentialMatch
      presenter.setSharedProfile(null)
      val profileToLoad = sharedProfile
      profileToLoad?.let { potentialProfile ->
        Timber.e("alexSharedProfile source $source")
        val profileSwipeItem = presenter.getProfileSwipeItem(potentialProfile, null)
        // Put at index 0 and marked removable, the shared profile shows first. removeSharedProfile
        // can then drop it by removing the top of the stack.
        profileSwipeItem.setIsRemovable(true)
        swipeFragment?.addAt(profileSwipeItem, 0)
        startNextProfileDetailFetch(potentialProfile)
      }
      hideNormalOutOfProfiles()
    }
  }

  override fun loadSameGenderSharedProfileIntoViewProfile(userId: String, isOwnProfile: Boolean) {
    activity?.takeIf { isAdded && it.isRunning }?.runOnUiThread {
      Analytics.track("profile_link_opened")

      navigateSafe(navController,
          HomeFragmentDirections.actionNavigationHomeToNavigationViewProfile(
              userId,
              isOwnProfile,
              false,
              true,
              "HomeFragment loadSameGenderSharedProfileIntoViewProfile",
              true,
              true)
      )
    }
  }

  fun removeSharedProfile() {
    // Relies on the shared profile still being the top card, as loadSharedProfile places it at
    // index 0.
    if (sharedProfile != null) {
      sharedProfile = null
      swipeFragment?.removeTopOfTheStackProfile()
    }
  }

  private fun loadSharedProfileIfAppropriate(source: String) {
    if (presenter.getSharedProfile() != null) {
      Analytics.track("profile_link_opened")
      presenter.getSharedProfile()?.let {
        loadSharedProfile(it, source)
      }
    }
  }

  private fun setAppearance(isLight: Boolean) {
    if (::mainInteractor.isInitialized) {
      mainInteractor.setLightNavView(isLight)
      if (isLight) {
        activity?.apply { this.setLightStatusBar() }
      } else {
        activity?.apply { this.setDarkStatusBar() }
      }
    }
  }

  override fun undoLastAction() {
    onDoubleTakeInSeeWhoLikesMeMode()
  }

  override fun openActionSheet(
      media: CommentModalMedia?,
      gender: Gender,
      potentialMatch: PotentialMatch
  ) {
    currentComentee = potentialMatch
    currentCommentMedia = media
    if (::mainInteractor.isInitialized) {
      mainInteractor.openActionSheet(
          media,
          gender,
          ActionSheetState.POTENTIALS,
          null,
          potentialMatch,
          null)
    }
  }

  override fun openIGOrPromptMedia(url: String, isIgMedia: Boolean) {
    navigateSafe(
        navController,
        HomeFragmentDirections.actionNavigationHomeToNavigationMediaPreview(
            url,
            isIgMedia
        )
    )
  }

  override fun openPersonalInfo() {
    navigateSafe(
        navController,
        HomeFragmentDirections.actionNavigationHomeToNavigationPersonalInfo()
    )
  }

  override fun likeFromMoreInfo() {
    like()
  }

  // The swipe waits 500 ms after more info toggles. Only like switches to the dark appearance;
  // dislike leaves it as is.
  override fun like() {
    handleMoreInfoVisibility()
    Handler(Looper.getMainLooper())
        .postDelayed(
            { swipeFragment?.onAutoSwipe(true) },
            500L)
    setAppearance(false)
  }

  override fun dislike() {
    handleMoreInfoVisibility()
    Handler(Looper.getMainLooper())
        .postDelayed(
            { swipeFragment?.onAutoSwipe(false) },
            500L)
  }

  fun setSwipeFragmentScrollable() {
    swipeFragment?.setScrollable(true)
  }

  fun openCommentModal(
      media: CommentModalMedia?,
      gender: Gender,
      state: CommentModalState,
      potentialMatch: PotentialMatch
  ) {
    // The swipe item is built before the modal opens so it is ready for the reminder flow.
    reminderSwipeItem = presenter.getProfileSwipeItem(potentialMatch, null)
    Timber.e("makeComment HomeFragment")
    val commentModalDialogFragment = CommentModalDialogFragment.newInstance()
    commentModalDialogFragment.gender = gender
    commentModalDialogFragment.state = state
    // A null name or id is passed as an empty string.
    commentModalDialogFragment.firstNameString = potentialMatch.firstName ?: ""
    commentModalDialogFragment.interactor = this
    commentModalDialogFragment.isReopening = isReopening
    commentModalDialogFragment.potentialMatchUserId = potentialMatch.id ?: ""
    media?.let { commentModalDialogFragment.commentMedia = it }
    commentModalDialogFragment.show(childFragmentManager, "comment_modal")
    // The scrim and dark status bar apply only when the modal opens over the more-info panel.
    if (isMoreInfoVisible()) {
      binding?.commentModalScrim?.visibility = View.VISIBLE
      activity?.apply { this.setDarkStatusBar(R.color.black_scrim_color) }
    }
    // isReopening applies to a single open and is reset after it has been passed on.
    isReopening = false
  }

  override fun setPhotoPageNumber(position: Int) {
    homeViewModel.addPhotoPosition(position)
  }

  override fun getResourceProvider(): ResourceProvider = presenter.res

  override fun getPhotoPositionData(): LiveData<MutableState<Int>> =
      homeViewModel.getPhotoPosition()

  override fun setOpenChatUser(admirer: PotentialMatch) {
    openChatMatchUser = admirer
  }

  override fun isPremium(): Boolean {
    // A missing premium model counts as not premium.
    return premiumModel != null && premiumModel?.enabled == true
  }

  override fun isMoreInfoVisible(): Boolean {
    return aboutUserFragment != null && aboutUserFragment?.isVisible == true
  }
}
