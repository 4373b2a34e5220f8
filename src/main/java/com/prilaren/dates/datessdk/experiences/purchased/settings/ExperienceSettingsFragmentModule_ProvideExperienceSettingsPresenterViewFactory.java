/*
 * Provides ExperienceSettingsPresenter.View by handing the current ExperienceSettingsFragment to
 * ExperienceSettingsFragmentModule.provideExperienceSettingsPresenterView. Both get() and the
 * static provide method go through that module call, and the result is null-checked before it is
 * returned.
 */
package com.prilaren.dates.datessdk.experiences.purchased.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceSettingsFragmentModule_ProvideExperienceSettingsPresenterViewFactory implements Factory<ExperienceSettingsPresenter.View> {
    private final ExperienceSettingsFragmentModule module;

    /**
     * Holds the fragment provider; its values are the ExperienceSettingsFragment instances passed
     * to the module, even though the field is named for an activity.
     */
    private final Provider<ExperienceSettingsFragment> activityProvider;

    public ExperienceSettingsFragmentModule_ProvideExperienceSettingsPresenterViewFactory(
            ExperienceSettingsFragmentModule module,
            Provider<ExperienceSettingsFragment> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ExperienceSettingsPresenter.View get() {
        // Resolves the fragment on every call; no view is cached in this factory.
        return provideExperienceSettingsPresenterView(module, activityProvider.get());
    }

    public static ExperienceSettingsFragmentModule_ProvideExperienceSettingsPresenterViewFactory create(
            ExperienceSettingsFragmentModule module,
            Provider<ExperienceSettingsFragment> activityProvider) {
        return new ExperienceSettingsFragmentModule_ProvideExperienceSettingsPresenterViewFactory(module, activityProvider);
    }

    public static ExperienceSettingsPresenter.View provideExperienceSettingsPresenterView(
            ExperienceSettingsFragmentModule module,
            ExperienceSettingsFragment fragment) {
        // Throws if the module returns null, so the presenter never receives a null view along
        // this path.
        return Preconditions.checkNotNullFromProvides(module.provideExperienceSettingsPresenterView(fragment));
    }
}
