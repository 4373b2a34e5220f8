/*
 * A callable that starts contact support through SeeWhoLikesMeViewModel. It passes the stored
 * context, that view model's user and the fragment manager, which may be null.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

class LikeHistoryContactSupport(private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
                                private val context: Context, private val fragmentManager: FragmentManager) : () -> Unit {
    override fun invoke() {
       seeWhoLikesMeViewModel.contactSupport(context, seeWhoLikesMeViewModel.user, fragmentManager)
    }
}
