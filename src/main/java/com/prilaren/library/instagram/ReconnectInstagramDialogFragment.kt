/*
 * This dialog is the screen side of the Instagram reconnect. onCreateView injects the presenter,
 * registers this fragment as its view and wires up the buttons, and the presenter answers through
 * the four View callbacks. On success, interactor is told and the dialog closes. On failure,
 * interactor is told and a toast is shown, while the dialog stays open. The presenter's pending
 * work is cleared in onStop, and its link to this view is dropped in onDestroyView.
 */
package com.prilaren.library.instagram

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.prilaren.R
import com.prilaren.databinding.DialogReconnectInstagramBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Asks the user to reconnect Instagram after its token expired. "Continue to Instagram" runs the
 * reconnect; "Not now", close and a tap outside the card dismiss it.
 */
class ReconnectInstagramDialogFragment : DialogFragment(), ReconnectInstagramPresenter.View {

    @Inject
    lateinit var presenter: ReconnectInstagramPresenter

    /** The activity under the dialog; told how the reconnect ended. */
    var interactor: ReconnectInstagramInteractor? = null

    private var binding: DialogReconnectInstagramBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection must come before presenter is read, because it is lateinit and reading it
        // first would throw.
        AndroidSupportInjection.inject(this)
        presenter.view = this
        binding = DialogReconnectInstagramBinding.inflate(inflater, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding?.close?.setOnClickListener { dismiss() }
        binding?.notNow?.setOnClickListener { dismiss() }
        // The root fills the whole window (see onStart), so a tap on it outside the card dismisses
        // the dialog.
        binding?.root?.setOnClickListener { dismiss() }
        // The empty listener makes the card take its own taps, so they never reach the root's
        // dismiss.
        binding?.containerView?.setOnClickListener {}
        binding?.continueToInstagram?.setOnClickListener { presenter.onContinueToInstagram() }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The window is full-screen with a transparent background, so only the layout shows and
        // its root covers the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once view is null, any result that arrives later is ignored instead of touching a
        // destroyed layout.
        presenter.view = null
        binding = null
    }

    override fun showSavingSpinner() {
        binding?.savingSpinner?.visibility = View.VISIBLE
    }

    override fun hideSavingSpinner() {
        binding?.savingSpinner?.visibility = View.GONE
    }

    override fun onReconnected() {
        interactor?.handleReconnectSuccess()
        dismiss()
    }

    override fun showReconnectFailed() {
        interactor?.handleIGConnectFail()
        // context is null after the fragment is detached, and in that case no toast is shown.
        context?.let { Toast.makeText(it, R.string.reconnect_instagram_failed_message, Toast.LENGTH_LONG).show() }
    }
}
