package com.prilaren.di.dagger.app;

import com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments.SavedPaymentsFragment;
import com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments.SavedPaymentsFragmentModule;
import com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments.SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment;
import com.prilaren.dates.datessdk.experiences.checkout.purchaseComplete.PurchaseCompleteFragment;
import com.prilaren.dates.datessdk.experiences.checkout.purchaseComplete.PurchaseCompleteFragmentModule_Builder_BindPurchaseCompleteFragment;
import com.prilaren.dates.datessdk.experiences.checkout.purchaseComplete.PurchaseCompleteFragment_MembersInjector;
import com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase.ReviewPurchaseFragment;
import com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase.ReviewPurchaseFragmentModule;
import com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase.ReviewPurchaseFragmentModule_Builder_BindReviewPurchaseFragment;
import com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase.ReviewPurchaseFragmentModule_ProvideReviewPurchasePresenterViewFactory;
import com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase.ReviewPurchaseFragment_MembersInjector;
import com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase.ReviewPurchasePresenter;
import com.prilaren.dates.datessdk.experiences.purchased.receipt.ReceiptFragment;
import com.prilaren.dates.datessdk.experiences.purchased.receipt.ReceiptFragmentModule;
import com.prilaren.dates.datessdk.experiences.purchased.receipt.ReceiptFragmentModule_Builder_BindReceiptFragment;
import com.prilaren.dates.datessdk.experiences.purchased.receipt.ReceiptFragmentModule_ProvideReceiptPresenterViewFactory;
import com.prilaren.dates.datessdk.experiences.purchased.receipt.ReceiptFragment_MembersInjector;
import com.prilaren.dates.datessdk.experiences.purchased.receipt.ReceiptPresenter;
import com.prilaren.dates.datessdk.experiences.purchased.redeem.RedeemFragment;
import com.prilaren.dates.datessdk.experiences.purchased.redeem.RedeemFragmentModule;
import com.prilaren.dates.datessdk.experiences.purchased.redeem.RedeemFragmentModule_Builder_BindRedeemFragment;
import com.prilaren.dates.datessdk.experiences.purchased.redeem.RedeemFragmentModule_ProvideRedeemPresenterViewFactory;
import com.prilaren.dates.datessdk.experiences.purchased.redeem.RedeemFragment_MembersInjector;
import com.prilaren.dates.datessdk.experiences.purchased.redeem.RedeemPresenter;
import com.prilaren.di.dagger.fragment.ReconnectInstagramDialogFragmentModule;
import com.prilaren.di.dagger.fragment.ReconnectInstagramDialogFragmentModule_Builder_BindReconnectInstagramDialogFragment;
import com.prilaren.di.dagger.fragment.ReconnectInstagramDialogFragmentModule_ProvideInstagramAppFactory;
import com.prilaren.library.instagram.InstagramApp;
import com.prilaren.library.instagram.ReconnectInstagramDialogFragment;
import com.prilaren.library.instagram.ReconnectInstagramDialogFragment_MembersInjector;
import com.prilaren.library.instagram.ReconnectInstagramPresenter;
import com.prilaren.library.instagram.ReconnectInstagramPresenter_Factory;
import com.prilaren.library.instagram.ReconnectInstagramPresenter_MembersInjector;
import com.prilaren.newOnboardingV2.pushNotification.PushNotificationFragment;
import com.prilaren.newOnboardingV2.pushNotification.PushNotificationFragmentModule;
import com.prilaren.newOnboardingV2.pushNotification.PushNotificationFragmentModule_Builder_BindPushNotificationFragment;
import com.prilaren.newOnboardingV2.pushNotification.PushNotificationFragmentModule_ProvideRelationshipInterestPresenterViewFactory;
import com.prilaren.newOnboardingV2.pushNotification.PushNotificationFragment_MembersInjector;
import com.prilaren.newOnboardingV2.pushNotification.PushNotificationPresenter;
import com.prilaren.promoEvents.PromoEventsFragment;
import com.prilaren.promoEvents.PromoEventsFragmentModule;
import com.prilaren.promoEvents.PromoEventsFragmentModule_Builder_BindPromoEventsFragment;
import com.prilaren.promoEvents.PromoEventsFragmentModule_ProvidePromoPresenterFactory;
import com.prilaren.promoEvents.PromoEventsFragment_MembersInjector;
import com.prilaren.promoEvents.PromoEventsPresenter;
import dagger.internal.Preconditions;

/**
 * Holds the per-fragment subcomponent factories and implementations. Each factory builds one
 * subcomponent per fragment instance. That subcomponent fills the fragment's fields from app-wide
 * bindings reached through AppComponentImpl, plus bindings its own module derives from the
 * fragment.
 */
public final class DaggerAppComponent {
  private static final class SavedPaymentsFragmentSubcomponentFactory implements SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment.SavedPaymentsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SavedPaymentsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment.SavedPaymentsFragmentSubcomponent create(SavedPaymentsFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any module or subcomponent
      // is created. Every factory in this class checks its fragment the same way.
      Preconditions.checkNotNull(fragment);
      // Each create call gets its own new module, so no module state is shared between fragment
      // instances.
      return new SavedPaymentsFragmentSubcomponentImpl(appComponentImpl, new SavedPaymentsFragmentModule(), fragment);
    }
  }

  private static final class ReviewPurchaseFragmentSubcomponentImpl implements ReviewPurchaseFragmentModule_Builder_BindReviewPurchaseFragment.ReviewPurchaseFragmentSubcomponent {
    private final ReviewPurchaseFragmentModule reviewPurchaseFragmentModule;

    private final ReviewPurchaseFragmentSubcomponentImpl reviewPurchaseFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ReviewPurchaseFragment reviewPurchaseFragment;

    private ReviewPurchaseFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ReviewPurchaseFragmentModule reviewPurchaseFragmentModule,
        ReviewPurchaseFragment reviewPurchaseFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.reviewPurchaseFragmentModule = reviewPurchaseFragmentModule;
      this.reviewPurchaseFragment = reviewPurchaseFragmentParam;


    }

    private ReviewPurchasePresenter.View view() {
      // The presenter's View is derived from the fragment this subcomponent was created for, not
      // from the fragment passed to inject.
      return ReviewPurchaseFragmentModule_ProvideReviewPurchasePresenterViewFactory.provideReviewPurchasePresenterView(reviewPurchaseFragmentModule, reviewPurchaseFragment);
    }

    private ReviewPurchasePresenter reviewPurchasePresenter() {
      // Creates a new presenter on every call. Arguments are positional: namedString() is fourth
      // here but third for RedeemPresenter and PushNotificationPresenter, so a constructor reorder
      // must be matched here.
      return new ReviewPurchasePresenter(view(), appComponentImpl.experiencesRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.namedString());
    }

    @Override
    public void inject(ReviewPurchaseFragment fragment) {
      // The fragment is returned by the helper but discarded, because inject has no result.
      injectReviewPurchaseFragment(fragment);
    }

    /**
     * Each get() is resolved at injection time, in this order. The presenter and its View are
     * built in the middle of the sequence, after the three handlers are set.
     */
    private ReviewPurchaseFragment injectReviewPurchaseFragment(ReviewPurchaseFragment instance) {
      ReviewPurchaseFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideZendeskHandlerProvider.get());
      ReviewPurchaseFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider2.get());
      ReviewPurchaseFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      // Only the presenter is created per injection. The other fields take whatever their
      // app-level providers return.
      ReviewPurchaseFragment_MembersInjector.injectPresenter(instance, reviewPurchasePresenter());
      ReviewPurchaseFragment_MembersInjector.injectConfigFile(instance, appComponentImpl.provideConfigHandlerProvider.get());
      ReviewPurchaseFragment_MembersInjector.injectDatesInteractor(instance, appComponentImpl.provideDatesHandlerProvider.get());
      return instance;
    }
  }

  private static final class ReviewPurchaseFragmentSubcomponentFactory implements ReviewPurchaseFragmentModule_Builder_BindReviewPurchaseFragment.ReviewPurchaseFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReviewPurchaseFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ReviewPurchaseFragmentModule_Builder_BindReviewPurchaseFragment.ReviewPurchaseFragmentSubcomponent create(ReviewPurchaseFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReviewPurchaseFragmentSubcomponentImpl(appComponentImpl, new ReviewPurchaseFragmentModule(), fragment);
    }
  }

  private static final class RedeemFragmentSubcomponentImpl implements RedeemFragmentModule_Builder_BindRedeemFragment.RedeemFragmentSubcomponent {
    private final RedeemFragmentModule redeemFragmentModule;

    private final RedeemFragmentSubcomponentImpl redeemFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final RedeemFragment redeemFragment;

    private RedeemFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        RedeemFragmentModule redeemFragmentModule, RedeemFragment redeemFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.redeemFragmentModule = redeemFragmentModule;
      this.redeemFragment = redeemFragmentParam;


    }

    private RedeemPresenter.View view() {
      // The View is resolved from the fragment held since creation.
      return RedeemFragmentModule_ProvideRedeemPresenterViewFactory.provideRedeemPresenterView(redeemFragmentModule, redeemFragment);
    }

    private RedeemPresenter redeemPresenter() {
      // Same four kinds of dependency as ReviewPurchasePresenter, but namedString() and the
      // resource provider swap positions. Keep this order in step with the constructor.
      return new RedeemPresenter(view(), appComponentImpl.experiencesRepositoryProvider.get(), appComponentImpl.namedString(), appComponentImpl.provideResourceProvider.get());
    }

    @Override
    public void inject(RedeemFragment fragment) {
      injectRedeemFragment(fragment);
    }

    /**
     * Order of injection: the three handlers, then a newly built presenter, then the application
     * context.
     */
    private RedeemFragment injectRedeemFragment(RedeemFragment instance) {
      RedeemFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideZendeskHandlerProvider.get());
      RedeemFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider2.get());
      RedeemFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      RedeemFragment_MembersInjector.injectPresenter(instance, redeemPresenter());
      // Takes the application-wide context from AppComponentImpl, not the fragment's own context.
      RedeemFragment_MembersInjector.injectApplicationContext(instance, appComponentImpl.provideApplicationContextProvider.get());
      return instance;
    }
  }

  private static final class RedeemFragmentSubcomponentFactory implements RedeemFragmentModule_Builder_BindRedeemFragment.RedeemFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RedeemFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public RedeemFragmentModule_Builder_BindRedeemFragment.RedeemFragmentSubcomponent create(RedeemFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RedeemFragmentSubcomponentImpl(appComponentImpl, new RedeemFragmentModule(), fragment);
    }
  }

  private static final class ReconnectInstagramDialogFragmentSubcomponentImpl implements ReconnectInstagramDialogFragmentModule_Builder_BindReconnectInstagramDialogFragment.ReconnectInstagramDialogFragmentSubcomponent {
    private final ReconnectInstagramDialogFragmentModule reconnectInstagramDialogFragmentModule;

    private final ReconnectInstagramDialogFragmentSubcomponentImpl reconnectInstagramDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ReconnectInstagramDialogFragment reconnectInstagramDialogFragment;

    private ReconnectInstagramDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ReconnectInstagramDialogFragmentModule reconnectInstagramDialogFragmentModule,
        ReconnectInstagramDialogFragment reconnectInstagramDialogFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.reconnectInstagramDialogFragmentModule = reconnectInstagramDialogFragmentModule;
      this.reconnectInstagramDialogFragment = reconnectInstagramDialogFragmentParam;


    }

    /**
     * The InstagramApp comes from the dialog fragment through the module. Each call asks the
     * module again rather than reusing an earlier result.
     */
    private InstagramApp instagramApp() {
      return ReconnectInstagramDialogFragmentModule_ProvideInstagramAppFactory.provideInstagramApp(reconnectInstagramDialogFragmentModule, reconnectInstagramDialogFragment);
    }

    private ReconnectInstagramPresenter reconnectInstagramPresenter() {
      // The presenter is built in two steps: first the factory call with the constructor
      // dependencies, then member injection. Its signed-in user id is set only in the second step,
      // so the presenter's constructor cannot rely on it.
      return injectReconnectInstagramPresenter(ReconnectInstagramPresenter_Factory.newInstance(appComponentImpl.userRepositoryProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), instagramApp()));
    }

    @Override
    public void inject(ReconnectInstagramDialogFragment fragment) {
      injectReconnectInstagramDialogFragment(fragment);
    }

    /**
     * Sets only the signed-in user id, so it must run after construction and before the presenter
     * reaches the dialog fragment.
     */
    private ReconnectInstagramPresenter injectReconnectInstagramPresenter(
        ReconnectInstagramPresenter instance) {
      // This is the same namedString() value that the other presenters here take as a constructor
      // argument.
      ReconnectInstagramPresenter_MembersInjector.injectSignedInUserId(instance, appComponentImpl.namedString());
      return instance;
    }

    private ReconnectInstagramDialogFragment injectReconnectInstagramDialogFragment(
        ReconnectInstagramDialogFragment instance) {
      // Each inject call builds a fresh presenter with a fresh InstagramApp, so injecting the same
      // dialog twice replaces the earlier presenter.
      ReconnectInstagramDialogFragment_MembersInjector.injectPresenter(instance, reconnectInstagramPresenter());
      return instance;
    }
  }

  private static final class ReconnectInstagramDialogFragmentSubcomponentFactory implements ReconnectInstagramDialogFragmentModule_Builder_BindReconnectInstagramDialogFragment.ReconnectInstagramDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReconnectInstagramDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ReconnectInstagramDialogFragmentModule_Builder_BindReconnectInstagramDialogFragment.ReconnectInstagramDialogFragmentSubcomponent create(
        ReconnectInstagramDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReconnectInstagramDialogFragmentSubcomponentImpl(appComponentImpl, new ReconnectInstagramDialogFragmentModule(), fragment);
    }
  }

  private static final class ReceiptFragmentSubcomponentImpl implements ReceiptFragmentModule_Builder_BindReceiptFragment.ReceiptFragmentSubcomponent {
    private final ReceiptFragmentModule receiptFragmentModule;

    private final ReceiptFragmentSubcomponentImpl receiptFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ReceiptFragment receiptFragment;

    private ReceiptFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ReceiptFragmentModule receiptFragmentModule, ReceiptFragment receiptFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.receiptFragmentModule = receiptFragmentModule;
      this.receiptFragment = receiptFragmentParam;


    }

    private ReceiptPresenter.View view() {
      // The View comes from the receipt fragment held by this subcomponent.
      return ReceiptFragmentModule_ProvideReceiptPresenterViewFactory.provideReceiptPresenterView(receiptFragmentModule, receiptFragment);
    }

    private ReceiptPresenter receiptPresenter() {
      // Needs only the View and no app-level dependency.
      return new ReceiptPresenter(view());
    }

    @Override
    public void inject(ReceiptFragment fragment) {
      injectReceiptFragment(fragment);
    }

    /**
     * The presenter is set before the application context.
     */
    private ReceiptFragment injectReceiptFragment(ReceiptFragment instance) {
      ReceiptFragment_MembersInjector.injectPresenter(instance, receiptPresenter());
      ReceiptFragment_MembersInjector.injectApplicationContext(instance, appComponentImpl.provideApplicationContextProvider.get());
      return instance;
    }
  }

  private static final class ReceiptFragmentSubcomponentFactory implements ReceiptFragmentModule_Builder_BindReceiptFragment.ReceiptFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReceiptFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ReceiptFragmentModule_Builder_BindReceiptFragment.ReceiptFragmentSubcomponent create(ReceiptFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReceiptFragmentSubcomponentImpl(appComponentImpl, new ReceiptFragmentModule(), fragment);
    }
  }

  private static final class PushNotificationFragmentSubcomponentImpl implements PushNotificationFragmentModule_Builder_BindPushNotificationFragment.PushNotificationFragmentSubcomponent {
    private final PushNotificationFragmentModule pushNotificationFragmentModule;

    private final PushNotificationFragmentSubcomponentImpl pushNotificationFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PushNotificationFragment pushNotificationFragment;

    private PushNotificationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PushNotificationFragmentModule pushNotificationFragmentModule,
        PushNotificationFragment pushNotificationFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.pushNotificationFragmentModule = pushNotificationFragmentModule;
      this.pushNotificationFragment = pushNotificationFragmentParam;


    }

    private PushNotificationPresenter.View view() {
      // The provider method name is used exactly as the module declares it, and it yields a
      // PushNotificationPresenter.View.
      return PushNotificationFragmentModule_ProvideRelationshipInterestPresenterViewFactory.provideRelationshipInterestPresenterView(pushNotificationFragmentModule, pushNotificationFragment);
    }

    private PushNotificationPresenter pushNotificationPresenter() {
      // Five positional arguments. The shared-preferences instance is the same binding the
      // Instagram presenter receives as a constructor argument.
      return new PushNotificationPresenter(view(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.namedString(), appComponentImpl.miscellaneousRepositoryProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(PushNotificationFragment fragment) {
      injectPushNotificationFragment(fragment);
    }

    private PushNotificationFragment injectPushNotificationFragment(
        PushNotificationFragment instance) {
      // This is the only field set on the fragment, and a new presenter is created on each inject
      // call.
      PushNotificationFragment_MembersInjector.injectPresenter(instance, pushNotificationPresenter());
      return instance;
    }
  }

  private static final class PushNotificationFragmentSubcomponentFactory implements PushNotificationFragmentModule_Builder_BindPushNotificationFragment.PushNotificationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PushNotificationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PushNotificationFragmentModule_Builder_BindPushNotificationFragment.PushNotificationFragmentSubcomponent create(PushNotificationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PushNotificationFragmentSubcomponentImpl(appComponentImpl, new PushNotificationFragmentModule(), fragment);
    }
  }

  /**
   * Has no module. The fragment passed to the constructor is not stored, because nothing here
   * derives a binding from it.
   */
  private static final class PurchaseCompleteFragmentSubcomponentImpl implements PurchaseCompleteFragmentModule_Builder_BindPurchaseCompleteFragment.PurchaseCompleteFragmentSubcomponent {
    private final PurchaseCompleteFragmentSubcomponentImpl purchaseCompleteFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PurchaseCompleteFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PurchaseCompleteFragment purchaseCompleteFragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(PurchaseCompleteFragment fragment) {
      injectPurchaseCompleteFragment(fragment);
    }

    private PurchaseCompleteFragment injectPurchaseCompleteFragment(
        PurchaseCompleteFragment instance) {
      // Sets only the dates interactor, from the same app-level provider that
      // ReviewPurchaseFragment uses.
      PurchaseCompleteFragment_MembersInjector.injectDatesInteractor(instance, appComponentImpl.provideDatesHandlerProvider.get());
      return instance;
    }
  }

  private static final class PurchaseCompleteFragmentSubcomponentFactory implements PurchaseCompleteFragmentModule_Builder_BindPurchaseCompleteFragment.PurchaseCompleteFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PurchaseCompleteFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PurchaseCompleteFragmentModule_Builder_BindPurchaseCompleteFragment.PurchaseCompleteFragmentSubcomponent create(PurchaseCompleteFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Unlike the other factories, this passes no module, only the app component and the
      // fragment.
      return new PurchaseCompleteFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class PromoEventsFragmentSubcomponentImpl implements PromoEventsFragmentModule_Builder_BindPromoEventsFragment.PromoEventsFragmentSubcomponent {
    private final PromoEventsFragmentModule promoEventsFragmentModule;

    private final PromoEventsFragmentSubcomponentImpl promoEventsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PromoEventsFragment promoEventsFragment;

    private PromoEventsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PromoEventsFragmentModule promoEventsFragmentModule,
        PromoEventsFragment promoEventsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.promoEventsFragmentModule = promoEventsFragmentModule;
      this.promoEventsFragment = promoEventsFragmentParam;


    }

    private PromoEventsPresenter.View view() {
      // Despite its name, the module method returns the presenter's View, built from the promo
      // fragment.
      return PromoEventsFragmentModule_ProvidePromoPresenterFactory.providePromoPresenter(promoEventsFragmentModule, promoEventsFragment);
    }

    private PromoEventsPresenter promoEventsPresenter() {
      // Depends only on the View and the miscellaneous repository. That repository provider is
      // shared with PushNotificationPresenter.
      return new PromoEventsPresenter(view(), appComponentImpl.miscellaneousRepositoryProvider.get());
    }

    @Override
    public void inject(PromoEventsFragment fragment) {
      injectPromoEventsFragment(fragment);
    }

    private PromoEventsFragment injectPromoEventsFragment(PromoEventsFragment instance) {
      // Each inject call replaces the fragment's presenter with a new one.
      PromoEventsFragment_MembersInjector.injectPresenter(instance, promoEventsPresenter());
      return instance;
    }
  }

}
