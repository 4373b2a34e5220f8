package com.prilaren.notesPaywall;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is abstract
 * Because it only declares bindings and is never instantiated
 *
 */
@dagger.Module( subcomponents = NotesPaywalFragmentModule_Builder_BindNotesPaywallFragment.NotesBoostsPaywallFragmentSubcomponent.class)
public abstract class NotesPaywalFragmentModule_Builder_BindNotesPaywallFragment {
    /**
     * The constructor is private because this module is only read for its bindings and is never
     * instantiated.
     */
    private NotesPaywalFragmentModule_Builder_BindNotesPaywallFragment(){}

    /**
     * Subcomponent that injects a NotesBoostsPaywallFragment
     */
    @Subcomponent(
            modules = NotesPaywalFragmentModule.class
    )
    public interface NotesBoostsPaywallFragmentSubcomponent extends AndroidInjector<NotesBoostsPaywallFragment> {

        /**
         * create(fragment) returns a new subcomponent bound to that NotesBoostsPaywallFragment.
         * Its graph comes from NotesPaywalFragmentModule.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotesBoostsPaywallFragment> {}
    }

    /**
     * Puts the subcomponent factory into the multibound map under one ClassKey. A second entry
     * with the same key fails the graph.
     */
    @Binds
    @IntoMap
    /**
     * The ClassKey here is NotesBoostsPaywallFragment so the subcomponent factory is used to inject a NotesBoostsPaywallFragment.
     *
     * One subcomponent has one ClassKey
     */
    @ClassKey(NotesBoostsPaywallFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotesBoostsPaywallFragmentSubcomponent.Factory factory);


}
