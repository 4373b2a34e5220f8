/*
 * Shows a screen where the user picks one of two identity-verification poses and hands the chosen
 * pose to a VerifyIdentityInteractor. onCreateView clears a preference flag and hosts Compose
 * content that observes the pose list from an activity-scoped view model and draws Screen. The
 * flag "has_selected_pose_once" ties the parts together: initialPoseSet sends the first pose as a
 * default once both firstPose and interactor are known, and each tap sets the flag so that default
 * is not sent again. onStop clears the flag when the fragment is being removed.
 */
package com.prilaren.editVersion3.verifyIdentity.screens

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.ButtonGroup
import com.prilaren.dataobjects.Pose
import com.prilaren.di.Injection
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityInteractor
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityViewModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import javax.inject.Inject

class VerifyIdentity1Fragment : Fragment() {

    /**
     * Injected by Injection.inject in onCreateView, so it must not be read before that call.
     */
    @Inject
    lateinit var pref: SharedPreferences
    /**
     * Filled in during composition with the pose at index 0, and read by initialPoseSet to send it
     * as the default choice.
     */
    private var firstPose: Pose? = null
    /**
     * Injects dependencies, resets the pose flag so that each new view starts with the default
     * pose unsent, and returns a ComposeView that renders Preview.
     */
    @SuppressLint("CommitPrefEdits")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Injection.inject(this)

        // apply writes the flag in the background; later reads through the same SharedPreferences
        // object already see the new value.
        val editor = pref.edit()
        editor.putBoolean("has_selected_pose_once", false)
        editor.apply()

        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }


    @Composable
    private fun Preview() {
        /*
        Preview theme
         */
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppTheme.colors.background
            ) {
                // getPoseList() gives LiveData whose value carries a value of its own. Nothing is
                // drawn until both layers are non-null, and the screen always opens on option 0.
                verifyIdentityViewModel.getPoseList().observeAsState().value?.value?.let {
                    Screen(
                        poseList = it,
                        startPosition = 0
                    )
                }
            }
        }
    }

    /**
     * Draws the title and description, two pose cards with radio buttons, the text for the
     * selected pose and a bottom button row. Selection is local Compose state, and each pick is
     * also passed to the interactor.
     */
    @Composable
    fun Screen(poseList: List<Pose>, startPosition: Int) {

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.verification_pose_picker_title),
                modifier = Modifier
                    .padding(start = AppTheme.spaces.xxL, top = 30.dp),
                style = AppTheme.typography.h6,
            )

            Text(
                text = stringResource(R.string.verification_pose_picker_description),
                modifier = Modifier.padding(
                    start = AppTheme.spaces.xxL,
                    top = AppTheme.spaces.small,
                    end = AppTheme.spaces.xxL
                ),
                style = AppTheme.typography.body4,
            )

            // These are indexes into poseList, so the list must hold at least two poses whenever
            // it is non-empty.
            val options = listOf(0, 1)
            // remember keeps the chosen index across recompositions. startPosition picks the
            // starting index from options, so only 0 or 1 is valid.
            val (selected, setSelected) = remember { mutableStateOf(options[startPosition]) }

            if (poseList.isNotEmpty()) {
                Row(
                    modifier = Modifier.padding(
                        start = AppTheme.spaces.large,
                        top = AppTheme.spaces.large,
                        end = AppTheme.spaces.large
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top

                ) {
                    options.forEach { option ->
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            val pose = poseList[option]
                            // Only the left column stores its pose, so firstPose is always the
                            // pose at index 0.
                            if(option == 0) firstPose = pose
                            // This runs on every composition of both columns. After the default
                            // has been sent, the flag set by putPoseBoolean turns later calls into
                            // no-ops. Example: if interactor is set first, this call sends
                            // poseList[0]; if composition comes first, the interactor setter sends
                            // it.
                            initialPoseSet()
                            // The selected card gets a 3 dp border in the primary color; the other
                            // gets a 1 dp grey100 border.
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth(.9f)
                                    .border(
                                        BorderStroke(
                                            width = if (option == selected) 3.dp else 1.dp,
                                            color = if (option == selected) AppTheme.colors.primary else AppTheme.colors.grey100
                                        ),
                                        shape = AppTheme.shapes.card
                                    ),
                                shape = AppTheme.shapes.card
                            ) {

                                // In Compose inspection mode a green 200 dp box stands in for the
                                // image, so no image is loaded.
                                if (LocalInspectionMode.current) {
                                    Row(
                                        modifier = Modifier
                                            .height(200.dp)
                                            .background(Color.Green),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top
                                    ) {

                                    }
                                } else {
                                    GlideImage(
                                        modifier = Modifier
                                            .height(200.dp)
                                            .fillMaxWidth()
                                            .clickable {
                                                // Tapping the image does the same as the radio
                                                // button: update the selection, set the flag and
                                                // pass the pose to the interactor.
                                                setSelected(option)
                                                // The flag is set only when an interactor exists.
                                                // With none, the highlight moves but nothing is
                                                // stored or sent.
                                                if (interactor != null) putPoseBoolean()
                                                interactor?.setPose(pose)
                                            },
                                        imageModel = { pose.url },
                                        imageOptions = ImageOptions(
                                            contentScale = ContentScale.Crop,
                                            alignment = Alignment.Center
                                        )
                                    )
                                }
                            }

                            // The radio button reflects and changes the same selected state as the
                            // card above it.
                            IconToggleButton(checked = option == selected, onCheckedChange = {
                                setSelected(option)
                                if (interactor != null) putPoseBoolean()
                                interactor?.setPose(pose)
                            }) {
                                Image(
                                    painter = painterResource(id = if (option == selected) R.drawable.ic_select_radio else R.drawable.ic_unselect_radio),
                                    contentDescription = null
                                )
                            }
                        }
                    }
                }
                // The selected index is 0 or 1 and the list is non-empty here, so this reads one
                // of the two displayed poses.
                val selectedPose = poseList[selected]

                // Inspection mode shows the raw description string; at run time the description is
                // resolved through getStringId instead.
                if (LocalInspectionMode.current) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                start = AppTheme.spaces.xxL,
                                end = AppTheme.spaces.xxL
                            ),
                        text = selectedPose.description,
                        style = AppTheme.typography.body4,
                    )
                } else {
                    // context is null while the fragment is detached, and then no description text
                    // is drawn. Otherwise getStringId turns the context and description into a
                    // string resource id.
                    context?.let {
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(
                                    start = AppTheme.spaces.xxL,
                                    end = AppTheme.spaces.xxL
                                ),
                            text = stringResource(
                                getStringId(it, selectedPose.description)
                            ),
                            style = AppTheme.typography.body4,
                        )
                    }
                }
            }
            // A weighted spacer takes up the free height, which pins the button group to the
            // bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            // Only the first button has an action, which calls screen1Continue on the interactor
            // if one is set; the second is declared as NO_BUTTON.
            ButtonGroup(
                buttonsList = listOf(
                    ButtonItem(
                        onClick = {
                            interactor?.screen1Continue()
                        },
                    ),
                    ButtonItem(
                        buttonType = ButtonTypes.NO_BUTTON
                    )
                )
            )
        }
    }


    /**
     * Renders Screen with two sample poses whose descriptions come from string resources, starting
     * on the first pose.
     */
    @Composable
    private fun ToolsPreview() {
        AppPreview {
            val poses = listOf(
                Pose(
                    id = 0,
                    url = "",
                    description = stringResource(id = R.string.pose_1_description)
                ),
                Pose(
                    id = 1,
                    url = "",
                    description = stringResource(id = R.string.pose_2_description)
                )
            )
            Screen(
                poseList = poses,
                startPosition = 0
            )
        }
    }

    /**
     * Same sample data as ToolsPreview, but starting with the second pose selected.
     */
    @Composable
    private fun ToolsPreview2() {
        AppPreview {
            val poses = listOf(
                Pose(
                    id = 0,
                    url = "",
                    description = stringResource(id = R.string.pose_1_description)
                ),
                Pose(
                    id = 1,
                    url = "",
                    description = stringResource(id = R.string.pose_2_description)
                )
            )
            Screen(
                poseList = poses,
                startPosition = 1
            )
        }
    }

    /**
     * Can be assigned before or after composition. The setter retries the default-pose logic so
     * that the first pose still reaches the new interactor.
     */
    var interactor: VerifyIdentityInteractor? = null
        set(value) {
            field = value
            initialPoseSet()
        }

    /**
     * Scoped to the activity, so the pose list is shared with anything else that uses the same
     * view model in that activity.
     */
    internal val verifyIdentityViewModel: VerifyIdentityViewModel by activityViewModels()

    /**
     * Marks that a pose has been delivered, which stops initialPoseSet from sending the default
     * again.
     */
    private fun putPoseBoolean(){
        val editor = pref.edit()
        editor.putBoolean("has_selected_pose_once", true)
        editor.apply()
    }
    /**
     * Sends firstPose to the interactor only once per flag reset, and only when the flag is false
     * and both firstPose and interactor are non-null. It sets the flag before sending.
     */
    private fun initialPoseSet(){
        val hasPoseBeenSelected = pref.getBoolean("has_selected_pose_once", false)
        if(!hasPoseBeenSelected && firstPose!=null && interactor!=null){
            putPoseBoolean()
            firstPose?.let { interactor!!.setPose(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reports the screen name each time the fragment starts; nothing is reported if no
        // activity is attached.
        activity?.let { Analytics.setCurrentScreen(it, "Verify Identity Screen 1", null) }
    }
    override fun onStop() {
        super.onStop()
        // The flag is cleared only when the screen is removed, so a stop and start that keep the
        // view (and its highlighted pose) do not send the default pose over the user's choice.
        if (isRemoving) {
            val editor = pref.edit()
            editor.putBoolean("has_selected_pose_once", false)
            editor.apply()
        }
    }
}
