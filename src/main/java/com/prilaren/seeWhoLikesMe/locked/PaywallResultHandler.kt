/*
 * Builds a callback for paywall activity results that enables premium in SeeWhoLikesMeViewModel.
 */
package com.prilaren.seeWhoLikesMe.locked

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

fun paywallResultHandler(
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
): (ActivityResult) -> Unit = { result ->
    if (result.resultCode == Activity.RESULT_OK) {
        // Only RESULT_OK reaches here; any other code, such as a cancelled paywall, changes
        // nothing.
        seeWhoLikesMeViewModel.setPremiumEnabled(true)
    }
}
