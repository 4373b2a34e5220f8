package com.prilaren.swipeDailyLimit

import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.util.ResourceProvider
import java.io.InputStream
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Out of daily swipes with an account still under review: the screen is told to show the
 * "account pending" alert, and its OK button takes the alert away again.
 */
class OutOfSwipesPresenterTest {
    private val res = object : ResourceProvider {
        override fun getString(resId: Int) = "text $resId"
        override fun getString(resId: Int, locale: Locale) = getString(resId)
        override fun getString(resId: Int, vararg args: Any) = getString(resId)
        override fun getStringArray(resId: Int) = emptyArray<String>()
        override fun getColor(resId: Int) = 0
        override fun openRawResource(resId: Int): InputStream = InputStream.nullInputStream()
    }

    @Test
    fun accountPendingAlertIsShownWhileStartedAndOkClearsIt() {
        val shown = mutableListOf<OutOfSwipesPresenter.State>()
        val presenter = OutOfSwipesPresenter(object : OutOfSwipesPresenter.View {
            override fun updateState(state: OutOfSwipesPresenter.State) {
                shown.add(state)
            }
        }, res)

        // Stopped: the state changes but the screen hears nothing.
        presenter.onAccountPending()
        assertTrue(shown.isEmpty())

        presenter.onStart()
        presenter.onAccountPending()
        val dialog = shown.last().dialog as AlertDialog
        assertEquals("text ${R.string.account_pending_alert_message}", dialog.message)
        assertEquals("text ${R.string.ok}", dialog.positiveText)

        dialog.positiveCallback!!.invoke()
        assertNull(shown.last().dialog)
    }
}
