/*
 * A full-screen dialog with a transparent background and two actions: cancel dismisses it, and
 * remove hands payMethod to the interactor.
 */
package com.prilaren.dialogFragments.experiences

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.prilaren.dates.datessdk.databinding.DialogSavedPaymentsMoreOptionsBinding
import com.prilaren.experiences.checkout.pay.savedPayments.PaymentMethodMoreOptionsInteractor
import com.prilaren.experiences.supportingFiles.dataObjects.PaymentMethodModel

/**
 * The saved card's more-options sheet of the experiences checkout (another version of the dates
 * checkout): remove the card through the host, or cancel. The host sets interactor and payMethod
 * before showing it.
 */
class SavedPaymentMoreOptionsDialogFragment : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroy, which is why every access uses a safe
     * call.
     */
    var binding: DialogSavedPaymentsMoreOptionsBinding? = null
    lateinit var interactor: PaymentMethodMoreOptionsInteractor
    lateinit var payMethod: PaymentMethodModel

    /**
     * Done in onStart, once the dialog's window exists. The layout then fills the screen, and the
     * transparent background lets the layout's own shapes show.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSavedPaymentsMoreOptionsBinding.inflate(inflater, container, false)
        // requestFeature must run before the window receives content; the dialog exists by now,
        // but its content view is not yet set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding?.cancelButton?.setOnClickListener { dismiss() }
        // Remove leaves the dialog open; in this class only cancel dismisses it. A tap before
        // interactor is set does nothing, but payMethod is read without a guard, so it must be set
        // as well.
        binding?.removeButton?.setOnClickListener {
            if (::interactor.isInitialized) interactor.removePaymentMethod(payMethod)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the inflated views once the fragment is destroyed.
        binding = null
    }
}
