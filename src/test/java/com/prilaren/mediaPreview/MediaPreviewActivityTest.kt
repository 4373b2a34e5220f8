/*
 * Serves a tiny generated PNG from the backend's uploads, then opens the preview activity with an
 * intent built the way the profile screen builds it, and waits for loading to end. The image is an
 * 8x8 ARGB bitmap compressed as PNG, so its bytes form a valid image. Success is read from the
 * binding: the loader hidden, a drawable in the preview, and the retry button gone.
 */
package com.prilaren.mediaPreview

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.idleUntil
import com.prilaren.startProviders
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The media preview screen that the admirer's profile opens for a prompt's photo shows it full screen. */
@RunWith(AndroidJUnit4::class)
class MediaPreviewActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun showsThePromptPhotoItOpensWith() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        synchronized(backend.state) { backend.state.uploads["prompt.png"] = png }
        startProviders()

        // As AdmirerViewProfileActivity.openIGOrPromptMedia opens it.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MediaPreviewActivity::class.java)
            .putExtra("media_url", "${backend.url}uploads/prompt.png").putExtra("is_instagram_media", false)
        val binding = Robolectric.buildActivity(MediaPreviewActivity::class.java, intent).setup().get().binding
        // The loader goes to GONE when loading ends, whether it succeeded or failed, so the two
        // asserts after it tell which happened.
        idleUntil("the photo") { binding.loader.visibility == View.GONE }
        assertNotNull(binding.preview.drawable)
        assertEquals(View.GONE, binding.retryLoad.visibility)
    }
}
