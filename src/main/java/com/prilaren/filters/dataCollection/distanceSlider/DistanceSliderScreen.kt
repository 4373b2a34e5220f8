/*
 * Wraps the distance filter bottom sheet in a Surface that reports its measured height to the
 * caller as a peek height fraction. It asks the view model to load the user once on entry and
 * draws PotentialsDistanceSliderBottomSheet only when a distance filter view model is given. The
 * other view models and callbacks are passed straight through.
 */
package com.prilaren.filters.dataCollection.distanceSlider

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext

import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectingViewModel
import com.prilaren.filters.dataCollection.doubleThumbedSlider.SpeedDatingDoubleThumbedBottomSheetViewModel
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.getHeight
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.speedDating.viewModel.SpeedDatingViewModel

@Composable
fun DistanceSliderScreen(
    dfvmi: DistanceFilterViewModelInterface?,
    setPeekHeight: (Double) -> Unit,
    onPremiumPurchaseSuccess: () -> Unit,
    openWardhop: () -> Unit,
    isOnSpeedDatingLandingScreen: Boolean,
    dataCollectingViewModel: ApplyFiltersDataCollectingViewModel,
    speedDatingViewModel: SpeedDatingViewModel?,
    speedDatingDoubleThumbedBottomSheetViewModel: SpeedDatingDoubleThumbedBottomSheetViewModel?,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) {

    val context = LocalContext.current
    Surface(
        modifier = Modifier.wrapContentHeight()
            .onSizeChanged { size ->
                val contentHeight = size.height

                // Peek height as a fraction of the screen height, with a small margin
                if(contentHeight>0)
                    // Worked example: a content height of 600 and a getHeight() of 2000 give 600 /
                    // 2000 + 0.1 = 0.4. A zero height is skipped so an empty or unmeasured Surface
                    // never reports a peek of only the margin.
                    setPeekHeight((contentHeight.toFloat() / getHeight(context) + .1f).toDouble())
            },
        color = AppTheme.colors.background
    ) {
        // Keyed on Unit, this runs once when the Surface enters composition, not on each
        // recomposition. The safe call makes it do nothing when dfvmi is null.
        LaunchedEffect(Unit) {
            dfvmi?.getUser_2()
        }

        // With a null dfvmi the Surface has no content, its height stays zero, and onSizeChanged
        // never calls setPeekHeight.
        if(dfvmi != null)
            PotentialsDistanceSliderBottomSheet(
                dfvmi,
                openWardhop,
                onPremiumPurchaseSuccess,
                isOnSpeedDatingLandingScreen,
                dataCollectingViewModel,
                speedDatingViewModel,
                speedDatingDoubleThumbedBottomSheetViewModel,
                seeWhoLikesMeViewModel
            )
    }
}
