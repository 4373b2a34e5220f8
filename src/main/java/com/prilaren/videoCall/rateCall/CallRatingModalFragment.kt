/*
 * Shows a call-rating modal where a seek bar picks a score and swaps the emoji, and the continue
 * button passes the score, optional comments and callId to the presenter. The presenter is
 * injected in onCreateView and told of start and stop, so it closes the modal only while the
 * fragment is started. Closing goes through containingActivity; if the host never sets it, closing
 * does nothing.
 */
package com.prilaren.videoCall.rateCall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.prilaren.R
import com.prilaren.databinding.FragmentCallRatingModalBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class CallRatingModalFragment @Inject constructor() : Fragment(), CallRatingPresenter.View {
    lateinit var binding: FragmentCallRatingModalBinding

    @Inject
    lateinit var presenter: CallRatingPresenter

    lateinit var containingActivity: CallRatingModalInteractor

    /**
     * Sent with the rating as it stands; if nothing sets it, the rating goes out for call 0.
     */
    var callId: Long = 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before onStart, which calls presenter; the presenter receives this fragment as
        // its View through the module's provider.
        AndroidSupportInjection.inject(this)
        binding = FragmentCallRatingModalBinding.inflate(inflater, container, false)
        setupClickListeners()
        setupSeekBarListeners()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    private fun setupClickListeners() {
        binding.chatFeedbackContinueButton.setOnClickListener {
            // An empty comment field becomes null through takeIf, and the seek bar progress goes
            // out unchanged as the rating, so the third step sends 2.
            presenter.sendCallRating(
                binding.shipperField.text.toString().takeIf { it.isNotEmpty() },
                binding.chatFeedbackSeekbar.progress,
                callId
            )
        }
        binding.chatFeedbackCancelImageButton.setOnClickListener {
            close()
        }
    }

    private fun setupSeekBarListeners() {
        binding.chatFeedbackSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Context is null once detached, so no image is set then; progress 0 to 3 maps sad
                // through laughing, and any other value is only logged.
                context?.let { context ->
                    when (progress) {
                        0 -> binding.chatFeedbackEmojiImage.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.ic_rate_call_sad)
                        )

                        1 -> binding.chatFeedbackEmojiImage.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.ic_rate_call_neutral)
                        )

                        2 -> binding.chatFeedbackEmojiImage.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.ic_rate_call_smiling)
                        )

                        3 -> binding.chatFeedbackEmojiImage.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.ic_rate_call_laughing)
                        )

                        else -> Timber.i("Invalid feedback bar value")
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
    }

    private fun close() {
        // The check stops close from throwing while the lateinit field is still unassigned.
        if (::containingActivity.isInitialized) {
            containingActivity.closeRateModal()
        }
    }

    /**
     * The presenter calls this once the rating request has finished.
     */
    override fun onClose() {
        close()
    }
}
