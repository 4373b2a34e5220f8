/*
 * Draws the onboarding header and the main screen body from the activity's view model, which
 * exposes LiveData that wraps mutable states. Content reads these flags to build the nav bar,
 * progress bar and scrim. invoke creates the navigation controller and hands it to both the
 * activity and the view model. It then stacks the surface content, a loader and a dialog, and
 * starts launched effects that respond to view model events. A last one-shot effect sends the
 * activity's destination string to the view model as a filtering type.
 */
package com.prilaren.newOnboardingV2

import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.prilaren.NavGraphs
import com.prilaren.R
import com.prilaren.composables.Dialog
import com.prilaren.composables.LottieLoader
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.composables.OnboardingExtender
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.transparent_grey_272525
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine

internal class NewOnboardingMainActivityPreviewContent(
    val activity: NewOnboardingMainActivity,
    private val loaderIsVisible: State<MutableState<Boolean>?>? = null) {
  @Composable
  fun Content() {
    // The header appears only when the flag is exactly true, so a null LiveData value or a null
    // inner state hides it.
    if (activity.onboardingViewModel.headerIsVisible.observeAsState().value?.value == true) {
      // When the back button is not visible, NavBarItem is given null in place of a click handler.
      val backButtonClickHandler: (() -> Unit)? = if (activity.onboardingViewModel.backButtonIsVisible.observeAsState().value?.value == true) {
        { activity.onViewModelBack() }
      } else null
      // The lambda reads forwardButtonCompletionHandler when it is clicked, not when it is
      // composed, so it runs whatever handler is set at that moment.
      val forwardButtonClickHandler: (() -> Unit)? = if (activity.onboardingViewModel.forwardEnabled.observeAsState().value?.value == true) {
        { activity.onboardingViewModel.forwardButtonCompletionHandler?.invoke() }
      } else null
      val titleObj = activity.onboardingViewModel.title.observeAsState()
      val icon: Int? = activity.onboardingViewModel.icon.observeAsState().value?.value
      // With no count set, the extender gets an empty string.
      val value = activity.onboardingViewModel.count.observeAsState().value?.value ?: ""

      Box(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
          // An icon id of -1 means "no icon"
          val resValue = icon?.takeIf { it != -1 }
          // This is true for a null icon, for -1 and for every drawable except the verified one.
          val isUnverifiedIcon = icon == null || icon != R.drawable.ic_profile_status_verified
          // With no title set, the nav bar shows the first-name title string.
          NavBar(NavBarItem(resValue, titleObj.value?.value ?: R.string.first_name_title, forwardButtonClickHandler, backButtonClickHandler, null, OnboardingExtender(value), isUnverifiedIcon, null, NavBarType.ONBOARDING))

          if (activity.onboardingViewModel.progressIsVisible.observeAsState().value?.value == true) {
            // Progress is a percentage; for example, 40 becomes 40 / 100 = 0.4f. A null value
            // draws an empty bar.
            val progress = activity.onboardingViewModel.progress.observeAsState().value
            LinearProgressIndicator(
              progress = (progress?.value ?: 0).toFloat() / 100f,
              modifier = Modifier.fillMaxWidth().padding(start = AppTheme.spaces.xxL, top = AppTheme.spaces.small, end = AppTheme.spaces.xxL),
              color = AppTheme.colors.primary,
              backgroundColor = AppTheme.colors.grey100
            )
          }
        }

        // A null scrim flag counts as false.
        val flag = activity.onboardingViewModel.scrimIsVisible.observeAsState().value?.value ?: false

        if (flag) {
          // Box stacks its children, so this 70 dp translucent row is drawn over the top of the
          // header column.
          Row(modifier = Modifier.fillMaxWidth().height(70.dp).background(transparent_grey_272525)) {}
        }
      }
    }
  }

  @Composable
  operator fun invoke(it: PaddingValues) {

    // rememberNavController returns the same controller on every recomposition, so this
    // reassignment keeps the activity and the view model pointing at one instance.
    activity.composeNavController = rememberNavController()

    activity.onboardingViewModel.navController = activity.composeNavController

    // The bottom padding is the scaffold's bottom inset plus 20 dp.
    Box(modifier = Modifier
      .fillMaxWidth()
      .padding(bottom = it.calculateBottomPadding() + 20.dp),
    ) {

      activity.composeNavController?.let { navController ->
        activity.PreviewSurfaceContent(activity, navController)
      }

      // The loader is drawn after the surface content, so it covers that content while it is
      // visible.
      if (loaderIsVisible?.value?.value == true) {
        LottieLoader(backgroundColor = AppTheme.colors.background)
      }

      Dialog(activity.onboardingViewModel.dialog, activity.onboardingViewModel::addDialog)
    }

    // Обработчики событий
    activity.onboardingViewModel.error.observeAsState().value?.value.let { error ->
      LaunchedEffect(key1 = error, block = ErrorDialogEffect(error, activity))
    }

    // Each effect is keyed on the inner event value, so it starts again whenever that value
    // changes. Its block gets the State itself, so it reads the latest value.
    activity.onboardingViewModel.onNewUserFlowFinish.observeAsState().let { onNewUserFlowFinish ->
      LaunchedEffect(key1 = onNewUserFlowFinish.value?.value,
        block = NewUserFinishEffect(onNewUserFlowFinish, activity))
    }

    activity.onboardingViewModel.makeUserCall.observeAsState().let { makeUserCall ->
      LaunchedEffect(key1 = makeUserCall.value?.value,
        block = MakeUserCallEffect(makeUserCall, activity))
    }

    activity.onboardingViewModel.changeSoftInputModeToAdjustPan.observeAsState().let { onMakeHasChildrenScreenKeyboardNotResizable ->
      LaunchedEffect(key1 = onMakeHasChildrenScreenKeyboardNotResizable.value?.value,
        block = AdjustPanEffect(onMakeHasChildrenScreenKeyboardNotResizable, activity))
    }

    // The resize mode is applied only on true. Setting the flag back to false afterwards lets a
    // later true change the key and run the effect again.
    activity.onboardingViewModel.changeSoftInputModeToAdjustResize.observeAsState().let { onMakeScreenKeyboardResizeble ->
      LaunchedEffect(key1 = onMakeScreenKeyboardResizeble.value?.value,
        block = {
          if (onMakeScreenKeyboardResizeble.value?.value == true) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            activity.onboardingViewModel.addChangeSoftInputModeToAdjustResize(false)
          }
        })
    }


    // A Unit key runs this only once, on the first composition. A destination that matches no
    // case, or a null one, does nothing, because the when has no else branch.
    LaunchedEffect(Unit, block = {
      when (activity.destination) {
        "email" -> activity.onboardingViewModel.handleDestination(
          AdvancedFilteringDataTypes.EMAIL
        )

        "photo" -> activity.onboardingViewModel.handleDestination(
          AdvancedFilteringDataTypes.PHOTO
        )

        "gender" -> activity.onboardingViewModel.handleDestination(
          AdvancedFilteringDataTypes.GENDER
        )

        "birth_date" -> activity.onboardingViewModel.handleDestination(
          AdvancedFilteringDataTypes.BIRTHDATE
        )

        "first_name" -> activity.onboardingViewModel.handleDestination(
          AdvancedFilteringDataTypes.FIRST_NAME
        )

        "last_name" -> activity.onboardingViewModel.handleDestination(
          AdvancedFilteringDataTypes.LAST_NAME
        )

        "has_children" -> activity.onboardingViewModel.handleDestination(
          AdvancedFilteringDataTypes.HAS_CHILDREN
        )

        "about_you" -> activity.onboardingViewModel.handleDestination(
          AdvancedFilteringDataTypes.ABOUT_ME
        )

        "church_activity" -> activity.onboardingViewModel.handleDestination(
          AdvancedFilteringDataTypes.CHURCH_ACTIVITY
        )

        "height" -> activity.onboardingViewModel.handleDestination(
          AdvancedFilteringDataTypes.HEIGHT
        )

        "relationship_plans" -> activity.onboardingViewModel.handleDestination(
          AdvancedFilteringDataTypes.RELATIONSHIP_PLANS
        )

        "verify" -> activity.onboardingViewModel.handleDestination(
          AdvancedFilteringDataTypes.VERIFY_IDENTITY
        )
      }
    })
  }
}
