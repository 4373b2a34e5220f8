/*
 * Shows a full-screen dialog over a transparent window whose help button hands control to
 * interactor.openMelviNia and then closes. The caller creates it with newInstance, may assign
 * interactor, and calls show. The no-title feature and full-screen flags are set in onCreateView,
 * and onStart then stretches the window to the screen. The dialog closes through the close button
 * or a tap on the backdrop.
 */
package com.prilaren.dates.datessdk.dialogFragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.prilaren.dates.datessdk.databinding.DialogHowToRedeemDateBinding
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import timber.log.Timber

class HowToRedeemDateDialogFragment : DialogFragment() {

    /**
     * Holds the inflated views from onCreateView until onDestroy; it is null outside that span,
     * which is why every access uses ?.
     */
    var binding: DialogHowToRedeemDateBinding? = null

    /**
     * The caller sets this and it is not kept in arguments, so a recreated fragment has it unset
     * and the help button then does nothing.
     */
    lateinit var interactor: HowToRedeemDateInteractor

    companion object {
        fun newInstance(): HowToRedeemDateDialogFragment {
            return HowToRedeemDateDialogFragment()
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added after state is saved instead of throwing;
     * any IllegalStateException that is still raised is logged, and the dialog is simply not
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    //This code handles the transparent background
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            window?.setDefaultWindowInsets()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogHowToRedeemDateBinding.inflate(inflater, container, false)

        // Window features must be requested before the dialog's content is set, so this runs here,
        // ahead of the view being attached.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        binding?.close?.setOnClickListener {
            dismiss()
        }

        // The root fills the window after onStart, so a tap on any area not covered by a clickable
        // child dismisses the dialog.
        binding?.root?.setOnClickListener {
            dismiss()
        }

        binding?.containerView?.setOnClickListener {
            //dummy, so we don't dismiss the fragment
        }

        binding?.stillNeedHelp?.setOnClickListener {
            // Without an interactor the tap is ignored and the dialog stays open.
            if (::interactor.isInitialized) {
                interactor.openMelviNia()
                dismiss()
            }
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


}
