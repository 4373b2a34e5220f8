/*
 * Sets up the purchase complete screen from the fragment's arguments, which DatesInteractor turns
 * into a photo delivered through a callback. The binding lives from onCreateView to onDestroyView,
 * and every use of it goes through binding?. A callback that arrives after the view is gone
 * therefore does nothing. The go-to-account button and the system back press both call
 * openAccount.
 */
package com.prilaren.dates.datessdk.experiences.checkout.purchaseComplete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.prilaren.dates.datessdk.databinding.ActivityPurchaseCompleteBinding
import com.prilaren.dates.datessdk.interactors.DatesInteractor
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Shown once a date is paid for: the date's photo and a button to the dates account, where the
 * purchase now is. Going back also leads to the account, so the paid checkout is not shown again.
 */
class PurchaseCompleteFragment : Fragment() {

    @Inject
    lateinit var datesInteractor: DatesInteractor

    var binding: ActivityPurchaseCompleteBinding? = null
    lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before datesInteractor is read below, or the lateinit field throws.
        AndroidSupportInjection.inject(this)
        binding = ActivityPurchaseCompleteBinding.inflate(inflater, container, false)
        navController = findNavController()

        // With no arguments, no photo is loaded. urlSd is tried first, and url is used when urlSd
        // or the photo itself is null.
        arguments?.let { args ->
            datesInteractor.getPurchaseCompleteArguments(args) { photo ->
                binding?.photo?.let { Glide.with(this).load(photo?.urlSd ?: photo?.url).into(it) }
            }
        }

        binding?.goToMyAccountButton?.setOnClickListener { openAccount() }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. It is
        // enabled from the start and replaces the default pop with openAccount.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                openAccount()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        activity?.let { Analytics.setCurrentScreen(it, "Dates Purchase Complete", null) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun openAccount() {
        datesInteractor.openAccountFromPurchaseComplete(navController, true)
    }
}
