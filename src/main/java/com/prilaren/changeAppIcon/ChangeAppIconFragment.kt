/*
 * Shows a Compose screen for picking the app icon and applies the pick. The view model is shared
 * across the activity. onCreateView first injects dependencies, then runs setup, which clears a
 * deep-link flag in SharedPreferences and takes the NavController, and then hosts the Compose
 * content. changeIcon saves the chosen icon and sets that flag, updates the view model, and
 * broadcasts the alias name to this app's own package. The nav bar's click pops the back stack.
 */
package com.prilaren.changeAppIcon

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.Dialog
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.dataobjects.AppIconType
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import javax.inject.Inject

class ChangeAppIconFragment : Fragment() {
    /**
     * Scoped to the activity, so this state outlives the fragment's view and is shared with other
     * fragments of the same activity.
     */
    internal val vm by activityViewModels<ChangeAppIconViewModel>()
    /**
     * Assigned only in setup, so calling finish before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    @Inject
    lateinit var pref: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must run before setup, which reads the injected pref, or the lateinit access throws.
        Injection.inject(this)
        setup()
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
                previewContent(this@ChangeAppIconFragment)
            }
        }
    }

    @Composable
    private fun ToolsPreview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                toolsPreviewContent(this@ChangeAppIconFragment)
            }
        }
    }

    @Composable
    internal fun Screen(list: List<AppIconType>, currentlySelectedAppIcon: AppIconType) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                LocalNavBar()
                LocalList(list, currentlySelectedAppIcon)
            }
            // Placed after the Column inside the Box so the dialog is drawn on top of the nav bar
            // and list.
            Dialog(
                dialogObj = vm.getDialog(), dialogDismissAction(vm = vm)
            )
        }
    }

    @Composable
    private fun LocalList(list: List<AppIconType>, currentlySelectedAppIcon: AppIconType) {
        LazyColumn {
            localListItems(
                listOfOptions = list,
                fragment = this@ChangeAppIconFragment,
                iconType = currentlySelectedAppIcon
            )
        }
    }


    /**
     * Saves the choice first, then updates the view model, and only then sends the broadcast, so
     * the stored value and the UI agree even when no broadcast goes out.
     */
    internal fun changeIcon(iconType: AppIconType, aliasName: String) {
        val editor = pref.edit()
        editor.putString("current_app_icon", iconType.name)
        editor.putBoolean("deep_link_to_change_app_icon", true)
        // apply writes to disk asynchronously, but the in-memory values are visible at once.
        editor.apply()
        vm.addCurrentAppIcon(iconType) // update icon on ui
        val intent =
            Intent("com.prilaren.ACTION_CHANGE_ICON")
        intent.putExtra(
            "selected_icon_alias",
            aliasName
        )
        // With no context, as when the fragment is detached, nothing is broadcast, though the
        // preference and view model are already updated.
        context?.let {
            // Restricts delivery to receivers in this app's package.
            intent.setPackage(it.packageName)
            it.sendBroadcast(intent)
        }
    }

    @Composable
    private fun LocalNavBar() {
        NavBar(
            NavBarItem(
                iconId = null,
                titleId = R.string.settings_appicon_title,
                onBack = { finish() },
                type = NavBarType.SETTINGS
            )
        )
    }

    private fun setup() {
        pref.edit().let {
            // Reset each time the view is created, while changeIcon sets it back to true.
            it.putBoolean("deep_link_to_change_app_icon", false)
            it.apply()
        }
        navController = findNavController()
    }

    override fun onStart() {
        super.onStart()
        // Reports the screen name on every start, and only while attached to an activity.
        activity?.let { Analytics.setCurrentScreen(it, "Change App Icon", null) }
    }

    fun finish() {
        navController.popBackStack()
    }
}
