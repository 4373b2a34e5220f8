package com.prilaren.experiences.browse.experienceFullDetail;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a dagger.android "module".
 *
 * <p>It binds the injector factory for the {@link ExperienceFullDetailActivity}.
 */
@dagger.Module(subcomponents = ExperienceFullDetailActivityModule_Builder_BindExperienceFullDetailActivity.ExperienceFullDetailActivitySubcomponent.class)
public abstract class ExperienceFullDetailActivityModule_Builder_BindExperienceFullDetailActivity {

	/**
	 * Never instantiated. The class only holds the subcomponent declaration and its abstract map
	 * binding.
	 */
	private ExperienceFullDetailActivityModule_Builder_BindExperienceFullDetailActivity() {
	}

	/**
	 * This is a subcomponent interface to the dagger graph which makes sure the {@link ExperienceFullDetailActivityModule} module will be applied, giving access to what it provides to the {@link ExperienceFullDetailActivity}.
	 */
	@Subcomponent(modules = ExperienceFullDetailActivityModule.class)
	public interface ExperienceFullDetailActivitySubcomponent extends AndroidInjector<ExperienceFullDetailActivity> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<ExperienceFullDetailActivity> {
		}
	}

	/**
	 * Registers the factory in the injector-factory map keyed by
	 * ExperienceFullDetailActivity.class. Without this entry, injecting that activity fails
	 * because no factory is bound for it.
	 */
	@Binds
	@IntoMap
	@ClassKey(ExperienceFullDetailActivity.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExperienceFullDetailActivitySubcomponent.Factory factory);
}
