/*
 * Renders one admirer card in the liked list as a lazy-grid item. invoke runs inside a grid item
 * scope and builds new callback objects for tags, the action sheet, mass delete and dislike on
 * each composition. It passes them to the shared SWLMFullAdmirer with the debug flag taken from
 * preferences.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.dataobjects.Comment
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMFullAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

/**
 * state must be a FullAdmirerItem, because invoke casts it without a check and would throw for any
 * other SWLMListState.
 */
class ListAdmirerItem(
    private val vm: YouLikedViewModel,
    private val state: SWLMListState,
    private val massDeleteSelected: Boolean,
    private val fullListOfNotesAndBoosts: List<Comment>,
    private val swlmViewModel: SeeWhoLikesMeViewModel,
    private val context: Context,
    private val chatListViewModel: ChatListViewModel,
){
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun invoke(item: LazyGridItemScope) {
        // animateItemPlacement is only reachable with the grid item scope as receiver, which is
        // the only use of item.
        val modifierWithAnimation = with(item) { Modifier.animateItemPlacement() }
        // Read on every composition; a missing key gives false, which hides the debug menu
        // entries.
        val swipeSwitchOn = vm.pref.getBoolean("isOnUserIdsInSwipingViewsSwitch", false)
        SWLMFullAdmirer(
            modifier = modifierWithAnimation,
            item = state as FullAdmirerItem,
            tagsAndSharedTraitsCall = ListAdmirerTagsClick(state, vm),
            shouldShowDebugMenuItems = swipeSwitchOn,
            massDeleteSelected = massDeleteSelected,
            fullListOfNotesAndBoosts = fullListOfNotesAndBoosts,
            openActionSheet = ListOpenActionSheet(vm),
            openMassDelete = ListMassSwipeClick(swlmViewModel),
            onDelete = ListDislikeClick(vm, context, chatListViewModel),
        )
    }
}
