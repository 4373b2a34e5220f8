/*
 * get() takes a new fragment from fragmentProvider on every call and passes it through the static
 * helper, which rejects a null result from the module method.
 */
package com.prilaren.notesPaywall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds NotesBoostsPaywallPresenter.View by passing the fragment to the module's
 * provideNotesBoostsPaywallPresenterView.
 */
public final class NotesPaywalFragmentModule_ProvideNotesBoostsPaywallPresenterViewFactory
        implements Factory<NotesBoostsPaywallPresenter.View> {
    private final NotesPaywalFragmentModule module;

    private final Provider<NotesBoostsPaywallFragment> fragmentProvider;

    public NotesPaywalFragmentModule_ProvideNotesBoostsPaywallPresenterViewFactory(
            NotesPaywalFragmentModule module, Provider<NotesBoostsPaywallFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public NotesBoostsPaywallPresenter.View get() {
        // Nothing is cached here, so each get() repeats the fragment lookup and the module call.
        return provideNotesBoostsPaywallPresenterView(module, fragmentProvider.get());
    }

    /**
     * create only forwards to the constructor; both hold the same module and provider.
     */
    public static NotesPaywalFragmentModule_ProvideNotesBoostsPaywallPresenterViewFactory create(NotesPaywalFragmentModule module, Provider<NotesBoostsPaywallFragment> fragmentProvider) {
        return new NotesPaywalFragmentModule_ProvideNotesBoostsPaywallPresenterViewFactory(module, fragmentProvider);
    }


    public static NotesBoostsPaywallPresenter.View provideNotesBoostsPaywallPresenterView(NotesPaywalFragmentModule instance, NotesBoostsPaywallFragment fragment) {
        // checkNotNullFromProvides throws if the module method returns null, so a non-null View is
        // the only possible result.
        return Preconditions.checkNotNullFromProvides(instance.provideNotesBoostsPaywallPresenterView(fragment));
    }
}
