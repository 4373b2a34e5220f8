/*
 * Opens the preview fragment on its navigation graph with arguments made of a URL and an Instagram
 * flag, after signing a user in, and then watches its binding. preview always passes false for the
 * flag, so the Instagram test builds the fragment itself with true. A served PNG must end with the
 * loader gone and a drawable shown; a path the backend holds nothing for must end with the retry
 * shown and the loader gone.
 */
package com.prilaren.mediaPreview

import android.graphics.Bitmap
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.idleUntil
import com.prilaren.library.instagram.InstagramApp
import com.prilaren.onGraph
import com.prilaren.shown
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A photo opened full screen is loaded from its URL; one that can't be loaded offers a retry; an
 * Instagram photo offers to connect Instagram, which links it to the account.
 */
@RunWith(AndroidJUnit4::class)
class MediaPreviewFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    private fun preview(url: String): MediaPreviewFragment {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // The arguments are the media URL and whether it is Instagram media, in that order.
        return shown(onGraph(R.id.navigation_media_preview, MediaPreviewFragmentArgs(url, false).toBundle()))
    }

    @Test
    fun showsThePhotoAtItsUrl() {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        synchronized(backend.state) { backend.state.uploads["7.png"] = png }

        val binding = preview("${backend.url}uploads/7.png").binding!!
        idleUntil("the photo") { binding.loader.visibility == View.GONE }
        assertNotNull(binding.preview.drawable)
        assertEquals(View.GONE, binding.retryLoad.visibility)
    }

    @Test
    fun aPhotoThatCannotBeLoadedOffersARetry() {
        // Nothing was stored under missing.png, so the load fails.
        val binding = preview("${backend.url}uploads/missing.png").binding!!
        idleUntil("the retry") { binding.retryLoad.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.loader.visibility)
    }

    @Test
    fun connectingInstagramFromItsMediaLinksTheAccount() {
        // The user's id is kept so the stored Instagram token can be read back from that user's
        // record.
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // The short-lived token that Instagram's sign-in (an outside service) leaves.
        InstagramApp.mAccessToken = "ig-short-1"
        val binding = shown<MediaPreviewFragment>(onGraph(R.id.navigation_media_preview,
            MediaPreviewFragmentArgs("${backend.url}uploads/ig.png", true).toBundle())).binding!!

        // The static token is cleared in finally, so a failed assertion cannot leave it set for
        // later tests in the same process.
        try {
            binding.connectInstagram.performClick()
            // The connect button hides once linking is done; by then the backend holds the
            // short-lived token under ig_token.access_token.
            idleUntil("the link") { binding.connectInstagram.visibility == View.GONE }
            assertEquals("ig-short-1", backend.state.users[me]!!["ig_token"].asJsonObject["access_token"].asString)
        } finally {
            InstagramApp.mAccessToken = null
        }
    }
}
