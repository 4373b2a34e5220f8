package com.prilaren.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.JsonObject
import com.melvinia.beacon.ui.BeaconActivity
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.banned.BannedUserActivity
import com.prilaren.helper.mutualcommonandnetworking.getEmail.GetEmailDialogFragment
import com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth.FireBaseAuthActivity
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.newMain.NewMainActivity
import com.prilaren.shown
import com.prilaren.startProviders
import com.prilaren.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Log in / sign up by phone: the log-in screen's buttons start the phone sign-in, whose result
 * LoginPresenter takes to the backend (auth/signup or auth/login, then the account) before it
 * opens the next screen.
 */
@RunWith(AndroidJUnit4::class)
class LoginTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    // The sign-in stand-in keeps its user for the process, as Firebase Auth does: each test starts
    // and ends with nobody signed in.
    @Before @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private lateinit var login: LoginActivity

    /** The log-in screen, as the splash screen opens it for someone not signed in. */
    private fun logInScreen(): ActivityController<LoginActivity> {
        startProviders()
        return Robolectric.buildActivity(LoginActivity::class.java).setup()
    }

    /**
     * Taps [button] on the log-in screen, then the phone option; the phone screen returns signed in
     * as [number] (what it does with the number and code typed), and the log-in screen resumes.
     */
    private fun signInByPhone(button: Int, number: String) {
        val screen = logInScreen()
        login = screen.get()
        login.findViewById<View>(button).performClick()
        login.findViewById<View>(R.id.login_button_blue_border).performClick()
        val phone = shadowOf(login).nextStartedActivityForResult
        assertEquals(FireBaseAuthActivity::class.java.name, phone.intent.component?.className)
        shadowOf(login).nextStartedActivity
        screen.pause().stop()
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(number, "123456"))
        val token = FirebaseAuth.getInstance().currentUser!!.getIdToken(true).result.token
        shadowOf(login).receiveResult(phone.intent, Activity.RESULT_OK, Intent().putExtra("phone_auth_access_token", token))
        screen.restart().resume()
    }

    /** The screen that the log-in screen opens, once the app's calls to the backend have run. */
    private fun nextScreen(): Intent? = idleUntilFound("the next screen", 30_000) { shadowOf(login).nextStartedActivity }

    @Test
    fun anAccountCreatedByPhoneReachesTheBackendAndOpensTheWelcomeScreen() {
        signInByPhone(R.id.create_account_button, "+15550001111")
        val next = nextScreen()

        assertEquals(WelcomeActivity::class.java.name, next?.component?.className)
        val user = synchronized(backend.state) { backend.state.users.getValue(backend.state.logins.getValue("standin-phone-+15550001111")) }
        assertEquals("PHONE", user["login_type"].asString)
        val pref = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        assertEquals(user["id"].asString, pref.getString("user__id", null))
    }

    @Test
    fun aBannedAccountLogsInToTheBannedScreenWhoseAppealOpensTheForm() {
        synchronized(backend.state) {
            val id = backend.state.newId().toString()
            backend.state.users[id] = JsonObject().apply {
                addProperty("id", id)
                addProperty("first_name", "Ana")
                addProperty("acct_status_id", 6)
            }
            backend.state.logins["standin-phone-+15550002222"] = id
        }

        signInByPhone(R.id.loginButton, "+15550002222")
        val next = nextScreen()

        assertEquals(BannedUserActivity::class.java.name, next?.component?.className)
        val banned = Robolectric.buildActivity(BannedUserActivity::class.java, next).setup().get()
        // The banned user is told, and sees both buttons by their words.
        for (text in listOf(R.string.banned_title, R.string.welcome2_community_standards_link, R.string.banned_submit_appeal))
            assertNotNull(shown(banned.window.decorView, banned.getString(text)))
        banned.findViewById<View>(R.id.submit_appeal_button).performClick()
        assertEquals("https://forms.example/ban-appeal", shadowOf(banned).nextStartedActivity.dataString)
    }

    /**
     * Someone whom Facebook signed in before opens the app: the log-in screen logs them in with
     * their id token, and the calls that follow (the account, photos, flags) reach the backend.
     */
    @Test
    fun aFacebookSignInLogsInToTheMainScreen() {
        synchronized(backend.state) {
            val id = backend.state.newId().toString()
            backend.state.users[id] = JsonObject().apply {
                addProperty("id", id)
                addProperty("first_name", "Ana")
                addProperty("acct_status_id", 3)
            }
            backend.state.logins["standin-facebook.com-fb-token-ana"] = id
        }
        ApplicationProvider.getApplicationContext<android.app.Application>().getSharedPreferences("tutorial", 0)
            .edit().putBoolean("istutorialCompleted", true).commit()
        FirebaseAuth.getInstance().signInWithCredential(FacebookAuthProvider.getCredential("fb-token-ana"))

        login = logInScreen().get()
        assertEquals(NewMainActivity::class.java.name, nextScreen()?.component?.className)
    }

    @Test
    fun withGoogleSignInUnavailableTheSupportDialogLeadsToTheHelpScreen() {
        login = logInScreen().get()
        login.findViewById<View>(R.id.loginButton).performClick()
        login.findViewById<View>(R.id.googleAuthButton).performClick()
        idleUntil("the support dialog", 30_000) { org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null }
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Signed out, the help screen asks for an address to answer to first.
        val email = login.supportFragmentManager.fragments.single { it is GetEmailDialogFragment }.requireView()
        email.findViewById<android.widget.EditText>(R.id.email_edit_text).setText("ann@example.com")
        email.findViewById<View>(R.id.emailContinue).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BeaconActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
    }

    @Test
    fun loggingInWithoutAnAccountOffersToCreateIt() {
        signInByPhone(R.id.loginButton, "+15550004444")
        val title = login.findViewById<android.widget.TextView>(R.id.login_pop_up_title)
        idleUntil("the pop-up", 30_000) { title.text.isNotEmpty() }

        assertEquals(null, shadowOf(login).nextStartedActivity)
        assertEquals(login.getString(R.string.couldnt_find_account_title), title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)
        login.findViewById<View>(R.id.login_button_solid_blue).performClick()
        assertEquals(WelcomeActivity::class.java.name, nextScreen()?.component?.className)
    }

    @Test
    fun creatingAnAccountThatExistsOffersToLogIn() {
        val id = synchronized(backend.state) {
            val id = backend.state.newId().toString()
            backend.state.users[id] = JsonObject().apply {
                addProperty("id", id)
                addProperty("acct_status_id", 1)
            }
            backend.state.logins["standin-phone-+15550005555"] = id
            id
        }

        signInByPhone(R.id.create_account_button, "+15550005555")
        val title = login.findViewById<android.widget.TextView>(R.id.login_pop_up_title)
        idleUntil("the pop-up", 30_000) { title.text.isNotEmpty() }
        assertEquals(login.getString(R.string.account_already_exists_title), title.text.toString())
        login.findViewById<View>(R.id.login_button_solid_blue).performClick()

        assertEquals(WelcomeActivity::class.java.name, nextScreen()?.component?.className)
        val pref = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        assertEquals(id, pref.getString("user__id", null))
    }
}
