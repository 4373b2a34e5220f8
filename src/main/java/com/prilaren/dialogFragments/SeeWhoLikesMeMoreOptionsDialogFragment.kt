/*
 * Full-screen options dialog whose undo, bring-everyone-back and select buttons forward to a
 * SeeWhoLikesMeMoreOptionsInteractor, plus a cancel button. The caller sets interactor and the
 * flags after newInstance and before the view is created, because onCreateView reads them only
 * once to decide visibility, enablement and text color. Each interactor call is guarded by an
 * initialization check, so without an interactor those buttons do nothing. show commits with state
 * loss allowed and logs an IllegalStateException, and onStart sizes the window with a transparent
 * background.
 */
package com.prilaren.dialogFragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.prilaren.R
import com.prilaren.databinding.DialogSeeWhoLikesMeMoreOptionsBinding
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets

import timber.log.Timber

class SeeWhoLikesMeMoreOptionsDialogFragment : DialogFragment() {
    var binding: DialogSeeWhoLikesMeMoreOptionsBinding? = null

    /**
     * If never assigned, taps on undo, bring-everyone-back and select neither call anything nor
     * dismiss.
     */
    lateinit var interactor: SeeWhoLikesMeMoreOptionsInteractor
    /**
     * When false, select is hidden and gets no click listener.
     */
    var shouldHaveSelect = false
    /**
     * When true, undo and bring-everyone-back are hidden; select still depends on
     * shouldHaveSelect, so with both true only select and cancel remain.
     */
    var shouldOnlyHaveSelect = false

    /**
     * False disables undo and grays its text.
     */
    var canUndo = true

    /**
     * Like canUndo, but for select; both are read only while the view is created.
     */
    var selectIsEnabled = true

    companion object {
        fun newInstance() = SeeWhoLikesMeMoreOptionsDialogFragment()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawable(ColorDrawable(0))
            window?.setDefaultWindowInsets()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogSeeWhoLikesMeMoreOptionsBinding.inflate(inflater, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding?.cancelButton?.setOnClickListener {
            dismiss()
        }

        binding?.bringEveryoneBackButton?.setOnClickListener {
            // Unlike undo and select, this does not dismiss, so the dialog stays open and the
            // interactor decides what follows.
            if (::interactor.isInitialized) interactor.confirmBringEveryoneBack()
        }

        // A disabled button ignores taps, so the undo listener below only fires when canUndo is
        // true; the color below mirrors that state.
        binding?.undoButton?.isEnabled = canUndo
        context?.let {
            if (canUndo) binding?.undoButton?.setTextColor(
                ContextCompat.getColor(
                    it, R.color.v3_darker_teal
                )
            )
            else binding?.undoButton?.setTextColor(
                ContextCompat.getColor(
                    it, R.color.light_gray
                )
            )
        }
        // Dismisses only after the interactor has handled the undo.
        binding?.undoButton?.setOnClickListener {
            if (::interactor.isInitialized) {
                interactor.undoLastAction()
                dismiss()
            }
        }

        if (shouldOnlyHaveSelect) {
            binding?.undoButton?.visibility = View.GONE
            binding?.bringEveryoneBackButton?.visibility = View.GONE
        }

        // Enablement and color are set even if select is hidden further down.
        binding?.select?.isEnabled = selectIsEnabled
        context?.let {
            if (selectIsEnabled) binding?.select?.setTextColor(
                ContextCompat.getColor(
                    it, R.color.v3_darker_teal
                )
            )
            else binding?.select?.setTextColor(
                ContextCompat.getColor(
                    it, R.color.light_gray
                )
            )
        }
        // The listener is attached only when select is shown, so a hidden select never calls
        // turnOnMassDownSwipe.
        if (shouldHaveSelect) {
            binding?.select?.setOnClickListener {
                if (::interactor.isInitialized) {
                    interactor.turnOnMassDownSwipe()
                    dismiss()
                }
            }
        } else {
            binding?.select?.visibility = View.GONE
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
