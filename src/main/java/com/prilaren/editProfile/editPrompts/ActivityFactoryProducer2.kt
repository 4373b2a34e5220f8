/*
 * Returns the host activity's default ViewModelProvider.Factory, read afresh from requireActivity
 * on each invocation.
 */
package com.prilaren.editProfile.editPrompts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducer2(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
