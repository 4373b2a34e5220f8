/*
 * Adds one annual report screen to a lazy list as a single item that delegates to
 * AnnualReportScreenItemContent.
 */
package com.prilaren.annualReport

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.layer.GraphicsLayer

class AnnualReportScreenListContent(
    private val vm: AnnualReportViewModel,
    private val type: AnnualReportScreens,
    private val brandingGraphicsLayer: GraphicsLayer,
    private val graphicsLayer: GraphicsLayer
) {

    operator fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // Inside item, this is the LazyItemScope, which the content needs for
            // fillParentMaxHeight.
            AnnualReportScreenItemContent(
                vm,
                type,
                brandingGraphicsLayer,
                graphicsLayer
            )(this)


        }
    }
}
