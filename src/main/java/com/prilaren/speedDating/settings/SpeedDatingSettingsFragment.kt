/*
 * Shows the speed dating settings screen as a Compose list of rows that open the profile card,
 * filters and notification screens or external pages. On view creation the fragment injects its
 * fields, builds the rows and hands them to the activity-scoped view model, whose LiveData the
 * composable tree observes to draw them. It also listens for results from its child screens. A
 * "should close" result pops this screen and, when a match and its id both arrive, passes them
 * upward as a main-list close result. A filters-changed result asks for a list reload, then pops.
 */
package com.prilaren.speedDating.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.CommonComponentRow
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.dividerComposeRowNormal
import com.prilaren.dataobjects.emptyComposeRowSmall
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarLight
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import javax.inject.Inject

class SpeedDatingSettingsFragment: Fragment() {

    /**
     * Filled by Injection.inject(this) in onCreateView, so it cannot be read before that call.
     */
    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Scoped to the activity, so the rows stored here outlive this fragment's view and are shared
     * with other fragments of the same activity.
     */
    private val vm: SpeedDatingSettingsViewModel by activityViewModels()
    private val speedDatingListViewModel: SpeedDatingListViewModel by activityViewModels()

    /**
     * Assigned at the start of setup(); every click handler and close() reads it, so they depend
     * on onCreateView having run first.
     */
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before setup() and before the content is built, so injected fields are set before
        // any other code here can reach them.
        Injection.inject(this)
        // Runs on every view creation, so the rows are rebuilt and the listeners registered again
        // each time; a new listener for a key already in use replaces the earlier one.
        setup()

        // The whole screen is Compose, hosted in a ComposeView that serves as the fragment's root
        // view.
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    private fun setup() {
        navController = findNavController()

        constructList()

        // All four close listeners read the same shape: a boolean under the request key, an
        // optional MatchProfile under EXTRA_MATCH and a match_id string. A missing boolean reads
        // as false, so that result is ignored.
        setFragmentResultListener(
            "result_speed_dating_incoming_request_should_close") { _, bundle ->

            val shouldClose = bundle.getBoolean("result_speed_dating_incoming_request_should_close")
            // From API 33 the typed getSerializable overload is used. Below it, the untyped call
            // plus a safe cast gives null when the value is missing or of another type.
            val matchProfile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("EXTRA_MATCH", MatchProfile::class.java)
            } else {
                bundle.getSerializable("EXTRA_MATCH") as? MatchProfile
            }
            val matchId = bundle.getString("match_id")
            // Example: shouldClose true with a profile but no id, so close() pops this screen
            // without forwarding anything upward.
            if (shouldClose) close(matchProfile, matchId)
        }

        setFragmentResultListener(
            "result_speed_dating_profile_card_should_close") { _, bundle ->

            val shouldClose = bundle.getBoolean("result_speed_dating_profile_card_should_close")
            val matchProfile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("EXTRA_MATCH", MatchProfile::class.java)
            } else {
                bundle.getSerializable("EXTRA_MATCH") as? MatchProfile
            }
            val matchId = bundle.getString("match_id")
            if (shouldClose) close(matchProfile, matchId)
        }

        setFragmentResultListener(
            "result_speed_dating_notification_settings_should_close") { _, bundle ->

            val shouldClose = bundle.getBoolean("result_speed_dating_notification_settings_should_close")
            val matchProfile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("EXTRA_MATCH", MatchProfile::class.java)
            } else {
                bundle.getSerializable("EXTRA_MATCH") as? MatchProfile
            }
            val matchId = bundle.getString("match_id")
            if (shouldClose) close(matchProfile, matchId)
        }

        setFragmentResultListener(
            "result_speed_dating_filters_should_close") { _, bundle ->

            val shouldClose = bundle.getBoolean("result_speed_dating_filters_should_close")
            val matchProfile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("EXTRA_MATCH", MatchProfile::class.java)
            } else {
                bundle.getSerializable("EXTRA_MATCH") as? MatchProfile
            }
            val matchId = bundle.getString("match_id")
            if (shouldClose) close(matchProfile, matchId)
        }

        // A filters change sends a reload request to whichever parent listens, then pops with no
        // match attached.
        setFragmentResultListener("result_speed_dating_filters_changed") { _, bundle ->
            val success = bundle.getBoolean("result_speed_dating_filters_changed")
            if (success) {
                setFragmentResult("result_speed_dating_reload_list", bundleOf("result_speed_dating_reload_list" to true))
                close()
            }
        }
    }

    /**
     * Reapplied in onStart so the light status and navigation bars come back whenever the screen
     * becomes visible again, for example on returning from a child screen.
     */
    override fun onStart() {
        super.onStart()
        activity?.setLightStatusBar()
        activity?.setNavBarLight()
    }

    @Composable
    private fun Preview() {

        AppPreview {
            // A surface container using the 'background' color from the theme
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppTheme.colors.background
            ) {
                Column {
                    LocalNavBar()
                    // vm.list holds a wrapper whose own value is the row list. If either layer is
                    // null, for example before the first emission, an empty list is drawn.
                    LocalList(vm.list.observeAsState().value?.value ?: emptyList())
                }
            }
        }
    }

    @Composable
    internal fun LocalNavBar() {
        // The back action calls close() with no arguments, so it only pops the back stack and sets
        // no result.
        NavBar(
            NavBarItem(
                null,
                titleId = R.string.settings_settings_title,
                onBack = { close() },
                type = NavBarType.SETTINGS
            )
        )
    }

    @Composable
    internal fun LocalList(list: List<ComposeCommonComponentListItem>) {

        val listItems = localListItems(list)

        LazyColumn(content = listItems)
    }

    /**
     * Returns the builder lambda that LazyColumn runs. Each row becomes one item with no key, so
     * items are tracked by position.
     */
    private fun localListItems(list: List<ComposeCommonComponentListItem>): LazyListScope.() -> Unit = {
        list.forEach { row -> item { CommonComponentRow(row) } }
    }

    /**
     * Rows appear in this order: three navigation rows, a divider and a small spacer, then two
     * rows that open external pages and carry a second trailing icon. vm.addList is the only path
     * by which the rows reach the screen.
     */
    fun constructList() {

        val finalList = listOf(
            ActionItem(
                titleId = R.string.speed_dating_view_profile_card,
                iconId = R.drawable.ic_upload_photos,
                action2Onclick = { openProfileCard() },
                marginWhenSubtitleNotPresent = 9.dp
            ),
            ActionItem(
                titleId = R.string.filters_filters_page_title,
                iconId = R.drawable.ic_filters,
                action2Onclick = { openFilters() },
                marginWhenSubtitleNotPresent = 9.dp
            ),
            ActionItem(
                titleId = R.string.push_notifications_nav_title,
                iconId = R.drawable.ic_notifications,
                action2Onclick = { openNotifications() },
                marginWhenSubtitleNotPresent = 9.dp
            ),
            dividerComposeRowNormal,
            emptyComposeRowSmall,
            ActionItem(
                titleId = R.string.actions_learn_more,
                iconId = R.drawable.ic_help_2,
                action2Onclick = { onLearnMore() },
                marginWhenSubtitleNotPresent = 9.dp,
                actionIcon2Id = R.drawable.ic_open_external_link
            ),
            ActionItem(
                titleId = R.string.actions_give_feedback,
                iconId = R.drawable.ic_give_feedback,
                action2Onclick = { onGiveFeedback() },
                marginWhenSubtitleNotPresent = 9.dp,
                actionIcon2Id = R.drawable.ic_open_external_link
            ),
        )

        vm.addList(finalList)
    }

    private fun openProfileCard() {
        navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard())
    }

    private fun openFilters() {
        navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationPreferences(false, true))
    }

    private fun openNotifications() {
        navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications())
    }

    /**
     * Does nothing when the fragment is detached and context is null. openUrl reports failure by
     * returning false, which shows the error toast.
     */
    private fun onLearnMore() {
        context?.let {
            val success = it.openUrl(
                urlString = "https://blog.dating-app.example/speed-dating-preview/",
                analyticString = "speed_dating_learn_more_visited"
            )

            if (!success) showCantOpenLinkError()
        }

    }

    /**
     * Follows the same flow as onLearnMore, with its own page and analytics string.
     */
    private fun onGiveFeedback() {
        context?.let {
            val success = it.openUrl(
                urlString = "https://feedback.dating-app.example/to/FORM_ID",
                analyticString = "speed_dating_give_feedback_visited"
            )

            if (!success) showCantOpenLinkError()
        }
    }

    /**
     * A result goes upward only when both the match and its id are non-null. popBackStack always
     * runs, so the screen closes even when nothing is forwarded. The result is set before the pop.
     */
    private fun close(matchProfile : MatchProfile? = null, matchId : String? = null) {
        matchProfile?.let { match ->
            matchId?.let { id ->

                setFragmentResult(
                    "result_speed_dating_main_list_should_close",
                    bundleOf(
                        "result_speed_dating_main_list_should_close" to true,
                        "EXTRA_MATCH" to match,
                        "match_id" to id
                    )
                )
            }
        }
        navController.popBackStack()
    }

    /**
     * The context check keeps getString, which needs an attached fragment, from running after
     * detachment; in that case no toast appears.
     */
    private fun showCantOpenLinkError() {
        context?.let {
            Toast.makeText(
                it,
                getString(R.string.error_cant_open_url),
                Toast.LENGTH_LONG
            ).show()
        }
    }

}
