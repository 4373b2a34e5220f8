/*
 * Shows a full-screen, transparent dialog after an invalid promo code, with close, retry and
 * contact-support actions and an optional profile picture. The caller sets interactor and photoUrl
 * after construction; both are checked with isInitialized. Without an interactor, the support
 * button does nothing, and without photoUrl, no image is loaded.
 */
package com.prilaren.promoEvents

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
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.databinding.DialogPromoInvalidCodeBinding
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets

class PromoInvalidCodeDialogFragment : DialogFragment() {

    @Suppress("LateinitUsage")
    lateinit var binding: DialogPromoInvalidCodeBinding

    @Suppress("LateinitUsage")
    lateinit var interactor: PromoInvalidCodeInteractor

    @Suppress("LateinitUsage")
    lateinit var photoUrl: String

    companion object {
        fun newInstance(): PromoInvalidCodeDialogFragment {
            return PromoInvalidCodeDialogFragment()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // commitAllowingStateLoss lets show run after the host has saved its state, where a
            // plain commit throws; the transaction may then be lost on restore. Any
            // IllegalStateException is recorded rather than rethrown.
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ise: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(ise)
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // safety check
        if (dialog != null) {
            // The window is stretched to the full screen with a transparent background, so the
            // layout's root acts as the backdrop.
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog.window?.setDefaultWindowInsets()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPromoInvalidCodeBinding.inflate(inflater, container, false)

        // Assumes the fragment is shown as a dialog. requestFeature has to run before the window's
        // content is set, which is why it is done while the view is being created.
        val dialog = dialog!!

        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding.close.setOnClickListener { dismiss() }
        binding.root.setOnClickListener { dismiss() }
        // The empty listener consumes taps inside the card, so only taps on the surrounding root
        // dismiss.
        binding.containerView.setOnClickListener { }
        binding.contactSupport.setOnClickListener {
            // Without an interactor the tap is ignored and the dialog stays open.
            if (::interactor.isInitialized) {
                interactor.contactSupport()
                dismiss()
            }
        }
        binding.retry.setOnClickListener { dismiss() }
        // The image loads only for a set, non-empty URL and only while a context is available.
        if(::photoUrl.isInitialized && photoUrl.isNotEmpty()){
            context?.let {
                Glide.with(it)
                    .load(photoUrl)
                    .into(binding.profilePic)
            }

        }

        return binding.root
    }


}
