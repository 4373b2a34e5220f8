/*
 * Inflates the paywall's data-binding layout and sets its versionA variable both ways, checking
 * each time that exactly one of the two included containers is visible and the other is gone.
 */
package com.prilaren.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The paywall shows one of its two layouts, as PaywallActivity picks it (B unless the debug menu chose A). */
@RunWith(AndroidJUnit4::class)
class ActivityPaywallBindingTest {

    @Test
    fun onlyThePickedPaywallLayoutShows() {
        // Wrapping the context in AppTheme lets the layout's theme attributes resolve when
        // inflating.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = ActivityPaywallBinding.inflate(LayoutInflater.from(context))
        binding.setVersionA(false)
        // Bindings are applied lazily; without this call the visibilities read below would not yet
        // reflect the new variable.
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.subCtnrPaywallA.root.visibility)
        assertEquals(View.VISIBLE, binding.subCtnrPaywallB.root.visibility)
        binding.setVersionA(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.subCtnrPaywallA.root.visibility)
        assertEquals(View.GONE, binding.subCtnrPaywallB.root.visibility)
    }
}
