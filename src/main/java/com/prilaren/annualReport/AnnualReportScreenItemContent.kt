/*
 * Renders one annual report screen inside a lazy list item, choosing its layout by screen type.
 * Most types draw two captured boxes: a branding box recorded into brandingGraphicsLayer, and the
 * screen content recorded into graphicsLayer over the type's background color. STATS_SUMMARY and
 * THE_END instead fill the parent's height in a top-aligned column.
 */
package com.prilaren.annualReport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.layer.GraphicsLayer

class AnnualReportScreenItemContent(private val vm: AnnualReportViewModel, private val type: AnnualReportScreens, private val brandingGraphicsLayer: GraphicsLayer, private val graphicsLayer: GraphicsLayer) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The LiveData holds a state wrapper around the report
        val report = vm.getReport().observeAsState().value?.value

        Box(Modifier, contentAlignment = Alignment.TopStart) {
            // Only these two types skip the screenshot boxes.
            if (!(type == AnnualReportScreens.STATS_SUMMARY || type == AnnualReportScreens.THE_END)) {
                AnnualReportBrandingScreenShotBox(brandingGraphicsLayer, type)

                AnnualReportScreenShotBox(graphicsLayer, type.backgroundColor) {
                    AnnualReportScreenShotContent(type, report, vm)
                }

            } else {
                Column(
                    modifier = with(scope) { Modifier.fillParentMaxHeight() },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (type == AnnualReportScreens.STATS_SUMMARY) {
                        // While the report is null the summary column stays empty.
                        report?.let {
                            AnnualReport_StatsSummary(type,vm, it, graphicsLayer)
                        }

                    } else {
                        // The End Screen
                        AnnualReport_TheEnd(type)
                    }
                }
            }
        }

    }
}
