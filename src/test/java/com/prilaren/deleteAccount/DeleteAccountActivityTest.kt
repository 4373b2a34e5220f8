package com.prilaren.deleteAccount

import android.content.DialogInterface
import android.view.View
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.bool
import com.prilaren.backend.str
import com.prilaren.deleteAccount.finalScreen.DeleteAccountFinalScreenActivity
import com.prilaren.deleteAccount.fragments.TakingBreakFragment
import com.prilaren.di.Injection
import com.prilaren.dialogFragments.getEmail.GetEmailDialogFragment
import com.prilaren.fingerTap
import com.prilaren.idleUntil
import com.prilaren.login.LoginActivity
import com.prilaren.newMain.NewMainActivity
import com.prilaren.screenshot
import com.prilaren.shown
import com.prilaren.tap
import com.prilaren.ui.fragments.PauseDeleteDialogFragment
import com.prilaren.ui.paywall.PaywallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The older delete flow: the reason list, a reason's screen, its "rather delete my account", the
 * final screen's button and the dialog's, which log out to the log-in screen.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeleteAccountActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun aReasonLeadsToTheFinalScreenWhichDeletesTheAccountWithThatReasonAndLogsOut() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // Signed in by phone, as the log-in screen leaves such a user (the log-out it takes signs out of Firebase).
        val pref = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        pref.edit().putBoolean("is_phone_auth", true).putBoolean("is_firebase_auth", true).putString("firebase_auth_access_token", "token").commit()
        // The reasons screen as the pause-or-delete dialog opens it; a finger on the reason the user reads.
        val host = Robolectric.setupActivity(FragmentActivity::class.java)
        PauseDeleteDialogFragment.newInstance().show(host.supportFragmentManager, "pause")
        shadowOf(Looper.getMainLooper()).idle()
        tap(shown(ShadowDialog.getLatestDialog().window!!.decorView, host.getString(R.string.delete_account))!!)
        val reasons = Robolectric.buildActivity(DeleteAccountActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        tap(shown(reasons.window.decorView, reasons.getString(R.string.delete_taking_a_break))!!)

        val reason = Robolectric.buildActivity(DeleteAccountReasonActivity::class.java, shadowOf(reasons).nextStartedActivity).setup().get()
        assertTrue(reason.supportFragmentManager.findFragmentById(R.id.reasonFrame) is TakingBreakFragment)
        reason.findViewById<View>(R.id.ratherDeleteAccount).performClick()

        val last = Robolectric.buildActivity(DeleteAccountFinalScreenActivity::class.java, shadowOf(reason).nextStartedActivity).setup().get()
        idleUntil("the user") { runCatching { last.presenter.user }.isSuccess }
        last.findViewById<View>(R.id.deleteMyAccount).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil("the deletion") { synchronized(backend.state) { id !in backend.state.users && backend.state.records["feedback"] != null } }
        val feedback = synchronized(backend.state) { backend.state.records.getValue("feedback").single().asJsonObject }
        assertEquals(id, feedback.str("user_id"))
        assertEquals("break", feedback.str("sub_type"))
        idleUntil("the log-in screen") { shadowOf(last).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertNull(pref.getString("user__id", null))
    }

    /**
     * The "taking a break" screen for someone unpaid (the backend's balance): its premium feature
     * opens the paywall; its pause pauses the account and goes back to the main screen.
     */
    @Test
    fun takingABreakOffersThePaywallAndPausesTheAccount() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), DeleteAccountReasonActivity::class.java)
            .putExtra("delete_account_reason", DeleteAccountActivity.REASON.taking_break)
        val reason = Robolectric.buildActivity(DeleteAccountReasonActivity::class.java, intent).setup().get()

        reason.findViewById<View>(R.id.checkOutNinjaMode).performClick()
        assertEquals(PaywallActivity::class.java.name, shadowOf(reason).nextStartedActivity.component?.className)

        reason.findViewById<View>(R.id.pauseAccount).performClick()
        idleUntil("the main screen") { shadowOf(reason).peekNextStartedActivity() != null }
        assertEquals(NewMainActivity::class.java.name, shadowOf(reason).nextStartedActivity.component?.className)
        assertTrue(synchronized(backend.state) { backend.state.users.getValue(id).bool("paused") })
    }

    /**
     * The "fresh start" reason, reached from the reasons list: its offer, the account refresh, shows
     * in words under the back arrow; a finger on it brings the user's passes back to the deck (the
     * backend's DELETE connection/passed, likes kept) and goes on to the main screen.
     */
    @Test
    fun aFreshStartBringsThePassesBackAndGoesToTheMainScreen() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val passed = SignedIn.user(backend) { addProperty("first_name", "Bo") }
        val liked = SignedIn.user(backend) { addProperty("first_name", "Cy") }
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putString("user__id", id).commit()
        synchronized(backend.state) {
            for ((other, like) in listOf(passed to false, liked to true))
                backend.state.connect(JsonObject().apply { addProperty("user_id", id); addProperty("match_user_id", other); addProperty("liked", like) })
        }

        val reason = fromTheReasonsList(R.string.delete_fresh_start, "delete-fresh-start")
        fingerTap(shown(reason.window.decorView, reason.getString(R.string.delete_fresh_account_refresh_title))!!)
        idleUntil("the main screen") { shadowOf(reason).peekNextStartedActivity() != null }
        assertEquals(NewMainActivity::class.java.name, shadowOf(reason).nextStartedActivity.component?.className)
        assertEquals(reason.getString(R.string.delete_account_refresh_success), ShadowToast.getTextOfLatestToast())
        val left = synchronized(backend.state) { backend.state.connections.filter { it.str("user_id") == id }.map { it.str("match_user_id") } }
        assertEquals(listOf(liked), left)
    }

    /**
     * The "met someone" screen as the reasons list opens it: its share starts the e-mail of a
     * success story; its pause pauses the account and goes back to the main screen.
     */
    @Test
    fun metSomeoneSharesAStoryAndPausesTheAccount() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val reason = fromTheReasonsList(R.string.delete_met_someone, "delete-met-someone")
        fingerTap(shown(reason.window.decorView, reason.getString(R.string.delete_met_share_story))!!)
        assertEquals(Intent.ACTION_SEND, shadowOf(reason).nextStartedActivity.action)

        fingerTap(shown(reason.window.decorView, reason.getString(R.string.account_settings_pause_account))!!)
        idleUntil("the main screen") { shadowOf(reason).peekNextStartedActivity() != null }
        assertEquals(NewMainActivity::class.java.name, shadowOf(reason).nextStartedActivity.component?.className)
        assertTrue(synchronized(backend.state) { backend.state.users.getValue(id).bool("paused") })
    }

    /** The reason screen recreated (as on a turn of the device) shows its reason's screen once, not a second over the first. */
    @Test
    fun aRecreatedReasonScreenHoldsOneReasonScreen() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), DeleteAccountReasonActivity::class.java)
            .putExtra("delete_account_reason", DeleteAccountActivity.REASON.taking_break)
        val controller = Robolectric.buildActivity(DeleteAccountReasonActivity::class.java, intent).setup()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = controller.get().supportFragmentManager.fragments.filter { it.id == R.id.reasonFrame }
        assertEquals(1, shown.size)
        assertTrue(shown.single() is TakingBreakFragment)
    }

    /** "App buggy" and "Other", reached from the reasons list: each offers its e-mail to support, which a finger opens; its dialog reads top to bottom. */
    @Test
    fun theBuggyAndOtherReasonsOfferTheirEmail() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // The screens before it have the signed-in user loaded.
        Injection.userRepository.getUserV2(id)
        val offers = listOf(Triple(R.string.delete_buggy, R.id.report_bug, "delete-app-buggy"), Triple(R.string.delete_other, R.id.leaveFeedback, "delete-other"))
        for ((row, offer, name) in offers) {
            val reason = fromTheReasonsList(row, name)
            idleUntil("the user") { reason.findViewById<View>(offer).isEnabled }
            fingerTap(reason.findViewById(offer))
            val email = reason.supportFragmentManager.findFragmentByTag("get_email") as GetEmailDialogFragment
            // The dialog reads top to bottom: title, description, label, field, Continue, Cancel (screenshot "delete-get-email").
            shadowOf(Looper.getMainLooper()).idle()
            val tops = listOf(R.id.getEmailTitle, R.id.getEmailDescription, R.id.email_label, R.id.email_edit_text, R.id.emailContinue, R.id.emailCancel)
                .map { IntArray(2).also(email.requireView().findViewById<View>(it)::getLocationOnScreen)[1] }
            assertEquals(name, tops.sorted(), tops)
            assertEquals(name, tops.size, tops.toSet().size)
            screenshot(email.requireView(), "delete-get-email")
        }
    }

    /** The reason screen that a tap on [row]'s words in the reasons list opens; both are drawn (screenshots "delete-reasons" and [name]). */
    private fun fromTheReasonsList(row: Int, name: String): DeleteAccountReasonActivity {
        val reasons = Robolectric.setupActivity(DeleteAccountActivity::class.java)
        screenshot(reasons.window.decorView, "delete-reasons")
        tap(shown(reasons.window.decorView, reasons.getString(row))!!)
        val reason = Robolectric.buildActivity(DeleteAccountReasonActivity::class.java, shadowOf(reasons).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screenshot(reason.window.decorView, name)
        return reason
    }
}
