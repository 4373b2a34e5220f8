/*
 * Plays a looping dialing sound while a call connects, and tells the host, a
 * VideoCallConnectingInteractor, when the user cancels or when 30 seconds pass. The sound and a
 * one-shot timer start in onAttach and are stopped in onDetach. The host must set
 * containingActivity before it can receive either callback.
 */
package com.prilaren.videoCall

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.prilaren.R
import com.prilaren.databinding.FragmentVideoCallConnectingBinding
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class VideoCallConnectingFragment @Inject constructor() : Fragment() {

    lateinit var binding : FragmentVideoCallConnectingBinding
    lateinit var containingActivity: VideoCallConnectingInteractor
    /**
     * The timer is cancelled in onDetach, so a detach before 30 seconds drops the pending
     * time-limit report.
     */
    private var timer : Timer? = null
    lateinit var mediaPlayer: MediaPlayer


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVideoCallConnectingBinding.inflate(inflater, container, false)
        binding.cancelCallButton.setOnClickListener {
            if (::containingActivity.isInitialized) containingActivity.onCancelConnectingPressed()
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // begin playing dialing noise
        mediaPlayer = MediaPlayer.create(context,R.raw.dialing)
        mediaPlayer.isLooping = true
        mediaPlayer.start()

        // after 30 seconds, stop the dialing noise and report the passed time limit
        val timerTask = object: TimerTask() {
            override fun run() {
                if (this@VideoCallConnectingFragment::containingActivity.isInitialized) {
                    mediaPlayer.stop()
                    containingActivity.onConnectingPassedTimeLimit()
                }
            }
        }
        timer = Timer()
        // 30000 ms is the 30-second limit, and the task runs only once.
        timer?.schedule(timerTask,30000)
    }

    override fun onDetach() {
        super.onDetach()
        timer?.cancel()
        if (::mediaPlayer.isInitialized) {
            mediaPlayer.stop()
            mediaPlayer.release()
        }
    }

}
