/*
 * Shows the last step of identity verification, placing the reference pose image beside the user's
 * final photo, with buttons to continue or retake. Pose, final photo and loader visibility come
 * from a view model shared across the hosting activity, each read through an extra `.value` on the
 * observed item. The screen is drawn only once both a pose and a final photo are present, and a
 * loader can be stacked over it. Button taps and the final-photo load go through an interactor
 * that is assigned from outside after the fragment is created.
 */
package com.prilaren.editProfile.verifyIdentity.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.Card
import com.prilaren.composables.buttons.ButtonGroup
import com.prilaren.composables.buttons.ButtonItem
import com.prilaren.composables.buttons.primaryTextButton
import com.prilaren.composables.lottieAnim.LottieLoader
import com.prilaren.dataobjects.Pose
import com.prilaren.editProfile.verifyIdentity.VerifyIdentityInteractor
import com.prilaren.editProfile.verifyIdentity.VerifyIdentityViewModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

class VerifyIdentity3Fragment : Fragment() {

    /**
     * Scoped to the activity, so pose and photo state set on earlier verification screens of the
     * same activity is visible here.
     */
    private val verifyIdentityViewModel by activityViewModels<VerifyIdentityViewModel>()

    /**
     * Assigning an interactor loads the final photo only if a verify request was already sent; a
     * null flag or inner value counts as not sent. Assigning null calls nothing.
     */
    var interactor: VerifyIdentityInteractor? = null
        set(value) {
            field = value
            if (verifyIdentityViewModel.getVerifyRequestAlreadySent().value?.value == true) {
                interactor?.loadFinalPhoto()
            }
        }

    /**
     * The composition is hosted in a ComposeView, so the fragment has no XML layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            Preview()
        }
    }

    @Composable
    private fun Preview() {
        AppPreview {
            Surface(modifier = Modifier.fillMaxSize(), color = AppTheme.colors.background) {
                // Each observed item is unwrapped with `.value`, so both the LiveData value and
                // its inner value must be non-null before content appears.
                val photo by verifyIdentityViewModel.getPose().observeAsState()
                val loaderIsVisible by verifyIdentityViewModel.getLoaderIsVisible().observeAsState()
                Box {
                    val finalPhoto by verifyIdentityViewModel.getFinalPhoto().observeAsState()
                    val pose = photo?.value
                    // If the pose or the final photo is missing, nothing but the optional loader
                    // is drawn.
                    if (pose != null) {
                        val file = finalPhoto?.value
                        if (file != null) {
                            Screen(pose, file.path)
                        }
                    }
                    // Drawn after the screen inside the same Box, so the loader sits on top of it.
                    if (loaderIsVisible?.value == true) {
                        LottieLoader()
                    }
                }
            }
        }
    }

    @Composable
    private fun Screen(pose: Pose, finalPhotoUrl: String) {
        Column(modifier = Modifier.fillMaxSize()) {
            Text(
                text = stringResource(R.string.verification_all_set),
                modifier = Modifier.padding(start = AppTheme.spaces.xxL, top = 30.dp),
                style = AppTheme.typography.heading6
            )
            Text(
                text = stringResource(R.string.verification_final_screen_description),
                modifier = Modifier.padding(
                    start = AppTheme.spaces.xxL,
                    end = AppTheme.spaces.xxL,
                    top = AppTheme.spaces.small
                ),
                style = AppTheme.typography.body4
            )
            // Both cards use weight(1f), so they split the row width equally.
            Row(
                modifier = Modifier.padding(
                    start = AppTheme.spaces.large,
                    end = AppTheme.spaces.large,
                    top = AppTheme.spaces.large
                )
            ) {
                CardImage(
                    modifier = Modifier.weight(1f),
                    url = pose.url
                )
                CardImage(
                    modifier = Modifier.weight(1f),
                    url = finalPhotoUrl
                )
            }

            // The weighted spacer takes the leftover height and pushes the buttons to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // The first item keeps ButtonItem's defaults and only sets its click handler to
            // continue. The second copies primaryTextButton with the retake title.
            ButtonGroup(
                buttonsList = listOf(
                    ButtonItem(onClick = { interactor?.screen3Continue() }),
                    primaryTextButton.copy(
                        titleId = R.string.verification_retake_photo,
                        onClick = { interactor?.retakePhoto() }
                    )
                ),
                modifier = Modifier.padding(bottom = AppTheme.spaces.large)
            )
        }
    }

    @Composable
    private fun ToolsPreview() {
        AppPreview {
            // Renders Screen with fixed sample data. Under inspection mode CardImage draws
            // placeholders, so no image is fetched.
            Screen(Pose(0L, "", ""), "")
        }
    }

    @Composable
    private fun CardImage(modifier: Modifier, url: String) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // fillMaxWidth(0.9f) leaves a margin inside each half; for example, a 160dp column
            // gives a 144dp card.
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .border(
                        border = BorderStroke(1.dp, AppTheme.colors.grey100),
                        AppTheme.shapes.card
                    ),
                shape = AppTheme.shapes.card
            ) {
                if (LocalInspectionMode.current) {
                    // Placeholder instead of loading the image in inspection mode
                    Row(modifier = Modifier
                        .height(200.dp)
                        .background(Color.Green)) {
                    }
                } else {
                    // Crop with centre alignment fills the 200dp-high, full-width box and trims
                    // whatever overflows on either side.
                    GlideImage(
                        imageModel = { url },
                        modifier = Modifier
                            .height(200.dp)
                            .fillMaxWidth(),
                        imageOptions = ImageOptions(
                            contentScale = ContentScale.Crop,
                            alignment = Alignment.Center
                        )
                    )
                }
            }
        }
    }

    /**
     * Reports the screen to analytics each time the fragment starts; nothing is logged when it is
     * not attached to an activity.
     */
    override fun onStart() {
        super.onStart()
        activity?.let {
            Analytics.setCurrentScreen(it, "Verify Identity Screen 3", null)
        }
    }
}
