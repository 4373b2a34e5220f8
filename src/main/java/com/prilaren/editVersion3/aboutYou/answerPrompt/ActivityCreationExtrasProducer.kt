/*
 * Produces ViewModel creation extras, preferring the supplied producer over the host activity's
 * defaults.
 */
package com.prilaren.editVersion3.aboutYou.answerPrompt

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    /**
     * The fallback calls requireActivity, which throws if the fragment has no activity.
     */
    override fun invoke() =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
