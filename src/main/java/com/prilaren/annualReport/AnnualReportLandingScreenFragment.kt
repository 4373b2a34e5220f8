/*
 * Shows the entry screen for the annual report and drives its report request. The fragment builds
 * a Compose view whose content follows a landing state held by an activity-scoped view model, and
 * a loader flag held by the report view model. On first composition it either starts or resumes
 * the report request, or marks the report as not yet started. Report results come back through a
 * callback that feeds the landing view model, which then changes the logo, button and tip. The
 * status bar is made dark when the view is created and light again on detach, and the tab bar is
 * hidden on attach.
 */
package com.prilaren.annualReport

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.prilaren.R
import com.prilaren.annualReport.landingScreen.AnnualReportLandingScreenViewModel
import com.prilaren.composables.AppPreview
import com.prilaren.composables.buttons.ButtonItem
import com.prilaren.composables.buttons.ButtonBasedOnType
import com.prilaren.composables.buttons.CircularCloseButton
import com.prilaren.composables.buttons.primaryButton
import com.prilaren.composables.lottieAnim.LottieLoader
import com.prilaren.dataobjects.AnnualReportLandingScreenState
import com.prilaren.dataobjects.ThemeColors
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.coveredByYourGraceRegular
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.main.MainInteractor

class AnnualReportLandingScreenFragment : Fragment() {

    /**
     * Assigned only when the host context implements MainInteractor; it is read only inside that
     * check in onAttach.
     */
    private lateinit var interactor: MainInteractor
    private lateinit var navController: NavController

    /**
     * Both view models are scoped to the activity, so a state or loader value published before
     * this fragment was recreated is still there when it observes again.
     */
    private val vm: AnnualReportLandingScreenViewModel by activityViewModels()
    private val annualReportViewModel: AnnualReportViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        // Runs on every view creation, so the dark status bar and the nav controller are set up
        // again whenever the view is rebuilt.
        setup()
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }


    private fun setup() {
        activity?.setDarkStatusBar()
        navController = findNavController()
    }


    /**
     * Asks the report view model for the report and sends each state its callback gets on to the
     * landing view model. On REPORT_READY the animated-logo flag is set before the state is
     * published, so the flag is already true when the ready layout renders.
     */
    private fun getReport() {
        annualReportViewModel.getReport {
            if(it == AnnualReportLandingScreenState.REPORT_READY) {
                vm.addAnimatedLogoIsVisible(true)
            }
            
            vm.addState(it)
        }
    }


    // Compose

    @Composable
    private fun Preview() {
        AppPreview {

            // Reads the inner value of each observed item; the state stays null until a first
            // state is published, while the two flags default to false.
            val state = vm.getState().observeAsState().value?.value
            val loaderIsVisible = annualReportViewModel.getLoaderIsVisible().observeAsState().value?.value ?: false
            val animatedLogoIsVisible = vm.getAnimatedLogoIsVisible().observeAsState().value?.value ?: false

            // Keyed on Unit, so this runs once each time the content enters composition, using the
            // state as read on that first composition. A request still in flight or not yet seen
            // as ready is resumed by calling getReport again; a ready report only turns the
            // animated logo on.
            LaunchedEffect(Unit) {
                if (vm.hasRequestedReport()) {
                    if (state != AnnualReportLandingScreenState.REPORT_READY) {
                        getReport()
                    } else {
                        vm.addAnimatedLogoIsVisible(true)
                    }
                } else {
                    vm.addState(AnnualReportLandingScreenState.REPORT_UNINITIATED)
                }
            }

            // The let block ends with a Column call, so the elvis branch is taken only when the
            // state is null and the loader is shown.
            state?.let {
                val currentState = it
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(AppTheme.spaces.xL),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,

                        ) {
                        CircularCloseButton(::close)
                    }

                    // The Column's weighted children share the leftover height in the ratio
                    // 1:4:1.5:1:1, a total of 8.5. With 425dp left, each spacer gets 50dp, the
                    // logo slot 200dp and the name image 75dp.
                    Spacer(modifier = Modifier.weight(1f))

                    if (animatedLogoIsVisible) {
                        // The composition is loaded from the assets; it is null while loading, and
                        // the animation plays a single time, then holds its last frame.
                        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("app_logo_animated_mutual.json"))
                        val progress by animateLottieCompositionAsState(composition, iterations = 1)

                        LottieAnimation(
                            composition, progress,
                            modifier = Modifier
                                .sizeIn(
                                    minHeight = 100.dp,
                                    maxHeight = 202.dp
                                )
                                .aspectRatio(1f)
                                .weight(4f),
                            alignment = Alignment.Center
                        )
                    } else {
                        Image(
                            painter = painterResource(id = R.drawable.app_logo_annual_report),
                            contentDescription = null,
                            modifier = Modifier
                                .sizeIn(
                                    minHeight = 100.dp,
                                    maxHeight = 202.dp
                                )
                                .aspectRatio(1f)
                                .weight(4f)
                        )
                    }
                    Image(
                        painter = painterResource(id = R.drawable.ic_app_name_white),
                        contentDescription = null,
                        modifier = Modifier
                            .weight(1.5f),
                    )

                    Text(
                        text = "The NCMO",
                        modifier = Modifier.padding(top = AppTheme.spaces.s),
                        color = AppTheme.colors.cWhite,
                        style = AppTheme.typography.h5.copy(fontSize = 28.sp)
                    )

                    Text(
                        text = "(Numbers, Connections\n& Match Outcomes)",
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = AppTheme.colors.cWhite,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.h5
                    )

                    Row(
                        modifier = Modifier
                            .padding(top = AppTheme.spaces.s),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        ) {
                        // The weights 1 and 0.25 split this row's spare width 4:1, so 100dp of
                        // spare width puts 80dp before the arrow and caption and 20dp after them.
                        Spacer(modifier = Modifier.weight(1f))
                        Image(
                            painter = painterResource(id = R.drawable.ic_drawn_arrow_left_up),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = AppTheme.spaces.xS)
                        )
                        Text(
                            text = "what were you\n  expecting?!",
                            color = AppTheme.colors.cWhite,
                            style = TextStyle(fontSize = 16.sp, fontFamily = coveredByYourGraceRegular)
                        )
                        Spacer(modifier = Modifier.weight(0.25f))
                    }

                    Spacer(modifier = Modifier.weight(1f))


                    // While a report is requested, the button is white-outlined on a transparent
                    // background; in every other state it uses primaryButton.
                    val button = if (currentState != AnnualReportLandingScreenState.REPORT_REQUESTED) primaryButton else ButtonItem(
                        textColor = ThemeColors.WHITE,
                        buttonColor = ThemeColors.TRANSPARENT,
                        borderColor = ThemeColors.WHITE
                    )

                    // The title comes from the current state, and the button is disabled only
                    // while the report is requested. The loader flag shows progress on the button
                    // itself.
                    ButtonBasedOnType(
                        item = button.copy(
                            titleId = currentState.buttonTitleId,
                            enabled = currentState != AnnualReportLandingScreenState.REPORT_REQUESTED,
                            onClick = {
                                when (currentState) {
                                    AnnualReportLandingScreenState.REPORT_UNINITIATED -> getReport()
                                    AnnualReportLandingScreenState.REPORT_READY -> navController.navigateSafe(AnnualReportLandingScreenFragmentDirections.actionNavigationAnnualReportLandingScreenToNavigationAnnualReport())
                                    else -> {}
                                }
                            },
                            isLoading = loaderIsVisible
                        )
                    )
                    // Each state supplies its own tip string resource, shown below the button.
                    Text(
                        text = stringResource(id = currentState.tipId),
                        modifier = Modifier
                            .padding(all = AppTheme.spaces.m),
                        color = AppTheme.colors.cWhite,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.bodyS
                    )
                    Spacer(modifier = Modifier.weight(1f))

                }
            } ?: LottieLoader()

        }
    }


    // override fun
    override fun onAttach(context: Context) {
        // The tab bar is hidden only when the host implements MainInteractor; with any other host,
        // interactor is never assigned.
        super.onAttach(context)

        if(context is MainInteractor) {
            interactor = context
            interactor.hideTabBar()
        }

    }


    override fun onDetach() {
        super.onDetach()
        // Undoes the dark status bar set in setup once the fragment leaves its activity.
        activity?.setLightStatusBar()
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            // Logs the current screen to analytics on each start, whenever the fragment is
            // attached to an activity.
            Analytics.setCurrentScreen(it, "Annual Report Landing Screen", null)
        }

    }



    // User actions

    private fun close() {
        // Returns to the previous destination on the back stack; this is wired to the circular
        // close button at the top left.
        navController.popBackStack()
    }



}
