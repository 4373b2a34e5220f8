/*
 * Wraps the stats summary content in a card colored with the screen type's accent color. It passes
 * the report, view model and type through to StatsSummaryCardContent unchanged.
 */
package com.prilaren.annualReport

import androidx.compose.runtime.Composable
import com.prilaren.composables.Card
import com.prilaren.dataobjects.AnnualReport

class StatsSummaryCard(private val type: AnnualReportScreens, private val report: AnnualReport, private val vm:AnnualReportViewModel) {

    @Composable
    operator fun invoke() {
        Card(
            backgroundColor = type.accentColor,

            ) {
            StatsSummaryCardContent(
                report,
                vm,
                type
            )
        }
    }
}
