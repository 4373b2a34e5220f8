/*
 * Shows a full-screen promo dialog that greets the user by first name, can load a profile photo,
 * and offers a cancel action and a support action. The caller assigns firstName, photoUrl and,
 * optionally, interactor before showing it. onCreate restores the two strings from saved state and
 * can take the parent fragment as interactor. onCreateView builds the content and wires the
 * clicks, and onStart then stretches the window and clears its background. A support tap is passed
 * to PromoAlreadyHaveMutualUpInteractor, and the dialog then dismisses itself.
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
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.R
import com.prilaren.databinding.DialogPromoAlreadyHaveMutualUpBinding
import com.prilaren.helper.mutualcommonandnetworking.utils.boldText
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets

class PromoAlreadyHaveMutualUpDialogFragment : DialogFragment() {
    companion object {
        fun newInstance() = PromoAlreadyHaveMutualUpDialogFragment()

        private const val KEY_FIRST_NAME = "promo_already_have_mutual_up_first_name"
        private const val KEY_PHOTO_URL = "promo_already_have_mutual_up_photo_url"
    }

    lateinit var binding: DialogPromoAlreadyHaveMutualUpBinding
    /**
     * Receives the support request. It is set by the caller or, in onCreate, taken from the parent
     * fragment when that fragment implements the interface.
     */
    lateinit var interactor: PromoAlreadyHaveMutualUpInteractor
    lateinit var photoUrl: String
    lateinit var firstName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored value replaces a field only when its key is present, so a fresh start keeps
        // whatever the caller assigned before showing.
        savedInstanceState?.getString(KEY_FIRST_NAME)?.let { firstName = it }
        savedInstanceState?.getString(KEY_PHOTO_URL)?.let { photoUrl = it }
        // An interactor set by the caller takes priority. After recreation that assignment is
        // gone, so the parent fragment is the only source left.
        if (!::interactor.isInitialized) (parentFragment as? PromoAlreadyHaveMutualUpInteractor)?.let { interactor = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized guards keep saving state from reading a lateinit field that was never
        // assigned, which would throw.
        if (::firstName.isInitialized) outState.putString(KEY_FIRST_NAME, firstName)
        if (::photoUrl.isInitialized) outState.putString(KEY_PHOTO_URL, photoUrl)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            // Allowing state loss means a show after the host has saved its state does not throw
            // here. Any IllegalStateException from the transaction is reported to Crashlytics, and
            // the dialog is simply not shown.
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The window fills the screen, so the layout's root covers everything and receives
            // taps outside the card.
            this.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Remove Dailog background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        dialog?.window?.setDefaultWindowInsets()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPromoAlreadyHaveMutualUpBinding.inflate(
            inflater,
            container,
            false
        )

        // requestFeature must run before the window gets its content, which the dialog receives
        // only after onCreateView returns. Calling it later throws.
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)

        dialog!!.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding.cancel.setOnClickListener {
            dismiss()
        }

        // A tap on the root, the area around the card, dismisses the dialog. The empty listener on
        // containerView below consumes taps on the card so they never reach the root.
        binding.root.setOnClickListener {
            dismiss()
        }

        //we swallow click on container view so that it doesn't close dialog if we click on the dialog view
        binding.containerView.setOnClickListener {

        }
        binding.visitSupport.setOnClickListener {
            // Without an interactor the tap does nothing and the dialog stays open.
            if (::interactor.isInitialized) {
                interactor.visitSupport()
                dismiss()
            }
        }


        // The photo loads only when a non-empty URL was set. Otherwise profilePic keeps whatever
        // image the layout gives it.
        if (::photoUrl.isInitialized && photoUrl.isNotEmpty()) {
            context?.apply {
                Glide.with(this)
                    .load(photoUrl)
                    .into(binding.profilePic)
            }

        }
        // Joins the greeting string and firstName with one space. firstName must be assigned
        // before the view is created, or the lateinit read throws.
        binding.title.text =
            String.format(
                "%s %s",
                getString(R.string.hi_first_name_ios),
                firstName
            )
        binding.desc1.setText(
            boldText(
                arrayListOf(
                    resources.getString(R.string.already_have_mutual_up_tip_1_part_1),
                    resources.getString(R.string.premium_activate_premium)
                ), 1
            )
        )
        return binding.root
    }
}
