/*
 * Writes a 40 by 60 PNG to the cache and opens the crop destination on the photo graph, passing
 * that file's uri as photoId. The test listens on the parent fragment manager for the crop result.
 * After the photo has drawn into the crop view, Save must deliver a uri whose file decodes as a
 * bitmap.
 */
package com.prilaren.edit.photo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.idleUntil
import com.prilaren.onGraph
import com.prilaren.shown
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The photo graphs' crop destination: the picked photo loads, and Save crops it and hands the cropped
 * file back to the screen before it as a fragment result.
 */
@RunWith(AndroidJUnit4::class)
class CropImageFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun savingACropHandsTheCroppedFileBack() {
        val picked = File(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val nav = onGraph(R.id.navigation_crop_image, bundleOf("source" to "camera_roll", "photoId" to Uri.fromFile(picked).toString()))
        val screen = shown<CropImageFragment>(nav)
        var cropped: String? = null
        // The listener must be registered before Save is clicked, under the same request key and
        // result field the fragment sends.
        screen.parentFragmentManager.setFragmentResultListener("result_photo_cropped", screen.requireActivity()) { _, result ->
            cropped = result.getString("cropped_phot_uri")
        }

        // Clicking Save only after the cropme image view has a drawable ensures the picked photo
        // has loaded first.
        idleUntil("the photo to crop") { screen.binding.cropView.findViewById<ImageView>(com.takusemba.cropme.R.id.cropme_image_view).drawable != null }
        screen.binding.save.performClick()
        idleUntil("the cropped photo") { cropped != null }
        val file = File(Uri.parse(cropped).path!!)
        assertNotNull(BitmapFactory.decodeFile(file.path))
    }
}
