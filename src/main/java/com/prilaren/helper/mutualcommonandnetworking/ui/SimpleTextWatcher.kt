/*
 * TextWatcher base that ignores the before and after callbacks and forwards each change as a
 * String to the abstract single-argument onTextChanged, passing an empty string for null text.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui

import android.text.Editable
import android.text.TextWatcher

abstract class SimpleTextWatcher : TextWatcher {

    abstract fun onTextChanged(newText: String)

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s?.toString() ?: ""
        onTextChanged(text)
    }
}
