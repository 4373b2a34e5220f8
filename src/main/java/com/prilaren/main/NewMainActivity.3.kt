/*
 * Hosts the app's main screen as a FragmentActivity that obtains a large set of activity-scoped
 * ViewModels and, when an A/B flag allows it, shows Compose content inside a ComposeView taken
 * from the view binding. `initializeViewModels` fills every lateinit ViewModel field, and
 * `setupComposeView` reads `abTestViewModel`, so the first must finish before the second runs. If
 * the order is reversed, Kotlin throws `UninitializedPropertyAccessException`. The Compose content
 * is handed the activity itself. Through it, the content can reach the internal fields, such as
 * `vm`, `admirersViewModel` and the boost ViewModels, and the interactor interfaces the class
 * implements.
 */
package com.prilaren.main

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.clevertap.android.sdk.CTInboxListener
import com.prilaren.account.AccountViewModel
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.annualReport.AnnualReportViewModel
import com.prilaren.billing.BillingInteractor
import com.prilaren.boost.BoostPurchasingViewModel
import com.prilaren.boost.active.BoostActiveViewModel
import com.prilaren.boost.completed.BoostCompletedViewModel
import com.prilaren.boost.paywall.BoostPaywallViewModel
import com.prilaren.chat.ChatViewModel
import com.prilaren.composables.AppPreview
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.debugMenu.DebugMenuViewModel
import com.prilaren.editProfile.editPrompts.EditPromptsViewModel
import com.prilaren.editProfile.home.EditProfileHomeViewModel
import com.prilaren.editProfile.interests.InterestsViewModel
import com.prilaren.editProfile.personalInformation.PersonalInfoViewModel
import com.prilaren.editProfile.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.editProfile.uploadPhoto.UploadPhotoViewModel
import com.prilaren.editProfile.verifyIdentity.VerifyIdentityViewModel
import com.prilaren.editProfile.verifyIdentity.screens.VerifyAIViewModel
import com.prilaren.filters.admirerFilters.AdmirerFiltersViewModel
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.filters.dataCollection.distanceSlider.AdmirerDistanceFiltersViewModel
import com.prilaren.filters.dataCollection.distanceSlider.PotentialsDistanceFiltersViewModel
import com.prilaren.filters.dataCollection.distanceSlider.SpeedDatingDistanceFiltersViewModel
import com.prilaren.filters.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.filters.dataCollection.doubleThumbedSlider.DoubleThumbedBottomSheetViewModel
import com.prilaren.helper.abTests.AbTestViewModel
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.home.HomeViewModel
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.home.outOfProfiles.OutOfProfilesViewModel
import com.prilaren.mutualUpSettings.MutualUpSettingsViewModel
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.notificationSettings.NotificationSettingsViewModel
import com.prilaren.seeWhoLikesMe.AdmirersViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.locked.SeeWhoLikesMeLockedViewModel
import com.prilaren.seeWhoLikesMe.premium.SeeWhoLikesMePremiumViewModel
import com.prilaren.seeWhoLikesMe.revealNotes.RevealNotesViewModel
import com.prilaren.seeWhoLikesMe.youLiked.LikeHistoryViewModel
import com.prilaren.settings.DeleteAccountInteractor
import com.prilaren.settings.SettingsViewModel
import com.prilaren.speedDating.settings.SpeedDatingSettingsViewModel
import com.prilaren.speedDating.viewModel.SpeedDatingViewModel
import com.prilaren.viewProfile.ViewProfileViewModel

/**
 * Implements the presenter view, the billing and action-sheet contracts, several interactor
 * contracts, a keyboard-visibility listener and CleverTap's `CTInboxListener`, so one activity
 * instance is the callback target for all of them.
 */
class NewMainActivity :
    FragmentActivity(),
    MainPresenter.View, BillingInteractor, MainInteractor, ActionSheetInteractor, NotesBoostsPaywallInteractor,
    EditProfileInteractor, ApplyFiltersDataCollectionInteractor, KeyboardVisibilityListener, DeleteAccountInteractor,
    CoachMarkPermissionInteractor, CTInboxListener {
    /**
     * Nullable, and every access in this file goes through safe calls. While it is null,
     * `setupComposeView` silently does nothing instead of crashing.
     */
    internal var binding: ActivityNewMainBinding? = null
    /**
     * Internal rather than private, so other code in the module that holds this activity, such as
     * the composable given `this@NewMainActivity`, can read it. Reading it before
     * `initializeViewModels` has run throws.
     */
    internal lateinit var vm: MainViewModel
    private lateinit var chatViewModel: ChatViewModel
    private lateinit var verifyAIViewModel: VerifyAIViewModel
    /**
     * Internal for the same reason as `vm`. It is assigned near the end of `initializeViewModels`,
     * so it is unavailable until that method completes.
     */
    internal lateinit var admirersViewModel: AdmirersViewModel
    private lateinit var debugMenuViewModel: DebugMenuViewModel
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var seeWhoLikesMeLockedViewModel: SeeWhoLikesMeLockedViewModel
    private lateinit var seeWhoLikesMePremiumViewModel: SeeWhoLikesMePremiumViewModel
    internal lateinit var seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    private lateinit var likeHistoryViewModel: LikeHistoryViewModel
    private lateinit var outOfProfilesViewModel: OutOfProfilesViewModel
    private lateinit var speedDatingViewModel: SpeedDatingViewModel
    private lateinit var speedDatingSettingsViewModel: SpeedDatingSettingsViewModel
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var abTestViewModel: AbTestViewModel
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var admirerDistanceSliderViewModel: AdmirerDistanceFiltersViewModel
    private lateinit var admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel
    private lateinit var admirerFiltersViewModel: AdmirerFiltersViewModel
    /**
     * Holds an `AnnualReportViewModel` despite the field name lacking the usual ViewModel suffix.
     */
    private lateinit var annualReport: AnnualReportViewModel
    /**
     * The four boost ViewModels are internal so that code in the module holding the activity can
     * read them. They are the last fields `initializeViewModels` assigns.
     */
    internal lateinit var boostActiveViewModel: BoostActiveViewModel
    internal lateinit var boostCompletedViewModel: BoostCompletedViewModel
    internal lateinit var boostPaywallViewModel: BoostPaywallViewModel
    internal lateinit var boostPurchasingViewModel: BoostPurchasingViewModel
    private lateinit var distanceSliderViewModel: PotentialsDistanceFiltersViewModel
    private lateinit var doubleThumbedBottomSheetViewModel: DoubleThumbedBottomSheetViewModel
    private lateinit var editProfileHomeViewModel: EditProfileHomeViewModel
    private lateinit var editPromptsViewModel: EditPromptsViewModel
    private lateinit var interestViewModel: InterestsViewModel
    private lateinit var mutualUpSettingsViewModel: MutualUpSettingsViewModel
    private lateinit var notesViewModel: RevealNotesViewModel
    private lateinit var notificationSettingsViewModel: NotificationSettingsViewModel
    private lateinit var personalInfoDataCollectingViewModel: PersonalInfoDataCollectingViewModel
    private lateinit var personalInfoViewModel: PersonalInfoViewModel
    private lateinit var speedDatingDistanceSliderViewModel: SpeedDatingDistanceFiltersViewModel
    private lateinit var uploadPhotoViewModel: UploadPhotoViewModel
    private lateinit var verifyIdentityViewModel: VerifyIdentityViewModel
    private lateinit var viewProfileViewModel: ViewProfileViewModel

    /**
     * Builds the Compose UI only when `freeNoteRevealedEnabled` is true. When it is false, or when
     * the binding or its `mainCompose` view is null, the ComposeView is left untouched. The method
     * depends on `abTestViewModel` already being assigned.
     */
    private fun setupComposeView() {
        if (abTestViewModel.freeNoteRevealedEnabled) {
            // Inside `apply` the receiver `this` is the ComposeView, not the activity, which is
            // why the activity is later referenced with a qualified `this`.
            binding?.mainCompose?.apply {
                // Dispose the Composition when the view tree's lifecycle is destroyed
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                // `setContent` replaces whatever composition the view held before. Calling this
                // method twice therefore swaps in fresh content rather than stacking two copies.
                setContent {
                    // `AppPreview` wraps the screen content, so everything in
                    // `SetupComposeViewContent` renders inside whatever it provides.
                    AppPreview {
                        // The label `@NewMainActivity` is required because a bare `this` here
                        // would resolve to the ComposeView from the enclosing `apply`, not to the
                        // activity the content needs.
                        SetupComposeViewContent(this@NewMainActivity)
                    }
                }
            }
        }
    }

    /**
     * Each `ViewModelProvider(this).get(...)` looks up the activity's ViewModelStore and creates
     * the instance only on the first request. A new provider object per line still yields a single
     * shared instance per class, and the same instance survives configuration changes. The order
     * of the `get` calls does not matter to one another. What matters is that the whole method
     * completes before anything reads these fields.
     */
    private fun initializeViewModels() {
        // The instance is scoped to this activity, so any fragment asking for an activity-scoped
        // `HomeViewModel` receives this same object.
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        seeWhoLikesMeLockedViewModel = ViewModelProvider(this).get(SeeWhoLikesMeLockedViewModel::class.java)
        seeWhoLikesMePremiumViewModel = ViewModelProvider(this).get(SeeWhoLikesMePremiumViewModel::class.java)
        seeWhoLikesMeViewModel = ViewModelProvider(this).get(SeeWhoLikesMeViewModel::class.java)
        mutualUpSettingsViewModel = ViewModelProvider(this).get(MutualUpSettingsViewModel::class.java)
        uploadPhotoViewModel = ViewModelProvider(this).get(UploadPhotoViewModel::class.java)
        editPromptsViewModel = ViewModelProvider(this).get(EditPromptsViewModel::class.java)
        settingsViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        likeHistoryViewModel = ViewModelProvider(this).get(LikeHistoryViewModel::class.java)
        personalInfoViewModel = ViewModelProvider(this).get(PersonalInfoViewModel::class.java)
        verifyIdentityViewModel = ViewModelProvider(this).get(VerifyIdentityViewModel::class.java)
        viewProfileViewModel = ViewModelProvider(this).get(ViewProfileViewModel::class.java)
        editProfileHomeViewModel = ViewModelProvider(this).get(EditProfileHomeViewModel::class.java)
        notificationSettingsViewModel = ViewModelProvider(this).get(NotificationSettingsViewModel::class.java)
        personalInfoDataCollectingViewModel = ViewModelProvider(this).get(PersonalInfoDataCollectingViewModel::class.java)
        interestViewModel = ViewModelProvider(this).get(InterestsViewModel::class.java)
        debugMenuViewModel = ViewModelProvider(this).get(DebugMenuViewModel::class.java)
        admirerFiltersViewModel = ViewModelProvider(this).get(AdmirerFiltersViewModel::class.java)
        admirerDoubleThumbedBottomSheetViewModel = ViewModelProvider(this).get(AdmirerDoubleThumbedBottomSheetViewModel::class.java)
        doubleThumbedBottomSheetViewModel = ViewModelProvider(this).get(DoubleThumbedBottomSheetViewModel::class.java)
        admirerDistanceSliderViewModel = ViewModelProvider(this).get(AdmirerDistanceFiltersViewModel::class.java)
        distanceSliderViewModel = ViewModelProvider(this).get(PotentialsDistanceFiltersViewModel::class.java)
        speedDatingDistanceSliderViewModel = ViewModelProvider(this).get(SpeedDatingDistanceFiltersViewModel::class.java)
        // `chatViewModel` and the other private fields are assigned here, yet nothing in this file
        // reads them after assignment.
        chatViewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        verifyAIViewModel = ViewModelProvider(this).get(VerifyAIViewModel::class.java)
        outOfProfilesViewModel = ViewModelProvider(this).get(OutOfProfilesViewModel::class.java)
        speedDatingViewModel = ViewModelProvider(this).get(SpeedDatingViewModel::class.java)
        speedDatingSettingsViewModel = ViewModelProvider(this ).get(SpeedDatingSettingsViewModel::class.java)
        // `vm` is the internal main ViewModel. Nothing else in this method depends on it, so its
        // position in the sequence is arbitrary.
        vm = ViewModelProvider(this ).get(MainViewModel::class.java)
        notesViewModel = ViewModelProvider(this ).get(RevealNotesViewModel::class.java)
        admirersViewModel = ViewModelProvider(this ).get(AdmirersViewModel::class.java)
        // This is the field `setupComposeView` reads. Because it is assigned this late in the
        // method, any call to `setupComposeView` made before this method returns would hit an
        // uninitialized lateinit.
        abTestViewModel = ViewModelProvider(this ).get(AbTestViewModel::class.java)
        accountViewModel = ViewModelProvider(this ).get(AccountViewModel::class.java)
        annualReport = ViewModelProvider(this ).get(AnnualReportViewModel::class.java)
        boostPaywallViewModel = ViewModelProvider(this ).get(BoostPaywallViewModel::class.java)
        boostCompletedViewModel = ViewModelProvider(this ).get(BoostCompletedViewModel::class.java)
        boostPurchasingViewModel = ViewModelProvider(this ).get(BoostPurchasingViewModel::class.java)
        // This is the last assignment. Once the method returns, every lateinit ViewModel field
        // declared in the class holds its activity-scoped instance.
        boostActiveViewModel = ViewModelProvider(this ).get(BoostActiveViewModel::class.java)
    }

}
