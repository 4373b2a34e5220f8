// Stand-in for ML Kit's Face (ML Kit face detection is not served): a found face's bounds.
package com.google.mlkit.vision.face

import android.graphics.Rect

class Face(val boundingBox: Rect)
