package com.prilaren

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import timber.log.Timber

/**
 * Counts as on until the setting is first saved.
 */
fun inAppVibrationsIsOn(pref: SharedPreferences): Boolean {
    return pref.getBoolean("in_app_vib_setting", true)
}

fun updateInAppVib(pref: SharedPreferences, isChecked : Boolean) {
    val editor: SharedPreferences.Editor = pref.edit()
    editor.putBoolean("in_app_vib_setting", isChecked)
    editor.apply()
}


// One 500 ms vibration at default amplitude, only when in-app vibrations are enabled
fun vibrate(pref: SharedPreferences, context: Context?, source: String) {
    Timber.i("vibrated source $source")
    if (inAppVibrationsIsOn(pref)) {
        // A null context or missing service skips vibrating.
        val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)
                ?.defaultVibrator
        } else {
            context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
        vibrator?.vibrate(VibrationEffect.createOneShot(500, -1))
    }

}


/**
 * Age 60 gives 70; 65 and above give 65.
 */
fun getAgePrefMaxDefault(age:Int): Int {
    return if (age < 65) {
        age + 10
    } else {
        65
    }
}


/**
 * Floor of 18; age 28 gives 18 either way, and 30 gives 20.
 */
fun getAgePrefMinDefault(age:Int): Int {
    return if (age > 28) {
        (age - 10)
    } else {
        18
    }
}
