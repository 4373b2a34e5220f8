/*
 * Shows a bottom-sheet navigation host that collects personal information through four input
 * screens: birthdate, selectable list, slider and height. DataCollectionBottomSheet observes four
 * LiveData streams from PersonalInfoDataCollectingViewModel: title, icon, screen and loader
 * visibility. It feeds their current values into every destination of the personalInfo graph. Each
 * destination wraps its input composable in LocalScreen, which stacks LocalNavBar above the
 * content and can cover the content with a loader. The same view model instance is handed to each
 * screen as dataCollector and as helper, while onboardingViewModel is always null.
 */
package com.prilaren.editVersion3.personalInformation.dataCollection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.prilaren.NavGraphs
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.LottieLoader
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.composables.OnBackType
import com.prilaren.composables.TitleType
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.dataobjects.advancedFiltering.birthdateScreen
import com.prilaren.dataobjects.advancedFiltering.firstNameScreen
import com.prilaren.dataobjects.advancedFiltering.heightScreen
import com.prilaren.destinations.BirthdateScreenBottomSheetDestination
import com.prilaren.destinations.HeightScreenBottomSheetDestination
import com.prilaren.destinations.SelectableListScreenBottomSheetDestination
import com.prilaren.destinations.SliderScreenBottomSheetDestination
import com.prilaren.newOnboardingV2.birthdate.BirthdateScreenBottomSheet
import com.prilaren.newOnboardingV2.birthdate.BirthdateViewModel
import com.prilaren.newOnboardingV2.height.HeightScreenBottomSheet
import com.prilaren.newOnboardingV2.height.HeightViewModel
import com.prilaren.newOnboardingV2.list.SelectableListScreenBottomSheet
import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import com.prilaren.newOnboardingV2.slider.SliderScreenBottomSheet
import com.prilaren.newOnboardingV2.slider.SliderViewModel
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.manualcomposablecalls.bottomSheetComposable
import com.ramcosta.composedestinations.spec.NavHostEngine

@Composable
fun DataCollectionBottomSheet(
    navController: NavHostController,
    heightViewModel: HeightViewModel,
    birthdateViewModel: BirthdateViewModel,
    sliderViewModel: SliderViewModel,
    selectableListViewModel: SelectableListViewModel,
    vm: PersonalInfoDataCollectingViewModel,
    navHostEngine: NavHostEngine
) {
    AppPreview {
        // The four states are read here, outside the nav host, so every destination sees the same
        // values. Before a stream first emits, observeAsState yields null, and the chained safe
        // calls then pass null down, where LocalScreen and LocalNavBar supply defaults.
        val personalInfoTitle = vm.getTitle().observeAsState()
        val personalInfoIcon = vm.getIcon().observeAsState()
        val personalInfoScreen = vm.getScreen().observeAsState()
        val personalInfoLoaderIsVisible = vm.getLoaderIsVisible().observeAsState()

        DestinationsNavHost(
            navGraph = NavGraphs.personalInfo,
            engine = navHostEngine,
            navController = navController
        ) {

            // When no screen object has been observed yet, the birthdate sheet falls back to
            // birthdateScreen.
            bottomSheetComposable(destination = BirthdateScreenBottomSheetDestination) {

                LocalScreen(
                    titleId =personalInfoTitle.value?.value,
                   iconId= personalInfoIcon.value?.value,
                    model = vm,
                    loaderIsVisible =personalInfoLoaderIsVisible.value?.value,
                    screen = {
                        // this is the BirthDate View
                        BirthdateScreenBottomSheet(
                            screen = personalInfoScreen.value?.value ?: birthdateScreen,
                            onboardingViewModel = null,
                            dataCollector = vm,
                            vm = birthdateViewModel,
                            helper = vm
                        )
                    }
                )
            }
            // SelectableList Screen
            bottomSheetComposable(destination = SelectableListScreenBottomSheetDestination) {
                // The selectable-list sheet falls back to firstNameScreen when the observed screen
                // is null.
                LocalScreen(
                    titleId =personalInfoTitle.value?.value,
                    iconId= personalInfoIcon.value?.value,
                    model = vm,
                    loaderIsVisible =personalInfoLoaderIsVisible.value?.value,
                    screen = {
                        // this is the SelectableList View
                        SelectableListScreenBottomSheet(
                            screen = personalInfoScreen.value?.value ?: firstNameScreen,
                            onboardingViewModel = null,
                            dataCollector = vm,
                            vm = selectableListViewModel,
                            helper = vm
                        )
                    }
                )
            }
            // The slider sheet uses the same firstNameScreen fallback as the list sheet, not a
            // slider-specific default.
            bottomSheetComposable(destination = SliderScreenBottomSheetDestination) {

                LocalScreen(
                    titleId =personalInfoTitle.value?.value,
                    iconId= personalInfoIcon.value?.value,
                    model = vm,
                    loaderIsVisible =personalInfoLoaderIsVisible.value?.value,
                    screen = {

                        // this is the Slider View
                        SliderScreenBottomSheet(
                            screen = personalInfoScreen.value?.value ?: firstNameScreen,
                            onboardingViewModel = null,
                            dataCollector = vm,
                            vm = sliderViewModel,
                            helper = vm
                        )
                    }
                )
            }
            // The height sheet falls back to heightScreen, which matches the height title and icon
            // defaults used by LocalNavBar.
            bottomSheetComposable(destination = HeightScreenBottomSheetDestination) {
                LocalScreen(
                    titleId =personalInfoTitle.value?.value,
                    iconId= personalInfoIcon.value?.value,
                    model = vm,
                    loaderIsVisible =personalInfoLoaderIsVisible.value?.value,
                    screen = {
                        // this is the Height View
                        HeightScreenBottomSheet(
                            screen = personalInfoScreen.value?.value ?: heightScreen,
                            onboardingViewModel = null,
                            dataCollector = vm,
                            vm = heightViewModel,
                            helper = vm
                        )
                    }
                )

            }
        }
    }
}

/**
 * Lays out one destination. The nav bar sits in a top-aligned Column, and below it a Box holds the
 * screen and an optional loader. Title and icon ids are nullable because they come straight from
 * observed LiveData.
 */
@Composable
private fun LocalScreen(
    titleId: Int?,
    iconId: Int?,
    model: PersonalInfoDataCollectingViewModel,
    loaderIsVisible: Boolean?,
    screen: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LocalNavBar(
            titleId = titleId,
            iconId = iconId,
            model
        )
        // Box draws its children in order, so a loader emitted after screen() is drawn on top of
        // it and hides it.
        Box(contentAlignment = Alignment.TopStart) {
            screen()
            // A null flag, as before the loader stream emits, is treated as hidden; only an
            // explicit true shows the loader.
            if (loaderIsVisible == true) {
                // The loader is fixed at 600 dp tall and fills the width. It uses the theme
                // background colour, so it masks the screen area under it rather than dimming it.
                LottieLoader(
                    backgroundColor = AppTheme.colors.background,
                    modifier = Modifier
                        .height(600.dp)
                        .fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Resolves the title and icon for the bar, with fallbacks, and routes the back action to the view
 * model.
 */
@Composable
private fun LocalNavBar(
    titleId: Int?,
    iconId: Int?,
    model: PersonalInfoDataCollectingViewModel
) {
    // A null id falls back to the height title and icon. For example, before any emission, every
    // destination shows the height heading.
    val title = titleId ?: R.string.traits_height
    val icon = iconId ?: R.drawable.ic_profile_icon_height

    // The back button sits on the right and the title is centred. The callback is invoked with a
    // safe call, so if onDataCollectionBackPressedAlternative is null, tapping back does nothing.
    NavBar(
        NavBarItem(
            iconId = icon,
            titleId = title,
            onBackType = OnBackType.RIGHT,
            titleType = TitleType.CENTERED,
            type = NavBarType.PERSONAL_INFO_DATA_COLLECTION,
            onBack = {
                model.onDataCollectionBackPressedAlternative?.invoke()
            }
        )
    )
}
