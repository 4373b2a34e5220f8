/*
 * Two composables wrap HorizontalPager with a row of dot indicators, one dot per page. The dot for
 * the current page is drawn in the active color and the rest in the inactive color. The first
 * composable places the dots above or below the pager, depending on orientation. It also builds a
 * second pager state when the count passed in differs from the state's own count. The second
 * composable draws the dots above the pager on a background color and reports each change of
 * current page to a completion callback, through a snapshotFlow collected in a LaunchedEffect.
 * Neither composable draws dots when there are fewer than two pages.
 */
package com.prilaren.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.prilaren.dataobjects.NewOrientation
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

@Composable
fun HorizontalPager_RemovableItems(
    modifier: Modifier,
    activeColor: Color = AppTheme.colors.primary,
    inActiveColor: Color = Color.LightGray,
    orientation: NewOrientation = NewOrientation.BOTTOM,
    pagerDotsModifier: Modifier,
    pageCount: Int,
    initialPage: Int,
    horizontalArrangement: Arrangement.HorizontalOrVertical = Arrangement.Center,
    pagerDots: @Composable ((pagerDotIndex: Color) -> Unit) = { color ->
        Box(modifier = Modifier.size(8.dp).background(color, CircleShape))
    },
    content: @Composable (page: Int) -> Unit,
) {

    // The state below reads its page count through this lambda, and the check that follows
    // compares that count with the pageCount argument.
    val stateCount : () -> Int = {pageCount}
    var state = rememberPagerState(initialPage = initialPage, initialPageOffsetFraction = 0f, pageCount = stateCount)
    // Recreate the state when the page count changed, keeping the page within the new count
    if (state.pageCount != pageCount) {
        var initPage = initialPage
        // Example: the count drops to 2 while the current page is 3, so initPage becomes 2. If the
        // current page is 1 instead, initPage stays 1. The initialPage argument is overwritten on
        // both branches.
        if (pageCount < state.currentPage) {
            initPage = pageCount
        }
        else
            initPage = state.currentPage
        state = rememberPagerState(initialPage = initPage, initialPageOffsetFraction = 0f, pageCount = { pageCount })
    }

    // Only TOP puts the dots above the pager. Every other orientation value takes the else branch
    // and draws the pager first, with the dots below it.
    if (orientation == NewOrientation.TOP) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The indicator row is skipped for zero or one page, so a single page shows no dots.
            if (state.pageCount > 1) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = pagerDotsModifier.wrapContentHeight(),
                        horizontalArrangement = horizontalArrangement,
                        verticalAlignment = Alignment.Top,
                    )
                    {
                        // Example: with pageCount 3 and currentPage 1, the three pagerDots calls
                        // get inactive, active, inactive. The default pagerDots draws each as an
                        // 8dp circle.
                        for (i in 0 until state.pageCount) {
                            pagerDots(if (state.currentPage == i) activeColor else inActiveColor)
                        }
                    }
                }
            }
            HorizontalPager(
                state = state,
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) { page ->
                content(page)
            }
        }
    } else {
        HorizontalPager(
            state = state,
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) { page ->
            content(page)
        }
        // Same rule as above: the dots are drawn only when the state holds more than one page.
        if (state.pageCount > 1) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = pagerDotsModifier.wrapContentHeight(),
                    horizontalArrangement = horizontalArrangement,
                    verticalAlignment = Alignment.Top,
                )
                {
                    for (i in 0 until state.pageCount) {
                        pagerDots(if (state.currentPage == i) activeColor else inActiveColor)
                    }
                }
            }
        }
    }
}


/**
 * Here completion is called with the starting page as soon as the pager first composes, because
 * snapshotFlow emits its current value when collection begins. After that, it is called once per
 * change of current page.
 */
@Composable
fun HorizontalPagerWithIndicators(
    initialPage: Int,
    pageCount: Int,
    backgroundColor: Color,
    pagerDotsModifier: Modifier,
    activeColor: Color = AppTheme.colors.cWhite,
    inActiveColor: Color = AppTheme.colors.grey600,
    pagerDots: @Composable (pagerDotIndex: Color) -> Unit = { color ->
        Box(modifier = Modifier.size(8.dp).background(color, CircleShape))
    },
    completion: (Int) -> Unit,
    content: @Composable() (ColumnScope.(Int) -> Unit),
    ) {

    // The state is remembered once, so the pager keeps its position across recompositions of the
    // caller.
    var state = rememberPagerState(initialPage = initialPage, initialPageOffsetFraction = 0f, pageCount = {pageCount})

    val coroutineScope = rememberCoroutineScope()

    //Header

    Column {

        // Dots appear only for two or more pages, spaced 3dp apart on a strip filled with
        // backgroundColor.
        if (state.pageCount > 1) {
            Column(
                modifier = Modifier.fillMaxWidth().background(backgroundColor),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = pagerDotsModifier.wrapContentHeight(),
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    for (i in 0 until state.pageCount) {
                        pagerDots(if (state.currentPage == i) activeColor else inActiveColor)
                    }
                }
            }
        }


        HorizontalPager(
            state = state
        ) { page ->

            Column {
                // As in the first composable, each slot gets its own page index; here it runs
                // inside a Column so content has a ColumnScope receiver.
                content(page)
            }

            // Animate to the page whenever the current page changes
            LaunchedEffect(state) {
                // This effect is launched inside the page lambda, so each composed page slot runs
                // its own collector on the shared state.
                snapshotFlow { state.currentPage }
                    .collect { page -> state.animateScrollToPage(page) }
            }
        }

        // Report every current page change
        LaunchedEffect(state) {

            // The effect is keyed on the state object, so collection starts once and lasts for as
            // long as this composable stays in composition. snapshotFlow emits only when
            // currentPage actually changes, so the same page is never reported twice in a row.
            snapshotFlow { state.currentPage }.collect { page ->
                completion(page)
            }
        }
    }
}
