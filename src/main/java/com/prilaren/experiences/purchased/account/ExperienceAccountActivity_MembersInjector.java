/*
 * Fills the presenter and both adapter fields of an ExperienceAccountActivity from three
 * providers. injectMembers takes one value from each provider and writes it through a static
 * setter. The static setters also let a caller set one field at a time. The fields are assigned
 * directly, so they cannot be private in the activity.
 */
package com.prilaren.experiences.purchased.account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperienceAccountActivity_MembersInjector implements MembersInjector<ExperienceAccountActivity> {
  private final Provider<ExperienceAccountPresenter> presenterProvider;

  private final Provider<UnRedeemedPurchasedExperienceAdapter> unredeemedDatesAdapterProvider;

  private final Provider<RedeemedAndRefundedPurchasedExperienceAdapter> redeemedAndRefundedDatesAdapterProvider;

  /**
   * Keeps the providers unresolved; values are taken only when injectMembers runs.
   */
  public ExperienceAccountActivity_MembersInjector(Provider<ExperienceAccountPresenter> presenterProvider, Provider<UnRedeemedPurchasedExperienceAdapter> unredeemedDatesAdapterProvider, Provider<RedeemedAndRefundedPurchasedExperienceAdapter> redeemedAndRefundedDatesAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.unredeemedDatesAdapterProvider = unredeemedDatesAdapterProvider;
    this.redeemedAndRefundedDatesAdapterProvider = redeemedAndRefundedDatesAdapterProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on that interface.
   */
  public static MembersInjector<ExperienceAccountActivity> create(Provider<ExperienceAccountPresenter> presenterProvider, Provider<UnRedeemedPurchasedExperienceAdapter> unredeemedDatesAdapterProvider, Provider<RedeemedAndRefundedPurchasedExperienceAdapter> redeemedAndRefundedDatesAdapterProvider) {
    return new ExperienceAccountActivity_MembersInjector(presenterProvider, unredeemedDatesAdapterProvider, redeemedAndRefundedDatesAdapterProvider);
  }

  @Override
  public void injectMembers(ExperienceAccountActivity instance) {
    // The presenter is resolved first, then the unredeemed adapter, then the redeemed and refunded
    // one; if a provider throws, the fields before it are already set and the ones after are not.
    injectPresenter(instance, presenterProvider.get());
    injectUnredeemedDatesAdapter(instance, unredeemedDatesAdapterProvider.get());
    injectRedeemedAndRefundedDatesAdapter(instance, redeemedAndRefundedDatesAdapterProvider.get());
  }

  /**
   * Overwrites any value already in the field; a null argument is stored as is.
   */
  public static void injectPresenter(ExperienceAccountActivity instance,
      ExperienceAccountPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Assigns the unredeemed adapter field directly, replacing any previous value.
   */
  public static void injectUnredeemedDatesAdapter(ExperienceAccountActivity instance,
      UnRedeemedPurchasedExperienceAdapter unredeemedDatesAdapter) {
    instance.unredeemedDatesAdapter = unredeemedDatesAdapter;
  }

  /**
   * Assigns the redeemed and refunded adapter field directly, replacing any previous value.
   */
  public static void injectRedeemedAndRefundedDatesAdapter(ExperienceAccountActivity instance,
      RedeemedAndRefundedPurchasedExperienceAdapter redeemedAndRefundedDatesAdapter) {
    instance.redeemedAndRefundedDatesAdapter = redeemedAndRefundedDatesAdapter;
  }
}
