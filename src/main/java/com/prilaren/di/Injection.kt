package com.prilaren.di

import com.leanplum.LeanplumFirebaseServiceHandler
import com.prilaren.MutualFirebaseInstanceIDService
import com.prilaren.account.AccountViewModel
import com.prilaren.actionSheet.ActionSheetFragment
import com.prilaren.activity.LocationPermissionActivity
import com.prilaren.activity.SplashScreenActivity
import com.prilaren.chat.archive.ArchiveListViewModel
import com.prilaren.billing.BillingImpl
import com.prilaren.changeAppIcon.ChangeAppIconFragment
import com.prilaren.changeAppIcon.ChangeAppIconViewModel
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.datesMoved.MutualDatesMovedActivity
import com.prilaren.di.dagger.app.AppComponent
import com.prilaren.dialogFragments.MoreOptionsDialogFragment
import com.prilaren.edit.photo.AlbumListFragment
import com.prilaren.edit.photo.ImagesGridFragment
import com.prilaren.edit.photo.cropImage.CropImageActivity
import com.prilaren.editVersion3.interests.InterestsViewModel
import com.prilaren.editVersion3.uploadPhoto.uploadHelpers.CloudPhotoUploader
import com.prilaren.editVersion3.uploadPhoto.uploadHelpers.ServerPhotoUploader
import com.prilaren.editVersion3.verifyIdentity.screens.VerifyIdentity1Fragment
import com.prilaren.helper.ChatHandler
import com.prilaren.helper.ConfigHandler
import com.prilaren.helper.DatesLocationHandler
import com.prilaren.helper.PatchUserHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.ReAuthHandler
import com.prilaren.helper.SimpleUserHandler
import com.prilaren.helper.abTests.AbTestViewModel
import com.prilaren.helper.mutualcommonandnetworking.receiver.NetworkChangeReceiver
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionFragment
import com.prilaren.home.outOfProfiles.OutOfProfilesViewModel
import com.prilaren.itsmutual.ItsMutualFragment
import com.prilaren.login.LoginViewModel
import com.prilaren.login.network.MutualInterceptor
import com.prilaren.moreInfo.ConversationPromptsAdapter
import com.prilaren.nav.NewOnboardingProfileCompletePercentHandler
import com.prilaren.newOnboardingV2.OnboardingViewModel
import com.prilaren.newOnboardingV2.additionalInformation.AdditionalInformationFragment
import com.prilaren.newOnboardingV2.birthdate.BirthdateViewModel
import com.prilaren.newOnboardingV2.editText.EditTextViewModel
import com.prilaren.newOnboardingV2.height.HeightViewModel
import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import com.prilaren.newOnboardingV2.pushNotification.PushNotificationViewModel
import com.prilaren.newOnboardingV2.slider.SliderViewModel
import com.prilaren.preferences.admirerFilters.AdmirerFiltersFragment
import com.prilaren.preferences.admirerFilters.AdmirerFiltersViewModel
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.receivers.MutualFirebaseMessagingService
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.locked.SeeWhoLikesMeLockedViewModel
import com.prilaren.seeWhoLikesMe.premium.SeeWhoLikesMePremiumViewModel
import com.prilaren.seeWhoLikesMe.youLiked.YouLikedViewModel
import com.prilaren.service.LocationHandler
import com.prilaren.speedDating.declineRequest.SpeedDatingDeclineRequestFragment
import com.prilaren.speedDating.incomingRequest.SpeedDatingIncomingRequestFragment
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import com.prilaren.speedDating.requestPending.SpeedDatingRequestPendingFragment
import com.prilaren.speedDating.settings.SpeedDatingSettingsFragment
import com.prilaren.speedDating.settings.notifications.SpeedDatingNotificationsFragment
import com.prilaren.speedDating.settings.notifications.SpeedDatingNotificationsViewModel
import com.prilaren.speedDating.settings.profileCard.SpeedDatingProfileCardFragment
import com.prilaren.speedDating.settings.profileCard.SpeedDatingProfileCardViewModel
import com.prilaren.speedDating.requestPending.SpeedDatingRequestPendingViewModel
import com.prilaren.boost.completed.BoostCompletedViewModel
import com.prilaren.events.eventTicket.EventTicketViewModel
import com.prilaren.annualReport.landingScreen.AnnualReportLandingScreenViewModel
import com.prilaren.ui.AdmirerViewProfileActivity
import com.prilaren.ui.fragments.ProfileViewHolder
import com.prilaren.ui.fragments.SwipeFragment
import com.prilaren.unmatch.UnmatchFragment
import com.prilaren.user.UserRepository
import com.prilaren.viewProfile.ViewProfileFragment
import com.prilaren.wardhop.WardhopFragment

/**
 * A process-wide holder that lets classes call inject(this) without a reference to the component.
 * Each overload only forwards to the AppComponent method with the same parameter type. Supporting
 * a new class needs a matching method on AppComponent as well as an overload here.
 */
object Injection {

    /**
     * Not a stored field. Each read asks appComponent again, so it fails the same way before
     * appComponent is set. Whether repeated reads return the same instance is decided by the
     * component, not here.
     */
    val userRepository: UserRepository
        get() = appComponent.userRepository()

    /**
     * Must be assigned before any inject call or any read of userRepository. Otherwise Kotlin
     * throws UninitializedPropertyAccessException, not a null error. Being a var, it can be
     * reassigned, and later calls then go to the new component.
     */
    lateinit var appComponent: AppComponent

    /**
     * The overload is picked at compile time from the argument's static type, not its runtime
     * class. A subclass passed here as ViewProfileFragment goes through this overload, and Dagger
     * members injection fills only the members known for the declared type. Fields declared only
     * in the subclass would stay unset unless it gets its own overload.
     */
    fun inject(fragment: ViewProfileFragment) { appComponent.inject(fragment) }
    fun inject(fragment: WardhopFragment) { appComponent.inject(fragment) }
    fun inject(activity: AdmirerViewProfileActivity) { appComponent.inject(activity) }
    fun inject(adapter: ConversationPromptsAdapter) { appComponent.inject(adapter) }
    fun inject(fragment: AdditionalInformationFragment) { appComponent.inject(fragment) }
    fun inject(fragment: MoreOptionsDialogFragment) { appComponent.inject(fragment) }
    fun inject(fragment: SwipeFragment) { appComponent.inject(fragment) }
    fun inject(fragment: AlbumListFragment) { appComponent.inject(fragment) }
    fun inject(fragment: UnmatchFragment) { appComponent.inject(fragment) }
    fun inject(fragment: com.prilaren.commentModal.receiveComment.ReceivedCommentModalDialogFragment) { appComponent.inject(fragment) }
    fun inject(fragment: SpeedDatingDeclineRequestFragment) { appComponent.inject(fragment) }
    fun inject(fragment: ImagesGridFragment) { appComponent.inject(fragment) }
    fun inject(fragment: SpeedDatingProfileCardFragment) { appComponent.inject(fragment) }
    fun inject(fragment: ItsMutualFragment) { appComponent.inject(fragment) }
    fun inject(fragment: AdmirerFiltersFragment) { appComponent.inject(fragment) }
    fun inject(service: LocationHandler) { appComponent.inject(service) }
    fun inject(uploader: ServerPhotoUploader) { appComponent.inject(uploader) }
    fun inject(uploader: CloudPhotoUploader) { appComponent.inject(uploader) }
    fun inject(activity: LocationPermissionActivity) { appComponent.inject(activity) }
    fun inject(activity: SplashScreenActivity) { appComponent.inject(activity) }
    fun inject(viewHolder: ProfileViewHolder) { appComponent.inject(viewHolder) }
    /**
     * View models take injection through these calls rather than through their constructors, so
     * their injected members are unset until inject runs. Reading them earlier, for example during
     * property initialisation, would hit uninitialised fields.
     */
    fun inject(model: EditTextViewModel) { appComponent.inject(model) }
    fun inject(model: YouLikedViewModel) { appComponent.inject(model) }
    fun inject(model: SpeedDatingProfileCardViewModel) { appComponent.inject(model) }
    fun inject(model: SpeedDatingRequestPendingViewModel) { appComponent.inject(model) }
    fun inject(model: BoostCompletedViewModel) { appComponent.inject(model) }
    fun inject(model: EventTicketViewModel) { appComponent.inject(model) }
    fun inject(model: AnnualReportLandingScreenViewModel) { appComponent.inject(model) }
    fun inject(model: SpeedDatingNotificationsViewModel) { appComponent.inject(model) }
    fun inject(model: SeeWhoLikesMePremiumViewModel) { appComponent.inject(model) }
    fun inject(model: OutOfProfilesViewModel) { appComponent.inject(model) }
    fun inject(model: AdmirerDoubleThumbedBottomSheetViewModel) { appComponent.inject(model) }
    fun inject(model: AdmirerDistanceSliderBottomSheetViewModel) { appComponent.inject(model) }
    fun inject(model: AdmirerFiltersViewModel) { appComponent.inject(model) }
    fun inject(model: SeeWhoLikesMeViewModel) { appComponent.inject(model) }
    fun inject(model: SliderViewModel) { appComponent.inject(model) }
    fun inject(model: ChatListViewModel) { appComponent.inject(model) }
    fun inject(model: ArchiveListViewModel) { appComponent.inject(model) }
    fun inject(model: PushNotificationViewModel) { appComponent.inject(model) }
    fun inject(model: com.prilaren.onboarding.pushNotification.PushNotificationViewModel) { appComponent.inject(model) }
    fun inject(model: SelectableListViewModel) { appComponent.inject(model) }
    fun inject(model: InterestsViewModel) { appComponent.inject(model) }
    fun inject(model: OnboardingViewModel) { appComponent.inject(model) }
    fun inject(model: com.prilaren.onboarding.OnboardingViewModel) { appComponent.inject(model) }
    fun inject(model: BirthdateViewModel) { appComponent.inject(model) }
    fun inject(model: HeightViewModel) { appComponent.inject(model) }
    fun inject(model: LoginViewModel) { appComponent.inject(model) }
    fun inject(model: SpeedDatingListViewModel) { appComponent.inject(model) }
    fun inject(model: SeeWhoLikesMeLockedViewModel) { appComponent.inject(model) }
    fun inject(model: AccountViewModel) { appComponent.inject(model) }
    fun inject(model: ChangeAppIconViewModel) { appComponent.inject(model) }
    fun inject(model: AbTestViewModel) { appComponent.inject(model) }

    fun inject(navigator: NewOnboardingProfileCompletePercentHandler) { appComponent.inject(navigator) }

    /**
     * Receivers, services, interceptors and handlers below are injected the same way. They must
     * call this before touching injected members. Calling it again re-injects the members from the
     * current component.
     */
    fun inject(receiver: NetworkChangeReceiver) { appComponent.inject(receiver) }
    fun inject(receiver: com.prilaren.receiver.NetworkChangeReceiver) { appComponent.inject(receiver) }
    fun inject(billing: BillingImpl) { appComponent.inject(billing) }
    fun inject(activity: CropImageActivity) { appComponent.inject(activity) }
    fun inject(activity: MutualDatesMovedActivity) { appComponent.inject(activity) }

    fun inject(interceptor: MutualInterceptor) { appComponent.inject(interceptor) }
    fun inject(service: MutualFirebaseInstanceIDService) { appComponent.inject(service) }
    fun inject(service: MutualFirebaseMessagingService) { appComponent.inject(service) }

    fun inject(fragment: CoachMarkPermissionFragment) { appComponent.inject(fragment) }
    fun inject(fragment: SpeedDatingSettingsFragment) { appComponent.inject(fragment) }
    fun inject(fragment: SpeedDatingRequestPendingFragment) { appComponent.inject(fragment) }
    fun inject(fragment: SpeedDatingIncomingRequestFragment) { appComponent.inject(fragment) }
    fun inject(fragment: VerifyIdentity1Fragment) { appComponent.inject(fragment) }
    fun inject(fragment: ActionSheetFragment) { appComponent.inject(fragment)}
    fun inject(fragment: SpeedDatingNotificationsFragment) { appComponent.inject(fragment)}
    fun inject(fragment: ChangeAppIconFragment) { appComponent.inject(fragment) }

    fun inject(handler: DatesLocationHandler) { appComponent.inject(handler)}
    fun inject(handler: ChatHandler) { appComponent.inject(handler)}
    fun inject(handler: ConfigHandler) { appComponent.inject(handler)}
    fun inject(handler: SimpleUserHandler) { appComponent.inject(handler)}
    fun inject(handler: PatchUserHandler) { appComponent.inject(handler)}
    fun inject(handler: PremiumHandler) { appComponent.inject(handler)}
    fun inject(handler: ReAuthHandler) { appComponent.inject(handler) }
    fun inject(handler: LeanplumFirebaseServiceHandler) { appComponent.inject(handler)}

    // The older delete flow's reason screens.
    fun inject(fragment: com.prilaren.deleteAccount.fragments.AppBuggyFragment) { appComponent.inject(fragment) }
    fun inject(fragment: com.prilaren.deleteAccount.fragments.OtherFragment) { appComponent.inject(fragment) }
    fun inject(activity: com.prilaren.activity.UnMatchActivity) { appComponent.inject(activity) }
    fun inject(model: com.prilaren.onboarding.birthdate.BirthdateViewModel) { appComponent.inject(model) }
    // Profile part, other version
    fun inject(fragment: com.prilaren.edit.photo.CropImageFragment) { appComponent.inject(fragment) }
    fun inject(fragment: com.prilaren.editProfile.verifyIdentity.screens.VerifyIdentity1Fragment) { appComponent.inject(fragment) }
    // Other versions' see-who-likes-me, notes, boost, YSA and annual report screens.
    fun inject(model: com.prilaren.seeWhoLikesMe.AdmirersViewModel) { appComponent.inject(model) }
    fun inject(model: com.prilaren.seeWhoLikesMe.youLiked.LikeHistoryViewModel) { appComponent.inject(model) }
    fun inject(model: com.prilaren.commentModal.sendCommnet.ComposeCommentViewModel) { appComponent.inject(model) }
    fun inject(model: com.prilaren.annualReport.AnnualReportViewModel) { appComponent.inject(model) }
    fun inject(model: com.prilaren.boost.active.BoostActiveViewModel) { appComponent.inject(model) }
    fun inject(model: com.prilaren.boost.paywall.BoostPaywallViewModel) { appComponent.inject(model) }
    fun inject(model: com.prilaren.ysaPromotion.YSAPromotionViewModel) { appComponent.inject(model) }
    fun inject(fragment: com.prilaren.commentModal.sendCommnet.ComposeCommentModalDialogFragment) { appComponent.inject(fragment) }
    // The other version's screens of com.prilaren.ui (ItsMutual, paywall, notes purchase, send note).
    fun inject(activity: com.prilaren.ui.ItsMutualActivity) { appComponent.inject(activity) }
    fun inject(activity: com.prilaren.ui.PaywallActivity) { appComponent.inject(activity) }
    fun inject(activity: com.prilaren.ui.NotesPurchaseActivity) { appComponent.inject(activity) }
    fun inject(activity: com.prilaren.ui.NotesPurchaseStockActivity) { appComponent.inject(activity) }
    fun inject(activity: com.prilaren.ui.SendNoteActivity) { appComponent.inject(activity) }
    // The other version's welcome screens.
    fun inject(activity: com.prilaren.welcome.AccountCreatedActivity) { appComponent.inject(activity) }
    // The other version's travel-mode screen.
    fun inject(activity: com.prilaren.ui.WardHopActivity) { appComponent.inject(activity) }
    // The legacy profile screen and its more-info panel.
    fun inject(activity: com.prilaren.ui.ViewProfileActivity) { appComponent.inject(activity) }
    fun inject(fragment: com.prilaren.moreInfo.AboutUserFragment) { appComponent.inject(fragment) }
    // The other version's premium settings screen.
    fun inject(activity: com.prilaren.ui.MutualUpSettingsActivity) { appComponent.inject(activity) }
    // The first onboarding navigator, whose destinations the edit-profile fragment screen opens.
    fun inject(navigator: com.prilaren.nav.NewOnboardingV2Navigator) { appComponent.inject(navigator) }
    fun inject(model: com.prilaren.boost.BoostPurchasingViewModel) { appComponent.inject(model) }
    // The other version's likes-and-notes tab, its reveal-notes screen and the like history.
    fun inject(fragment: com.prilaren.likeHistory.LikeHistoryFragment) { appComponent.inject(fragment) }
    fun inject(fragment: com.prilaren.seeWhoLikesMe.likesAndNotes.LikesAndNotesFragment) { appComponent.inject(fragment) }
    fun inject(model: com.prilaren.seeWhoLikesMe.revealNotes.RevealNotesViewModel) { appComponent.inject(model) }
    fun inject(model: com.prilaren.filters.dataCollection.distanceSlider.AdmirerDistanceFiltersViewModel) { appComponent.inject(model) }
    // The older main screen's settings drawer.
    fun inject(fragment: com.prilaren.ui.fragments.DrawerFragment) { appComponent.inject(fragment) }
    // The other version's edit-profile photo uploaders.
    fun inject(uploader: com.prilaren.editProfile.uploadPhoto.uploadHelpers.CloudPhotoUploader) { appComponent.inject(uploader) }
    fun inject(uploader: com.prilaren.editProfile.uploadPhoto.uploadHelpers.ServerPhotoUploader) { appComponent.inject(uploader) }
    // The potentials distance sheet's view model (the other version's filters).
    fun inject(model: com.prilaren.filters.dataCollection.distanceSlider.PotentialsDistanceFiltersViewModel) { appComponent.inject(model) }
    // The other version's speed dating (its landing screen and the other main screen create it).
    fun inject(model: com.prilaren.speedDating.viewModel.SpeedDatingViewModel) { appComponent.inject(model) }

}
