/*
 * Shows the last step of identity verification, where the reference pose image sits beside the
 * user's final photo, with buttons to continue or retake. The fragment reads the pose and final
 * photo from a view model shared with its hosting activity, and Compose recomposes the screen
 * whenever either LiveData changes. User actions are passed to an interactor that is assigned from
 * outside. Assigning that interactor may itself start loading the final photo. The screen name is
 * also reported to analytics every time the fragment starts.
 */
package com.prilaren.editVersion3.verifyIdentity.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import coil.compose.AsyncImage
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.ButtonGroup
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.dataobjects.Pose
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityInteractor
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityViewModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

class VerifyIdentity3Fragment : Fragment() {

    /**
     * Scoped to the activity, so a pose or photo stored by earlier steps is visible here. It can
     * only be resolved once the fragment is attached, so the interactor setter must not run before
     * then.
     */
    private val verifyIdentityViewModel: VerifyIdentityViewModel by activityViewModels()

    /**
     * Nullable: the button handlers use safe calls, so taps before assignment are ignored.
     */
    var interactor: VerifyIdentityInteractor? = null
        set(value) {
            field = value

            // When the verification request was already sent, show the final photo right away
            if (verifyIdentityViewModel.getVerifyRequestAlreadySent().value?.value == true) {
                // Uses the value just stored in the backing field, so the new interactor receives
                // the call.
                interactor?.loadFinalPhoto()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Compose content is hosted in a ComposeView, so no XML layout is inflated.
        setContent { Preview() }
    }

    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppTheme.colors.background,
            ) {
                // observeAsState subscribes while composed. A missing pose falls back to an empty
                // Pose, and a missing photo or path falls back to an empty string.
                Screen(
                    pose = verifyIdentityViewModel.getPose().observeAsState().value?.value ?: Pose(0L, "", ""),
                    finalPhotoUrl = verifyIdentityViewModel.getFinalPhoto().observeAsState().value?.value?.path.orEmpty()
                )
            }
        }
    }

    @Composable
    private fun ToolsPreview() {
        AppPreview {
            Screen(Pose(0L, "", ""), "")
        }
    }

    @Composable
    internal fun Screen(
        pose: Pose,
        finalPhotoUrl: String
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            Text(
                text = stringResource(R.string.verification_all_set),
                modifier = Modifier.padding(
                    start = AppTheme.spaces.xxL,
                    top = 30.dp
                ),
                style = AppTheme.typography.h6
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
            // The two cards with weight(1f) split the row's width equally.
            Row(modifier = Modifier.padding(
                start = AppTheme.spaces.large,
                end = AppTheme.spaces.large,
                top = AppTheme.spaces.large
            )){
                CardImage(Modifier.weight(1f), url = pose.url)
                CardImage(Modifier.weight(1f), url = finalPhotoUrl)
            }
            // The weighted spacer takes up all leftover height, which pins the button group to the
            // bottom.
            Spacer(modifier = Modifier.weight(1f))
            // Continue comes first and retake is second, drawn as a primary text button. Both only
            // forward to the interactor.
            ButtonGroup(
                buttonsList = listOf(
                    ButtonItem(
                        onClick = { interactor?.screen3Continue()}
                    ),
                    ButtonItem(
                        titleId = R.string.verification_retake_photo,
                        onClick = { interactor?.retakePhoto() },
                        buttonType = ButtonTypes.PRIMARY_TEXT
                    )
                ),
                modifier = Modifier.padding(bottom = AppTheme.spaces.large)
            )
        }
    }

    @Composable
    private fun CardImage(modifier: Modifier, url: String){
        Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            // Each card takes 90% of its half of the row and is centred, which leaves a gap
            // between the two images.
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .border(
                        BorderStroke(1.dp, AppTheme.colors.grey100),
                        AppTheme.shapes.card
                    ),
                shape = AppTheme.shapes.card
            ) {
                // The image is loaded asynchronously from the URL string, with no content
                // description.
                AsyncImage(
                    model = url,
                    contentDescription = null
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The activity can be null when the fragment is detached; in that case nothing is logged.
        activity?.let {
            Analytics.setCurrentScreen(it, "Verify Identity Screen 3", null)
        }
    }
}
