/*
 * The annual report's pages. Each page is a lazy column: a branding strip and the page's content,
 * each drawn into its own graphics layer so that Share can hand both on as images; the stats
 * summary and the last page fill the screen instead. The texts come from AnnualReportViewModel.
 */
package com.prilaren.annualReport

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.ActionButtonLarge
import com.prilaren.dataobjects.AnnualReport
import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.launch

/**
 * One page of the pager: its close and share actions over the page's list content.
 */
@Composable
fun AnnualReportScreenContent(
    page: AnnualReportScreens,
    vm: AnnualReportViewModel,
    onClose: () -> Unit,
    onShare: (ImageBitmap, ImageBitmap) -> Unit
) {
    // Two layers, one for the branding strip and one for the page content.
    // AnnualReportScreenShotBox fills them while drawing, and share reads them afterwards.
    val brandingGraphicsLayer = rememberGraphicsLayer()
    val graphicsLayer = rememberGraphicsLayer()
    // toImageBitmap suspends, so it runs in a scope tied to this composition.
    val coroutineScope = rememberCoroutineScope()

    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(AppTheme.spaces.m), horizontalArrangement = Arrangement.SpaceBetween) {
            ActionButtonLarge(iconId = R.drawable.close, onClick = onClose)
            // The last page has no recorded content, so it offers no share button.
            if (page != AnnualReportScreens.THE_END) {
                ActionButtonLarge(iconId = R.drawable.ic_share_2, onClick = {
                    coroutineScope.launch {
                        // Branding first, then content, matching the order of onShare's
                        // parameters.
                        onShare(brandingGraphicsLayer.toImageBitmap(), graphicsLayer.toImageBitmap())
                    }
                })
            }
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            // AnnualReportScreenListContent returns a function that is applied to this
            // LazyListScope to add the page's items.
            AnnualReportScreenListContent(vm, page, brandingGraphicsLayer, graphicsLayer)(this)
        }
    }
}

/**
 * The strip shared along with a page: the app's name and the report's title, drawn into
 * graphicsLayer.
 */
@Composable
fun AnnualReportBrandingScreenShotBox(graphicsLayer: GraphicsLayer, type: AnnualReportScreens) {
    // The strip uses the page's shadowColor, not its backgroundColor.
    AnnualReportScreenShotBox(graphicsLayer, type.shadowColor) {
        Text(
            text = stringResource(R.string.annual_report_account_view_title),
            color = Color.White,
            style = AppTheme.typography.h5,
            modifier = Modifier.padding(AppTheme.spaces.m)
        )
    }
}

/**
 * Draws content over backgroundColor and records the drawing into graphicsLayer, so it can be
 * turned into an image later.
 */
@Composable
fun AnnualReportScreenShotBox(graphicsLayer: GraphicsLayer, backgroundColor: Color, content: @Composable () -> Unit) {
    // background comes after drawWithContent in the chain, so it is part of what drawContent
    // draws, and the exported image includes the background colour.
    Box(
        Modifier
            .fillMaxWidth()
            .drawWithContent {
                // record captures the drawing into the layer, and drawLayer puts it on screen.
                // Without drawLayer the content would be recorded but not shown.
                graphicsLayer.record { this@drawWithContent.drawContent() }
                drawLayer(graphicsLayer)
            }
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

/**
 * The content of each page that can be shared; an empty box until the report has loaded.
 */
@Composable
fun AnnualReportScreenShotContent(type: AnnualReportScreens, report: AnnualReport?, vm: AnnualReportViewModel) {
    // Draws nothing until the report is available.
    if (report == null) return
    Column(
        Modifier.fillMaxWidth().padding(AppTheme.spaces.l),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spaces.m)
    ) {
        // Any page not listed, such as the survey, shows only the survey title.
        when (type) {
            AnnualReportScreens.YOUR_LIKES -> {
                // Computed once and reused, so the title and the tip use the same rate.
                val likeRate = vm.getLikeRate(report)
                ReportTitle(vm.getLikeRateString(likeRate))
                ReportText(vm.getLikeRateComparedToOthersString())
                ReportText(vm.getLikeRateTip(likeRate))
            }

            AnnualReportScreens.MATCHES_AND_MESSAGING -> {
                ReportTitle(vm.getSentMessagesCount(report))
                ReportText(stringResource(R.string.annual_report_messages_sent))
                ReportTitle(vm.getSentMissedOpportunitiesCount(report))
                ReportText(stringResource(R.string.annual_report_missed_opportunities))
                ReportTitle(vm.getShouldSendFirstMessageEmphasizedText())
                ReportText(vm.getShouldSendFirstMessageNormalText())
            }

            AnnualReportScreens.APP_ACTIVITY -> {
                ReportText(vm.getAppActivityDesc(report))
                ReportTitle(vm.getAppActivityMostActiveDaysString(report))
                // The day list comes from the view model alone and does not depend on the report
                // passed in.
                vm.getMostActiveDaysList().forEach { ReportText(it) }
            }

            AnnualReportScreens.INTERESTS -> {
                ReportTitle(stringResource(R.string.annual_report_top_interests))
                // StatsSummaryTopInterests returns a composable that is invoked at once.
                StatsSummaryTopInterests(report, type)()
            }

            AnnualReportScreens.NOTES -> {
                ReportTitle(vm.getNoteCount(report).toString())
                ReportText(stringResource(R.string.annual_report_notes_sent))
                ReportTitle(vm.getGoldNoteCount(report).toString())
                ReportText(stringResource(R.string.annual_report_gold_notes_sent))
            }

            else -> {
                ReportTitle(stringResource(R.string.annual_report_survey_title))
            }
        }
    }
}

/**
 * The summary page: every stat of the year on one card, drawn into graphicsLayer for sharing.
 */
@Composable
fun AnnualReport_StatsSummary(type: AnnualReportScreens, vm: AnnualReportViewModel, report: AnnualReport, graphicsLayer: GraphicsLayer) {
    // The whole card, including its title, is recorded into the layer on the page's background
    // colour.
    AnnualReportScreenShotBox(graphicsLayer, type.backgroundColor) {
        Column(Modifier.padding(AppTheme.spaces.l)) {
            ReportTitle(stringResource(R.string.annual_report_account_view_title))
            StatsSummaryCard(type, report, vm)()
        }
    }
}

/**
 * The closing page uses no graphics layer, so nothing of it can be shared.
 */
@Composable
fun AnnualReport_TheEnd(type: AnnualReportScreens) {
    Column(
        Modifier.fillMaxWidth().background(type.backgroundColor).padding(AppTheme.spaces.l),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ReportTitle(stringResource(R.string.annual_report_the_end))
    }
}

/**
 * The stats listed on the summary card, then the top interests.
 */
@Composable
fun StatsSummaryCardContent(report: AnnualReport, vm: AnnualReportViewModel, type: AnnualReportScreens) {
    Column(Modifier.padding(AppTheme.spaces.m), verticalArrangement = Arrangement.spacedBy(AppTheme.spaces.s)) {
        // Each line appears only when its view model check passes; a report that fails every check
        // gives an empty column.
        if (vm.showLikeRate(report)) {
            ReportText(vm.getLikeRateString(vm.getLikeRate(report)))
        }
        if (vm.showMatchesAndMessaging(report)) {
            // The count and its label are joined with a single space, for example "42 " followed
            // by the label.
            ReportText("${vm.getSentMessagesCount(report)} ${stringResource(R.string.annual_report_messages_sent)}")
        }
        if (vm.showNotes(report)) {
            ReportText("${vm.getNoteCount(report)} ${stringResource(R.string.annual_report_notes_sent)}")
        }
        if (vm.showTopInterests(report)) {
            StatsSummaryTopInterests(report, type)()
        }
    }
}

/**
 * An interest's icon and text on a pill of backgroundColor.
 */
@Composable
fun HighlightedInterest(backgroundColor: Color, interest: Interest) {
    Row(
        Modifier
            .padding(vertical = AppTheme.spaces.xS)
            .background(backgroundColor, RoundedCornerShape(50))
            .padding(horizontal = AppTheme.spaces.m, vertical = AppTheme.spaces.s),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spaces.s)
    ) {
        // The icon's URL and request options are supplied lazily. A placeholder shows while
        // loading, and on success a bitmap is drawn only when the state carries one.
        GlideImage(
            imageModel = { InterestTagIconUrl(interest)() },
            requestOptions = { InterestRequestOptions() },
            loading = `ComposableSingletons$AnnualReportComposables`.loadingPlaceholder,
            success = { state ->
                state.imageBitmap?.let {
                    `ComposableSingletons$AnnualReportComposables`.loadedImage(this, state, BitmapPainter(it))
                }
            }
        )
        Text(text = interest.tagText, color = Color.White, style = AppTheme.typography.subtitle4)
    }
}

/**
 * White text, so it relies on the colour of the page behind it; titles use h4 and are
 * left-aligned.
 */
@Composable
private fun ReportTitle(text: String) {
    Text(text = text, color = Color.White, style = AppTheme.typography.h4, textAlign = TextAlign.Start)
}

/**
 * The same as ReportTitle but with the smaller subtitle4 style, used for body lines.
 */
@Composable
private fun ReportText(text: String) {
    Text(text = text, color = Color.White, style = AppTheme.typography.subtitle4, textAlign = TextAlign.Start)
}
