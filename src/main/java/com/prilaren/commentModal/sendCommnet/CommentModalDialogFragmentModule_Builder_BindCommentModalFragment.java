/*
 * Registers a factory for a subcomponent that injects CommentModalDialogFragment, keyed by that
 * fragment's class. A dagger.android lookup by the fragment's class then finds how to build its
 * injector.
 */
package com.prilaren.commentModal.sendCommnet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, but an instance of this class is never created. Dagger
 * uses the annotations on the methods.
 */
@dagger.Module(
    subcomponents = CommentModalDialogFragmentModule_Builder_BindCommentModalFragment.CommentModalDialogFragmentSubcomponent.class
)
public abstract class CommentModalDialogFragmentModule_Builder_BindCommentModalFragment {
  private CommentModalDialogFragmentModule_Builder_BindCommentModalFragment() {
  }

  /**
   * Binds exposes the subcomponent's Factory as a generic AndroidInjector.Factory map entry
   * without a hand-written implementation.
   */
  @Binds
  @IntoMap
  @ClassKey(CommentModalDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommentModalDialogFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent installs CommentModalDialogFragmentModule, so that module's bindings, such as
   * the presenter's view, exist only while this fragment is being injected.
   */
  @Subcomponent(modules = CommentModalDialogFragmentModule.class)
  public interface CommentModalDialogFragmentSubcomponent extends AndroidInjector<CommentModalDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentModalDialogFragment> {
    }
  }
}
