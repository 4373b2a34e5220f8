/*
 * Declares the injection subcomponent for CommentModalDialogFragment and binds its factory into
 * the class-keyed map of AndroidInjector factories, so the fragment's injector is found by its
 * class at runtime. The subcomponent's bindings come from CommentModalDialogFragmentModule.
 */
package com.prilaren.commentModal;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CommentModalDialogFragmentModule_Builder_BindCommentModalFragment.CommentModalDialogFragmentSubcomponent
      .class
)
public abstract class CommentModalDialogFragmentModule_Builder_BindCommentModalFragment {
  /**
   * Never instantiated; the class exists only to carry abstract binding declarations.
   */
  private CommentModalDialogFragmentModule_Builder_BindCommentModalFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CommentModalDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommentModalDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = CommentModalDialogFragmentModule.class)
  public interface CommentModalDialogFragmentSubcomponent extends AndroidInjector<CommentModalDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentModalDialogFragment> {}
  }
}
