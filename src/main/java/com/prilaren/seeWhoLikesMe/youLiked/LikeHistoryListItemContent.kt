/*
 * Draws one like-history grid cell as a full admirer card and routes its open, paywall, seen and
 * delete callbacks to small helper objects built from the two view models. The state is cast to
 * FullAdmirerItem, so any other item type throws.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.MediaSwipeType
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMFullAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

class LikeHistoryListItemContent(val vm: LikeHistoryViewModel, val state: SWLMListState, val shouldShowBoosts: Boolean, val massDeleteSelected: Boolean, val fullListOfNotesAndBoosts: List<Comment>, private val onDelete: ((PotentialMatch, MediaSwipeType, String) -> Unit), val seeWhoLikesMeViewModel : SeeWhoLikesMeViewModel) {
	@OptIn(ExperimentalFoundationApi::class)
	@Composable
	operator fun LazyGridItemScope.invoke() {
		val modifier = Modifier.animateItemPlacement()
		// This preference is read again on every composition, so a changed value shows on the next
		// recomposition.
		val showTraits = vm.pref.getBoolean("isOnUserIdsInSwipingViewsSwitch", false)
		// The delete wrapper is remembered with onDelete as its key, so it is rebuilt only when a
		// different callback arrives; the other helpers are created anew on each composition.
		SWLMFullAdmirer(modifier,
			state as FullAdmirerItem,
			shouldShowBoosts = shouldShowBoosts,
			onOpen = LikeHistoryListItemAction(state, vm),
			showTraits = showTraits,
			massDeleteSelected = massDeleteSelected,
			fullListOfNotesAndBoosts = fullListOfNotesAndBoosts,
			myPaywall = LikeHistoryListItemPaywall(vm = vm),
			onSeen = LikeHistoryListItemOnSeen(seeWhoLikesMeViewModel),
			onDeleteMia = remember(onDelete) { LikeHistoryListItemDelete(onDelete) }
		)
	}
}
