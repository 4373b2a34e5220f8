/*
 * Shows a full-screen dialog with a transparent background that closes on its close button or on a
 * tap outside the content. The still-need-help button hands off to the interactor to open the
 * email dialog, then closes. The caller must assign interactor before that tap.
 */
package com.prilaren.dialogFragments.experiences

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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.dates.datessdk.databinding.DialogHowToRedeemDateBinding

class HowToRedeemDateDialogFragment : DialogFragment() {

    /**
     * Commits with commitAllowingStateLoss so showing after the host saved its state does not
     * throw. Any IllegalStateException that still occurs is reported to Crashlytics instead of
     * crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Sizing happens in onStart, once the dialog window exists, to make it cover the whole screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
//            Set your desired TRANSPARENT color here
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    lateinit var binding: DialogHowToRedeemDateBinding

    companion object {
        fun newInstance() = HowToRedeemDateDialogFragment()
    }

    lateinit var interactor: HowToRedeemDateInteractor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogHowToRedeemDateBinding.inflate(inflater, container, false)
        // The no-title feature must be requested before the dialog's content is set, which is why
        // it runs here in onCreateView.
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.root.setOnClickListener {
            dismiss()
        }

        // Consumes taps inside the content so they don't reach the root's dismiss listener
        binding.containerView.setOnClickListener {

        }

        binding.stillNeedHelp.setOnClickListener {
            // Without an assigned interactor the tap is ignored and the dialog stays open.
            if (::interactor.isInitialized) {
                interactor.openGetEmailDialog()
                dismiss()
            }
        }
        return binding.root
    }
}
