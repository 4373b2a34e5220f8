/*
 * Builds the app-wide Dagger graph: the Component annotation gathers the binding modules, the
 * nested Builder takes the Application instance and creates the component, and the body lists the
 * entry points for code that does not use constructor injection. Those entry points come in two
 * kinds. Provision members (the API and two repositories) return graph objects on demand.
 * Members-injection methods fill the injected fields of objects that the platform or other code
 * created. The component must be built, with its Application set, before any of these are called,
 * and Singleton-scoped bindings are shared by every caller of the same component instance.
 */
package com.prilaren.di.dagger.app

import android.app.Application

import com.leanplum.LeanplumFirebaseServiceHandler
import com.prilaren.MutualApplication
import com.prilaren.MutualFirebaseInstanceIDService
import com.prilaren.account.AccountFragmentModule
import com.prilaren.account.AccountViewModel
import com.prilaren.actionSheet.ActionSheetFragment
import com.prilaren.activity.LocationPermissionActivity
import com.prilaren.activity.SplashScreenActivity
import com.prilaren.billing.BillingImpl
import com.prilaren.changeAppIcon.ChangeAppIconFragment
import com.prilaren.changeAppIcon.ChangeAppIconViewModel
import com.prilaren.api.FiltersApiModule
import com.prilaren.api.FiltersNetworkModule
import com.prilaren.chat.ChatFragmentModule
import com.prilaren.chat.archive.ArchiveFragmentModule
import com.prilaren.chat.chatList.ChatListFragmentModule
import com.prilaren.chat.archive.ArchiveListViewModel
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.commentModal.CommentModalDialogFragmentModule
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryFragmentModule
import com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail.ExperienceFullDetailFragmentModule
import com.prilaren.dates.datessdk.experiences.browse.filteredExperiences.FilteredDatesFragmentModule
import com.prilaren.dates.datessdk.experiences.browse.filters.ExperiencesFiltersFragmentModule
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationFragmentModule
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainFragmentModule
import com.prilaren.dates.datessdk.experiences.browse.search.SearchDatesFragmentModule
import com.prilaren.dates.datessdk.experiences.checkout.pay.addCard.AddCardFragmentModule
import com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments.SavedPaymentsFragmentModule
import com.prilaren.dates.datessdk.experiences.checkout.purchaseComplete.PurchaseCompleteFragmentModule
import com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase.ReviewPurchaseFragmentModule
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountFragmentModule
import com.prilaren.dates.datessdk.experiences.purchased.receipt.ReceiptFragmentModule
import com.prilaren.dates.datessdk.experiences.purchased.redeem.RedeemFragmentModule
import com.prilaren.dates.datessdk.experiences.purchased.settings.ExperienceSettingsFragmentModule
import com.prilaren.dates.datessdk.experiences.purchased.settings.notifications.ExperienceNotificationsFragmentModule
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.DatesApiModule
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesNetworkModule
import com.prilaren.dates.datessdk.zeroLatLng.ZeroLatLngActivityModule
import com.prilaren.datesMoved.MutualDatesMovedActivity
import com.prilaren.di.dagger.activity.DebugMenuFragmentModule
import com.prilaren.di.dagger.activity.LoginActivityModule
import com.prilaren.di.dagger.activity.NewOnboardingMainActivityModule
import com.prilaren.di.dagger.activity.NotificationsActivityModule
import com.prilaren.di.dagger.activity.VideoCallActivityModule
import com.prilaren.di.dagger.fragment.BirthdateFragmentModule
import com.prilaren.di.dagger.fragment.HeightFragmentModule
import com.prilaren.di.dagger.fragment.InterestsFragmentModule
import com.prilaren.di.dagger.fragment.ReconnectInstagramDialogFragmentModule
import com.prilaren.di.dagger.fragment.UploadPhotoFragmentModule
import com.prilaren.di.dagger.fragment.VerifyIdentityFragmentModule
import com.prilaren.dialogFragments.MoreOptionsDialogFragment
import com.prilaren.dialogFragments.learnMoreAboutBoosts.LearnMoreAboutBoostsFragmentModule
import com.prilaren.dialogFragments.learnMoreAboutNotes.LearnMoreAboutNotesFragmentModule
import com.prilaren.edit.photo.AlbumListFragment
import com.prilaren.edit.photo.ImagesGridFragment
import com.prilaren.edit.photo.cropImage.CropImageActivity
import com.prilaren.editVersion3.aboutYou.AboutYouFragmentModule
import com.prilaren.editVersion3.aboutYou.answerPrompt.AnswerPromptFragmentModule
import com.prilaren.editVersion3.home.EditProfileHomeFragmentModule
import com.prilaren.editVersion3.interests.InterestsViewModel
import com.prilaren.editVersion3.personalInformation.PersonalInfoFragmentModule
import com.prilaren.editVersion3.uploadPhoto.uploadHelpers.CloudPhotoUploader
import com.prilaren.editVersion3.uploadPhoto.uploadHelpers.ServerPhotoUploader
import com.prilaren.editVersion3.verifyIdentity.screens.VerifyIdentity1Fragment
import com.prilaren.freeTrial.FreeTrialActivityModule
import com.prilaren.helper.ChatHandler
import com.prilaren.helper.ConfigHandler
import com.prilaren.helper.DatesLocationHandler
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PatchUserHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.ReAuthHandler
import com.prilaren.helper.SimpleUserHandler
import com.prilaren.helper.abTests.AbTestViewModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.LeanplumModule
import com.prilaren.helper.mutualcommonandnetworking.daggerInjection.ResourceProviderModule
import com.prilaren.helper.mutualcommonandnetworking.daggerInjection.SimpleUserModule
import com.prilaren.helper.mutualcommonandnetworking.getEmail.GetEmailFragmentModule
import com.prilaren.helper.mutualcommonandnetworking.login.LoginFragmentModule
import com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth.FirebaseAuthActivityModule
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationApiModule
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationNetworkModule
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousApiModule
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousNetworkModule
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsApiModule
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsNetworkModule
import com.prilaren.helper.mutualcommonandnetworking.receiver.NetworkChangeReceiver
import com.prilaren.home.HomeFragmentModule
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionFragment
import com.prilaren.home.outOfProfiles.OutOfProfilesViewModel
import com.prilaren.itsmutual.ItsMutualFragment
import com.prilaren.linkAccounts.LinkAccountsActivityModule
import com.prilaren.login.LoginViewModel
import com.prilaren.login.network.MutualInterceptor
import com.prilaren.mediaPreview.MediaPreviewActivityModule
import com.prilaren.mediaPreview.MediaPreviewFragmentModule
import com.prilaren.moreInfo.ConversationPromptsAdapter
import com.prilaren.moreInfo.aboutUser.AboutUserFragmentModule
import com.prilaren.mutualUpSettings.MutualUpSettingsFragmentModule
import com.prilaren.nav.NewOnboardingProfileCompletePercentHandler
import com.prilaren.newMain.NewMainActivityModule
import com.prilaren.newOnboardingV2.OnboardingViewModel
import com.prilaren.newOnboardingV2.additionalInformation.AdditionalInformationFragment
import com.prilaren.newOnboardingV2.birthdate.BirthdateViewModel
import com.prilaren.newOnboardingV2.editText.EditTextViewModel
import com.prilaren.newOnboardingV2.editText.OnboardingEditTextFragmentModule
import com.prilaren.newOnboardingV2.height.HeightViewModel
import com.prilaren.newOnboardingV2.list.OnboardingListFragmentModule
import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import com.prilaren.newOnboardingV2.mutualUpPromotion.MutualUpPromotionModule
import com.prilaren.newOnboardingV2.pushNotification.PushNotificationFragmentModule
import com.prilaren.newOnboardingV2.pushNotification.PushNotificationViewModel
import com.prilaren.newOnboardingV2.slider.OnboardingSliderFragmentModule
import com.prilaren.newOnboardingV2.slider.SliderViewModel
import com.prilaren.notesPaywall.NotesPaywalFragmentModule
import com.prilaren.notificationSettings.NotificationSettingsFragmentModule
import com.prilaren.preferences.PreferencesFragmentModule
import com.prilaren.preferences.admirerFilters.AdmirerFiltersFragment
import com.prilaren.preferences.admirerFilters.AdmirerFiltersViewModel
import com.prilaren.preferences.dataCollection.checkList.CheckListFragmentModule
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderFragmentModule
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedSliderFragmentModule
import com.prilaren.promoEvents.PromoEventsFragmentModule
import com.prilaren.receivers.MutualFirebaseMessagingService
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeFragmentModule
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.locked.SeeWhoLikesMeLockedViewModel
import com.prilaren.seeWhoLikesMe.premium.SeeWhoLikesMePremiumViewModel
import com.prilaren.seeWhoLikesMe.youLiked.YouLikedViewModel
import com.prilaren.service.LocationHandler
import com.prilaren.service.MutualApi
import com.prilaren.settings.SettingsFragmentModule
import com.prilaren.speedDating.SpeedDatingFragmentModule
import com.prilaren.speedDating.declineRequest.SpeedDatingDeclineRequestFragment
import com.prilaren.speedDating.incomingRequest.SpeedDatingIncomingRequestFragment
import com.prilaren.speedDating.list.SpeedDatingListFragmentModule
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import com.prilaren.speedDating.network.SpeedDatingModule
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
import com.prilaren.swipeDailyLimit.OutOfSwipesFragmentModule
import com.prilaren.ui.AdmirerViewProfileActivity
import com.prilaren.ui.fragments.ProfileViewHolder
import com.prilaren.ui.fragments.SwipeFragment
import com.prilaren.ui.paywall.PaywallActivityModule
import com.prilaren.unmatch.UnmatchFragment
import com.prilaren.user.UserRepository
import com.prilaren.videoCall.agora.AgoraRepository
import com.prilaren.videoCall.answerCall.VideoCallAnswerActivityModule
import com.prilaren.videoCall.rateCall.CallRatingFragmentModule
import com.prilaren.viewProfile.ViewProfileFragment
import com.prilaren.wardhop.WardhopFragment
import com.prilaren.welcome.WelcomeActivityModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

/**
 * Dagger merges every listed module into one graph, so apart from multibinding contributions such
 * as the IntoSet Cache entry, each key may be bound only once across all of them.
 * com.prilaren.di.dagger.app.ExperiencesNetworkModule is written in full although it lives in this
 * package, because in Kotlin the explicit import of the dates SDK class with that simple name
 * takes priority over same-package names. Unimported names such as AgoraModule or HandlerModule
 * resolve from this package. AndroidInjectionModule and AndroidSupportInjectionModule from
 * dagger.android supply the injector maps that dagger.android dispatches Android types through.
 */
@Component(
    modules = [
        ApiModule::class,
        DatesApiModule::class,
        AppModule::class,
        ApiModule::class,
        AgoraModule::class,
        UserModule::class,
        PusherModule::class,
        FlagSuspensionNotificationModule::class,
        ExperiencesNetworkModule::class,
        OutOfSwipesFragmentModule.Builder::class,
        PromptModule::class,
        SpeedDatingModule::class,
        CameraModule::class,
        ChatModule::class,
        NavigatorModule::class,
        TagModule::class,
        PremiumModule::class,
        PromoModule::class,
        PromoApiModule::class,
        PotentialMatchModule::class,
        AndroidInjectionModule::class,
        AndroidSupportInjectionModule::class,
        LoginActivityModule.Builder::class,
        DebugMenuFragmentModule.Builder::class,
        OnboardingEditTextFragmentModule.Builder::class,
        OnboardingListFragmentModule.Builder::class,
        ExperienceAccountFragmentModule.Builder::class,
        ExperienceSettingsFragmentModule.Builder::class,
        ExperienceNotificationsFragmentModule.Builder::class,
        ExperienceFullDetailFragmentModule.Builder::class,
        OnboardingSliderFragmentModule.Builder::class,
        SearchDatesFragmentModule.Builder::class,
        PurchaseCompleteFragmentModule.Builder::class,
        ZeroLatLngActivityModule.Builder::class,
        FirebaseAuthActivityModule.Builder::class,
        BirthdateFragmentModule.Builder::class,
        HeightFragmentModule.Builder::class,
        UploadPhotoFragmentModule.Builder::class,
        AboutYouFragmentModule.Builder::class,
        InterestsFragmentModule.Builder::class,
        DistanceSliderFragmentModule.Builder::class,
        DoubleThumbedSliderFragmentModule.Builder::class,
        CheckListFragmentModule.Builder::class,
        VerifyIdentityFragmentModule.Builder::class,
        NewOnboardingMainActivityModule.Builder::class,
        MediaPreviewActivityModule.Builder::class,
        MediaPreviewFragmentModule.Builder::class,
        MutualUpPromotionModule.Builder::class,
        ReconnectInstagramDialogFragmentModule.Builder::class,
        DatesMainFragmentModule.Builder::class,
        AllDatesWithinCategoryFragmentModule.Builder::class,
        ExperiencesFiltersFragmentModule.Builder::class,
        AddCardFragmentModule.Builder::class,
        SavedPaymentsFragmentModule.Builder::class,
        RedeemFragmentModule.Builder::class,
        ReceiptFragmentModule.Builder::class,
        ExperiencesLocationFragmentModule.Builder::class,
        ReviewPurchaseFragmentModule.Builder::class,
        GetEmailFragmentModule.Builder::class,
        HandlerModule::class,
        AdvanceFilteringModule::class,
        SimpleUserModule::class,
        ResourceProviderModule::class,
        VideoCallActivityModule.Builder::class,
        VideoCallAnswerActivityModule.Builder::class,
        CallRatingFragmentModule.Builder::class,
        PromoEventsFragmentModule.Builder::class,
        NotificationSettingsFragmentModule.Builder::class,
        LinkAccountsActivityModule.Builder::class,
        NotificationsActivityModule.Builder::class,
        NewMainActivityModule.Builder::class,
        ChatListFragmentModule.Builder::class,
        HomeFragmentModule.Builder::class,
        ChatFragmentModule.Builder::class,
        WelcomeActivityModule.Builder::class,
        PushNotificationFragmentModule.Builder::class,
        FilteredDatesFragmentModule.Builder::class,
        PreferencesFragmentModule.Builder::class,
        SettingsFragmentModule.Builder::class,
        AccountFragmentModule.Builder::class,
        SeeWhoLikesMeFragmentModule.Builder::class,
        AuthenticationApiModule::class,
        AuthenticationNetworkModule::class,
        SettingsApiModule::class,
        FiltersApiModule::class,
        SettingsNetworkModule::class,
        FiltersNetworkModule::class,
        ArchiveFragmentModule.Builder::class,
        FreeTrialActivityModule.Builder::class,
        MutualUpSettingsFragmentModule.Builder::class,
        MiscellaneousApiModule::class,
        MiscellaneousNetworkModule::class,
        EditProfileHomeFragmentModule.Builder::class,
        PersonalInfoFragmentModule.Builder::class,
        AnswerPromptFragmentModule.Builder::class,
        NotesPaywalFragmentModule.Builder::class,
        CommentModalDialogFragmentModule.Builder::class,
        LoginFragmentModule.Builder::class,
        AboutUserFragmentModule.Builder::class,
        LearnMoreAboutBoostsFragmentModule.Builder::class,
        LearnMoreAboutNotesFragmentModule.Builder::class,
        PaywallActivityModule.Builder::class,
        SpeedDatingFragmentModule.Builder::class,
        SpeedDatingListFragmentModule.Builder::class,
        PusherModule::class,
        MelviNiaModule::class,
        LeanplumModule::class,
        // The other version's dates screens (experiences.*), started by its main screen and drawer.
        com.prilaren.di.dagger.app.ExperiencesNetworkModule::class,
        com.prilaren.di.dagger.activity.ExperiencesMainActivityModule.Builder::class,
        com.prilaren.experiences.browse.filters.ExperiencesFiltersFragmentModule.Builder::class,
        com.prilaren.experiences.browse.Location.location.ExperiencesLocationFragmentModule.Builder::class,
        com.prilaren.experiences.browse.experienceFullDetail.ExperienceFullDetailActivityModule.Builder::class,
        // The older delete flow's final screen and reason fragments.
        com.prilaren.di.dagger.activity.DeleteAccountFinalScreenModule.Builder::class,
        com.prilaren.di.dagger.fragment.DeleteAccountReasonFragmentsModule.Builder::class,
        // The legacy onboarding's promotion screen (onboarding.mutualUpPromotion).
        com.prilaren.onboarding.mutualUpPromotion.MutualUpPromotionModule.Builder::class,
        // The e-mail dialog of the app's help (dialogFragments.getEmail), which the reason screens open.
        com.prilaren.di.dagger.fragment.GetEmailDialogFragmentModule.Builder::class,
        // The other version's chat screen (chat.ChatActivity), which its chat list opens.
        com.prilaren.di.dagger.activity.ChatActivityModule.Builder::class,
        // The other version's debug screen (debugMenu.DebugMenuActivity), which its drawer opens.
        com.prilaren.di.dagger.activity.DebugMenuActivityModule.Builder::class,
        // The other version's edit-profile screen and its tag picker.
        com.prilaren.di.dagger.activity.EditProfileActivityModule.Builder::class,
        com.prilaren.di.dagger.activity.TagViewActivityModule.Builder::class,
        // The profile part's list-based edit screens (editVersion3).
        com.prilaren.di.dagger.activity.PersonalInformationActivityModule.Builder::class,
        com.prilaren.di.dagger.activity.EditProfileListActivityModule.Builder::class,
        // The other version's chat list (ui.ChatListActivity) and its archive screen (chat.archive.ArchiveActivity).
        com.prilaren.di.dagger.activity.ChatListActivityModule.Builder::class,
        com.prilaren.di.dagger.activity.ArchiveActivityModule.Builder::class,
        // The legacy onboarding host.
        com.prilaren.di.dagger.activity.OnboardingMainActivityModule.Builder::class,
        com.prilaren.di.dagger.activity.MainActivityModule.Builder::class,
        com.prilaren.di.dagger.activity.ZeroLatLngActivityModule.Builder::class,
        // The other version's prompt screens (editProfile.editPrompts); its photo and identity
        // fragments are injected beside them in the graph.
        com.prilaren.editProfile.editPrompts.EditPromptsFragmentModule.Builder::class,
        com.prilaren.editProfile.editPrompts.answerPrompt.AnswerPromptFragmentModule.Builder::class,
        // The other version's filters screen (the graph's navigation_filters).
        com.prilaren.filters.FiltersFragmentModule.Builder::class,
        com.prilaren.main.MainActivityModule.Builder::class
    ]
)
/**
 * Gives the component the Singleton scope, which Dagger requires before it accepts the
 * Singleton-scoped bindings in AppModule, CameraModule, ChatModule and
 * FlagSuspensionNotificationModule. Each such binding is created on first request and reused for
 * the life of this component instance, so a second built component would hold its own copies.
 */
@Singleton
interface AppComponent {

    // Dagger generates the class behind this interface, and callers chain application(...) and
    // then build(). Because Application is the only instance supplied from outside, everything
    // else in the graph must come from the listed modules or from Inject-annotated constructors.
    @Component.Builder
    interface Builder {

        /**
         * Returns the new component. The generated builder throws IllegalStateException here if
         * application was never set, because a BindsInstance parameter of non-null type is
         * required.
         */
        fun build(): AppComponent

        /**
         * Puts the given Application into the graph under exactly the Application key, which
         * AppModule.provideExternalNavUtil reads. Dagger matches keys by exact type, so parameters
         * typed Context, like CameraModule's, need a separate binding from one of the listed
         * modules. Returns the builder for chaining.
         */
        @BindsInstance
        fun application(application: Application): Builder
    }

    // As a Kotlin val, this compiles to a getter that Dagger treats as a provision method, so
    // reading component.mutualApi returns the graph's IMutualApi binding on demand rather than
    // injecting it.
    @Deprecated("Code should be refactored to not need this, eg. use constructor injection or .inject()")
    val mutualApi: MutualApi.IMutualApi

    // Provision methods: each call asks the graph for the type, so whether repeated calls return
    // one shared instance depends on the scope of the binding behind it, not on these
    // declarations.
    fun agoraRepository(): AgoraRepository
    fun userRepository(): UserRepository

    // Members-injection methods start here. Dagger assigns the injectable fields and methods of an
    // instance created elsewhere, for example by the Android framework, and returns nothing. The
    // overload is chosen by the argument's compile-time type, and only members declared on that
    // type and its supertypes are injected. A subclass passed here therefore keeps its own
    // injected members unset.
    fun inject(activity: LocationPermissionActivity)
    // By default Android instantiates activities through a no-argument constructor, so they cannot
    // receive graph objects through a constructor and must be passed here. The call has to come
    // before any injected field is read.
    fun inject(activity: SplashScreenActivity)
    // LeanplumFirebaseServiceHandler is a Leanplum library class, so this method can fill only
    // injectable members that the class itself declares.
    fun inject(handler: LeanplumFirebaseServiceHandler)
    fun inject(activity: CropImageActivity)
    // Fragments need a public no-argument constructor so the FragmentManager can recreate them
    // after a configuration change or process death. A recreated fragment is a new object and must
    // be injected again.
    fun inject(fragment: ActionSheetFragment)
    fun inject(fragment: MoreOptionsDialogFragment)
    fun inject(fragment: AlbumListFragment)
    fun inject(fragment: ImagesGridFragment)
    fun inject(fragment: VerifyIdentity1Fragment)
    // The editVersion3 photo uploaders are filled here. The editProfile package has uploaders with
    // the same simple names, and they need their own overloads near the end of this interface
    // because an overload fills only its exact declared type.
    fun inject(uploader: CloudPhotoUploader)
    fun inject(uploader: ServerPhotoUploader)
    // A view holder is created by its adapter, outside the graph, so each holder object needs its
    // own call before its injected fields are usable.
    fun inject(viewHolder: ProfileViewHolder)
    // Two OnboardingViewModel classes from different packages get separate overloads. Kotlin
    // resolves the call by the argument's static type. The fully qualified one is the
    // com.prilaren.onboarding class, not the imported newOnboardingV2 one.
    fun inject(model: OnboardingViewModel)
    fun inject(model: com.prilaren.onboarding.OnboardingViewModel)
    // View models in this run take their dependencies through inject rather than a constructor, so
    // their injected fields are unset until the call is made. A lateinit field read before then
    // throws UninitializedPropertyAccessException.
    fun inject(model: AdmirerFiltersViewModel)
    fun inject(model: AdmirerDistanceSliderBottomSheetViewModel)
    fun inject(model: AdmirerDoubleThumbedBottomSheetViewModel)
    fun inject(model: BirthdateViewModel)
    fun inject(model: EditTextViewModel)
    fun inject(model: HeightViewModel)
    fun inject(model: PushNotificationViewModel)
    // The com.prilaren.onboarding PushNotificationViewModel shares its simple name with the
    // imported newOnboardingV2 class above it, so it is spelled out in full.
    fun inject(model: com.prilaren.onboarding.pushNotification.PushNotificationViewModel)
    fun inject(model: SelectableListViewModel)
    fun inject(model: SliderViewModel)
    fun inject(model: InterestsViewModel)
    fun inject(model: ChatListViewModel)
    fun inject(model: ArchiveListViewModel)
    fun inject(model: OutOfProfilesViewModel)
    fun inject(navigator: NewOnboardingProfileCompletePercentHandler)
    fun inject(model: LoginViewModel)
    // The helper handlers get their dependencies only through these calls. A handler that is
    // constructed and used before its inject call still has unset injected fields.
    fun inject(handler: PremiumHandler)
    fun inject(handler: ReAuthHandler)
    fun inject(billing: BillingImpl)
    fun inject(handler: SimpleUserHandler)
    fun inject(handler: ConfigHandler)
    fun inject(handler: MelviNiaHandler)
    fun inject(handler: PatchUserHandler)
    fun inject(handler: DatesLocationHandler)
    fun inject(handler: ChatHandler)
    // Android creates services through their no-argument constructor, so their dependencies come
    // through a call like this one instead of a constructor.
    fun inject(service: MutualFirebaseInstanceIDService)
    // This is the preferences.admirerFilters AdmirerFiltersFragment. The filters.admirerFilters
    // class of the same name, at the end of the interface, needs its own overload.
    fun inject(fragment: AdmirerFiltersFragment)
    fun inject(fragment: AdditionalInformationFragment)
    // ViewProfileFragment and the com.prilaren.ui ViewProfileActivity further down are different
    // targets, and injecting one never fills the other.
    fun inject(fragment: ViewProfileFragment)
    fun inject(fragment: SwipeFragment)
    fun inject(fragment: WardhopFragment)
    fun inject(fragment: UnmatchFragment)
    fun inject(fragment: com.prilaren.commentModal.receiveComment.ReceivedCommentModalDialogFragment)
    fun inject(fragment: SpeedDatingProfileCardFragment)
    fun inject(fragment: SpeedDatingSettingsFragment)
    fun inject(fragment: SpeedDatingRequestPendingFragment)
    fun inject(fragment: CoachMarkPermissionFragment)
    fun inject(fragment: SpeedDatingNotificationsFragment)
    fun inject(fragment: ChangeAppIconFragment)
    fun inject(fragment: SpeedDatingDeclineRequestFragment)
    fun inject(fragment: ItsMutualFragment)
    fun inject(fragment: SpeedDatingIncomingRequestFragment)
    fun inject(interceptor: MutualInterceptor)
    // MutualApplication is created by Android before any component can exist, so it cannot be
    // constructor-injected, and this call can only run after the component has been built.
    fun inject(application: MutualApplication)
    // Two NetworkChangeReceiver classes share a simple name. The unqualified parameter is the
    // imported helper.mutualcommonandnetworking.receiver class, and the next overload takes the
    // com.prilaren.receiver one.
    fun inject(receiver: NetworkChangeReceiver)
    fun inject(receiver: com.prilaren.receiver.NetworkChangeReceiver)
    fun inject(adapter: ConversationPromptsAdapter)
    // MutualFirebaseMessagingService is created by Android like the instance-ID service above, so
    // it too is injected here rather than through a constructor.
    fun inject(service: MutualFirebaseMessagingService)
    fun inject(service: LocationHandler)
    // SpeedDatingListViewModel is the speedDating.list class, and
    // com.prilaren.speedDating.viewModel.SpeedDatingViewModel further down has its own separate
    // overload.
    fun inject(model: SpeedDatingListViewModel)
    fun inject(activity: AdmirerViewProfileActivity)
    fun inject(activity: MutualDatesMovedActivity)
    fun inject(model: SeeWhoLikesMeViewModel)
    fun inject(model: SpeedDatingNotificationsViewModel)
    fun inject(model: SpeedDatingProfileCardViewModel)
    fun inject(model: SpeedDatingRequestPendingViewModel)
    fun inject(model: BoostCompletedViewModel)
    fun inject(model: EventTicketViewModel)
    fun inject(model: AnnualReportLandingScreenViewModel)
    fun inject(model: SeeWhoLikesMeLockedViewModel)
    fun inject(model: AccountViewModel)
    fun inject(model: ChangeAppIconViewModel)
    fun inject(model: AbTestViewModel)
    fun inject(model: SeeWhoLikesMePremiumViewModel)
    fun inject(model: YouLikedViewModel)
    // The older delete flow's reason screens.
    fun inject(fragment: com.prilaren.deleteAccount.fragments.AppBuggyFragment)
    fun inject(fragment: com.prilaren.deleteAccount.fragments.OtherFragment)
    // The other version's report/unmatch screen.
    fun inject(activity: com.prilaren.activity.UnMatchActivity)
    // The other version's birthdate view model (onboarding.birthdate), used by its data-collection sheet.
    fun inject(model: com.prilaren.onboarding.birthdate.BirthdateViewModel)
    // Profile part, other version
    fun inject(fragment: com.prilaren.edit.photo.CropImageFragment)
    // A second VerifyIdentity1Fragment, from editProfile.verifyIdentity.screens. The unqualified
    // overload earlier takes the imported editVersion3 class, and each overload fills only its own
    // type.
    fun inject(fragment: com.prilaren.editProfile.verifyIdentity.screens.VerifyIdentity1Fragment)
    // Other versions' see-who-likes-me, notes, boost, YSA and annual report screens.
    fun inject(model: com.prilaren.seeWhoLikesMe.AdmirersViewModel)
    fun inject(model: com.prilaren.seeWhoLikesMe.youLiked.LikeHistoryViewModel)
    fun inject(model: com.prilaren.commentModal.sendCommnet.ComposeCommentViewModel)
    fun inject(model: com.prilaren.annualReport.AnnualReportViewModel)
    fun inject(model: com.prilaren.boost.active.BoostActiveViewModel)
    fun inject(model: com.prilaren.boost.paywall.BoostPaywallViewModel)
    fun inject(model: com.prilaren.ysaPromotion.YSAPromotionViewModel)
    // A fragment and its view model are separate targets: injecting
    // ComposeCommentModalDialogFragment does not fill ComposeCommentViewModel, which has its own
    // overload above.
    fun inject(fragment: com.prilaren.commentModal.sendCommnet.ComposeCommentModalDialogFragment)
    // The other version's screens of com.prilaren.ui.
    fun inject(activity: com.prilaren.ui.ItsMutualActivity)
    fun inject(activity: com.prilaren.ui.PaywallActivity)
    fun inject(activity: com.prilaren.ui.NotesPurchaseActivity)
    fun inject(activity: com.prilaren.ui.NotesPurchaseStockActivity)
    fun inject(activity: com.prilaren.ui.SendNoteActivity)
    // The other version's welcome screens.
    fun inject(activity: com.prilaren.welcome.AccountCreatedActivity)
    // The other version's travel-mode screen.
    fun inject(activity: com.prilaren.ui.WardHopActivity)
    // The legacy profile screen and its more-info panel.
    fun inject(activity: com.prilaren.ui.ViewProfileActivity)
    fun inject(fragment: com.prilaren.moreInfo.AboutUserFragment)
    // The other version's premium settings screen.
    fun inject(activity: com.prilaren.ui.MutualUpSettingsActivity)
    // The first onboarding navigator (nav), whose destinations the edit-profile fragment screen opens.
    fun inject(navigator: com.prilaren.nav.NewOnboardingV2Navigator)
    // The boost purchase of the other version's main screen.
    fun inject(model: com.prilaren.boost.BoostPurchasingViewModel)
    // The other version's likes-and-notes tab, its reveal-notes screen and the like history.
    fun inject(fragment: com.prilaren.likeHistory.LikeHistoryFragment)
    fun inject(fragment: com.prilaren.seeWhoLikesMe.likesAndNotes.LikesAndNotesFragment)
    fun inject(model: com.prilaren.seeWhoLikesMe.revealNotes.RevealNotesViewModel)
    // The admirer, potentials and speed-dating distance view models from com.prilaren.filters each
    // need their own overload even though they share a package, because members injection is keyed
    // by exact class.
    fun inject(model: com.prilaren.filters.dataCollection.distanceSlider.AdmirerDistanceFiltersViewModel)
    // The older main screen's settings drawer.
    fun inject(fragment: com.prilaren.ui.fragments.DrawerFragment)
    // The other version's edit-profile photo uploaders.
    fun inject(uploader: com.prilaren.editProfile.uploadPhoto.uploadHelpers.CloudPhotoUploader)
    // Completes the editProfile uploader pair. Both are injected after construction, so either one
    // used before its call still has unset injected fields.
    fun inject(uploader: com.prilaren.editProfile.uploadPhoto.uploadHelpers.ServerPhotoUploader)
    // The potentials distance sheet's view model (the other version's filters).
    fun inject(model: com.prilaren.filters.dataCollection.distanceSlider.PotentialsDistanceFiltersViewModel)
    // The other version's speed dating.
    fun inject(model: com.prilaren.speedDating.viewModel.SpeedDatingViewModel)
    fun inject(model: com.prilaren.filters.dataCollection.distanceSlider.SpeedDatingDistanceFiltersViewModel)
    // This speed-dating double-thumbed sheet view model lives in the filters package and is a
    // different type from the preferences AdmirerDoubleThumbedBottomSheetViewModel injected
    // earlier.
    fun inject(model: com.prilaren.filters.dataCollection.doubleThumbedSlider.SpeedDatingDoubleThumbedBottomSheetViewModel)
    // The other version's admirer filters screen.
    fun inject(fragment: com.prilaren.filters.admirerFilters.AdmirerFiltersFragment)
}
