/*
 * Supplies a lazy lookup of the host activity's ViewModelStore, which throws if the fragment is
 * not attached when called.
 */
package com.prilaren.commentModal.sendCommnet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

fun activityViewModelStoreProducer(fragment: Fragment): () -> ViewModelStore = {
    fragment.requireActivity().viewModelStore
}
