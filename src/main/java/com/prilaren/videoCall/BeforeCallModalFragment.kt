/*
 * Shows the pre-call modal, whose start button depends on the plan: setting isPremium either sends
 * the button to the paywall or to the permission flow, and sets its label. Clicks are forwarded to
 * the host BeforeCallModalInteractor and are skipped while containingActivity is unset. The
 * binding is created in onCreateView. The premium path uses it at once, so isPremium must be set
 * after the view exists; the free path waits until the fragment is started.
 */
package com.prilaren.videoCall

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted

import com.prilaren.R
import com.prilaren.databinding.FragmentBeforeCallModalBinding

import javax.inject.Inject

import kotlinx.coroutines.launch

class BeforeCallModalFragment @Inject constructor()
    : Fragment() {


    lateinit var binding: FragmentBeforeCallModalBinding
    lateinit var containingActivity: BeforeCallModalInteractor


    /**
     * Every assignment runs a handler, even if the value is unchanged, so repeated sets register
     * the click listener again.
     */
    var isPremium: Boolean = false
        set(value) {
            field = value
            if (!value) {
                onFreeUser()
            }
            else {
                onPremiumUser()
            }
        }




    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentBeforeCallModalBinding.inflate(inflater, container, false)

        setupClickListeners()


        return binding.root
    }

    private fun setupClickListeners() {
        // The cancel button only closes the modal and is wired once per view creation, whatever
        // the plan.
        binding.chatInfoCancelImageButton.setOnClickListener {
            if (::containingActivity.isInitialized) {
                containingActivity.closeVideoInfoModal()
            }
        }

    }

    private fun onPremiumUser() {

            // The click goes to the host even when permissions are still missing;
            // videoCallAndMicPermissions handles that.
            binding.chatInfoStartCallButton.setOnClickListener {
                if (::containingActivity.isInitialized) {
                    containingActivity.videoCallAndMicPermissions()
                }
            }

            // activity is null while the fragment is detached, and then the label is left as it
            // was.
            val activity: FragmentActivity? = activity
            if (activity != null) {
                // Holds only the permissions not yet granted, and it is used only to choose the
                // button label.
                val permissionsToCheck: MutableList<String> = ArrayList()
                if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToCheck.add(Manifest.permission.CAMERA)
                }
                if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToCheck.add(Manifest.permission.RECORD_AUDIO)
                }
                if (activity.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToCheck.add(Manifest.permission.CALL_PHONE)
                }
                if (activity.checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToCheck.add(Manifest.permission.MODIFY_AUDIO_SETTINGS)
                }


                // Example: camera granted but audio recording denied gives one entry, so the label
                // reads continue instead of start the call.
                if (permissionsToCheck.isNotEmpty()) {

                    binding.chatInfoStartCallButton.setText(resources.getString(R.string.actions_continue))
                }
                else {
                    binding.chatInfoStartCallButton.setText(resources.getString(R.string.start_the_call))
                }
            }


    }

    private fun onFreeUser() {
        lifecycleScope.launch {
            // Waits until the fragment is at least STARTED, which comes after onCreateView, so the
            // binding exists.
            lifecycle.withStarted {

                binding.chatInfoStartCallButton.setText(resources.getString(R.string.premium_upgrade_to_premium))

                binding.chatInfoStartCallButton.setOnClickListener {
                    if (::containingActivity.isInitialized) {
                        // The modal is closed before the paywall opens.
                        containingActivity.closeVideoInfoModal()
                        containingActivity.openVidChatPaywall()
                    }
                }
            }
        }



    }

}
