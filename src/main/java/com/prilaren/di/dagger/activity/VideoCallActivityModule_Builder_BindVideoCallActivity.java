/*
 * Registers how VideoCallActivity is injected through dagger.android. The subcomponent's factory
 * goes into a map keyed by VideoCallActivity.class. The subcomponent installs
 * VideoCallActivityModule for the activity's bindings.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.videoCall.VideoCallActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      VideoCallActivityModule_Builder_BindVideoCallActivity.VideoCallActivitySubcomponent.class
)
public abstract class VideoCallActivityModule_Builder_BindVideoCallActivity {
  private VideoCallActivityModule_Builder_BindVideoCallActivity() {}

  /**
   * The map key must be the exact runtime class of the activity, or the lookup finds no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoCallActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoCallActivitySubcomponent.Factory builder);

  @Subcomponent(modules = VideoCallActivityModule.class)
  public interface VideoCallActivitySubcomponent
      extends AndroidInjector<VideoCallActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoCallActivity> {}
  }
}
