/*
 * Hosts the app's main screen and answers events from the presenter, billing, profile sharing and
 * the CleverTap inbox. A marketing promo code stored in preferences is redeemed here. Success
 * shows a Compose screen in the premiumPromo view; failure queues a retry or support dialog on the
 * main view model. Granting premium updates the likes view model, clears the user's premium cache
 * and then opens the likes screen or queues a banner. Unread inbox messages become a deduplicated,
 * priority-sorted banner list for the account view model. The lateinit view models and
 * navController must be assigned before any of these run, since reading them earlier throws.
 */
package com.prilaren.main

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.account.AccountViewModel
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.api.sharedEndpointCalls.applyMarketingPremiumPromo
import com.prilaren.billing.BillingInteractor
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.CleverTapBanner
import com.prilaren.dataobjects.MediaSwipeType
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.PremiumStatus
import com.prilaren.dataobjects.hasBannerWithSameImage
import com.prilaren.dataobjects.isSpecificDeepLink
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.ScreenMetricsCompat
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.openSWLM
import com.prilaren.addDeepLinkExtras
import com.prilaren.getConnectionModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.settings.DeleteAccountInteractor
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class NewMainActivity : FragmentActivity(), MainPresenter.View, BillingInteractor, MainInteractor,
    ActionSheetInteractor, NotesBoostsPaywallInteractor, EditProfileInteractor,
    ApplyFiltersDataCollectionInteractor, KeyboardVisibilityListener, DeleteAccountInteractor,
    CoachMarkPermissionInteractor, CTInboxListener {

    /**
     * Dialogs from the promo flow are queued through this view model with addDialog.
     */
    private lateinit var vm: MainViewModel
    private lateinit var seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    private lateinit var accountViewModel: AccountViewModel
    /**
     * Starts empty and is filled by injection under the "user__id" qualifier; it is used for cache
     * invalidation and as the signed-in side of swipe connections.
     */
    @Inject @JvmField @field:Named("user__id") var signedInUserId: String = ""

    /**
     * Nullable, so every view access goes through safe calls and does nothing while no layout is
     * bound.
     */
    private var binding: ActivityNewMainBinding? = null
    private lateinit var navController: NavController

    companion object {
        /**
         * NEW_TASK with CLEAR_TASK discards the current task so this activity becomes its root,
         * and NEW_TASK also allows starting from a non-activity context; deep link extras are
         * copied from the given intent first.
         */
        fun startFirstTimeUserFlow(context: Context, intentWithExtras: Intent) {
            Intent(context, NewMainActivity::class.java).let {
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                it.addDeepLinkExtras(intentWithExtras)
                context.startActivity(it)
            }
        }
    }

    private fun applyMarketingPremiumPromoIfAppropriate() {
        Timber.d("appsFlyerDebugging Grant Premium for Promo NewMain.applyMarketingPremiumPromoIfAppropriate ${pref.getString("marketing_premium_promo_event_name", "")}")
        // A missing or null preference becomes an empty code, and an empty code skips redemption
        // entirely.
        val promoCode = pref.getString("marketing_premium_promo_event_name", "") ?:""
        if (promoCode.isNotNullOrEmpty()) {
            applyMarketingPremiumPromo(
                promoRepo,
                promoCode,
                {},
                {
                    // The error callback may arrive off the main thread, so the view work is moved
                    // onto it; the promo view is made visible before any dialog is queued.
                    runOnUiThread {
                        handlePremiumPromoVisibility(true)
                        Timber.d("appsFlyerDebugging Grant Premium for Promo NewMain.showError")
                        Handler(Looper.getMainLooper()).postDelayed({
                            // A true flag queues an error dialog whose positive button calls this
                            // method again, so each retry rereads the stored code. A false flag
                            // queues a support modal that hides the promo view again when
                            // dismissed.
                            if(it) {
                                vm.addDialog(
                                    AlertDialog(
                                        title = getString(R.string.alert_error_title),
                                        message = getString(R.string.login_premium_promo_error),
                                        positiveButtonText = getString(R.string.actions_okay),
                                        negativeButtonText = getString(R.string.actions_cancel),
                                        onPositiveButtonClick = { applyMarketingPremiumPromoIfAppropriate() }
                                    )
                                )
                            } else {
                                val isVisible = binding?.premiumPromo?.isVisible == true
                                Timber.d("appsFlyerDebugging Grant Premium for Promo NewMain.showError isVisible $isVisible")
                                vm.addDialog(
                                    getSupportModal(
                                        messageId = R.string.login_premium_promo_error,
                                        dismissCallback = { handlePremiumPromoVisibility(false) },
                                        errorCode = null,
                                        errorMessage = "failed to redeem premium promo"
                                    )
                                )
                            }

                        }, 100)

                    }

                },
                { _, premiumGranted, duration ->
                    runOnUiThread {
                        // The promo check is switched off before the granted screen is drawn.
                        turnOffCheckForPremiumPromo("showComposeScreen")
                        showPremiumGrantedScreen(premiumGranted, duration)
                    }
                },
                ""
            )
        }
    }
    override fun showPremiumGrantedScreen(premiumGranted: Boolean, duration: Int?) {
        handlePremiumPromoVisibility(true)
        Timber.d("appsFlyerDebugging Grant Premium for Promo isNull ${binding?.premiumPromo == null}")
        // If binding or the promo view is null, nothing is shown, although the visibility call
        // above has already run.
        binding?.premiumPromo?.apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                premiumGrantedContent(premiumGranted, duration, this@NewMainActivity)
            }
        }
    }

    /**
     * Marks premium as enabled for the likes screen and drops the cached premium state for the
     * signed-in user. It then opens likes and notes or queues a premium share banner, and finally
     * subscribes to premium data again.
     */
    internal fun grantPremium(shouldGoToSWLM: Boolean) {
        seeWhoLikesMeViewModel.setPremiumEnabled(true)
        premiumRepo.invalidateCacheForUser(signedInUserId)

        if (shouldGoToSWLM) {
            navigateToSWLMThroughId()
        } else {
            // Display Premium banner
            accountViewModel.addShareBannerType(Pair(PremiumStatus.PREMIUM, 0))
        }

        subscribeToPremiumData()
    }

    private fun navigateToSWLMThroughId() {
        navigateToLikesAndNotes()
    }

    private fun navigateToSWLM() {
        navigateToLikesAndNotes()
    }

    /**
     * Navigates with the global likes and notes action and passes a source string that identifies
     * this caller.
     */
    private fun navigateToLikesAndNotes() {
        openSWLM(
            navController = navController,
            action = MobileNavigationDirections.actionGlobalNavigationLikesAndNotes(),
            source = "MainActivity.navigateToSWLM.LikesAndNotes"

        )
    }

    private fun updatePremiumOnPreferencesScreen() {
        // Does nothing when no preferences fragment is held.
        preferencesFragment?.refetchPremium()
    }

    internal fun handlePremiumPromoVisibility(visible: Boolean) {
        binding?.premiumPromo?.isVisible = visible
    }

    override fun loadSharedProfileIntoViewProfile(userId: String, isSameGender: Boolean, isOwnProfile: Boolean) {
	    // Any open profile view is closed before the shared profile is opened. The event is sent
	    // to Firebase, Leanplum and CleverTap.
	    runOnUiThread {
            viewProfileFragment?.close()
            Analytics.track(
                "profile_link_opened",
                    listOf(AnalyticsTrackerSelector.FIREBASE,
                        AnalyticsTrackerSelector.LEANPLUM,
                        AnalyticsTrackerSelector.CLEVERTAP))
            // A same-gender link enables notes navigation and sets hasMatches false, and
            // hasMatches is true otherwise; an own-profile link opens in commenting mode.
            navController.navigateSafe(
                MobileNavigationDirections.actionGlobalNavigationViewProfile(
                    potentialMatchId = userId,
                    isCommenting = isOwnProfile,
                    fromMessage = false,
                    availableNotesNavigation = isSameGender,
                    fromComments = false,
                    hasMatches = !isSameGender,
                    source = "MainActivity.loadSharedProfileIntoViewProfile",
                    isFromLinkSharing = true,
                    ignoreFirstTimeActivatingBehavior = true,
                    canSwipe = true,
                )
            )
        }
    }

    override fun handleSharedProfileSwipe(
        potentialMatch: PotentialMatch,
        liked: Boolean,
        type: MediaSwipeType,
        mediaId: String
    ) {
        // A match with a null id is posted with an empty target id.
        presenter.postConnection(
            getConnectionModel(
                signedInUserId,
                potentialMatch.id ?: "",
                liked,
                type,
                mediaId
            )
        )
    }

    /**
     * Returns a banner only when the first tag is "banner", the bannerImage value is non-empty and
     * a deeplink or externalLink is present. Missing JSON keys read as empty text and a missing
     * priority reads as 0. For example, tags ["banner"] with an image and only an externalLink
     * give a banner; an empty tag list or a "promo" first tag gives null.
     */
    private fun getCleverTapBanner(message: CTInboxMessage): CleverTapBanner? {
        val tags: List<String> = message.tags
        return if (tags.isNotEmpty()) {
            val type = tags[0]
            val id = message.messageId
            val jsonData = message.customData
            val image = jsonData.optString("bannerImage")
            val deeplink = jsonData.optString("deeplink")
            val externalLink = jsonData.optString("externalLink")
            val priority = jsonData.optInt("priority")
            if (type == "banner" && image.isNotEmpty() && (deeplink.isNotEmpty() || externalLink.isNotEmpty())) {
                CleverTapBanner(image, priority, deeplink, id, externalLink)
            } else null
        } else null
    }

    override fun inboxDidInitialize() {
        val cleverTapInstance = clevertapDefaultInstance
        if (cleverTapInstance != null) {
            Timber.d("cleverTapBanner (cleverTapInstance.inboxMessageUnreadCount) > 0 ${cleverTapInstance.inboxMessageUnreadCount > 0}")
            // With no unread messages, the account view model is not updated at all, so its
            // earlier banner list is left as it was.
            if (cleverTapInstance.inboxMessageUnreadCount > 0) {
                val listOfUnreadMessages = cleverTapInstance.unreadInboxMessages
                val listOfBanners = arrayListOf<CleverTapBanner>()
                listOfUnreadMessages.forEach {
                    val cleverTapBanner = getCleverTapBanner(it)
                    if (cleverTapBanner != null) {
                        // When QR event codes are enabled every valid banner is kept; otherwise
                        // banners whose deep link targets "qrevent" are dropped.
                        if(pref.getBoolean("qr_event_codes_enabled", false)) {
                            addBannerIfAppropriate(listOfBanners, cleverTapBanner)
                        }
                        else if(!cleverTapBanner.isSpecificDeepLink("qrevent")) {
                            addBannerIfAppropriate(listOfBanners, cleverTapBanner)
                        }
                    }
                }

                runOnUiThread {
                    // Banners are sorted in ascending priority, and ties keep inbox order because
                    // sortedBy is stable; priorities 3, 1, 2 arrive as 1, 2, 3. The list is handed
                    // over on the UI thread.
                    listOfBanners.sortedBy { it.priority }.let { sortedListOfBanners ->
                        accountViewModel.addCleverTapBannerList(sortedListOfBanners)
                    }
                }
            }
        }
    }

    private fun addBannerIfAppropriate(
        listOfBanners: ArrayList<CleverTapBanner>,
        cleverTapBanner: CleverTapBanner
    ) {
        // The first banner seen with a given image wins, and later banners with that image are
        // skipped even if their priority is lower.
        if (listOfBanners.isEmpty()) {
            listOfBanners.add(cleverTapBanner)
        } else {
            if (!listOfBanners.hasBannerWithSameImage(cleverTapBanner)) {
                listOfBanners.add(cleverTapBanner)
            }
        }
    }

    internal fun showFreeRevealAvailable() {
        // Runs one second after being posted and only if the container is still bound. The arrow's
        // left margin is set to the centre of tab index 1 before the reveal view is shown.
        binding?.container?.postDelayed({
            val centerOfTab = calculateCenterOfTabBarItem(1)
            binding?.freeNoteRevealArrow?.apply {
                // The arrow must sit in a ConstraintLayout, or this cast throws.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    setMargins(centerOfTab, 0, 0, 0)
                }
            }
            binding?.freeNoteReveal?.isVisible = true
        }, 1000)
    }

    /**
     * Treats the screen width as five equal tabs and returns the tab's centre minus 20 dp. On a
     * 1080 px screen where 20 dp is 60 px, index 1 gives 216 + 108 - 60 = 264 px.
     */
    private fun calculateCenterOfTabBarItem(tabBarItemIndex: Int) =
        (ScreenMetricsCompat.getScreenSize(this).width / 5f).let { tabBarItemWidth ->
            (tabBarItemIndex * tabBarItemWidth + tabBarItemWidth / 2f)
                .toInt() - dpToPx(20, this)
        }
}
