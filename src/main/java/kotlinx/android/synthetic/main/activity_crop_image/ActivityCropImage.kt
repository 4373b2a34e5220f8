package kotlinx.android.synthetic.main.activity_crop_image

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.prilaren.R
import com.takusemba.cropme.CropLayout

/*
 * Generated code of Kotlin Android Extensions for layout activity_crop_image: one accessor per view
 * id of the layout that the activity showing it uses.
 */

val Activity.blurImage: AppCompatImageView get() = findViewById(R.id.blurImage)
val Activity.cropView: CropLayout get() = findViewById(R.id.cropView)
val Activity.loader: FrameLayout get() = findViewById(R.id.loader)
val Activity.rotateCCW: ImageButton get() = findViewById(R.id.rotateCCW)
val Activity.rotateCW: ImageButton get() = findViewById(R.id.rotateCW)
val Activity.rotateButtons: Group get() = findViewById(R.id.rotateButtons)
val Activity.save: AppCompatTextView get() = findViewById(R.id.save)
val Activity.cancel: AppCompatTextView get() = findViewById(R.id.cancel)
val Activity.badScaling: AppCompatTextView get() = findViewById(R.id.badScaling)
