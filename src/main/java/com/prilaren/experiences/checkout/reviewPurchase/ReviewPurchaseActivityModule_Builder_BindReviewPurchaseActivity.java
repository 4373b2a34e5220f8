/*
 * Registers ReviewPurchaseActivity with Dagger's Android injection. It declares a subcomponent
 * built from ReviewPurchaseActivityModule and binds that subcomponent's factory into the injector
 * map under the activity's class key.
 */
package com.prilaren.experiences.checkout.reviewPurchase;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ReviewPurchaseActivityModule_Builder_BindReviewPurchaseActivity.ReviewPurchaseActivitySubcomponent.class
)
public abstract class ReviewPurchaseActivityModule_Builder_BindReviewPurchaseActivity {
  /**
   * The private constructor and abstract methods mean Dagger only reads this class as a module,
   * and it is never instantiated.
   */
  private ReviewPurchaseActivityModule_Builder_BindReviewPurchaseActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ReviewPurchaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviewPurchaseActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ReviewPurchaseActivityModule.class)
  public interface ReviewPurchaseActivitySubcomponent extends AndroidInjector<ReviewPurchaseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReviewPurchaseActivity> {}
  }
}
