/*
 * Fills the injectable fields of a FilteredDatesFragment: its presenter, a ChatInteractor and a
 * DatesInteractor. injectMembers resolves each provider once and hands the value to a static
 * setter. The setters assign the fields directly, so those fields must stay non-private and
 * visible from this package.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences;

import com.prilaren.dates.datessdk.interactors.DatesInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.ChatInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilteredDatesFragment_MembersInjector implements MembersInjector<FilteredDatesFragment> {
  private final Provider<FilteredDatesPresenter> presenterProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<DatesInteractor> datesInteractorProvider;

  public FilteredDatesFragment_MembersInjector(Provider<FilteredDatesPresenter> presenterProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<DatesInteractor> datesInteractorProvider) {
    this.presenterProvider = presenterProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.datesInteractorProvider = datesInteractorProvider;
  }

  public static MembersInjector<FilteredDatesFragment> create(
      Provider<FilteredDatesPresenter> presenterProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<DatesInteractor> datesInteractorProvider) {
    return new FilteredDatesFragment_MembersInjector(presenterProvider, chatInteractorProvider, datesInteractorProvider);
  }

  @Override
  public void injectMembers(FilteredDatesFragment instance) {
    // Fields are set in a fixed order: presenter, then chat interactor, then dates interactor. If
    // one provider throws, the fields after it stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectChatInteractor(instance, chatInteractorProvider.get());
    injectDatesInteractor(instance, datesInteractorProvider.get());
  }

  /**
   * Each setter overwrites whatever the field already held, so injecting the same fragment twice
   * replaces all three values.
   */
  public static void injectPresenter(FilteredDatesFragment instance,
      FilteredDatesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectChatInteractor(FilteredDatesFragment instance,
      ChatInteractor chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }

  public static void injectDatesInteractor(FilteredDatesFragment instance,
      DatesInteractor datesInteractor) {
    instance.datesInteractor = datesInteractor;
  }
}
