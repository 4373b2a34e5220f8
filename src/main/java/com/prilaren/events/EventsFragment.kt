/*
 * Shows an events screen drawn with Compose inside a fragment. The screen has a top bar whose
 * calendar item leaves the screen and an event card that asks the host to open a ticket bottom
 * sheet. The host activity, when it implements MainInteractor, is captured on attach and told to
 * hide its tab bar on attach and on every resume. close shows the tab bar again and then pops the
 * back stack.
 */
package com.prilaren.events

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarLight
import com.prilaren.main.MainInteractor

class EventsFragment : Fragment() {

    private lateinit var navController: NavController
    /**
     * Stays null when the host does not implement MainInteractor; every use goes through ?., so
     * the tab-bar and ticket actions then do nothing.
     */
    var interactor: MainInteractor? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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
            interactor = context
        }
        interactor?.hideTabBar()
    }

    override fun onResume() {
        super.onResume()
        // onAttach runs once per attachment, so hiding again here covers each return to this
        // fragment while it stays attached.
        interactor?.hideTabBar()
    }

    private fun setup() {
        activity?.let {
            it.setLightStatusBar()
        }
        activity?.let {
            it.setNavBarLight()
        }
        // Runs inside onCreateView, before any click can reach close, which reads this lateinit
        // field.
        navController = findNavController()
    }

    @Composable
    private fun Preview() {
        AppPreview {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NavBar(
                    NavBarItem(
                        iconId = R.drawable.ic_calendar,
                        titleId = R.string.events_title,
                        onCLick = {
                            close()
                        }
                    )
                )
                EventInfo(
                    openEventTicket = {
                        openEventTicket()
                    }
                )
            }
        }
    }

    fun close() {
        // Reverses the hide done in onAttach and onResume before leaving.
        interactor?.showTabBar()
        navController.popBackStack()
    }

    private fun openEventTicket() {
        interactor?.openEventTicketBottomSheet()
    }
}
