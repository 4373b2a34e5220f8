/*
 * Shows a two-button prompt that saves the user's choice as a Boolean under the
 * "coach_marks_enabled" preference. If an interactor has been assigned, it then tells the
 * interactor to close the prompt and reports which choice was made. The SharedPreferences are
 * filled in by Injection in onCreate, the binding is inflated and wired in onCreateView, and the
 * binding is dropped in onDestroyView.
 */
package com.prilaren.home.coachmarkPermission

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import com.prilaren.databinding.FragmentCoachmarkPermissionBinding
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import javax.inject.Inject

class CoachMarkPermissionFragment : Fragment() {
    var binding: FragmentCoachmarkPermissionBinding? = null

    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Set from outside this class; the click handlers check isInitialized, so without it the
     * preference is still written but no callback runs.
     */
    lateinit var interactor: CoachMarkPermissionInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any click, because pref is lateinit and reading it before injection
        // throws.
        Injection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCoachmarkPermissionBinding.inflate(inflater, container, false)
        setupClickListeners()
        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        activity?.let { Analytics.setCurrentScreen(it, "Note and Boost Reminder", null) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy once the view is gone, so the fragment does not hold it
        // until the fragment itself is destroyed.
        binding = null

    }

    private fun setupClickListeners() {

        binding?.enableTips?.setOnClickListener {
            pref.edit {
                putBoolean("coach_marks_enabled", true)
            }
            // In both handlers the prompt is closed first, and only then is the interactor told
            // which choice was made.
            if (::interactor.isInitialized) {
                interactor.closeCoachmarkPermission()
                interactor.onCoachMarksEnabled()
            }
        }

        binding?.disableTips?.setOnClickListener {
            pref.edit {
                putBoolean("coach_marks_enabled", false)
            }
            if (::interactor.isInitialized) {
                interactor.closeCoachmarkPermission()
                interactor.onCoachMarksDisabled()
            }
        }
    }



}
