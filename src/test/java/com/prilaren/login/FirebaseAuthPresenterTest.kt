/*
 * Drives the phone sign-in presenter directly, with a view that records what the presenter asks it
 * to do. Each View callback that acts appends a short label to calls, so the tests can assert the
 * exact order of requests. updateState is ignored, so state is read from presenter.state instead.
 * The presenter works over a private preferences file and is started in its initializer, so
 * onStart has run before any test step.
 */
package com.prilaren.login

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.AlertDialog
import com.prilaren.util.AndroidResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Phone sign-in: the number step, the code step, back between them, and a wrong code. */
@RunWith(AndroidJUnit4::class)
class FirebaseAuthPresenterTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val pref = context.getSharedPreferences("test", Context.MODE_PRIVATE)
    /**
     * JUnit builds a new instance for each test method, so this list starts empty in every test
     * and holds only that test's calls, in order.
     */
    private val calls = mutableListOf<String>()
    private val view = object : FirebaseAuthPresenter.View {
        override fun updateState(state: FirebaseAuthPresenter.State?) {}
        override fun startPhoneNumberVerification(phoneNumber: String?) { calls += "verify $phoneNumber" }
        override fun resetVerificationCodeEditTexts() { calls += "reset codes" }
        override fun resetPhoneNumberEditText() { calls += "reset number" }
        override fun finish() { calls += "finish" }
    }
    /**
     * onStart is called inside apply so that every test meets an already started presenter without
     * calling it itself.
     */
    private val presenter = FirebaseAuthPresenter(view, AndroidResourceProvider(context, context.resources, null), pref)
        .apply { onStart() }

    @Test
    fun aNumberLeadsToTheCodeScreenAndBackLeadsOut() {
        presenter.onContinue("+15551234567")

        // Continuing with a number clears the code boxes first and only then asks the view to
        // verify that exact number.
        assertEquals(listOf("reset codes", "verify +15551234567"), calls)
        assertTrue(presenter.state.showPinScreen && presenter.state.pinScreenIsShowing)
        assertEquals("+15551234567", presenter.state.phoneNumber)

        // The first back only returns from the code screen to the number screen; finish is called
        // only by the second back, from the number screen.
        presenter.onBackPressed()
        assertTrue(presenter.state.showGetPhoneNumberScreen)
        assertFalse(presenter.state.pinScreenIsShowing)
        assertFalse(calls.contains("finish"))

        presenter.onBackPressed()
        assertEquals("finish", calls.last())
    }

    @Test
    fun aWrongCodeShowsADialogWhoseButtonClearsTheCodes() {
        presenter.onInvalidVerificationCodeEntered("code expired")

        val dialog = presenter.state.dialog as AlertDialog
        // Only the message's ending is checked, so the error text passed in must end the message.
        assertTrue(dialog.message!!.endsWith("code expired"))
        // The positive button clears the code boxes once, leaves the number field as it is (no
        // "reset number"), and clears state.dialog back to null.
        dialog.positiveCallback!!.invoke()

        assertEquals(listOf("reset codes"), calls)
        assertNull(presenter.state.dialog)
    }
}
