package com.prilaren.notesPaywall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds NotesBoostsPaywallPresenter.View by passing the fragment to the module's
 * provideExperienceFullDetailPresenterView.
 */
public final class NotesPaywalFragmentModule_ProvideExperienceFullDetailPresenterViewFactory
        implements Factory<NotesBoostsPaywallPresenter.View> {
    private final NotesPaywalFragmentModule module;

    /**
     * Supplies the NotesBoostsPaywallFragment instance, resolved again on every get().
     */
    private final Provider<NotesBoostsPaywallFragment> activityProvider;

    public NotesPaywalFragmentModule_ProvideExperienceFullDetailPresenterViewFactory(
            NotesPaywalFragmentModule module, Provider<NotesBoostsPaywallFragment> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public NotesBoostsPaywallPresenter.View get() {
        return provideExperienceFullDetailPresenterView(module, activityProvider.get());
    }

    public static NotesPaywalFragmentModule_ProvideExperienceFullDetailPresenterViewFactory create(NotesPaywalFragmentModule module, Provider<NotesBoostsPaywallFragment> activityProvider) {
        return new NotesPaywalFragmentModule_ProvideExperienceFullDetailPresenterViewFactory(module, activityProvider);
    }


    public static NotesBoostsPaywallPresenter.View provideExperienceFullDetailPresenterView(NotesPaywalFragmentModule instance, NotesBoostsPaywallFragment activity) {
        // Throws NullPointerException if the module returns null, because this binding does not
        // allow null.
        return Preconditions.checkNotNullFromProvides(instance.provideExperienceFullDetailPresenterView(activity));
    }
}
