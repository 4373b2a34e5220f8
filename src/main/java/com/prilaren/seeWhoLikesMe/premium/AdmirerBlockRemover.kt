/*
 * Runs as a suspend effect that acts only when the screen is RESUMED and an admirer is pending in
 * the shared view model: it removes that admirer from the premium list, lowers the likes-me count
 * and clears the pending value.
 */
package com.prilaren.seeWhoLikesMe.premium

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Effect that, once the screen is resumed, removes the admirer marked for blocking.
 */
class AdmirerBlockRemover(
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val lifecycleState: State<Lifecycle.State>,
    private val vm: SeeWhoLikesMePremiumViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // In any other lifecycle state it does nothing, so the pending admirer stays set until a
        // later call runs while resumed.
        when (lifecycleState.value) {
            Lifecycle.State.RESUMED -> {
                val admirerToBlock =
                    seeWhoLikesMeViewModel.admirerToBlock.value
                admirerToBlock?.let {
                    vm.removeAdmirer(admirerToBlock)
                    vm.decreaseLikesMeCount(
                        context = context, seeWhoLikesMeViewModel = seeWhoLikesMeViewModel
                    )
                    // Clearing last means a repeat call finds null and does not remove or
                    // decrement again.
                    seeWhoLikesMeViewModel.setAdmirerToBlock(null)
                }
            }

            else -> {}
        }
    }
}
