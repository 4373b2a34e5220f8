/*
 * Maps each stage of the annual report request to landing-screen button and tip strings,
 * identified by an integer type code.
 */
package com.prilaren.dataobjects

import androidx.annotation.StringRes
import com.prilaren.R

enum class AnnualReportLandingScreenState(
    @StringRes val buttonTitleId: Int,
    @StringRes val tipId: Int,
    val type: Int) {

    REPORT_UNINITIATED(
        R.string.annual_report_landing_button_report_uninitiated,
        R.string.annual_report_landing_tip_report_uninitiated,
        0
    ),

    REPORT_REQUESTED(
        R.string.annual_report_landing_button_report_requested,
        R.string.annual_report_landing_tip_report_requested,
        1
    ),

    REPORT_READY(
        R.string.annual_report_landing_button_report_ready,
        R.string.annual_report_landing_tip_report_ready,
        2
    );

    companion object {

        fun getStatusFor(type: Int): AnnualReportLandingScreenState {
            // Scans the three entries in order; an unknown code such as 5 or -1 falls back to
            // REPORT_UNINITIATED.
            return AnnualReportLandingScreenState.values().firstOrNull { it.type == type } ?: REPORT_UNINITIATED
        }

    }

}
