package com.prilaren.editVersion3.aboutYou

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class AboutYouCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment,
) : () -> CreationExtras {

    /**
     * Invokes this function. This allows classes to be used directly in code as if they are a function.
     *
     * @return The return value of this function.
     */
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        // A supplied producer wins. Otherwise the host activity's default extras are used, which
        // needs the fragment to be attached.
        return producer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }

}
