/*
 * Registers a subcomponent for MediaPreviewFragment with dagger.android: the @IntoMap and
 * @ClassKey binding puts the subcomponent's Factory into the map of injector factories under
 * MediaPreviewFragment.class. That factory builds an injector whose graph includes
 * MediaPreviewFragmentModule.
 */
package com.prilaren.mediaPreview;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MediaPreviewFragmentModule_Builder_BindMediaPreviewFragment.MediaPreviewFragmentSubcomponent.class)
public abstract class MediaPreviewFragmentModule_Builder_BindMediaPreviewFragment {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private MediaPreviewFragmentModule_Builder_BindMediaPreviewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MediaPreviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MediaPreviewFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = MediaPreviewFragmentModule.class)
  public interface MediaPreviewFragmentSubcomponent extends AndroidInjector<MediaPreviewFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MediaPreviewFragment> {}
  }
}
