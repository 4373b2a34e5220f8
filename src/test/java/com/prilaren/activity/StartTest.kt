package com.prilaren.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.MutualApplication
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.idleUntil
import com.prilaren.installPlayBilling
import com.prilaren.login.LoginActivity
import com.prilaren.shown
import com.prilaren.startProviders
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric, its host: the backend stand-in on loopback and the Play Store's
 * billing stand-in, then the manifest's launcher with MutualApplication, following the app's own
 * routing. Someone not signed in reaches the log-in screen; a start from a push notification tells
 * the backend (through the app's own Retrofit, as ApiModule builds it) that it was opened. With
 * -Dprilaren.screenshot=<file.png> it writes what the log-in screen shows (the window's decor view
 * drawn onto a bitmap).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun someoneNotSignedInStartsOnTheLogInScreen() {
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is MutualApplication)
        startProviders()
        // The Play Store's billing service; the start reaches no screen that sells, so its catalogue stays empty.
        installPlayBilling()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(login).nextStartedActivity)
        // Its log-in and create-account buttons read as what they do.
        assertNotNull(shown(login.window.decorView, login.getString(R.string.login)))
        assertNotNull(shown(login.window.decorView, login.getString(R.string.create_a_new_account)))

        System.getProperty("prilaren.screenshot")?.let { path ->
            val root = login.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(path).absoluteFile.parentFile?.mkdirs()
            File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test
    fun openingAPushNotificationTellsTheBackend() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SplashScreenActivity::class.java)
            .putExtra("notificationId", "n-42")
        Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup()
        // The splash screen sends it on the IO scheduler and does not wait for it.
        idleUntil("the notification's tracking") { tracked().isNotEmpty() }

        assertEquals(listOf("n-42"), tracked())
    }

    private fun tracked() = synchronized(backend.state) {
        backend.state.records["notification"].orEmpty().map { it.asJsonObject["id"].asString }
    }
}
