/*
 * Shows a full-screen options dialog for one saved payment method, offering cancel and remove.
 * Unlike the purchased-date dialog, nothing is read from the model while the view is built. Remove
 * hands payMethod to the interactor and leaves the dialog open. Cancel only dismisses. The caller
 * assigns interactor and payMethod after newInstance.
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

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.prilaren.dates.datessdk.databinding.DialogSavedPaymentsMoreOptionsBinding
import com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments.PaymentMethodMoreOptionsInteractor
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PaymentMethodModel
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets

import timber.log.Timber

class SavedPaymentMoreOptionsDialogFragment : DialogFragment() {
    var binding: DialogSavedPaymentsMoreOptionsBinding? = null
    lateinit var interactor: PaymentMethodMoreOptionsInteractor
    lateinit var payMethod: PaymentMethodModel

    /**
     * Committing with commitAllowingStateLoss avoids a throw after state is saved. An
     * IllegalStateException from the transaction is only logged, and the dialog then does not
     * appear.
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

    override fun onStart() {
        super.onStart()
        // Full-screen size, a transparent background and the shared window insets are applied once
        // the dialog window exists at start.
        val dialog = dialog
        dialog?.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.let {
            it.window?.let { window ->
                window.setDefaultWindowInsets()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogSavedPaymentsMoreOptionsBinding.inflate(inflater, container, false)
        // The title feature is dropped before the dialog's content is set, since requestFeature
        // has no effect afterwards.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )


        binding?.cancelButton?.setOnClickListener {
            dismiss()
        }
        binding?.removeButton?.setOnClickListener {
            // Only interactor is checked, so payMethod must already be assigned when remove is
            // tapped.
            if(::interactor.isInitialized){
               interactor.removePaymentMethod(payMethod)
            }
        }

        return binding?.root
    }

    /**
     * The binding is dropped on destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {

        /**
         * No arguments are stored, so callers set interactor and payMethod on the returned
         * instance.
         */
        fun newInstance(): SavedPaymentMoreOptionsDialogFragment {
            return SavedPaymentMoreOptionsDialogFragment()
        }

    }
}
