/*
 * Registers a subcomponent for MediaPreviewActivity with dagger.android: the @IntoMap and
 * @ClassKey binding puts the subcomponent's Factory into the map of injector factories under
 * MediaPreviewActivity.class. That factory builds an injector whose graph includes
 * MediaPreviewActivityModule.
 */
package com.prilaren.mediaPreview;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MediaPreviewActivityModule_Builder_BindMediaPreviewActivity.MediaPreviewActivitySubcomponent.class)
public abstract class MediaPreviewActivityModule_Builder_BindMediaPreviewActivity {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private MediaPreviewActivityModule_Builder_BindMediaPreviewActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MediaPreviewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MediaPreviewActivitySubcomponent.Factory builder);

  @Subcomponent(modules = MediaPreviewActivityModule.class)
  public interface MediaPreviewActivitySubcomponent extends AndroidInjector<MediaPreviewActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MediaPreviewActivity> {}
  }
}
