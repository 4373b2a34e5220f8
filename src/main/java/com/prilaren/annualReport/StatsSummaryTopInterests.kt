/*
 * Draws each of the report's top attributes as a highlighted interest tinted with the screen
 * type's shadow color.
 */
package com.prilaren.annualReport

import androidx.compose.runtime.Composable
import com.prilaren.dataobjects.AnnualReport

class StatsSummaryTopInterests(private val report: AnnualReport, private val type: AnnualReportScreens) {

    @Composable
    operator fun invoke() {
        // The count and order follow the list as stored, and an empty list draws nothing.
        report.topFiveAttributes.forEach {

            // Highlight each of the top five interests
            HighlightedInterest(
                backgroundColor = type.shadowColor,
                interest = it
            )
        }
    }
}
