package com.prilaren.di.dagger.app;

import android.content.SharedPreferences;
import com.prilaren.MutualApplication;
import com.prilaren.MutualApplication_MembersInjector;
import com.prilaren.MutualFirebaseInstanceIDService;
import com.prilaren.actionSheet.ActionSheetFragment;
import com.prilaren.activity.LocationPermissionActivity;
import com.prilaren.activity.LocationPermissionActivity_MembersInjector;
import com.prilaren.activity.SplashScreenActivity;
import com.prilaren.activity.SplashScreenActivity_MembersInjector;
import com.prilaren.chat.chatList.ChatListViewModel;
import com.prilaren.datesMoved.MutualDatesMovedActivity;
import com.prilaren.datesMoved.MutualDatesMovedActivity_MembersInjector;
import com.prilaren.dialogFragments.MoreOptionsDialogFragment;
import com.prilaren.dialogFragments.MoreOptionsDialogFragment_MembersInjector;
import com.prilaren.edit.photo.AlbumListFragment;
import com.prilaren.edit.photo.AlbumListFragment_MembersInjector;
import com.prilaren.edit.photo.ImagesGridFragment;
import com.prilaren.edit.photo.ImagesGridFragment_MembersInjector;
import com.prilaren.edit.photo.cropImage.CropImageActivity;
import com.prilaren.edit.photo.cropImage.CropImageActivity_MembersInjector;
import com.prilaren.editVersion3.interests.InterestsViewModel;
import com.prilaren.editVersion3.uploadPhoto.uploadHelpers.CloudPhotoUploader;
import com.prilaren.editVersion3.uploadPhoto.uploadHelpers.ServerPhotoUploader;
import com.prilaren.editVersion3.verifyIdentity.screens.VerifyIdentity1Fragment;
import com.prilaren.editVersion3.verifyIdentity.screens.VerifyIdentity1Fragment_MembersInjector;
import com.prilaren.helper.ChatHandler;
import com.prilaren.helper.DatesLocationHandler;
import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PatchUserHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.SimpleUserHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository;
import com.prilaren.helper.mutualcommonandnetworking.receiver.NetworkChangeReceiver;
import com.prilaren.util.ResourceProvider;
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionFragment;
import com.prilaren.home.outOfProfiles.OutOfProfilesViewModel;
import com.prilaren.itsmutual.ItsMutualFragment;
import com.prilaren.itsmutual.ItsMutualFragment_MembersInjector;
import com.prilaren.login.network.MutualInterceptor;
import com.prilaren.moreInfo.ConversationPromptsAdapter;
import com.prilaren.nav.NewOnboardingProfileCompletePercentHandler;
import com.prilaren.newOnboardingV2.OnboardingViewModel;
import com.prilaren.newOnboardingV2.additionalInformation.AdditionalInformationFragment;
import com.prilaren.newOnboardingV2.additionalInformation.AdditionalInformationFragment_MembersInjector;
import com.prilaren.newOnboardingV2.birthdate.BirthdateViewModel;
import com.prilaren.newOnboardingV2.editText.EditTextViewModel;
import com.prilaren.newOnboardingV2.height.HeightViewModel;
import com.prilaren.newOnboardingV2.list.SelectableListViewModel;
import com.prilaren.newOnboardingV2.pushNotification.PushNotificationViewModel;
import com.prilaren.newOnboardingV2.slider.SliderViewModel;
import com.prilaren.preferences.admirerFilters.AdmirerFiltersFragment;
import com.prilaren.preferences.admirerFilters.AdmirerFiltersViewModel;
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel;
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel;
import com.prilaren.receivers.MutualFirebaseMessagingService;
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel;
import com.prilaren.seeWhoLikesMe.locked.SeeWhoLikesMeLockedViewModel;
import com.prilaren.seeWhoLikesMe.premium.SeeWhoLikesMePremiumViewModel;
import com.prilaren.seeWhoLikesMe.youLiked.YouLikedViewModel;
import com.prilaren.service.LocationHandler;
import com.prilaren.speedDating.declineRequest.SpeedDatingDeclineRequestFragment;
import com.prilaren.speedDating.declineRequest.SpeedDatingDeclineRequestFragment_MembersInjector;
import com.prilaren.speedDating.incomingRequest.SpeedDatingIncomingRequestFragment;
import com.prilaren.speedDating.incomingRequest.SpeedDatingIncomingRequestFragment_MembersInjector;
import com.prilaren.speedDating.list.SpeedDatingListViewModel;
import com.prilaren.speedDating.requestPending.SpeedDatingRequestPendingFragment;
import com.prilaren.speedDating.settings.SpeedDatingSettingsFragment;
import com.prilaren.speedDating.settings.notifications.SpeedDatingNotificationsFragment;
import com.prilaren.speedDating.settings.notifications.SpeedDatingNotificationsViewModel;
import com.prilaren.speedDating.settings.profileCard.SpeedDatingProfileCardFragment;
import com.prilaren.speedDating.settings.profileCard.SpeedDatingProfileCardViewModel;
import com.prilaren.ui.AdmirerViewProfileActivity;
import com.prilaren.ui.AdmirerViewProfileActivity_MembersInjector;
import com.prilaren.ui.fragments.ProfileViewHolder;
import com.prilaren.ui.fragments.ProfileViewHolder_MembersInjector;
import com.prilaren.ui.fragments.SwipeFragment;
import com.prilaren.ui.fragments.SwipeFragment_MembersInjector;
import com.prilaren.unmatch.UnmatchFragment;
import com.prilaren.unmatch.UnmatchFragment_MembersInjector;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.videoCall.agora.AgoraApi;
import com.prilaren.videoCall.agora.AgoraRepository;
import com.prilaren.viewProfile.ViewProfileFragment;
import com.prilaren.viewProfile.ViewProfileFragment_MembersInjector;
import com.prilaren.wardhop.WardhopFragment;

import javax.inject.Provider;

public final class DaggerAppComponent {
  /**
   * Holds one Provider per shared binding. Every inject method below draws from these same fields,
   * so two targets get the same instance only if the provider behind the field returns one.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<MiscellaneousRepository> miscellaneousRepositoryProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<AgoraApi> provideAgoraApiProvider;

    private Provider<ResourceProvider> provideResourceProvider;

    private Provider<SimpleUserInteractor> provideSimpleUserHandlerProvider;

    private Provider<PremiumHandler> providePremiumHandlerProvider;

    private Provider<MelviNiaHandler> provideMelviNiaHandlerProvider;

    private Provider<TagRepository> tagRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Each public inject override forwards to a private injectX method that writes members onto
     * the passed object. The returned instance is the same object and is ignored here. Until this
     * runs, the target's injected members are unset, so callers must inject before reading them.
     */
    @Override
    public void inject(LocationPermissionActivity activity) {
      injectLocationPermissionActivity(activity);
    }

    @Override
    public void inject(CropImageActivity activity) {
      injectCropImageActivity(activity);
    }

    @Override
    public void inject(MutualDatesMovedActivity activity) {
      injectMutualDatesMovedActivity(activity);
    }

    @Override
    public void inject(VerifyIdentity1Fragment fragment) {
      injectVerifyIdentity1Fragment(fragment);
    }

    @Override
    public void inject(ProfileViewHolder photoCardView) {
      injectProfileViewHolder(photoCardView);
    }

    @Override
    public void inject(SwipeFragment swipeFragment) {
      injectSwipeFragment(swipeFragment);
    }

    @Override
    public void inject(UnmatchFragment unmatchFragment) {
      injectUnmatchFragment(unmatchFragment);
    }

    @Override
    public void inject(ViewProfileFragment viewProfileFragment) {
      injectViewProfileFragment(viewProfileFragment);
    }

    @Override
    public void inject(ImagesGridFragment imagesGridFragment) {
      injectImagesGridFragment(imagesGridFragment);
    }

    @Override
    public void inject(AlbumListFragment albumListFragment) {
      injectAlbumListFragment(albumListFragment);
    }

    @Override
    public void inject(AdditionalInformationFragment additionalInformationFragment) {
      injectAdditionalInformationFragment(additionalInformationFragment);
    }

    @Override
    public void inject(SpeedDatingIncomingRequestFragment speedDatingIncomingRequestFragment) {
      injectSpeedDatingIncomingRequestFragment(speedDatingIncomingRequestFragment);
    }

    @Override
    public void inject(SpeedDatingDeclineRequestFragment speedDatingDeclineRequestFragment) {
      injectSpeedDatingDeclineRequestFragment(speedDatingDeclineRequestFragment);
    }

    @Override
    public void inject(MoreOptionsDialogFragment moreOptionsDialogFragment) {
      injectMoreOptionsDialogFragment(moreOptionsDialogFragment);
    }

    @Override
    public void inject(ItsMutualFragment itsMutualFragment) {
      injectItsMutualFragment(itsMutualFragment);
    }

    @Override
    public void inject(WardhopFragment wardhopFragment) {
      injectWardhopFragment(wardhopFragment);
    }

    @Override
    public void inject(CoachMarkPermissionFragment coachMarkPermissionFragment) {
      injectCoachMarkPermissionFragment(coachMarkPermissionFragment);
    }

    @Override
    public void inject(ActionSheetFragment actionSheetFragment) {
      injectActionSheetFragment(actionSheetFragment);
    }

    @Override
    public void inject(AdmirerFiltersFragment admirerFiltersFragment) {
      injectAdmirerFiltersFragment(admirerFiltersFragment);
    }

    @Override
    public void inject(SpeedDatingNotificationsFragment speedDatingNotificationsFragment) {
      injectSpeedDatingNotificationsFragment(speedDatingNotificationsFragment);
    }

    @Override
    public void inject(SpeedDatingRequestPendingFragment speedDatingRequestPendingFragment) {
      injectSpeedDatingRequestPendingFragment(speedDatingRequestPendingFragment);
    }

    @Override
    public void inject(SpeedDatingProfileCardFragment speedDatingProfileCardFragment) {
      injectSpeedDatingProfileCardFragment(speedDatingProfileCardFragment);
    }

    @Override
    public void inject(SpeedDatingSettingsFragment speedDatingSettingsFragment) {
      injectSpeedDatingSettingsFragment(speedDatingSettingsFragment);
    }

    @Override
    public void inject(EditTextViewModel editTextViewModel) {
      injectEditTextViewModel(editTextViewModel);
    }

    @Override
    public void inject(OutOfProfilesViewModel outOfProfilesViewModel) {
      injectOutOfProfilesViewModel(outOfProfilesViewModel);
    }

    @Override
    public void inject(OnboardingViewModel onboardingViewModel) {
      injectOnboardingViewModel(onboardingViewModel);
    }

    @Override
    public void inject(BirthdateViewModel birthdateViewModel) {
      injectBirthdateViewModel(birthdateViewModel);
    }

    @Override
    public void inject(HeightViewModel heightViewModel) {
      injectHeightViewModel(heightViewModel);
    }

    @Override
    public void inject(YouLikedViewModel youLikedViewModel) {
      injectYouLikedViewModel(youLikedViewModel);
    }

    @Override
    public void inject(SeeWhoLikesMeLockedViewModel seeWhoLikesMeLockedViewModel) {
      injectSeeWhoLikesMeLockedViewModel(seeWhoLikesMeLockedViewModel);
    }

    @Override
    public void inject(SeeWhoLikesMePremiumViewModel seeWhoLikesMePremiumViewModel) {
      injectSeeWhoLikesMePremiumViewModel(seeWhoLikesMePremiumViewModel);
    }

    @Override
    public void inject(SliderViewModel sliderViewModel) {
      injectSliderViewModel(sliderViewModel);
    }

    @Override
    public void inject(SelectableListViewModel selectableListViewModel) {
      injectSelectableListViewModel(selectableListViewModel);
    }

    @Override
    public void inject(PushNotificationViewModel pushNotificationViewModel) {
      injectPushNotificationViewModel(pushNotificationViewModel);
    }

    @Override
    public void inject(SeeWhoLikesMeViewModel seeWhoLikesMeViewModel) {
      injectSeeWhoLikesMeViewModel(seeWhoLikesMeViewModel);
    }

    @Override
    public void inject(AdmirerFiltersViewModel admirerFiltersViewModel) {
      injectAdmirerFiltersViewModel(admirerFiltersViewModel);
    }

    @Override
    public void inject(
        AdmirerDistanceSliderBottomSheetViewModel admirerDistanceSliderBottomSheetViewModel) {
      injectAdmirerDistanceSliderBottomSheetViewModel(admirerDistanceSliderBottomSheetViewModel);
    }

    @Override
    public void inject(
        AdmirerDoubleThumbedBottomSheetViewModel admirerDoubleThumbedBottomSheetViewModel) {
      injectAdmirerDoubleThumbedBottomSheetViewModel(admirerDoubleThumbedBottomSheetViewModel);
    }

    @Override
    public void inject(SpeedDatingListViewModel speedDatingListViewModel) {
      injectSpeedDatingListViewModel(speedDatingListViewModel);
    }

    @Override
    public void inject(InterestsViewModel interestsViewModel) {
      injectInterestsViewModel(interestsViewModel);
    }

    @Override
    public void inject(SpeedDatingProfileCardViewModel speedDatingProfileCardViewModel) {
      injectSpeedDatingProfileCardViewModel(speedDatingProfileCardViewModel);
    }

    @Override
    public void inject(SpeedDatingNotificationsViewModel speedDatingNotificationsViewModel) {
      injectSpeedDatingNotificationsViewModel(speedDatingNotificationsViewModel);
    }

    @Override
    public void inject(ChatListViewModel chatListViewModel) {
      injectChatListViewModel(chatListViewModel);
    }

    @Override
    public void inject(LocationHandler locationHandler) {
      injectLocationHandler(locationHandler);
    }

    @Override
    public void inject(
        NewOnboardingProfileCompletePercentHandler newOnboardingProfileCompletePercentHandler) {
      injectNewOnboardingProfileCompletePercentHandler(newOnboardingProfileCompletePercentHandler);
    }

    @Override
    public void inject(NetworkChangeReceiver networkChangeReceiver) {
      injectNetworkChangeReceiver(networkChangeReceiver);
    }

    @Override
    public void inject(MutualInterceptor mutualInterceptor) {
      injectMutualInterceptor(mutualInterceptor);
    }

    @Override
    public void inject(MutualFirebaseInstanceIDService mutualFirebaseInstanceIDService) {
      injectMutualFirebaseInstanceIDService(mutualFirebaseInstanceIDService);
    }

    @Override
    public void inject(MutualFirebaseMessagingService mutualFirebaseMessagingService) {
      injectMutualFirebaseMessagingService(mutualFirebaseMessagingService);
    }

    @Override
    public void inject(ConversationPromptsAdapter conversationPromptsAdapter) {
      injectConversationPromptsAdapter(conversationPromptsAdapter);
    }

    @Override
    public void inject(CloudPhotoUploader cloudPhotoUploader) {
      injectCloudPhotoUploader(cloudPhotoUploader);
    }

    @Override
    public void inject(ServerPhotoUploader serverPhotoUploader) {
      injectServerPhotoUploader(serverPhotoUploader);
    }

    @Override
    public void inject(DatesLocationHandler datesLocationHandler) {
      injectDatesLocationHandler(datesLocationHandler);
    }

    @Override
    public void inject(ChatHandler chatHandler) {
      injectChatHandler(chatHandler);
    }

    @Override
    public void inject(SimpleUserHandler simpleUserHandler) {
      injectSimpleUserHandler(simpleUserHandler);
    }

    @Override
    public void inject(PatchUserHandler patchUserHandler) {
      injectPatchUserHandler(patchUserHandler);
    }

    @Override
    public void inject(PremiumHandler premiumHandler) {
      injectPremiumHandler(premiumHandler);
    }

    /**
     * Hands out whatever the shared provider returns. Member injection uses the same provider, so
     * this matches the repository injected into view profile, swipe card and match screens exactly
     * as far as that provider returns one instance.
     */
    @Override
    public UserRepository userRepository() {
      return userRepositoryProvider.get();
    }

    /**
     * Builds a new AgoraRepository on every call, so callers never share one. Only the AgoraApi
     * inside comes from the shared provider.
     */
    @Override
    public AgoraRepository agoraRepository() {
      return new AgoraRepository(provideAgoraApiProvider.get());
    }

    /**
     * Sets the application's injector and preferences. The injector is taken once here, so the
     * application keeps the one built at this moment.
     */
    private MutualApplication injectMutualApplication(MutualApplication instance) {
      // The dispatching injector routes each framework object handed to it to the injector bound
      // for that object's class. It is built fresh by the helper on each call.
      MutualApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MutualApplication_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Receives the same repositories and preferences as ViewProfileFragment, so both profile
     * screens read from the same bindings.
     */
    private AdmirerViewProfileActivity injectAdmirerViewProfileActivity(
        AdmirerViewProfileActivity instance) {
      // The signed-in user id is read once, when injection runs. An object injected before the
      // signed-in user changes keeps the id it got then.
      AdmirerViewProfileActivity_MembersInjector.injectSignedInUserId(instance, namedString());
      AdmirerViewProfileActivity_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      AdmirerViewProfileActivity_MembersInjector.injectTagRepo(instance, tagRepositoryProvider.get());
      // The prompt repository comes from a helper call rather than a stored provider field, so it
      // is obtained again on every injection.
      AdmirerViewProfileActivity_MembersInjector.injectPromptRepo(instance, promptRepository());
      AdmirerViewProfileActivity_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Only the miscellaneous repository is set. Nothing else on the splash screen comes from this
     * component.
     */
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      SplashScreenActivity_MembersInjector.injectRepo(instance, miscellaneousRepositoryProvider.get());
      return instance;
    }

    private LocationPermissionActivity injectLocationPermissionActivity(
        LocationPermissionActivity instance) {
      LocationPermissionActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    private CropImageActivity injectCropImageActivity(CropImageActivity instance) {
      CropImageActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Receives the help, premium and simple-user handlers plus preferences. The same three
     * handlers reach SpeedDatingIncomingRequestFragment, from the same providers.
     */
    private MutualDatesMovedActivity injectMutualDatesMovedActivity(
        MutualDatesMovedActivity instance) {
      MutualDatesMovedActivity_MembersInjector.injectMelviNiaHandler(instance, provideMelviNiaHandlerProvider.get());
      MutualDatesMovedActivity_MembersInjector.injectPremiumHandler(instance, providePremiumHandlerProvider.get());
      // The field is typed SimpleUserInteractor although the provider is named for a handler. The
      // injector takes whatever this provider yields.
      MutualDatesMovedActivity_MembersInjector.injectSimpleUserHandler(instance, provideSimpleUserHandlerProvider.get());
      MutualDatesMovedActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    private VerifyIdentity1Fragment injectVerifyIdentity1Fragment(
        VerifyIdentity1Fragment instance) {
      VerifyIdentity1Fragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * A view holder is not created by the framework, so it must be passed to inject explicitly
     * before its user id, repository or preferences are read.
     */
    private ProfileViewHolder injectProfileViewHolder(ProfileViewHolder instance) {
      ProfileViewHolder_MembersInjector.injectSignedInUserId(instance, namedString());
      ProfileViewHolder_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      ProfileViewHolder_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    private SwipeFragment injectSwipeFragment(SwipeFragment instance) {
      SwipeFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    private UnmatchFragment injectUnmatchFragment(UnmatchFragment instance) {
      UnmatchFragment_MembersInjector.injectSignedInUserId(instance, namedString());
      UnmatchFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * This screen takes the most members of any shown here: the user id, the user, tag and prompt
     * repositories, and two preference members.
     */
    private ViewProfileFragment injectViewProfileFragment(ViewProfileFragment instance) {
      ViewProfileFragment_MembersInjector.injectSignedInUserId(instance, namedString());
      ViewProfileFragment_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      ViewProfileFragment_MembersInjector.injectTagRepo(instance, tagRepositoryProvider.get());
      ViewProfileFragment_MembersInjector.injectPromptRepo(instance, promptRepository());
      // Two separate members, prefs and pref, are each filled by their own get() call. Whether
      // they hold the same SharedPreferences object depends on the provider's binding.
      ViewProfileFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      ViewProfileFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * This fragment takes only a ResourceProvider and no preferences, unlike every other fragment
     * shown here.
     */
    private ImagesGridFragment injectImagesGridFragment(ImagesGridFragment instance) {
      ImagesGridFragment_MembersInjector.injectRes(instance, provideResourceProvider.get());
      return instance;
    }

    private AlbumListFragment injectAlbumListFragment(AlbumListFragment instance) {
      AlbumListFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    private AdditionalInformationFragment injectAdditionalInformationFragment(
        AdditionalInformationFragment instance) {
      AdditionalInformationFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Five members are written, each from its own source. No step reads another, so the order of
     * these calls carries no meaning.
     */
    private SpeedDatingIncomingRequestFragment injectSpeedDatingIncomingRequestFragment(
        SpeedDatingIncomingRequestFragment instance) {
      SpeedDatingIncomingRequestFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
      SpeedDatingIncomingRequestFragment_MembersInjector.injectSignedInUserId(instance, namedString());
      SpeedDatingIncomingRequestFragment_MembersInjector.injectMelviNiaHandler(instance, provideMelviNiaHandlerProvider.get());
      SpeedDatingIncomingRequestFragment_MembersInjector.injectSimpleUserHandler(instance, provideSimpleUserHandlerProvider.get());
      SpeedDatingIncomingRequestFragment_MembersInjector.injectPremiumHandler(instance, providePremiumHandlerProvider.get());
      return instance;
    }

    private SpeedDatingDeclineRequestFragment injectSpeedDatingDeclineRequestFragment(
        SpeedDatingDeclineRequestFragment instance) {
      SpeedDatingDeclineRequestFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
      SpeedDatingDeclineRequestFragment_MembersInjector.injectSignedInUserId(instance, namedString());
      return instance;
    }

    private MoreOptionsDialogFragment injectMoreOptionsDialogFragment(
        MoreOptionsDialogFragment instance) {
      MoreOptionsDialogFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Takes the same user id, user repository and preferences as ProfileViewHolder. Both must be
     * injected before those members are used.
     */
    private ItsMutualFragment injectItsMutualFragment(ItsMutualFragment instance) {
      ItsMutualFragment_MembersInjector.injectSignedInUserId(instance, namedString());
      ItsMutualFragment_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      ItsMutualFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }
}
