/*
 * Shows a full-screen, transparent-backed options dialog for one purchased experience and passes
 * the user's choice to an interactor. The caller must assign both purchasedExperience and
 * interactor before the view is created, because onCreateView reads purchasedExperience straight
 * away to decide which rows to collapse. Buy again opens the full detail and leaves the dialog
 * open. Refund and help both call openMelviNia, with true or false respectively, and then dismiss
 * the dialog.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.databinding.DialogPurchasedDateMoreOptionsBinding
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchasedExperience
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets

import timber.log.Timber

class PurchasedDateMoreOptionsDialogFragment : DialogFragment() {
    var binding: DialogPurchasedDateMoreOptionsBinding? = null
    lateinit var interactor: PurchaseDateMoreOptionsInteractor
    lateinit var purchasedExperience: PurchasedExperience

    /**
     * The transaction is committed with commitAllowingStateLoss, so showing after the host's state
     * is saved does not throw. Any IllegalStateException raised while building or committing it is
     * logged, and the dialog is then not shown.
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
        // The dialog and its window only exist once the fragment has started. Here they are
        // stretched to fill the screen, and the transparent drawable lets the layout's own
        // background show through.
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
        binding = DialogPurchasedDateMoreOptionsBinding.inflate(inflater, container, false)
        // For a refunded or expired purchase, the refund row is collapsed to height 0 rather than
        // set to GONE. The divider becomes INVISIBLE, so it still holds its space, and buy again
        // takes the cancel-style background.
        if (purchasedExperience.refund || purchasedExperience.expired) {
            val params = binding?.requestRefund?.layoutParams
            params?.height = 0
            binding?.requestRefund?.layoutParams = params
            binding?.divider?.visibility = View.INVISIBLE

            context?.let {
                binding?.buyAgain?.background = ContextCompat.getDrawable(it, R.drawable.more_options_cancel_background)
            }
        }
        // Help is hidden for used, refunded or expired purchases. For example, a purchase that is
        // used but not refunded keeps its refund row but loses help, and divider2 is removed from
        // layout.
        if (purchasedExperience.used || purchasedExperience.refund || purchasedExperience.expired) {
            val params = binding?.help?.layoutParams
            params?.height = 0
            binding?.help?.layoutParams = params
            binding?.divider2?.visibility = View.GONE
        }
        // requestFeature only takes effect before the window's content is set, which is why it is
        // called during view creation rather than in onStart.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding?.cancelButton?.setOnClickListener {
            dismiss()
        }
        binding?.buyAgain?.setOnClickListener {
            // This button does not dismiss, so the dialog stays on screen under whatever
            // openFullDetail opens.
            if (::interactor.isInitialized && ::purchasedExperience.isInitialized) {
                interactor.openFullDetail(purchasedExperience)
            }
        }
        binding?.requestRefund?.setOnClickListener {
            if (::interactor.isInitialized) {
                // The flag is true for a refund request and false for the help row below; both
                // then close the dialog.
                interactor.openMelviNia(purchasedExperience, true)
                dismiss()
            }
        }
        binding?.help?.setOnClickListener {
            if (::interactor.isInitialized) {
                interactor.openMelviNia(purchasedExperience, false)
                dismiss()
            }
        }
        return binding?.root ?: null
    }



    /**
     * The binding is released when the fragment is destroyed, so any later binding access yields
     * null.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {

        /**
         * No arguments are bundled here, so interactor and purchasedExperience must be set on the
         * returned instance before it is shown.
         */
        fun newInstance(): PurchasedDateMoreOptionsDialogFragment {
            return PurchasedDateMoreOptionsDialogFragment()
        }

    }
}
