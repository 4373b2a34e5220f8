package com.prilaren.videoCall

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.prilaren.R
import com.prilaren.databinding.FragmentVidChatPermissionsBinding
import javax.inject.Inject

/**
 * Presents a summary of what permissions video chat needs:
 *  - CAMERA
 *  - RECORD_AUDIO
 *  - MODIFY_AUDIO_SETTINGS & CALL_PHONE
 *
 * and allows them to request those permissions individually, and
 * give the user the choice to continue when all are granted.
 *
 *
 * Button presses are forwarded to [containingActivity], a [VidChatPermissionInteractor], once it has been set.
 *
 */
class VidChatPermissionFragment @Inject constructor() : Fragment() {

    lateinit var binding : FragmentVidChatPermissionsBinding
    /**
     * Presses that arrive before this is assigned are ignored, because every handler checks
     * isInitialized first.
     */
    lateinit var containingActivity: VidChatPermissionInteractor

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVidChatPermissionsBinding.inflate(inflater, container, false)
        setupClickListeners()
        return binding.root
    }

    /**
     * This runs on every resume, so grants made in system settings through openSettings show up on
     * return. It only ever marks rows granted and never clears them.
     */
    override fun onResume() {
        super.onResume()

        // check if the permissions are already granted, and if so mark them as granted
        if (activity?.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) markCameraGranted()
        if (activity?.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) markMicrophoneGranted()
        // This row counts as granted only when both permissions are held.
        if (activity?.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
                activity?.checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED) markManageAndMakeCallsGranted()

        // may need to enable the start call button as well
        enableStartCallButtonIfAppropriate()
    }

    private fun setupClickListeners() {
        binding.chatInfoCancelImageButton.setOnClickListener {
            if (::containingActivity.isInitialized) containingActivity.closeVidChatPermissions()
        }

        binding.chatInfoStartCallButton.setOnClickListener {
            if (::containingActivity.isInitialized) containingActivity.startCall()
        }

        // A row can be requested only while its box is fully cleared. A denied box (checked but
        // not activated) is skipped until another row's denial resets it; until then the settings
        // link is the only way to grant it.
        binding.cameraButton.setOnClickListener {
            if (!binding.cameraCheckBox.isChecked && !binding.cameraCheckBox.isActivated
                    && activity?.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                cameraPermissionResultLauncher.launch(Manifest.permission.CAMERA)
            }
        }

        binding.microphoneButton.setOnClickListener {
            if (!binding.microphoneCheckBox.isChecked && !binding.microphoneCheckBox.isActivated
                    && activity?.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                microphonePermissionResultLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }

        binding.manageAndMakeCallsButton.setOnClickListener {
            if (!binding.manageAndMakeCallsCheckBox.isChecked && !binding.manageAndMakeCallsCheckBox.isActivated) {

                // collect the permissions that still need to be requested
                val permissionsToRequest = mutableListOf<String>()
                // Only the permissions still missing are requested, so the result map may hold a
                // single entry.
                if (activity?.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                    permissionsToRequest.add(Manifest.permission.CALL_PHONE)
                if (activity?.checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED)
                    permissionsToRequest.add(Manifest.permission.MODIFY_AUDIO_SETTINGS)

                // launch the requests (since we are requesting multiple use a different launcher for this)
                if (permissionsToRequest.isNotEmpty()) {
                    // The list holds at most two entries, so the else branch always passes exactly
                    // two.
                    if (permissionsToRequest.size == 1) {
                        makeCallPermissionResultLauncher.launch(arrayOf(permissionsToRequest[0]))
                    } else makeCallPermissionResultLauncher.launch(arrayOf(permissionsToRequest[0], permissionsToRequest[1]))
                }
            }
        }

        binding.updateAppSettingsCamera.setOnClickListener {
            openSettings()
        }
        binding.updateAppSettingsMicrophone.setOnClickListener {
            openSettings()
        }
        binding.updateAppSettingsManageAndMakeCalls.setOnClickListener {
            openSettings()
        }

    }

    private fun openSettings() {
        // open app settings
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package-scheme URI opens the settings screen on this app's own details page.
        val uri: Uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Each row's box encodes its state: checked and activated means granted, checked but not
     * activated means denied, and unchecked means not yet requested or retry allowed.
     */
    private fun markCameraGranted() {
        binding.cameraCheckBox.isChecked = true
        binding.cameraCheckBox.isActivated = true
        binding.cameraDeniedGroup.visibility = View.GONE
    }

    /**
     * Only one denied group is shown at a time. The other groups are hidden, and their denied
     * boxes are cleared so those rows can be requested again.
     */
    private fun markCameraNotGranted() {
        binding.cameraCheckBox.isChecked = true
        binding.cameraCheckBox.isActivated = false
        binding.cameraDeniedGroup.visibility = View.VISIBLE
        binding.microphoneDeniedGroup.visibility = View.GONE
        binding.manageAndMakeCallsDeniedGroup.visibility = View.GONE

        resetMicrophoneCheckBoxIfAppropriate()
        resetManageAndMakeCallsCheckBoxIfAppropriate()
    }

    /**
     * Some other permission has been denied and this has been marked denied but not yet granted,
     * so we should un-check so they can re-try the request if they would like
     */
    private fun resetCameraCheckBoxIfAppropriate() {
        if (binding.cameraCheckBox.isChecked && !binding.cameraCheckBox.isActivated)
            binding.cameraCheckBox.isChecked = false
    }

    private fun markMicrophoneGranted() {
        binding.microphoneCheckBox.isChecked = true
        binding.microphoneCheckBox.isActivated = true
        binding.microphoneDeniedGroup.visibility = View.GONE
    }

    private fun markMicrophoneNotGranted() {
        binding.microphoneCheckBox.isChecked = true
        binding.microphoneCheckBox.isActivated = false
        binding.cameraDeniedGroup.visibility = View.GONE
        binding.microphoneDeniedGroup.visibility = View.VISIBLE
        binding.manageAndMakeCallsDeniedGroup.visibility = View.GONE

        resetCameraCheckBoxIfAppropriate()
        resetManageAndMakeCallsCheckBoxIfAppropriate()
    }

    /**
     * Some other permission has been denied and this has been marked denied but not yet granted,
     * so we should un-check so they can re-try the request if they would like
     */
    private fun resetMicrophoneCheckBoxIfAppropriate() {
        if (binding.microphoneCheckBox.isChecked && !binding.microphoneCheckBox.isActivated)
            binding.microphoneCheckBox.isChecked = false
    }

    private fun markManageAndMakeCallsGranted() {
        binding.manageAndMakeCallsCheckBox.isChecked = true
        binding.manageAndMakeCallsCheckBox.isActivated = true
        binding.manageAndMakeCallsDeniedGroup.visibility = View.GONE
    }

    private fun markManageAndMakeCallsNotGranted() {
        binding.manageAndMakeCallsCheckBox.isChecked = true
        binding.manageAndMakeCallsCheckBox.isActivated = false
        binding.cameraDeniedGroup.visibility = View.GONE
        binding.microphoneDeniedGroup.visibility = View.GONE
        binding.manageAndMakeCallsDeniedGroup.visibility = View.VISIBLE

        resetCameraCheckBoxIfAppropriate()
        resetMicrophoneCheckBoxIfAppropriate()
    }

    /**
     * Some other permission has been denied and this has been marked denied but not yet granted,
     * so we should un-check so they can re-try the request if they would like
     */
    private fun resetManageAndMakeCallsCheckBoxIfAppropriate() {
        if (binding.manageAndMakeCallsCheckBox.isChecked && !binding.manageAndMakeCallsCheckBox.isActivated)
            binding.manageAndMakeCallsCheckBox.isChecked = false
    }

    /**
     * This only ever enables the button; nothing here disables it again once all three rows are
     * granted.
     */
    private fun enableStartCallButtonIfAppropriate() {
        if (binding.cameraCheckBox.isChecked &&
            binding.cameraCheckBox.isActivated &&

            binding.microphoneCheckBox.isChecked &&
            binding.microphoneCheckBox.isActivated &&

            binding.manageAndMakeCallsCheckBox.isChecked &&
            binding.manageAndMakeCallsCheckBox.isActivated) {

            binding.chatInfoStartCallButton.isEnabled = true
            binding.chatInfoStartCallButton.text = resources.getString(R.string.continue_to_video_call)
            // The pink background is skipped when the fragment has no context, but the button is
            // still enabled.
            context?.let { binding.chatInfoStartCallButton.background = ContextCompat.getDrawable(it, R.drawable.pink_button) }
        }
    }

    // HANDLE PERMISSION REQUESTS:

    // individual launchers for each of the permission types we will need to request
    private val cameraPermissionResultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->

        if (isGranted) {
            markCameraGranted()
            // The other rows may already be granted, so this check can be the one that unlocks the
            // call.
            enableStartCallButtonIfAppropriate()
        } else {
            // user denied, mark content the appropriate way and show that we need this permission
            markCameraNotGranted()
        }
    }

    /**
     * Launchers are registered in property initializers, which run during construction. The
     * Activity Result API requires registration before the fragment is created.
     */
    private val microphonePermissionResultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->

        if (isGranted) {
            markMicrophoneGranted()
            enableStartCallButtonIfAppropriate()
        } else {
            // user denied, mark content the appropriate way and show that we need this permission
            markMicrophoneNotGranted()
        }
    }

    // use a dedicated launcher for this request since it must handle two permissions
    private val makeCallPermissionResultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
    ) { map ->

        // activity launcher gives us a map. If all the values in the map are true, we got all the permissions
        // (an empty map counts as not granted)
        var everythingGranted = false
        // The result is true only when the map is non-empty and every value is true. For example,
        // {CALL_PHONE=true, MODIFY_AUDIO_SETTINGS=false} stops at the false entry and leaves
        // false, while a single true entry gives true.
        for (isGranted in map.values) {
            everythingGranted = isGranted
            if (!isGranted) break
        }

        if (everythingGranted) {
            markManageAndMakeCallsGranted()
            enableStartCallButtonIfAppropriate()
        } else {
            // user denied, mark content the appropriate way and show that we need this permission
            markManageAndMakeCallsNotGranted()
        }
    }

}
