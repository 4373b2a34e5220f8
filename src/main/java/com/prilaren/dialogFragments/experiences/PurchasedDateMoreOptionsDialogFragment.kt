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
import com.prilaren.dates.datessdk.databinding.DialogPurchasedDateMoreOptionsBinding
import com.prilaren.experiences.supportingFiles.dataObjects.PurchasedExperience

/**
 * A purchased date's more-options sheet of the experiences account (another version of the dates
 * account): buy the date again, ask for a refund or for help (both through the host's e-mail
 * dialog), or cancel. A refunded or expired purchase has no refund row; help is offered only while
 * the purchase is unused, unrefunded and unexpired. The host sets interactor and
 * purchasedExperience before showing it.
 */
class PurchasedDateMoreOptionsDialogFragment : DialogFragment() {
    var binding: DialogPurchasedDateMoreOptionsBinding? = null
    lateinit var interactor: PurchaseDateMoreOptionsInteractor
    lateinit var purchasedExperience: PurchasedExperience

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogPurchasedDateMoreOptionsBinding.inflate(inflater, container, false)
        if (purchasedExperience.refund || purchasedExperience.expired) {
            binding?.requestRefund?.visibility = View.GONE
            binding?.divider?.visibility = View.INVISIBLE
        }
        if (purchasedExperience.used || purchasedExperience.refund || purchasedExperience.expired) {
            binding?.help?.visibility = View.GONE
            binding?.divider2?.visibility = View.GONE
        }
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding?.cancelButton?.setOnClickListener { dismiss() }
        binding?.buyAgain?.setOnClickListener {
            if (::interactor.isInitialized) interactor.openFullDetail(purchasedExperience)
        }
        binding?.requestRefund?.setOnClickListener {
            if (::interactor.isInitialized) {
                interactor.openGetEmailDialog(purchasedExperience, true)
                dismiss()
            }
        }
        binding?.help?.setOnClickListener {
            if (::interactor.isInitialized) {
                interactor.openGetEmailDialog(purchasedExperience, false)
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
