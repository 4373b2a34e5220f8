package com.prilaren.di.dagger.app;
import android.content.SharedPreferences;
import com.prilaren.actionSheet.ActionSheetFragment;
import com.prilaren.actionSheet.ActionSheetFragment_MembersInjector;
import com.prilaren.api.FiltersRepository;
import com.prilaren.chat.chatList.ChatListViewModel;
import com.prilaren.chat.chatList.ChatListViewModel_MembersInjector;
import com.prilaren.chat.network.ChatRepository;
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.editVersion3.interests.InterestsViewModel;
import com.prilaren.editVersion3.interests.InterestsViewModel_MembersInjector;
import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionFragment;
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionFragment_MembersInjector;
import com.prilaren.home.outOfProfiles.OutOfProfilesViewModel;
import com.prilaren.home.outOfProfiles.OutOfProfilesViewModel_MembersInjector;
import com.prilaren.nav.NewOnboardingProfileCompletePercentHandler;
import com.prilaren.nav.NewOnboardingProfileCompletePercentHandler_MembersInjector;
import com.prilaren.newOnboardingV2.OnboardingViewModel;
import com.prilaren.newOnboardingV2.OnboardingViewModel_MembersInjector;
import com.prilaren.newOnboardingV2.birthdate.BirthdateViewModel;
import com.prilaren.newOnboardingV2.birthdate.BirthdateViewModel_MembersInjector;
import com.prilaren.newOnboardingV2.editText.EditTextViewModel;
import com.prilaren.newOnboardingV2.editText.EditTextViewModel_MembersInjector;
import com.prilaren.newOnboardingV2.height.HeightViewModel;
import com.prilaren.newOnboardingV2.height.HeightViewModel_MembersInjector;
import com.prilaren.newOnboardingV2.list.SelectableListViewModel;
import com.prilaren.newOnboardingV2.list.SelectableListViewModel_MembersInjector;
import com.prilaren.newOnboardingV2.pushNotification.PushNotificationViewModel;
import com.prilaren.newOnboardingV2.pushNotification.PushNotificationViewModel_MembersInjector;
import com.prilaren.newOnboardingV2.slider.SliderViewModel;
import com.prilaren.newOnboardingV2.slider.SliderViewModel_MembersInjector;
import com.prilaren.preferences.admirerFilters.AdmirerFiltersFragment;
import com.prilaren.preferences.admirerFilters.AdmirerFiltersFragment_MembersInjector;
import com.prilaren.preferences.admirerFilters.AdmirerFiltersViewModel;
import com.prilaren.preferences.admirerFilters.AdmirerFiltersViewModel_MembersInjector;
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel;
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel_MembersInjector;
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel;
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel_MembersInjector;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel;
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel_MembersInjector;
import com.prilaren.seeWhoLikesMe.locked.SeeWhoLikesMeLockedViewModel;
import com.prilaren.seeWhoLikesMe.locked.SeeWhoLikesMeLockedViewModel_MembersInjector;
import com.prilaren.seeWhoLikesMe.premium.SeeWhoLikesMePremiumViewModel;
import com.prilaren.seeWhoLikesMe.premium.SeeWhoLikesMePremiumViewModel_MembersInjector;
import com.prilaren.seeWhoLikesMe.youLiked.YouLikedViewModel;
import com.prilaren.seeWhoLikesMe.youLiked.YouLikedViewModel_MembersInjector;
import com.prilaren.service.LocationHandler;
import com.prilaren.service.LocationHandler_MembersInjector;
import com.prilaren.speedDating.list.SpeedDatingListViewModel;
import com.prilaren.speedDating.list.SpeedDatingListViewModel_MembersInjector;
import com.prilaren.speedDating.requestPending.SpeedDatingRequestPendingFragment;
import com.prilaren.speedDating.requestPending.SpeedDatingRequestPendingFragment_MembersInjector;
import com.prilaren.speedDating.settings.SpeedDatingSettingsFragment;
import com.prilaren.speedDating.settings.SpeedDatingSettingsFragment_MembersInjector;
import com.prilaren.speedDating.settings.notifications.SpeedDatingNotificationsFragment;
import com.prilaren.speedDating.settings.notifications.SpeedDatingNotificationsFragment_MembersInjector;
import com.prilaren.speedDating.settings.notifications.SpeedDatingNotificationsViewModel;
import com.prilaren.speedDating.settings.notifications.SpeedDatingNotificationsViewModel_MembersInjector;
import com.prilaren.speedDating.settings.profileCard.SpeedDatingProfileCardFragment;
import com.prilaren.speedDating.settings.profileCard.SpeedDatingProfileCardFragment_MembersInjector;
import com.prilaren.speedDating.settings.profileCard.SpeedDatingProfileCardViewModel;
import com.prilaren.speedDating.settings.profileCard.SpeedDatingProfileCardViewModel_MembersInjector;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.wardhop.WardhopFragment;
import com.prilaren.wardhop.WardhopFragment_MembersInjector;
import com.pusher.client.Pusher;

import javax.inject.Provider;

/**
 * Holds the component implementation. All wiring lives in the nested class, so this outer type is
 * only its container.
 */
public final class DaggerAppComponent {

	/**
	 * Every inject method fills the members of an instance that already exists and returns that
	 * same instance, so a caller can construct, inject and use the object in one expression.
	 * Members stay unset until the matching method runs.
	 */
	private static final class AppComponentImpl implements AppComponent {
		/**
		 * Every provider field must be assigned before any inject method runs. A null field throws
		 * NullPointerException at its first get() call, partway through an injection, leaving the
		 * target only partly filled.
		 */
		private Provider<SharedPreferences> provideSharedPreferencesProvider;

		private Provider<ResourceProvider> provideResourceProvider;

		private Provider<PremiumHandler> providePremiumHandlerProvider;

		private Provider<SimpleUserInteractor> provideSimpleUserHandlerProvider;

		private Provider<MelviNiaHandler> provideMelviNiaHandlerProvider;

		private Provider<OnboardingConfig> provideOnboardingConfigProvider;

		/**
		 * Only SpeedDatingListViewModel takes the Pusher, so this provider is read in a single
		 * place.
		 */
		private Provider<Pusher> providePusherProvider;

		private Provider<ChatRepository> chatRepositoryProvider;

		private Provider<ExperiencesRepository> experiencesRepositoryProvider;

		private Provider<FiltersRepository> filtersRepositoryProvider;

		private Provider<MiscellaneousRepository> miscellaneousRepositoryProvider;

		private Provider<PremiumRepository> premiumRepositoryProvider;

		private Provider<TagRepository> tagRepositoryProvider;

		private Provider<UserRepository> userRepositoryProvider;

		/**
		 * Each get() runs when the fragment is injected. Whether two fragments share a repository
		 * depends on the scope of that binding, not on anything in this method.
		 */
		private WardhopFragment injectWardhopFragment(WardhopFragment instance) {
			WardhopFragment_MembersInjector.injectPremiumRepo(instance, premiumRepositoryProvider.get());
			WardhopFragment_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
			WardhopFragment_MembersInjector.injectExperiencesRepo(instance, experiencesRepositoryProvider.get());
			WardhopFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			// The user id is passed as a String value. The fragment keeps whatever namedString()
			// returns at this moment and never sees a later change.
			WardhopFragment_MembersInjector.injectSignedInUserId(instance, namedString());
			return instance;
		}

		/**
		 * Several fragments below take only SharedPreferences. They all read the same provider, so
		 * changing its binding affects every one of them.
		 */
		private CoachMarkPermissionFragment injectCoachMarkPermissionFragment(CoachMarkPermissionFragment instance) {
			CoachMarkPermissionFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			return instance;
		}

		private ActionSheetFragment injectActionSheetFragment(ActionSheetFragment instance) {
			ActionSheetFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			return instance;
		}

		private AdmirerFiltersFragment injectAdmirerFiltersFragment(AdmirerFiltersFragment instance) {
			AdmirerFiltersFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			return instance;
		}

		private SpeedDatingProfileCardFragment injectSpeedDatingProfileCardFragment(
				SpeedDatingProfileCardFragment instance) {
			SpeedDatingProfileCardFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			return instance;
		}

		/**
		 * This fragment takes the same MelviNia, premium and simple-user handlers as
		 * SeeWhoLikesMeViewModel and LocationHandler. Replacing one of those bindings changes
		 * behaviour on all those screens together.
		 */
		private SpeedDatingNotificationsFragment injectSpeedDatingNotificationsFragment(
				SpeedDatingNotificationsFragment instance) {
			SpeedDatingNotificationsFragment_MembersInjector.injectMelviNiaHandler(instance, provideMelviNiaHandlerProvider.get());
			SpeedDatingNotificationsFragment_MembersInjector.injectPremiumHandler(instance, providePremiumHandlerProvider.get());
			SpeedDatingNotificationsFragment_MembersInjector.injectSimpleUserHandler(instance, provideSimpleUserHandlerProvider.get());
			SpeedDatingNotificationsFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			return instance;
		}

		private SpeedDatingRequestPendingFragment injectSpeedDatingRequestPendingFragment(
				SpeedDatingRequestPendingFragment instance) {
			SpeedDatingRequestPendingFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			return instance;
		}

		private SpeedDatingSettingsFragment injectSpeedDatingSettingsFragment(SpeedDatingSettingsFragment instance) {
			SpeedDatingSettingsFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			return instance;
		}

		private EditTextViewModel injectEditTextViewModel(EditTextViewModel instance) {
			EditTextViewModel_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
			EditTextViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			return instance;
		}

		/**
		 * View models are filled here after construction, not through their constructors. Code
		 * running in a constructor therefore cannot use these members yet.
		 */
		private OutOfProfilesViewModel injectOutOfProfilesViewModel(OutOfProfilesViewModel instance) {
			OutOfProfilesViewModel_MembersInjector.injectFiltersRepo(instance, filtersRepositoryProvider.get());
			OutOfProfilesViewModel_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
			OutOfProfilesViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			OutOfProfilesViewModel_MembersInjector.injectRes(instance, provideResourceProvider.get());
			return instance;
		}

		private OnboardingViewModel injectOnboardingViewModel(OnboardingViewModel instance) {
			OnboardingViewModel_MembersInjector.injectConfig(instance, provideOnboardingConfigProvider.get());
			OnboardingViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			return instance;
		}

		private BirthdateViewModel injectBirthdateViewModel(BirthdateViewModel instance) {
			BirthdateViewModel_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
			BirthdateViewModel_MembersInjector.injectFiltersRepo(instance, filtersRepositoryProvider.get());
			BirthdateViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			BirthdateViewModel_MembersInjector.injectRes(instance, provideResourceProvider.get());
			return instance;
		}

		private HeightViewModel injectHeightViewModel(HeightViewModel instance) {
			HeightViewModel_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
			HeightViewModel_MembersInjector.injectFiltersRepo(instance, filtersRepositoryProvider.get());
			HeightViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			HeightViewModel_MembersInjector.injectRes(instance, provideResourceProvider.get());
			return instance;
		}

		/**
		 * The three see-who-likes-me view models below take the same set of members: filters,
		 * user, chat, tag, prefs and resources. Adding a dependency to one usually means adding it
		 * to all three injectors.
		 */
		private YouLikedViewModel injectYouLikedViewModel(YouLikedViewModel instance) {
			YouLikedViewModel_MembersInjector.injectFiltersRepo(instance, filtersRepositoryProvider.get());
			YouLikedViewModel_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
			YouLikedViewModel_MembersInjector.injectChatRepo(instance, chatRepositoryProvider.get());
			YouLikedViewModel_MembersInjector.injectTagRepo(instance, tagRepositoryProvider.get());
			YouLikedViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			YouLikedViewModel_MembersInjector.injectRes(instance, provideResourceProvider.get());
			return instance;
		}

		private SeeWhoLikesMeLockedViewModel injectSeeWhoLikesMeLockedViewModel(
				SeeWhoLikesMeLockedViewModel instance) {
			SeeWhoLikesMeLockedViewModel_MembersInjector.injectFiltersRepo(instance, filtersRepositoryProvider.get());
			SeeWhoLikesMeLockedViewModel_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
			SeeWhoLikesMeLockedViewModel_MembersInjector.injectChatRepo(instance, chatRepositoryProvider.get());
			SeeWhoLikesMeLockedViewModel_MembersInjector.injectTagRepo(instance, tagRepositoryProvider.get());
			SeeWhoLikesMeLockedViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			SeeWhoLikesMeLockedViewModel_MembersInjector.injectRes(instance, provideResourceProvider.get());
			return instance;
		}

		private SeeWhoLikesMePremiumViewModel injectSeeWhoLikesMePremiumViewModel(
				SeeWhoLikesMePremiumViewModel instance) {
			SeeWhoLikesMePremiumViewModel_MembersInjector.injectFiltersRepo(instance, filtersRepositoryProvider.get());
			SeeWhoLikesMePremiumViewModel_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
			SeeWhoLikesMePremiumViewModel_MembersInjector.injectChatRepo(instance, chatRepositoryProvider.get());
			SeeWhoLikesMePremiumViewModel_MembersInjector.injectTagRepo(instance, tagRepositoryProvider.get());
			SeeWhoLikesMePremiumViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			SeeWhoLikesMePremiumViewModel_MembersInjector.injectRes(instance, provideResourceProvider.get());
			return instance;
		}

		private SliderViewModel injectSliderViewModel(SliderViewModel instance) {
			SliderViewModel_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
			SliderViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			return instance;
		}

		private SelectableListViewModel injectSelectableListViewModel(SelectableListViewModel instance) {
			SelectableListViewModel_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
			SelectableListViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			SelectableListViewModel_MembersInjector.injectRes(instance, provideResourceProvider.get());
			return instance;
		}

		private PushNotificationViewModel injectPushNotificationViewModel(PushNotificationViewModel instance) {
			PushNotificationViewModel_MembersInjector.injectMiscRepo(instance, miscellaneousRepositoryProvider.get());
			PushNotificationViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			PushNotificationViewModel_MembersInjector.injectRes(instance, provideResourceProvider.get());
			return instance;
		}

		private SeeWhoLikesMeViewModel injectSeeWhoLikesMeViewModel(SeeWhoLikesMeViewModel instance) {
			SeeWhoLikesMeViewModel_MembersInjector.injectMelviNiaHandler(instance, provideMelviNiaHandlerProvider.get());
			SeeWhoLikesMeViewModel_MembersInjector.injectPremiumHandler(instance, providePremiumHandlerProvider.get());
			SeeWhoLikesMeViewModel_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
			SeeWhoLikesMeViewModel_MembersInjector.injectFiltersRepo(instance, filtersRepositoryProvider.get());
			SeeWhoLikesMeViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			SeeWhoLikesMeViewModel_MembersInjector.injectRes(instance, provideResourceProvider.get());
			return instance;
		}

		private AdmirerFiltersViewModel injectAdmirerFiltersViewModel(AdmirerFiltersViewModel instance) {
			AdmirerFiltersViewModel_MembersInjector.injectFiltersRepo(instance, filtersRepositoryProvider.get());
			AdmirerFiltersViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			AdmirerFiltersViewModel_MembersInjector.injectRes(instance, provideResourceProvider.get());
			return instance;
		}

		/**
		 * This is the only view model besides WardhopFragment that also receives the premium
		 * repository.
		 */
		private AdmirerDistanceSliderBottomSheetViewModel injectAdmirerDistanceSliderBottomSheetViewModel(
				AdmirerDistanceSliderBottomSheetViewModel instance) {
			AdmirerDistanceSliderBottomSheetViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			AdmirerDistanceSliderBottomSheetViewModel_MembersInjector.injectRes(instance, provideResourceProvider.get());
			AdmirerDistanceSliderBottomSheetViewModel_MembersInjector.injectPremiumRepo(instance, premiumRepositoryProvider.get());
			AdmirerDistanceSliderBottomSheetViewModel_MembersInjector.injectFiltersRepo(instance, filtersRepositoryProvider.get());
			AdmirerDistanceSliderBottomSheetViewModel_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
			return instance;
		}

		private AdmirerDoubleThumbedBottomSheetViewModel injectAdmirerDoubleThumbedBottomSheetViewModel(
				AdmirerDoubleThumbedBottomSheetViewModel instance) {
			AdmirerDoubleThumbedBottomSheetViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			AdmirerDoubleThumbedBottomSheetViewModel_MembersInjector.injectRes(instance, provideResourceProvider.get());
			AdmirerDoubleThumbedBottomSheetViewModel_MembersInjector.injectFiltersRepo(instance, filtersRepositoryProvider.get());
			return instance;
		}

		private SpeedDatingProfileCardViewModel injectSpeedDatingProfileCardViewModel(
				SpeedDatingProfileCardViewModel instance) {
			SpeedDatingProfileCardViewModel_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
			SpeedDatingProfileCardViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			return instance;
		}

		/**
		 * Unlike the other members, the two speed-dating repositories come from method calls
		 * rather than provider fields. Each injection calls both methods again.
		 */
		private SpeedDatingListViewModel injectSpeedDatingListViewModel(SpeedDatingListViewModel instance) {
			SpeedDatingListViewModel_MembersInjector.injectPusher(instance, providePusherProvider.get());
			SpeedDatingListViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			SpeedDatingListViewModel_MembersInjector.injectRes(instance, provideResourceProvider.get());
			// speedDatingRepository() and sDRepository() are separate calls feeding two separate
			// members. Merging them into one would change what each member receives.
			SpeedDatingListViewModel_MembersInjector.injectSpeedDatingRepo(instance, speedDatingRepository());
			SpeedDatingListViewModel_MembersInjector.injectSdRepo(instance, sDRepository());
			return instance;
		}

		/**
		 * This method calls speedDatingRepository() again on its own. Whether it hands over the
		 * same object as the list view model gets depends on that method alone.
		 */
		private SpeedDatingNotificationsViewModel injectSpeedDatingNotificationsViewModel(
				SpeedDatingNotificationsViewModel instance) {
			SpeedDatingNotificationsViewModel_MembersInjector.injectSpeedDatingRepo(instance, speedDatingRepository());
			SpeedDatingNotificationsViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			return instance;
		}

		private InterestsViewModel injectInterestsViewModel(InterestsViewModel instance) {
			InterestsViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			InterestsViewModel_MembersInjector.injectTagRepo(instance, tagRepositoryProvider.get());
			return instance;
		}

		private ChatListViewModel injectChatListViewModel(ChatListViewModel instance) {
			ChatListViewModel_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			ChatListViewModel_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
			return instance;
		}

		/**
		 * LocationHandler gets members the same way the screens do. Its signed-in id is fixed at
		 * injection, just like the fragment's.
		 */
		private LocationHandler injectLocationHandler(LocationHandler instance) {
			// The id is copied once into the handler. If the signed-in user changes, an
			// already-injected handler keeps the old value until it is injected again.
			LocationHandler_MembersInjector.injectSignedInUserId(instance, namedString());
			LocationHandler_MembersInjector.injectSimpleUserInteractor(instance, provideSimpleUserHandlerProvider.get());
			return instance;
		}

		/**
		 * This handler takes only SharedPreferences, so it sees the same preference store as every
		 * screen above it.
		 */
		private NewOnboardingProfileCompletePercentHandler injectNewOnboardingProfileCompletePercentHandler(
				NewOnboardingProfileCompletePercentHandler instance) {
			NewOnboardingProfileCompletePercentHandler_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
			return instance;
		}
	}
}
