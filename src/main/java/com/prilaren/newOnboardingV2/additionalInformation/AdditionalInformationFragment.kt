/*
 * Shows the additional-information step of onboarding and hands its two choices to the hosting
 * activity. The host is stored in onAttach only when it implements OnboardingInteractor, and every
 * call to it is guarded by an initialized check, so under another host the buttons do nothing
 * beyond the skip button's preference write. onCreateView injects dependencies, inflates the
 * layout, clears the host's title, icon, forward count and progress bar, and points the host's
 * forward action at the same onContinue the button uses.
 */
package com.prilaren.newOnboardingV2.additionalInformation

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.prilaren.databinding.FragmentAdditionalInformationBinding
import com.prilaren.di.Injection
import com.prilaren.nav.OnboardingInteractor
import com.prilaren.onLastScreenViewed
import javax.inject.Inject

class AdditionalInformationFragment @Inject constructor() : Fragment() {
    lateinit var binding: FragmentAdditionalInformationBinding
    lateinit var containingActivity: OnboardingInteractor
    @Inject
    lateinit var pref: SharedPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Fills pref, which the skip button's listener reads when clicked.
        Injection.inject(this)
        binding = FragmentAdditionalInformationBinding.inflate(inflater, container, false)

        // onAttach runs before onCreateView, so the host is already set here when it qualifies.
        if (::containingActivity.isInitialized) {
            containingActivity.setTitle("")
            containingActivity.setIcon(-1)
            containingActivity.showHideForwardCount(false)
            containingActivity.hideProgressBar()
            containingActivity.setOnForwardCompletionHandler { onContinue() }
        }
        setupClickListeners()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingInteractor) {
            containingActivity = context
        }
    }

    private fun setupClickListeners() {
        binding.continueButton.setOnClickListener { onContinue() }
        binding.skipButton.setOnClickListener {
            onLastScreenViewed(pref)
            if (::containingActivity.isInitialized) {
                containingActivity.onNewUserFlowFinish()
            }
        }
    }

    fun onContinue() {
        if (::containingActivity.isInitialized) {
            containingActivity.onContinue()
            containingActivity.showProgressBar()
        }
    }
}
