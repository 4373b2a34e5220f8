/*
 * Defers fetching the host activity's default ViewModel factory until it is invoked, so the
 * fragment must be attached by then.
 */
package com.prilaren.commentModal.sendCommnet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

fun activityViewModelFactoryProducer(fragment: Fragment): () -> ViewModelProvider.Factory = {
    fragment.requireActivity().defaultViewModelProviderFactory
}
