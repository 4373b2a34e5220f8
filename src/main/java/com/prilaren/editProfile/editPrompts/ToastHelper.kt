package com.prilaren.editProfile.editPrompts

import android.content.Context
import android.widget.Toast

/**
 * Short toasts for the prompt screens' debug affordances.
 */
object ToastHelper {
    fun setToast_Short(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
