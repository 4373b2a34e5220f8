package com.prilaren.speedDating.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

import com.prilaren.composables.LottieLoader
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Observes the ViewModel's loader visibility and shows a Lottie loader while it is visible,
 * otherwise the speed dating list.
 */
private class PreviewContent(
    private val fragment: SpeedDatingListFragment,
) {
    @Composable
    fun Content() {
        val loaderIsVisible = fragment.vm.getLoaderIsVisible().observeAsState().value
        // The observed value is itself a state holder, so null before the first emission or an
        // inner null both count as hidden, showing the list.
        if (loaderIsVisible?.value == true) {
            LottieLoader(
                backgroundColor = AppTheme.colors.background,
            )
        } else {
            fragment.SpeedDatingList()
        }
    }
}
