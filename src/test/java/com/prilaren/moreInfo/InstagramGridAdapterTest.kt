/*
 * Exercises the adapter without a RecyclerView: it creates a holder inside a bare FrameLayout,
 * binds it by hand to one position, clicks its item view, and records each call that
 * openMediaCompletion receives.
 */
package com.prilaren.moreInfo

import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.models.IGMedia
import com.prilaren.moreInfo.instagram.InstagramGridAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A profile's Instagram grid shows one tile a photo, and tapping a tile opens that photo's
 * preview as Instagram media.
 */
@RunWith(AndroidJUnit4::class)
class InstagramGridAdapterTest {

    @Test
    fun tappingATileOpensItsPhotoAsInstagramMedia() {
        val opened = mutableListOf<Pair<String, Boolean>>()
        val adapter = InstagramGridAdapter().apply {
            list = listOf(IGMedia(1, "file:///sdcard/instagram/1.jpg"), IGMedia(2, "file:///sdcard/instagram/2.jpg"))
            openMediaCompletion = { url, isInstagramMedia -> opened.add(url to isInstagramMedia) }
        }
        assertEquals(2, adapter.itemCount)

        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val holder = adapter.onCreateViewHolder(parent, 0)
        // Position 1 is the second item, so exactly one call is expected, with the second URL and
        // the Instagram flag set to true.
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()

        assertEquals(listOf("file:///sdcard/instagram/2.jpg" to true), opened)
    }
}
