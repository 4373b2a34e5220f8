/*
 * Shows the promo-code explainer screen and sends its close tap to an interactor that the host
 * must assign after creation. If no interactor has been set, the tap does nothing.
 */
package com.prilaren.dates.datessdk.experiences.purchased.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.prilaren.dates.datessdk.databinding.FragmentLearnMoreAboutPromoCodesBinding

class LearnMoreAboutPromoCodesFragment: Fragment() {
	lateinit var interactor: LearnMoreAboutPromoCodesInteractor
	lateinit var binding: FragmentLearnMoreAboutPromoCodesBinding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
		binding = FragmentLearnMoreAboutPromoCodesBinding.inflate(inflater, container, false)
		setupClickListeners()
		return binding.root
	}



	private fun setupClickListeners() {
		binding.close.setOnClickListener {
			// The isInitialized check stops a tap that comes before the interactor is assigned
			// from throwing.
			if (::interactor.isInitialized) interactor.closeLearnMore()
		}
	}



}
