/*
 * Turns a list of list states into lazy grid items, one item per entry and in list order.
 * Explanation entries span a whole row. Each admirer kind (full, blurred or placeholder) takes one
 * column and is drawn by its matching cell composable.
 */
package com.prilaren.seeWhoLikesMe.locked.grid

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.prilaren.seeWhoLikesMe.BlurredAdmirer
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.PlaceHolderAdmirer
import com.prilaren.seeWhoLikesMe.SWLMBlurredUserCell
import com.prilaren.seeWhoLikesMe.SWLMFullAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SWLMPlaceHolderCell

class ToolsListGridContent(
	private val listData: List<SWLMListState>
) : (LazyGridScope) -> Unit {
	override fun invoke(scope: LazyGridScope) {
		// The order of listData is the display order, and an empty list adds no items.
		listData.forEach {
			// maxLineSpan is the grid's column count, so with three columns the explanation fills
			// its row and the next admirer starts a fresh row.
			when (it) {
				is ExplanationItem -> scope.item(
					span = { GridItemSpan(maxLineSpan) }
				) {
					ExplanationItem()
				}
				
				is FullAdmirerItem -> scope.item(
					span = { GridItemSpan(currentLineSpan = 1) }
				) {
					// The branch check smart-casts it to FullAdmirerItem here, and it does the
					// same for the blurred and placeholder cells below.
					SWLMFullAdmirer(
						admirer = it
					)
				}
				
				is BlurredAdmirer -> scope.item(
					span = { GridItemSpan(currentLineSpan = 1) }
				) {
					SWLMBlurredUserCell(
						admirer = it
					)
				}
				
				is PlaceHolderAdmirer -> scope.item(
					span = { GridItemSpan(currentLineSpan = 1) }
				) {
					SWLMPlaceHolderCell(
						item = it
					)
				}
			}
		}
	}
}
