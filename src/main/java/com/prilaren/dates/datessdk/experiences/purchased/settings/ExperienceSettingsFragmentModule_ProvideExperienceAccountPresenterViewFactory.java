package com.prilaren.dates.datessdk.experiences.purchased.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ExperienceSettingsPresenter.View from the ExperienceSettingsFragment that
 * activityProvider holds. Nothing is cached, so each get() calls the module again.
 */
public final class ExperienceSettingsFragmentModule_ProvideExperienceAccountPresenterViewFactory implements Factory<ExperienceSettingsPresenter.View> {
    private final ExperienceSettingsFragmentModule module;

    private final Provider<ExperienceSettingsFragment> activityProvider;

    public ExperienceSettingsFragmentModule_ProvideExperienceAccountPresenterViewFactory(
            ExperienceSettingsFragmentModule module,
            Provider<ExperienceSettingsFragment> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ExperienceSettingsPresenter.View get() {
        return provideExperienceAccountPresenterView(module, activityProvider.get());
    }

    public static ExperienceSettingsFragmentModule_ProvideExperienceAccountPresenterViewFactory create(
            ExperienceSettingsFragmentModule module,
            Provider<ExperienceSettingsFragment> activityProvider) {
        return new ExperienceSettingsFragmentModule_ProvideExperienceAccountPresenterViewFactory(module, activityProvider);
    }

    public static ExperienceSettingsPresenter.View provideExperienceAccountPresenterView(
            ExperienceSettingsFragmentModule module,
            ExperienceSettingsFragment fragment) {
        // If the module returns null, this throws at once, so the presenter never holds a null
        // view.
        return Preconditions.checkNotNullFromProvides(module.provideExperienceAccountPresenterView(fragment));
    }
}
