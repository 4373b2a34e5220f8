/*
 * Walks phone linking across two activities. The link screen's phone option starts the phone
 * screen for a result, and the test builds that screen from the captured intent. It enters a
 * number and a six-digit code, then checks the result code and the Firebase user's phone number.
 * That result is handed back to the link screen, which must then show its success dialog. Firebase
 * is signed out around each test.
 */
package com.prilaren.linkAccounts

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth.FireBaseAuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Link accounts: someone signed in with Google adds their phone number through the phone screen
 * in linking mode; the link screen then shows its success dialog.
 */
@RunWith(AndroidJUnit4::class)
class LinkAccountsActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    // The sign-in stand-in keeps its user for the process, as Firebase Auth does: each test starts
    // and ends with nobody signed in.
    @Before @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * The activity is launched by ActivityScenario, not by the rule; the empty rule still finds
     * Compose nodes in whatever activity is showing.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun aPhoneNumberIsLinkedToTheGoogleSignIn() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // The Google sign-in comes after the backend user, so the link screen starts with a
        // signed-in account.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google-ana", null))
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<LinkAccountsActivity>(Intent(context, LinkAccountsActivity::class.java)).use { scenario ->
            rule.onNodeWithText(context.getString(R.string.link_account_phone)).performClick()
            var link: LinkAccountsActivity? = null
            // The activity reference is captured here so its shadow can read started intents and
            // receive results later.
            scenario.onActivity { link = it }
            // This takes the intent the link screen started for a result, which Robolectric only
            // records and does not launch.
            val phone = shadowOf(link).nextStartedActivityForResult
            assertEquals(FireBaseAuthActivity::class.java.name, phone.intent.component?.className)

            val auth = Robolectric.buildActivity(FireBaseAuthActivity::class.java, phone.intent).setup().get()
            // Ten digits without a country code; the number on the Firebase user comes back as +1
            // followed by these digits.
            auth.findViewById<EditText>(R.id.phone_number_edit).setText("5550003333")
            auth.findViewById<android.view.View>(R.id.continueButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // There is no tap after the sixth digit; filling all six fields is enough for the
            // screen to verify and finish.
            listOf(R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4, R.id.pin5, R.id.pin6).forEach {
                auth.findViewById<EditText>(it).setText("4")
            }
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(auth.isFinishing)
            assertEquals(1239000, shadowOf(auth).resultCode)
            assertEquals("+15550003333", FirebaseAuth.getInstance().currentUser!!.phoneNumber)

            // The phone screen's own result code is passed back with the original intent, together
            // with null data.
            shadowOf(link).receiveResult(phone.intent, shadowOf(auth).resultCode, null)
            shadowOf(Looper.getMainLooper()).idle()
            // The fragment is found by the tag "confirm_skip"; the hard cast fails the test if no
            // fragment has that tag.
            val dialog = link!!.supportFragmentManager.findFragmentByTag("confirm_skip")
                as com.prilaren.dialogFragments.ComposeConfirmActionDialogFragment
            assertEquals(com.prilaren.dialogFragments.ComposeConfirmActionDialogFragment.ConfirmTypes.LINK_ACCOUNT_SUCCESS, dialog.type)
        }
    }
}
