/*
 * Builds the grid item composable for one full admirer card. Each composition reads the debug
 * switch from preferences and wires the card to three callbacks: AdmirerTagsClick for tags and
 * shared traits, MassDownSwipeClick for mass down-swipe, and DislikeAction for deletion. All three
 * share the same view models and context.
 */
package com.prilaren.seeWhoLikesMe.premium

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMFullAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

/**
 * A [LazyGridItemScope] provider for [SWLMFullAdmirer] item content.
 */
@OptIn(ExperimentalFoundationApi::class)
class FullAdmirerItemContent(
    private val vm: SeeWhoLikesMePremiumViewModel,
    private val data: SWLMListState,
    private val massDeleteSelected: Boolean,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val context: Context,
    private val chatListViewModel: ChatListViewModel
) {
    /**
     * data must be a FullAdmirerItem, because this cast and AdmirerTagsClick both cast it;
     * animateItemPlacement animates the card when its position in the grid changes.
     */
    val composable: @Composable LazyGridItemScope.() -> Unit = {
        val modifier: Modifier = Modifier.animateItemPlacement()
        val switchOn =
            vm.pref.getBoolean(
                "isOnUserIdsInSwipingViewsSwitch",
                false
            )
        SWLMFullAdmirer(
            modifier = modifier,
            item = data as FullAdmirerItem,
            tagsAndSharedTraitsCall = AdmirerTagsClick(data = data, vm = vm),
            shouldShowDebugMenuItems = switchOn,
            massDeleteSelected = massDeleteSelected,
            openMassDelete = MassDownSwipeClick(seeWhoLikesMeViewModel = seeWhoLikesMeViewModel),
            onDelete = DislikeAction(
                vm = vm,
                context = context,
                seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                chatListViewModel = chatListViewModel
            )
        )
    }
}
