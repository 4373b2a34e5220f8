/*
 * Keeps the user on a screen until fine location permission is granted and GPS is on. A button
 * opens the app's system settings page. Each time the activity resumes, including on return from
 * settings, it checks the permission again. If GPS is off it asks for it, and once both hold it
 * clears the stored "permissionrejected" flag and closes.
 */
package com.prilaren.activity

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.prilaren.R
import com.prilaren.databinding.ActivityLocationPermissionBinding
import com.prilaren.di.Injection
import com.prilaren.helper.Utilities
import com.prilaren.helper.mutualcommonandnetworking.utils.setStatusBarGone

import javax.inject.Inject

import timber.log.Timber

class LocationPermissionActivity : FragmentActivity() {
    lateinit var binding: ActivityLocationPermissionBinding

    @Inject
    lateinit var pref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarGone(this)
        super.onCreate(savedInstanceState)
        // Must run before onResume reads pref, which is why it sits in onCreate.
        Injection.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_permission)

        Timber.i("Location permission activity shown")

        binding.instructionOne2.setOnClickListener() {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }

    /**
     * Running the check here rather than in onCreate catches changes the user made in settings or
     * in the GPS prompt while away.
     */
    override fun onResume() {
        super.onResume()
        checkLocationPermission()
    }

    private fun checkLocationPermission() {
        Timber.i("LocationPermissionActivity.checkLocationPermission called")
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (Utilities.getSharedInstance().isGPSEnabled(this)) {
                val ed = pref.edit()
                // Stored as false once permission and GPS are both in place; apply writes
                // asynchronously, and finish is not held up by it.
                ed.putBoolean("permissionrejected", false)
                ed.apply()
                finish()
            } else {
                // onResume is already on the main thread, so runOnUiThread runs this at once
                // rather than posting it.
                this.runOnUiThread {
                    Utilities.getSharedInstance().requestGpsEnable(this)
                }
            }
        } else {
            // The activity never requests the permission itself, so without it the screen stays
            // open and the settings button is the only way forward.
            Timber.i("checkLocationPermission 'else' called")
        }
    }

    override fun onBackPressed() {
        // Intentionally empty. Prevents user from skipping out of this activity
    }
}
