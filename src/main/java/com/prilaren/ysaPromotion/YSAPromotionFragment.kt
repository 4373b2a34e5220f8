/*
 * Hosts a Compose promotion screen inside a fragment and wires its buttons to navigation and the
 * activity-scoped view model. When attached to a host that implements MainInteractor, it hides the
 * host's tab bar on each resume and restores it on detach. The info-labels action opens the info-labels
 * page in the browser tab, and the premium-or-close action may call getPremium before popping this fragment
 * off the back stack.
 */
package com.prilaren.ysaPromotion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.composables.AppPreview
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarDark
import com.prilaren.main.MainInteractor

class YSAPromotionFragment : Fragment() {

    /**
     * Assigned only in onAttach when the host implements MainInteractor; otherwise it stays
     * uninitialized, which is why every use checks isInitialized first.
     */
    lateinit var mainInteractor: MainInteractor

    private lateinit var navController: NavController

    /**
     * Scoped to the host activity, so getPremium runs on an instance that survives this fragment
     * being popped.
     */
    internal val vm: YSAPromotionViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigns navController before any content is composed, since the action lambdas and close
        // read it.
        setup()

        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainInteractor) {
            mainInteractor = context
        }
    }

    override fun onStart() {
        super.onStart()

        activity?.setDarkStatusBar()
        activity?.setNavBarDark()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the tab bar is hidden again after returning from the web view.
        if (::mainInteractor.isInitialized) {
            mainInteractor.hideTabBar()
            mainInteractor.setShouldShowTabBar(false)
        }
    }

    override fun onDetach() {
        // Undoes onResume's changes before the fragment leaves its host.
        if (::mainInteractor.isInitialized) {
            mainInteractor.setShouldShowTabBar(true)
            mainInteractor.showTabBar()
        }
        super.onDetach()
    }

    private fun setup() {
        navController = findNavController()
    }

    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppTheme.colors.background
            ) {
                LoadYsaPromotion(
                    onInfoLabelsItAction = {
                        // No graph has a web-view destination: the page opens in the browser tab.
                        openUrl(requireContext(), "${Constants.BASE_URL}/" + URLManager.infoLabels, "Info labels")
                    },
                    onPremiumOrCloseAction = {
                        // Only when arguments are present: fetch premium on HTTP 204, then close
                        arguments?.let {
                            // For example, httpCode 204 calls getPremium and then closes, while
                            // 200 only closes; with null arguments neither step runs and the
                            // screen stays open.
                            if (YSAPromotionFragmentArgs.fromBundle(it).httpCode == 204) vm.getPremium()
                            close()
                        }
                    },
                    click = {

                    }
                )
            }
        }
    }

    @Preview(showSystemUi = true, showBackground = true)
    @Composable
    private fun YSAPromotionPreview() {
        Preview()
    }

    internal fun close() {
        // Returns to the previous destination in the navigation graph.
        navController.popBackStack()
    }
}
