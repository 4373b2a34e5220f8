/*
 * Shows a bottom-sheet navigation graph whose four destinations each collect one
 * personal-information field: birthdate, a selectable list, a slider or height. Every destination
 * is wrapped in the same frame, made of a nav bar above the content and an optional loading
 * overlay on top of it. The shared PersonalInfoDataCollectingViewModel supplies the title, icon,
 * screen descriptor and loader flag as LiveData, which are observed once here and read inside each
 * destination. That same view model is passed to each sheet both as vm and as
 * dataCollectionHelper. The nav bar's back action is delegated to an optional callback on that
 * view model.
 */
package com.prilaren.editProfile.personalInformation.dataCollection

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
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.composables.OnBackType
import com.prilaren.composables.TitleType
import com.prilaren.composables.lottieAnim.LottieLoader
import com.prilaren.dataobjects.advancedFiltering.birthdateScreen
import com.prilaren.dataobjects.advancedFiltering.firstNameScreen
import com.prilaren.dataobjects.advancedFiltering.heightScreen
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.destinations.BirthdateScreenBottomSheetDestination
import com.prilaren.destinations.HeightScreenBottomSheetDestination
import com.prilaren.destinations.SelectableListScreenBottomSheetDestination
import com.prilaren.destinations.SliderScreenBottomSheetDestination
import com.prilaren.newOnboardingV2.birthdate.BirthdateScreenBottomSheet
import com.prilaren.onboarding.birthdate.BirthdateViewModel
import com.prilaren.newOnboardingV2.height.HeightScreenBottomSheet
import com.prilaren.newOnboardingV2.height.HeightViewModel
import com.prilaren.newOnboardingV2.list.SelectableListScreenBottomSheet
import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import com.prilaren.onboarding.slider.SliderScreenBottomSheet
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

    // Each observed value is read as .value?.value, so both a LiveData that has not emitted yet
    // and an empty inner value end up as null; the frame and the screens below then use their
    // fallbacks.
    val titleId = vm.title.observeAsState()
    val iconId = vm.icon.observeAsState()
    val screen = vm.screen.observeAsState()
    val loaderIsVisible = vm.loaderIsVisible.observeAsState()

    // The caller owns the controller and engine, so navigating between these sheets is driven from
    // outside this composable.
    DestinationsNavHost(
      navGraph = NavGraphs.personalInfo,
      navHostEngine = navHostEngine,
      navController = navController,
    ) {

      // All four destinations read the same observed states, so a change in the view model
      // recomposes whichever sheet is currently shown.
      bottomSheetComposable(BirthdateScreenBottomSheetDestination) {
        LocalScreen(titleId.value?.value, iconId.value?.value, vm, loaderIsVisible.value?.value
        ) {

          // When the view model has set no screen descriptor, the birthdate sheet falls back to
          // birthdateScreen.
          val profileScreen = screen.value?.value ?: birthdateScreen

          BirthdateScreenBottomSheet(
            screenType = profileScreen,
            null,
            vm = vm,
            birthdateViewModel = birthdateViewModel,
            dataCollectionHelper = vm
          )
        }
      }

      bottomSheetComposable(SelectableListScreenBottomSheetDestination) {
        LocalScreen(titleId.value?.value, iconId.value?.value, vm, loaderIsVisible.value?.value,
        ) {

          // The list sheet falls back to firstNameScreen, not a list-specific descriptor, when no
          // screen is set.
          val profileScreen = screen.value?.value ?: firstNameScreen

          SelectableListScreenBottomSheet(
            screenType = profileScreen,
            null,
            vm = vm,
            selectableListViewModel = selectableListViewModel,
            dataCollectionHelper = vm
          )
        }
      }

      bottomSheetComposable(SliderScreenBottomSheetDestination) {
        LocalScreen(titleId.value?.value, iconId.value?.value, vm, loaderIsVisible.value?.value,
        ) {

          // The slider sheet uses the same firstNameScreen fallback as the list sheet.
          val profileScreen = screen.value?.value ?: firstNameScreen

          SliderScreenBottomSheet(
            screenType = profileScreen,
            null,
            vm = vm,
            sliderViewModel = sliderViewModel,
            dataCollectionHelper = vm
          )
        }
      }

      bottomSheetComposable(HeightScreenBottomSheetDestination) {
        LocalScreen(titleId.value?.value, iconId.value?.value, vm, loaderIsVisible.value?.value
        ) {

          // The height sheet falls back to heightScreen, which matches the height title and icon
          // defaults in LocalNavBar.
          val profileScreen = screen.value?.value ?: heightScreen

          HeightScreenBottomSheet(
            screenType = profileScreen,
            null,
            vm = vm,
            heightViewModel = heightViewModel,
            dataCollectionHelper = vm
          )
        }
      }
    }
  }
}

/**
 * Stacks the nav bar above a box that holds the screen content and the optional loader.
 */
@Composable
private fun LocalScreen(
  titleId: Int?,
  iconId: Int?,
  vm: PersonalInfoDataCollectingViewModel,
  loaderIsVisible: Boolean?,
  screen: @Composable () -> Unit
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    LocalNavBar(titleId, iconId, vm)
    // The loader is placed after screen() in this Box, so it is drawn over the content instead of
    // beside it.
    Box(contentAlignment = Alignment.TopStart) {
      screen()

      // A null flag counts as hidden, just like false; only an explicit true shows the 600dp-tall
      // loader.
      if (loaderIsVisible == true) LottieLoader(
        color = AppTheme.colors.background,
        modifier = Modifier
          .height(600.dp)
          .fillMaxWidth()
      )
    }
  }
}

@Composable
private fun LocalNavBar(
  titleId: Int?,
  iconId: Int?,
  vm: PersonalInfoDataCollectingViewModel
) {
  // A null title or icon falls back to the height resources, so every sheet shows the height title
  // and icon until the view model supplies its own.
  val titleRes = titleId?: R.string.traits_height
  val iconRes = iconId?: R.drawable.ic_profile_icon_height

  NavBar(
    NavBarItem(
      icon = iconRes,
      title = titleRes,
      onBack = {
        vm.onDataCollectionBackPressedAlternative?.invoke()
      },
      onBackType = OnBackType.RIGHT,
      titleType = TitleType.CENTERED,
      navBarType = NavBarType.PERSONAL_INFO_DATA_COLLECTION
    )
  )
}
