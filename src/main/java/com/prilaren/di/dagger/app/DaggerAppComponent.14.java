package com.prilaren.di.dagger.app;

import com.google.common.collect.ImmutableMap;
import com.prilaren.account.AccountFragment;
import com.prilaren.account.AccountFragmentModule_Builder_BindSettingsFragment;
import com.prilaren.chat.ChatFragment;
import com.prilaren.chat.ChatFragmentModule_Builder_BindChatFragment;
import com.prilaren.chat.archive.ArchiveFragment;
import com.prilaren.chat.archive.ArchiveFragmentModule_Builder_BindArchiveFragment;
import com.prilaren.chat.chatList.ChatListFragment;
import com.prilaren.chat.chatList.ChatListFragmentModule_Builder_BindChatListFragment;
import com.prilaren.commentModal.CommentModalDialogFragment;
import com.prilaren.commentModal.CommentModalDialogFragmentModule_Builder_BindFreeTrialFragment;
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryFragment;
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryFragmentModule_Builder_BindAllDatesWithinCategoryfragment;
import com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail.ExperienceFullDetailFragment;
import com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail.ExperienceFullDetailFragmentModule_Builder_BindExperienceFullDetailFragment;
import com.prilaren.dates.datessdk.experiences.browse.filteredExperiences.FilteredDatesFragment;
import com.prilaren.dates.datessdk.experiences.browse.filters.ExperiencesFiltersFragment;
import com.prilaren.dates.datessdk.experiences.browse.filters.ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment;
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationFragment;
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment;
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainFragment;
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainFragmentModule_Builder_BindDatesMainFragment;
import com.prilaren.dates.datessdk.experiences.browse.search.SearchDatesFragment;
import com.prilaren.dates.datessdk.experiences.checkout.pay.addCard.AddCardFragment;
import com.prilaren.dates.datessdk.experiences.checkout.pay.addCard.AddCardFragmentModule_Builder_BindAddCardFragment;
import com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments.SavedPaymentsFragment;
import com.prilaren.dates.datessdk.experiences.checkout.purchaseComplete.PurchaseCompleteFragment;
import com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase.ReviewPurchaseFragment;
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountFragment;
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountFragmentModule_Builder_BindExperienceAccountFragment;
import com.prilaren.dates.datessdk.experiences.purchased.receipt.ReceiptFragment;
import com.prilaren.dates.datessdk.experiences.purchased.redeem.RedeemFragment;
import com.prilaren.dates.datessdk.experiences.purchased.settings.ExperienceSettingsFragment;
import com.prilaren.dates.datessdk.experiences.purchased.settings.ExperienceSettingsFragmentModule_Builder_BindExperienceSettingsFragment;
import com.prilaren.dates.datessdk.experiences.purchased.settings.notifications.ExperienceNotificationsFragment;
import com.prilaren.dates.datessdk.experiences.purchased.settings.notifications.ExperienceNotificationsFragmentModule_Builder_BindExperienceSettingsActivity;
import com.prilaren.dates.datessdk.zeroLatLng.ZeroLatLngActivity;
import com.prilaren.debugMenu.DebugMenuFragment;
import com.prilaren.di.dagger.activity.DebugMenuFragmentModule_Builder_BindDebugMenuFragment;
import com.prilaren.di.dagger.fragment.BirthdateFragmentModule_Builder_BindBirthdateFragment;
import com.prilaren.dialogFragments.learnMoreAboutBoosts.LearnMoreAboutBoostsDialogFragment;
import com.prilaren.dialogFragments.learnMoreAboutNotes.LearnMoreAboutNotesDialogFragment;
import com.prilaren.editVersion3.aboutYou.AboutYouFragment;
import com.prilaren.editVersion3.aboutYou.AboutYouFragmentModule_Builder_BindAboutYouFragment;
import com.prilaren.editVersion3.aboutYou.answerPrompt.AnswerPromptFragment;
import com.prilaren.editVersion3.aboutYou.answerPrompt.AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment;
import com.prilaren.editVersion3.home.EditProfileHomeFragment;
import com.prilaren.editVersion3.home.EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment;
import com.prilaren.editVersion3.interests.InterestsFragment;
import com.prilaren.editVersion3.personalInformation.PersonalInfoFragment;
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoFragment;
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityFragment;
import com.prilaren.freeTrial.FreeTrialActivity;
import com.prilaren.helper.mutualcommonandnetworking.getEmail.GetEmailDialogFragment;
import com.prilaren.helper.mutualcommonandnetworking.login.LoginFragment;
import com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth.FireBaseAuthActivity;
import com.prilaren.home.HomeFragment;
import com.prilaren.library.instagram.ReconnectInstagramDialogFragment;
import com.prilaren.linkAccounts.LinkAccountsActivity;
import com.prilaren.login.LoginActivity;
import com.prilaren.mediaPreview.MediaPreviewActivity;
import com.prilaren.mediaPreview.MediaPreviewFragment;
import com.prilaren.moreInfo.aboutUser.AboutUserFragment;
import com.prilaren.moreInfo.aboutUser.AboutUserFragmentModule_Builder_BindAboutUserFragmet;
import com.prilaren.mutualUpSettings.MutualUpSettingsFragment;
import com.prilaren.newMain.NewMainActivity;
import com.prilaren.newOnboardingV2.NewOnboardingMainActivity;
import com.prilaren.newOnboardingV2.birthdate.BirthdateFragment;
import com.prilaren.newOnboardingV2.editText.OnboardingEditTextFragment;
import com.prilaren.newOnboardingV2.height.HeightFragment;
import com.prilaren.newOnboardingV2.list.OnboardingListFragment;
import com.prilaren.newOnboardingV2.mutualUpPromotion.MutualUpPromotionActivity;
import com.prilaren.newOnboardingV2.pushNotification.PushNotificationFragment;
import com.prilaren.newOnboardingV2.slider.OnboardingSliderFragment;
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment;
import com.prilaren.notificationSettings.NotificationSettingsFragment;
import com.prilaren.preferences.PreferencesFragment;
import com.prilaren.preferences.dataCollection.checkList.CheckListFragment;
import com.prilaren.preferences.dataCollection.checkList.CheckListFragmentModule_Builder_BindCheckListFragment;
import com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderFragment;
import com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderFragmentModule_Builder_BindDistanceSliderFragment;
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedSliderFragment;
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment;
import com.prilaren.promoEvents.PromoEventsFragment;
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeFragment;
import com.prilaren.settings.SettingsFragment;
import com.prilaren.speedDating.SpeedDatingFragment;
import com.prilaren.speedDating.list.SpeedDatingListFragment;
import com.prilaren.swipeDailyLimit.OutOfDailySwipesFragment;
import com.prilaren.ui.paywall.PaywallActivity;
import com.prilaren.videoCall.VideoCallActivity;
import com.prilaren.videoCall.answerCall.VideoCallAnswerActivity;
import com.prilaren.videoCall.rateCall.CallRatingFragmentModule_Builder_BindCallRatingActivity;
import com.prilaren.videoCall.rateCall.CallRatingModalFragment;
import com.prilaren.welcome.WelcomeActivity;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * The unchecked and rawtypes warnings come from the raw Provider casts in the injector map. The
 * nullness warning covers the provider fields, which are declared without an initializer and stay
 * null until assigned.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava",
    "cast", "deprecation", "nullness:initialization.field.uninitialized"})
public final class DaggerAppComponent {
  // Holds one provider per subcomponent factory and exposes them through the class-keyed injector
  // map. Every field declared here must be assigned before that map is built, since the map reads
  // each one.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Each field below is one map value; its key is the class the subcomponent injects, not the
     * name of the module that declares it. A field that is declared but never put into the map is
     * never reached through the injector lookup.
     */
    private Provider<AboutUserFragmentModule_Builder_BindAboutUserFragmet.AboutUserFragmentSubcomponent.Factory> aboutUserFragmentSubcomponentFactoryProvider;

    private Provider<AboutYouFragmentModule_Builder_BindAboutYouFragment.AboutYouFragmentSubcomponent.Factory> aboutYouFragmentSubcomponentFactoryProvider;

    /**
     * Put into the map under AccountFragment.class.
     */
    private Provider<AccountFragmentModule_Builder_BindSettingsFragment.AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

    private Provider<AddCardFragmentModule_Builder_BindAddCardFragment.AddCardFragmentSubcomponent.Factory> addCardFragmentSubcomponentFactoryProvider;

    /**
     * Put into the map under AllDatesWithinCategoryFragment.class.
     */
    private Provider<AllDatesWithinCategoryFragmentModule_Builder_BindAllDatesWithinCategoryfragment.AllDatesWithinCategoryFragmentSubcomponent.Factory> allDatesWithinCategoryFragmentSubcomponentFactoryProvider;

    private Provider<AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment.AnswerPromptFragmentSubcomponent.Factory> answerPromptFragmentSubcomponentFactoryProvider;

    private Provider<ArchiveFragmentModule_Builder_BindArchiveFragment.ArchiveFragmentSubcomponent.Factory> archiveFragmentSubcomponentFactoryProvider;

    /**
     * Put into the map under the onboarding BirthdateFragment.class, although the declaring module
     * sits in a different package.
     */
    private Provider<BirthdateFragmentModule_Builder_BindBirthdateFragment.BirthdateFragmentSubcomponent.Factory> birthdateFragmentSubcomponentFactoryProvider;

    /**
     * Put into the map under CallRatingModalFragment.class.
     */
    private Provider<CallRatingFragmentModule_Builder_BindCallRatingActivity.CallRatingModalFragmentSubcomponent.Factory> callRatingModalFragmentSubcomponentFactoryProvider;

    private Provider<ChatFragmentModule_Builder_BindChatFragment.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

    private Provider<ChatListFragmentModule_Builder_BindChatListFragment.ChatListFragmentSubcomponent.Factory> chatListFragmentSubcomponentFactoryProvider;

    private Provider<CheckListFragmentModule_Builder_BindCheckListFragment.CheckListFragmentSubcomponent.Factory> checkListFragmentSubcomponentFactoryProvider;

    /**
     * Put into the map under CommentModalDialogFragment.class.
     */
    private Provider<CommentModalDialogFragmentModule_Builder_BindFreeTrialFragment.CommentModalDialogFragmentSubcomponent.Factory> commentModalDialogFragmentSubcomponentFactoryProvider;

    private Provider<DatesMainFragmentModule_Builder_BindDatesMainFragment.DatesMainFragmentSubcomponent.Factory> datesMainFragmentSubcomponentFactoryProvider;

    /**
     * Put into the map under DebugMenuFragment.class; the declaring module sits in the activity
     * package.
     */
    private Provider<DebugMenuFragmentModule_Builder_BindDebugMenuFragment.DebugMenuFragmentSubcomponent.Factory> debugMenuFragmentSubcomponentFactoryProvider;

    private Provider<DistanceSliderFragmentModule_Builder_BindDistanceSliderFragment.DistanceSliderFragmentSubcomponent.Factory> distanceSliderFragmentSubcomponentFactoryProvider;

    private Provider<DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment.DoubleThumbedSliderFragmentSubcomponent.Factory> doubleThumbedSliderFragmentSubcomponentFactoryProvider;

    private Provider<EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment.EditProfileHomeFragmentSubcomponent.Factory> editProfileHomeFragmentSubcomponentFactoryProvider;

    private Provider<ExperienceAccountFragmentModule_Builder_BindExperienceAccountFragment.ExperienceAccountFragmentSubcomponent.Factory> experienceAccountFragmentSubcomponentFactoryProvider;

    private Provider<ExperienceFullDetailFragmentModule_Builder_BindExperienceFullDetailFragment.ExperienceFullDetailFragmentSubcomponent.Factory> experienceFullDetailFragmentSubcomponentFactoryProvider;

    /**
     * Put into the map under ExperienceNotificationsFragment.class.
     */
    private Provider<ExperienceNotificationsFragmentModule_Builder_BindExperienceSettingsActivity.ExperienceNotificationsFragmentSubcomponent.Factory> experienceNotificationsFragmentSubcomponentFactoryProvider;

    /**
     * Put into the map under ExperienceSettingsFragment.class, a separate key from
     * ExperienceNotificationsFragment.class.
     */
    private Provider<ExperienceSettingsFragmentModule_Builder_BindExperienceSettingsFragment.ExperienceSettingsFragmentSubcomponent.Factory> experienceSettingsFragmentSubcomponentFactoryProvider;

    private Provider<ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment.ExperiencesFiltersFragmentSubcomponent.Factory> experiencesFiltersFragmentSubcomponentFactoryProvider;

    private Provider<ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment.ExperiencesLocationFragmentSubcomponent.Factory> experiencesLocationFragmentSubcomponentFactoryProvider;

    /**
     * Builds a new map on every call, keyed by activity or fragment class. Iteration follows the
     * insertion order of the puts below. Values are providers rather than factories, so no
     * subcomponent factory is obtained until get() is called on the entry for the class being
     * injected.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The figure 70 matches the 70 put calls below and only presizes the builder, so a mismatch
      // changes allocation, not contents; keep it in step when a screen is added or removed.
      // Provider is invariant in its type argument, so a Provider of a specific subcomponent
      // factory cannot be passed as a Provider of AndroidInjector.Factory without the raw cast.
      // The cast also removes the type check that the factory stored at a key serves that key's
      // class, so each key and field pairing must be kept right by hand. ImmutableMap.Builder.put
      // throws NullPointerException on a null value, so every provider field read here must
      // already be assigned before this method runs. build() throws IllegalArgumentException if
      // the same class is put twice, so each screen class may appear only once. Lookups match the
      // exact Class object, because Class equality is identity. For example, a subclass of
      // HomeFragment finds no entry under HomeFragment.class.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(70).put(OutOfDailySwipesFragment.class, (Provider) outOfDailySwipesFragmentSubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(DebugMenuFragment.class, (Provider) debugMenuFragmentSubcomponentFactoryProvider).put(OnboardingEditTextFragment.class, (Provider) onboardingEditTextFragmentSubcomponentFactoryProvider).put(OnboardingListFragment.class, (Provider) onboardingListFragmentSubcomponentFactoryProvider).put(ExperienceAccountFragment.class, (Provider) experienceAccountFragmentSubcomponentFactoryProvider).put(ExperienceSettingsFragment.class, (Provider) experienceSettingsFragmentSubcomponentFactoryProvider).put(ExperienceNotificationsFragment.class, (Provider) experienceNotificationsFragmentSubcomponentFactoryProvider).put(ExperienceFullDetailFragment.class, (Provider) experienceFullDetailFragmentSubcomponentFactoryProvider).put(OnboardingSliderFragment.class, (Provider) onboardingSliderFragmentSubcomponentFactoryProvider).put(SearchDatesFragment.class, (Provider) searchDatesFragmentSubcomponentFactoryProvider).put(PurchaseCompleteFragment.class, (Provider) purchaseCompleteFragmentSubcomponentFactoryProvider).put(ZeroLatLngActivity.class, (Provider) zeroLatLngActivitySubcomponentFactoryProvider).put(FireBaseAuthActivity.class, (Provider) fireBaseAuthActivitySubcomponentFactoryProvider).put(BirthdateFragment.class, (Provider) birthdateFragmentSubcomponentFactoryProvider).put(HeightFragment.class, (Provider) heightFragmentSubcomponentFactoryProvider).put(UploadPhotoFragment.class, (Provider) uploadPhotoFragmentSubcomponentFactoryProvider).put(AboutYouFragment.class, (Provider) aboutYouFragmentSubcomponentFactoryProvider).put(InterestsFragment.class, (Provider) interestsFragmentSubcomponentFactoryProvider).put(DistanceSliderFragment.class, (Provider) distanceSliderFragmentSubcomponentFactoryProvider).put(DoubleThumbedSliderFragment.class, (Provider) doubleThumbedSliderFragmentSubcomponentFactoryProvider).put(CheckListFragment.class, (Provider) checkListFragmentSubcomponentFactoryProvider).put(VerifyIdentityFragment.class, (Provider) verifyIdentityFragmentSubcomponentFactoryProvider).put(NewOnboardingMainActivity.class, (Provider) newOnboardingMainActivitySubcomponentFactoryProvider).put(MediaPreviewActivity.class, (Provider) mediaPreviewActivitySubcomponentFactoryProvider).put(MediaPreviewFragment.class, (Provider) mediaPreviewFragmentSubcomponentFactoryProvider).put(MutualUpPromotionActivity.class, (Provider) mutualUpPromotionActivitySubcomponentFactoryProvider).put(ReconnectInstagramDialogFragment.class, (Provider) reconnectInstagramDialogFragmentSubcomponentFactoryProvider).put(DatesMainFragment.class, (Provider) datesMainFragmentSubcomponentFactoryProvider).put(AllDatesWithinCategoryFragment.class, (Provider) allDatesWithinCategoryFragmentSubcomponentFactoryProvider).put(ExperiencesFiltersFragment.class, (Provider) experiencesFiltersFragmentSubcomponentFactoryProvider).put(AddCardFragment.class, (Provider) addCardFragmentSubcomponentFactoryProvider).put(SavedPaymentsFragment.class, (Provider) savedPaymentsFragmentSubcomponentFactoryProvider).put(RedeemFragment.class, (Provider) redeemFragmentSubcomponentFactoryProvider).put(ReceiptFragment.class, (Provider) receiptFragmentSubcomponentFactoryProvider).put(ExperiencesLocationFragment.class, (Provider) experiencesLocationFragmentSubcomponentFactoryProvider).put(ReviewPurchaseFragment.class, (Provider) reviewPurchaseFragmentSubcomponentFactoryProvider).put(GetEmailDialogFragment.class, (Provider) getEmailDialogFragmentSubcomponentFactoryProvider).put(VideoCallActivity.class, (Provider) videoCallActivitySubcomponentFactoryProvider).put(VideoCallAnswerActivity.class, (Provider) videoCallAnswerActivitySubcomponentFactoryProvider).put(CallRatingModalFragment.class, (Provider) callRatingModalFragmentSubcomponentFactoryProvider).put(PromoEventsFragment.class, (Provider) promoEventsFragmentSubcomponentFactoryProvider).put(NotificationSettingsFragment.class, (Provider) notificationSettingsFragmentSubcomponentFactoryProvider).put(LinkAccountsActivity.class, (Provider) linkAccountsActivitySubcomponentFactoryProvider).put(NewMainActivity.class, (Provider) newMainActivitySubcomponentFactoryProvider).put(ChatListFragment.class, (Provider) chatListFragmentSubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(ChatFragment.class, (Provider) chatFragmentSubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider).put(PushNotificationFragment.class, (Provider) pushNotificationFragmentSubcomponentFactoryProvider).put(FilteredDatesFragment.class, (Provider) filteredDatesFragmentSubcomponentFactoryProvider).put(PreferencesFragment.class, (Provider) preferencesFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(AccountFragment.class, (Provider) accountFragmentSubcomponentFactoryProvider).put(SeeWhoLikesMeFragment.class, (Provider) seeWhoLikesMeFragmentSubcomponentFactoryProvider).put(ArchiveFragment.class, (Provider) archiveFragmentSubcomponentFactoryProvider).put(FreeTrialActivity.class, (Provider) freeTrialActivitySubcomponentFactoryProvider).put(MutualUpSettingsFragment.class, (Provider) mutualUpSettingsFragmentSubcomponentFactoryProvider).put(EditProfileHomeFragment.class, (Provider) editProfileHomeFragmentSubcomponentFactoryProvider).put(PersonalInfoFragment.class, (Provider) personalInfoFragmentSubcomponentFactoryProvider).put(AnswerPromptFragment.class, (Provider) answerPromptFragmentSubcomponentFactoryProvider).put(NotesBoostsPaywallFragment.class, (Provider) notesBoostsPaywallFragmentSubcomponentFactoryProvider).put(CommentModalDialogFragment.class, (Provider) commentModalDialogFragmentSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(AboutUserFragment.class, (Provider) aboutUserFragmentSubcomponentFactoryProvider).put(LearnMoreAboutBoostsDialogFragment.class, (Provider) learnMoreAboutBoostsDialogFragmentSubcomponentFactoryProvider).put(LearnMoreAboutNotesDialogFragment.class, (Provider) learnMoreAboutNotesDialogFragmentSubcomponentFactoryProvider).put(PaywallActivity.class, (Provider) paywallActivitySubcomponentFactoryProvider).put(SpeedDatingFragment.class, (Provider) speedDatingFragmentSubcomponentFactoryProvider).put(SpeedDatingListFragment.class, (Provider) speedDatingListFragmentSubcomponentFactoryProvider).build();
    }
  }
}
