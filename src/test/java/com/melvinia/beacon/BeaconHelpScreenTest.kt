package com.melvinia.beacon

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvinia.beacon.model.BeaconConfigOverrides
import com.melvinia.beacon.model.FocusMode
import com.melvinia.beacon.model.SuggestedArticle
import com.melvinia.beacon.ui.BeaconActivity
import com.prilaren.all
import com.prilaren.find
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The help screen that the app's support links open (MiscUtil.showBeacon). */
@RunWith(AndroidJUnit4::class)
class BeaconHelpScreenTest {

    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        val datastore = BeaconInitProvider.initDataStore(context)
        datastore.clear()
        Beacon.setDatastore(datastore)
        Beacon.Builder().withBeaconId("beacon-id").build()
    }

    @Test
    fun theHelpScreenShowsTheChosenArticlesAndSendsTheMessageWithTheUsersDetails() {
        Beacon.identify("ann@example.com", "Ann", null, null, null)
        Beacon.addAttributeWithKey("account-id", "42")
        Beacon.setConfigOverrides(BeaconConfigOverrides(true, null, true, null, "#38ABFF", FocusMode.ASK_FIRST, false))
        Beacon.setOverrideSuggestedArticlesOrLinks(listOf(SuggestedArticle.SuggestedArticleWithId("a1")))

        BeaconActivity.open(context)
        val started = shadowOf(context).nextStartedActivity
        val activity = Robolectric.buildActivity(BeaconActivity::class.java, started).setup().get()
        val sections = sections(activity.window.decorView)
        // Ask first: the contact form comes before the articles.
        assertTrue(texts(sections[0]).contains("Contact us"))
        assertTrue(texts(sections[1]).contains("Article a1"))

        val inputs = inputs(sections[0])
        inputs[1].setText("My match vanished")
        buttons(sections[0]).single().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val body = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body.startsWith("My match vanished"))
        assertTrue(body.contains("Ann <ann@example.com>"))
        assertTrue(body.contains("account-id: 42"))
        assertEquals("", BeaconInitProvider.initDataStore(context).contactFormDraft)
    }

    @Test
    fun anEmptyMessageIsNotSentAndUnsentTextIsKeptAsADraft() {
        Beacon.setConfigOverrides(BeaconConfigOverrides(false, null, true, null, null, FocusMode.SELF_SERVICE, false))
        val controller = Robolectric.buildActivity(BeaconActivity::class.java).setup()
        val form = sections(controller.get().window.decorView).single()
        buttons(form).single().performClick()
        assertNotNull(inputs(form)[1].error)
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)

        inputs(form)[1].setText("half written")
        controller.pause()
        assertEquals("half written", BeaconInitProvider.initDataStore(context).contactFormDraft)
    }

    @Test
    fun attributesStopAtThirtyAndLogoutForgetsTheUser() {
        Beacon.identify("ann@example.com")
        repeat(30) { assertTrue(Beacon.addAttributeWithKey("k$it", "v")) }
        assertFalse(Beacon.addAttributeWithKey("one-too-many", "v"))

        Beacon.logout()
        assertFalse(Beacon.userHasEmail())
        assertTrue(Beacon.isEnabled())
    }

    private fun sections(root: View): List<ViewGroup> {
        val scroll = find(root) { it is ScrollView } as ScrollView
        val content = scroll.getChildAt(0) as LinearLayout
        return (1 until content.childCount).map { content.getChildAt(it) as ViewGroup }
    }

    private fun texts(group: View) = all(group).filter { it is TextView && it !is EditText && it !is Button }.map { (it as TextView).text.toString() }

    private fun inputs(group: View) = all(group).filterIsInstance<EditText>()

    private fun buttons(group: View) = all(group).filterIsInstance<Button>()
}
