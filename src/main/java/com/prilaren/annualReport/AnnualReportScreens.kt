/*
 * The pages of the annual report, in the order the view model may list them. Each page has its
 * own background, an accent for its cards and a darker shadow tone for highlighted items.
 */
package com.prilaren.annualReport

import androidx.compose.ui.graphics.Color

enum class AnnualReportScreens(val backgroundColor: Color, val accentColor: Color, val shadowColor: Color) {
    YOUR_LIKES(Color(0xFFE8475F), Color(0xFFFFD6DC), Color(0xFFA3243A)),
    MATCHES_AND_MESSAGING(Color(0xFF3E6AE1), Color(0xFFD5E0FF), Color(0xFF223F8F)),
    APP_ACTIVITY(Color(0xFF2FA37A), Color(0xFFCFF2E4), Color(0xFF1B6A4E)),
    INTERESTS(Color(0xFFF29B38), Color(0xFFFFE7CC), Color(0xFFA65F12)),
    NOTES(Color(0xFF8E5BD9), Color(0xFFE8DBFF), Color(0xFF5A3396)),
    SURVEY(Color(0xFF1F9EB8), Color(0xFFCCF1F8), Color(0xFF12697B)),
    STATS_SUMMARY(Color(0xFF26282E), Color(0xFF3A3D45), Color(0xFF111215)),
    THE_END(Color(0xFFE8475F), Color(0xFFFFD6DC), Color(0xFFA3243A))
}
