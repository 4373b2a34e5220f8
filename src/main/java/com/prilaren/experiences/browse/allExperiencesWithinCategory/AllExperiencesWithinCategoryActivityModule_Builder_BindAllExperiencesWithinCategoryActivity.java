package com.prilaren.experiences.browse.allExperiencesWithinCategory;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a dagger.android "module".
 *
 * <p>It binds the injector factory for the {@link AllExperiencesWithinCategoryActivity}.
 */
@dagger.Module(subcomponents = AllExperiencesWithinCategoryActivityModule_Builder_BindAllExperiencesWithinCategoryActivity.AllExperiencesWithinCategoryActivitySubcomponent.class)
public abstract class AllExperiencesWithinCategoryActivityModule_Builder_BindAllExperiencesWithinCategoryActivity {

	/**
	 * Private constructor: the class is never instantiated. It only holds the subcomponent
	 * declaration and the abstract binding below.
	 */
	private AllExperiencesWithinCategoryActivityModule_Builder_BindAllExperiencesWithinCategoryActivity() {
	}

	/**
	 * This is a subcomponent interface to the dagger graph which makes sure the {@link AllExperiencesWithinCategoryActivityModule} module will be applied, giving access to what it provides to the {@link AllExperiencesWithinCategoryActivity}.
	 */
	@Subcomponent(modules = AllExperiencesWithinCategoryActivityModule.class)
	public interface AllExperiencesWithinCategoryActivitySubcomponent extends AndroidInjector<AllExperiencesWithinCategoryActivity> {
		/**
		 * The activity-injection machinery uses this factory to create one subcomponent per
		 * activity instance.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<AllExperiencesWithinCategoryActivity> {
		}
	}

	/**
	 * Puts this subcomponent's factory into the injector-factory map under
	 * AllExperiencesWithinCategoryActivity.class. Without it, injecting that activity finds no
	 * factory bound for its class.
	 */
	@Binds
	@IntoMap
	@ClassKey(AllExperiencesWithinCategoryActivity.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AllExperiencesWithinCategoryActivitySubcomponent.Factory factory);
}
