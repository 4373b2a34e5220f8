/*
 * Shows a two-pose picker for identity verification: each pose from the activity-scoped view
 * model's poseList is drawn as an image card with a radio toggle, and the selected pose's
 * description appears below. Tapping a card or its toggle passes the pose to the interactor
 * through setPose, and the bottom button calls screen1Continue. A SharedPreferences flag,
 * "has_selected_pose_once", makes sure the first pose is sent only once. It is cleared in
 * onCreateView and onStop, and initialPoseSet sets it when both firstPose and interactor exist;
 * a tap sent to the interactor sets it too, so a later composition never sends the first pose
 * over the tapped one.
 * The interactor setter and every composition of a pose column call initialPoseSet, so whichever
 * of the two arrives last triggers it.
 */
package com.prilaren.editProfile.verifyIdentity.screens

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.Card
import com.prilaren.composables.buttons.ButtonGroup
import com.prilaren.composables.buttons.ButtonItem
import com.prilaren.composables.buttons.emptyButton
import com.prilaren.dataobjects.Pose
import com.prilaren.di.Injection
import com.prilaren.editProfile.verifyIdentity.VerifyIdentityInteractor
import com.prilaren.editProfile.verifyIdentity.VerifyIdentityViewModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import javax.inject.Inject

class VerifyIdentity1Fragment : Fragment() {

    /**
     * Filled by Injection.inject in onCreateView; anything that reads it, including the interactor
     * setter through initialPoseSet, needs injection to have run first.
     */
    @Inject
    lateinit var pref: SharedPreferences

    /**
     * The setter calls initialPoseSet, so the first pose is still sent if the interactor is
     * assigned after composition has already captured firstPose.
     */
    var interactor: VerifyIdentityInteractor? = null
        set(value) {
            field = value
            initialPoseSet()
        }
    /**
     * activityViewModels gives the instance owned by the hosting activity, so the pose list is
     * shared with that activity's other screens.
     */
    internal val verifyIdentityViewModel: VerifyIdentityViewModel by activityViewModels()
    /**
     * Null until the pose row has been composed, which happens only once poseList has a non-empty
     * value.
     */
    private var firstPose: Pose? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection has to come first because the next statement and every flag check use pref.
        Injection.inject(this)
        // Clearing the flag here lets each newly created view send its first pose to the
        // interactor again.
        pref.edit {
            putBoolean("has_selected_pose_once", false)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppTheme.colors.background
            ) {
                val poses = verifyIdentityViewModel.getPoseList().observeAsState()
                // poseList holds a wrapper whose own value is the list, so nothing renders until
                // both levels are non-null; the screen always opens on position 0.
                poses.value?.value?.also { Screen(it, 0) }
            }
        }
    }

    @Composable
    internal fun Screen(poseList: List<Pose>, startPosition: Int) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.verification_pose_picker_title),
                modifier = Modifier.padding(start = AppTheme.spaces.xxL, top = 30.dp),
                style = AppTheme.typography.heading6,
            )
            Text(
                text = stringResource(id = R.string.verification_pose_picker_description),
                modifier = Modifier.padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL, top = AppTheme.spaces.small),
                style = AppTheme.typography.body4
            )
            // There are always exactly two columns, so a non-empty poseList must have at least two
            // entries for poseList[col] to index.
            val columns = listOf(0, 1)
            // remember reads startPosition only on first composition; after that, taps change the
            // selection, and it survives recomposition.
            val (selected, onOptionSelected) = remember { mutableStateOf(columns[startPosition]) }
            if (poseList.isNotEmpty()) {
                Row(
                    Modifier.padding(
                        start = AppTheme.spaces.large,
                        end = AppTheme.spaces.large,
                        top = AppTheme.spaces.large
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    for (col in columns) {
                        Column(
                            modifier = Modifier.weight(1F),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            val pose = poseList[col]
                            // Only column 0 records firstPose, so the automatic choice always
                            // matches the initially drawn left card.
                            if (col == 0) {
                                firstPose = poseList[col]
                            }
                            // This runs on every recomposition, but the pref flag limits the
                            // actual setPose call to the first time it can succeed.
                            initialPoseSet()
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth(0.9f)
                                    .border(
                                        BorderStroke(
                                            if (col == selected) 3.dp else 1.dp,
                                            if (col == selected) AppTheme.colors.primary else AppTheme.colors.grey100
                                        ),
                                        AppTheme.shapes.card
                                    ),
                                shape = AppTheme.shapes.card
                            ) {
                                // Preview tools get a plain green block instead of a Glide network
                                // load of the pose URL.
                                if (LocalInspectionMode.current) {
                                    Row(Modifier.height(200.dp).background(Color.Green)) {
                                    }
                                } else {
                                    GlideImage(
                                        imageModel = { pose.url },
                                        modifier = Modifier
                                            .height(200.dp)
                                            .fillMaxWidth()
                                            .clickable {
                                                // The local selection and the interactor are updated
                                                // together, so the highlighted card always matches
                                                // the pose last sent.
                                                onOptionSelected(col)
                                                if (interactor != null) putPoseBoolean()
                                                interactor?.setPose(pose)
                                            },
                                        imageOptions = ImageOptions(
                                            alignment = Alignment.Center,
                                            contentScale = ContentScale.Crop
                                        )
                                    )
                                }
                            }
                            // The new checked value is ignored; tapping the already selected
                            // toggle keeps it selected and resends the same pose.
                            IconToggleButton(checked = col == selected, onCheckedChange = {
                                onOptionSelected(col)
                                if (interactor != null) putPoseBoolean()
                                interactor?.setPose(pose)
                            }) {
                                Image(
                                    painter = painterResource(if (col == selected) R.drawable.ic_select_radio else R.drawable.ic_unselect_radio),
                                    contentDescription = null,
                                )
                            }
                        }
                    }
                }
                // selected is always 0 or 1 here, since only column indexes are ever stored in it.
                val pose = poseList[selected]
                if (LocalInspectionMode.current) {
                    Text(
                        text = pose.description,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL),
                        style = AppTheme.typography.body4,
                    )
                } else {
                    // Outside previews, description is a resource name resolved with getStringId.
                    // Previews pass already resolved text, so the branch above shows it as is.
                    // With no attached context, no description is shown.
                    context?.also {
                        Text(
                            text = stringResource(id = getStringId(it, pose.description)),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL),
                            style = AppTheme.typography.body4,
                        )
                    }
                }
            }
            // The weighted spacer takes the leftover height and pins the button group to the
            // bottom.
            Spacer(modifier = Modifier.weight(1f))
            // Only the first slot has an action; emptyButton fills the second.
            ButtonGroup(
                buttonsList = listOf(
                    ButtonItem(
                        onClick = { interactor?.screen1Continue() },
                    ),
                    emptyButton
                )
            )
        }
    }

    @Composable
    private fun ToolsPreview() {
        AppPreview {
            val desc1 = stringResource(id = R.string.pose_1_description)
            val desc2 = stringResource(id = R.string.pose_2_description)
            // Empty URLs are harmless here because inspection mode draws the placeholder instead
            // of loading images.
            val poselist = listOf(
                Pose(0, "", desc1),
                Pose(1, "", desc2)
            )
            Screen(poselist, 0)
        }
    }

    @Composable
    private fun ToolsPreview2() {
        AppPreview {
            val desc1 = stringResource(id = R.string.pose_1_description)
            val desc2 = stringResource(id = R.string.pose_2_description)
            val poselist = listOf(
                Pose(0, "", desc1),
                Pose(1, "", desc2)
            )
            // Starting at 1 previews the layout with the right-hand card highlighted.
            Screen(poselist, 1)
        }
    }

    /**
     * Marks that a pose has already been sent, so initialPoseSet stops acting until the
     * flag is cleared.
     */
    private fun putPoseBoolean() {
        pref.edit {
            putBoolean("has_selected_pose_once", true)
        }
    }

    // Applies the first pose once, as soon as both the pose and the interactor are available.
    private fun initialPoseSet() {
        // Example: when the interactor is assigned before composition, firstPose is null and
        // nothing happens. When column 0 composes later, the flag is still false, so the flag is
        // set and setPose(firstPose) runs once.
        if (!pref.getBoolean("has_selected_pose_once", false) && firstPose != null && interactor != null) {
            putPoseBoolean()
            interactor?.setPose(firstPose!!)
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.also {
            // The activity is null if the fragment is detached, in which case no screen view is
            // logged.
            Analytics.setCurrentScreen(it, "Verify Identity Screen 1", null)
        }
    }

    override fun onStop() {
        super.onStop()
        // Resetting on stop means the next call to initialPoseSet after returning will send the
        // first pose again, even if the view was not recreated.
        pref.edit {
            putBoolean("has_selected_pose_once", false)
        }
    }
}
