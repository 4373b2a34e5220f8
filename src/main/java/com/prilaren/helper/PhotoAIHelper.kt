/*
 * Checks a photo for quality problems using ML Kit face detection, a file-size test and a sampled
 * brightness test. findPhotoProblems runs detection first and does the face, resolution and
 * darkness checks inside its callback, so its result arrives only after detection finishes. Each
 * call reports through exactly one of its two completions.
 */
package com.prilaren.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri

import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.common.InputImage

import java.io.File

import org.apache.commons.io.FileUtils

import timber.log.Timber

class PhotoAIHelper {

    /* Runs face detection on the bitmap and passes the found faces, or null on failure */
    fun getFacesCount(bitmap: Bitmap, completion: (List<Face>?) -> Unit) {
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()
        // Rotation 0 means the bitmap is analysed as drawn, with no orientation correction.
        val image = InputImage.fromBitmap(bitmap, 0)
        val client = FaceDetection.getClient(options)

        client.process(image)
            .addOnSuccessListener {
                completion(it)
            }
            .addOnFailureListener { e ->
                Timber.e(e)
                completion(null)
            }
            .addOnCompleteListener { client.close() }
    }

    /* A function that checks if a photo is low resolution */
    internal fun photoIsLowResolution(originalUri: Uri, context: Context): Boolean {
        // Stays false when the URI cannot be copied, so unreadable sources are not flagged.
        var res = false
        val file = createFileFromUri(context, originalUri)
        file?.let {
            // This measures the encoded file size, not pixel dimensions: 102,399 bytes gives 99
            // KB, which counts as low resolution, while 102,400 bytes gives 100 KB and does not.
            val fileSizeInKB = file.length() / 1024
            file.delete()
            if (fileSizeInKB.toString().toInt() < 100) res = true
        }
        return res
    }

    private fun createFileFromUri(context: Context, uri: Uri): File? {
        var tempFile: File? = null
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            tempFile = File.createTempFile("temp_pic_" + System.currentTimeMillis(), ".png", context.cacheDir)
            FileUtils.copyInputStreamToFile(inputStream, tempFile!!)
        } catch (e: Exception) {
            e.printStackTrace()
            tempFile = null
        }
        return tempFile
    }

    /* A function that checks if a photo is too dark. */
    internal fun photoIsTooDark(bitmap: Bitmap): Boolean {
        // 38.25 is 15% of the 255 maximum, so an average of 38 or less counts as too dark.
        return calculateBrightness(bitmap) < 38.25F
    }

    // Average brightness of every skipPixel-th pixel, from 0 to 255
    private fun calculateBrightness(bitmap: Bitmap, skipPixel: Int = 5): Int {
        var r = 0L
        var g = 0L
        var b = 0L
        var count = 0
        var brightness: Int
        val width = bitmap.width
        val height = bitmap.height
        val n = width * height
        val pixels = IntArray(n)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // Sampling steps through the flattened row-major array, so it takes every fifth pixel
        // overall rather than per row; a 100x100 bitmap gives 2,000 samples.
        for (i in 0..n - 1 step skipPixel) {
            val color = pixels[i]
            r += Color.red(color)
            g += Color.green(color)
            b += Color.blue(color)
            count++
        }

        // Integer division averages the three channels together and truncates the result.
        brightness = ((r + g + b) / (count * 3)).toInt()
        return brightness
    }

    /* Collects the problems found in the photo and calls noProblemsCompletion if there are none, problemsCompletion otherwise */
    fun findPhotoProblems(bitmap: Bitmap, shouldCheckNumberOfFaces: Boolean, noProblemsCompletion: () -> Unit, shouldDetectSelfies: Boolean, originalUri: Uri, context: Context, shouldCheckResolution: Boolean, problemsCompletion: (List<PhotoProblems>) -> Unit) {
        val problems = mutableListOf<PhotoProblems>()

        getFacesCount(bitmap) {
            // If detection fails, the face checks are skipped but resolution and brightness are
            // still tested.
            if (it != null) {
                if (shouldCheckNumberOfFaces) {
                    if (it.size > 1) problems.add(PhotoProblems.TOO_MANY_FACES)
                    else if (it.isEmpty()) problems.add(PhotoProblems.NOT_ENOUGH_FACES)
                }
                if (shouldDetectSelfies) {
                    // The threshold is compared with face width as a share of bitmap width. A 550
                    // px face in a 1000 px image gives 0.55, which is too close when faces are
                    // counted (0.5) but not otherwise (0.6).
                    val selfieDivisor = if (shouldCheckNumberOfFaces) 0.5F else 0.6F
                    it.forEach { face ->
                        if (face.boundingBox.width().toFloat() / bitmap.width > selfieDivisor) {
                            // TOO_CLOSE is added at most once, however many faces pass the
                            // threshold.
                            if (!problems.contains(PhotoProblems.TOO_CLOSE)) problems.add(PhotoProblems.TOO_CLOSE)
                        }
                    }
                }
            }

            if (shouldCheckResolution) {
                photoIsLowResolution(originalUri, context).let {
                    if (it) problems.add(PhotoProblems.LOW_RESOLUTION)
                }
            }
            photoIsTooDark(bitmap).let {
                if (it) problems.add(PhotoProblems.BAD_LIGHTING)
            }

            if (problems.isEmpty()) noProblemsCompletion() else problemsCompletion.invoke(problems.toList())
        }
    }
}
