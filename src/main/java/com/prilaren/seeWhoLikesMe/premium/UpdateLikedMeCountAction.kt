/*
 * Given a UI context it ignores, this pushes the premium state's seeWhoLikesMeCount to the shared
 * see-who-likes-me view model and logs it. It then adds a new default PersistentSWLMBadgeCount
 * through the premium view model.
 */
package com.prilaren.seeWhoLikesMe.premium

import android.content.Context
import com.prilaren.dataobjects.PersistentSWLMBadgeCount
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import timber.log.Timber

class UpdateLikedMeCountAction(
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val viewModel: SeeWhoLikesMePremiumViewModel
) : (Context) -> Unit {
    override fun invoke(uiContext: Context) {
        seeWhoLikesMeViewModel.setAdmirerCount(viewModel.state.seeWhoLikesMeCount)
        Timber.e("DevLog admirer premium updateLikedMeCountOnViewModel ${viewModel.state.seeWhoLikesMeCount}")
        viewModel.addPersistentSWLMBadgeCount(PersistentSWLMBadgeCount())
    }
}
