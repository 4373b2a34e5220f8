/*
 * Builds a lazy extras supplier that uses the given producer and falls back to the host activity's
 * default creation extras only when no producer is given.
 */
package com.prilaren.commentModal.sendCommnet

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

fun activityCreationExtrasProducer(extrasProducer: (() -> CreationExtras)?, fragment: Fragment): () -> CreationExtras = {
    extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
