/*
 * Moves an image inside its container as the device tilts, driven by the gravity sensor.
 * registerSensorListener starts a dedicated handler thread and delivers sensor events on it. Each
 * event smooths gravity, turns it into pitch and roll angles, and posts the change since the
 * previous event to the main thread, where the image is shifted and kept inside its container.
 * unregisterSensorListener stops the listener and the thread, and it needs a prior register call
 * because the thread is only created there.
 */
package com.prilaren.helper

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

class ParallaxEffect(
    val context: Context,
    val image : AppCompatImageView,
    private val imageContainer : LinearLayout
    ) : SensorEventListener {

    companion object {
        /**
         * Pi as a float, used to turn atan2 results from radians into degrees.
         */
        const val M_PI = 3.1415927f
    }

    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val gravitySensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
    /**
     * Smoothed gravity, and the pitch and roll from the previous event. Both are written only in
     * onSensorChanged, which runs on the sensor thread.
     */
    private val gravityVector = floatArrayOf(0f, 0f, 0f)
    private val lastGravity = floatArrayOf(0f, 0f)
    private var sensorHandler: Handler? = null

    private lateinit var sensorThread : HandlerThread

    var isRegistered =false

    /**
     * Each call creates and starts a new thread, so calls should be paired with
     * unregisterSensorListener.
     */
    fun registerSensorListener(){
        sensorThread = HandlerThread("Sensor Thread", Process.THREAD_PRIORITY_URGENT_DISPLAY)
        sensorThread.start()
        sensorHandler = Handler(sensorThread.looper)
        sensorManager.registerListener(
            this,
            gravitySensor,
            SensorManager.SENSOR_DELAY_FASTEST,
            sensorHandler)
        isRegistered = true
    }

    fun unregisterSensorListener(){
        sensorManager.unregisterListener(this, gravitySensor)
        sensorThread.quitSafely()

        isRegistered =false
    }



    private fun quitSensorThread() {
        sensorThread.quit()
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Low-pass filter: each axis keeps 80% of its old value and takes 20% of the new reading.
        // For example, an old value of 0 and a reading of 9.8 give 1.96, so sudden shakes are
        // damped.
        val alpha = 0.8f
        gravityVector[0] = alpha * gravityVector[0] + (1 - alpha) * event.values[0]
        gravityVector[1] = alpha * gravityVector[1] + (1 - alpha) * event.values[1]
        gravityVector[2] = alpha * gravityVector[2] + (1 - alpha) * event.values[2]

        var gravityX = gravityVector[0]
        var gravityY = gravityVector[1]
        var gravityZ = gravityVector[2]

        // Normalizacja wektora grawitacji
        var magnitude = sqrt(gravityX.pow(2) + gravityY.pow(2) + gravityZ.pow(2))
        if (magnitude != 0f) {
            gravityX /= magnitude
            gravityY /= magnitude
            gravityZ /= magnitude
        }

        // Obliczenie kąta pitch
        val pitch: Float
        if (gravityZ != 0f) {
            // Degrees from atan2 of x over z; for example, x equal to z gives 45.
            pitch = (180 * atan2(gravityX, gravityZ) / M_PI)
        } else {
            // Jeśli wektor Z jest równy zeru, unikamy dzielenia przez zero
            pitch = 0f
        }

        // Obliczenie kąta roll
        magnitude = sqrt(gravityX.pow(2) + gravityZ.pow(2))
        val roll: Float
        if (magnitude != 0f) {
            roll = (180 * atan2(gravityY, magnitude) / M_PI)
        } else {
            // Jeśli wektor XZ jest równy zeru, unikamy dzielenia przez zero
            roll = 0f
        }

        var xChange = pitch - lastGravity[0]
        val yChange = roll - lastGravity[1]

        val valueX = lastGravity[0]


        // After normalizing, gravityY above 0.99 means the device stands almost upright, with x
        // and z near zero, so their angle jumps around; horizontal motion is therefore dropped.
        if(gravityY>0.99f){
            xChange=0f
        }

        lastGravity[0] = pitch
        lastGravity[1] = roll

        Handler(Looper.getMainLooper()).post {
            if (xChange != 0f || yChange != 0f) {
                // The image may travel only by its excess size. For example, a width of 1200 in a
                // 1000 container allows x from -200 to 0, and each degree of change moves it 0.9
                // px.
                val maxSpaceX = image.width - imageContainer.width
                val maxSpaceY = image.height - imageContainer.height

                var newX = image.x + xChange * 0.9f
                var newY = image.y + yChange * 0.9f

                if (newX > 0f) newX = 0f
                else if (newX < -maxSpaceX) newX = -maxSpaceX.toFloat()

                if (newY > 0f) newY = 0f
                else if (newY < -maxSpaceY) newY = -maxSpaceY.toFloat()


                image.x = newX
                image.y = newY

            }

        }

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }
}
