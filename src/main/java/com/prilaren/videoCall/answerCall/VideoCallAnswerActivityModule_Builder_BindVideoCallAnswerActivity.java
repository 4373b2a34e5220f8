/*
 * Declares a per-activity subcomponent for VideoCallAnswerActivity that uses
 * VideoCallAnswerActivityModule, and registers that subcomponent's factory in a map keyed by the
 * activity class, so an injector can be looked up by that class at runtime.
 */
package com.prilaren.videoCall.answerCall;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's injector factory for VideoCallAnswerActivity into the injector map.
 */
@dagger.Module(
    subcomponents = VideoCallAnswerActivityModule_Builder_BindVideoCallAnswerActivity.VideoCallAnswerActivitySubcomponent.class
)
public abstract class VideoCallAnswerActivityModule_Builder_BindVideoCallAnswerActivity {
  /**
   * The private constructor keeps this abstract module from being instantiated or subclassed
   * anywhere else.
   */
  private VideoCallAnswerActivityModule_Builder_BindVideoCallAnswerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(VideoCallAnswerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoCallAnswerActivitySubcomponent.Factory builder);

  @Subcomponent(modules = VideoCallAnswerActivityModule.class)
  public interface VideoCallAnswerActivitySubcomponent extends AndroidInjector<VideoCallAnswerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoCallAnswerActivity> {}
  }
}
