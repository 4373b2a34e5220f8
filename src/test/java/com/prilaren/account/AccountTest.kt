package com.prilaren.account

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.newMain.NewMainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The account tab, as the main screen opens it from a "settings_tab" push. */
@RunWith(AndroidJUnit4::class)
class AccountTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun theAccountTabShowsTheSignedInUser() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewMainActivity::class.java)
            .putExtra("push_type", "settings_tab")
        val main = Robolectric.buildActivity(NewMainActivity::class.java, intent).setup().get()

        val deadline = System.currentTimeMillis() + 10_000
        while (texts(main.window.decorView).none { it == "Ana" } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(texts(main.window.decorView).toString(), "Ana" in texts(main.window.decorView))
        // The debug menu's row stays behind its server flag, which the backend leaves off.
        assertFalse(main.getString(com.prilaren.R.string.debug_menu) in texts(main.window.decorView))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
