// Stand-in for ML Kit face detection (not served; its on-device model can't be had here). The
// detector it hands out finds no model, so each process() task fails, as the real one does
// while its model is unavailable: callers take their failure path (the photo checks then skip
// the face checks and still check resolution and lighting).
package com.google.mlkit.vision.face

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}

class FaceDetector internal constructor(val options: FaceDetectorOptions) {
    fun process(image: InputImage): Task<List<Face>> =
        Tasks.forException(IllegalStateException("Face detection model unavailable"))

    // Closeable as the real detector is; this one holds nothing to release.
    fun close() {}
}
