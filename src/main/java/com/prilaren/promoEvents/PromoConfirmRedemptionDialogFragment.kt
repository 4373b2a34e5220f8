/*
 * Shows a full-screen confirmation dialog asking the user to redeem a promo, with a greeting, an
 * optional profile photo and a benefits line built from subscriptionDescription. The caller
 * assigns firstName, subscriptionDescription, photoUrl and, optionally, interactor before showing
 * it. onCreate restores the photo URL and subscription description from saved state and can fall
 * back to a parent fragment implementing PromoConfirmRedemptionInteractor. onCreateView builds the
 * text and click handlers, and onStart stretches the window. A redeem tap calls the interactor,
 * and the dialog then dismisses itself.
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
import com.prilaren.databinding.DialogPromoRedeemConfirmationBinding
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets

class PromoConfirmRedemptionDialogFragment : DialogFragment() {
    companion object {
        fun newInstance() = PromoConfirmRedemptionDialogFragment()

        private const val KEY_PHOTO_URL = "promo_confirm_redemption_photo_url"
        private const val KEY_SUBSCRIPTION_DESCRIPTION = "promo_confirm_redemption_subscription_description"
    }

    lateinit var binding: DialogPromoRedeemConfirmationBinding
    lateinit var interactor: PromoConfirmRedemptionInteractor
    lateinit var photoUrl: String
    lateinit var firstName: String
    /**
     * Text substituted for "12" in the benefits line.
     */
    lateinit var subscriptionDescription: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString(KEY_PHOTO_URL)?.let { photoUrl = it }
        savedInstanceState?.getString(KEY_SUBSCRIPTION_DESCRIPTION)?.let { subscriptionDescription = it }
        // An interactor set by the caller takes priority. After recreation the parent fragment is
        // the only source left.
        if (!::interactor.isInitialized) (parentFragment as? PromoConfirmRedemptionInteractor)?.let { interactor = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only photoUrl and subscriptionDescription are written here. Each is skipped while
        // unassigned, so saving never reads an empty lateinit.
        if (::photoUrl.isInitialized) outState.putString(KEY_PHOTO_URL, photoUrl)
        if (::subscriptionDescription.isInitialized) outState.putString(KEY_SUBSCRIPTION_DESCRIPTION, subscriptionDescription)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            // Allowing state loss means a show after the host has saved its state does not throw
            // here. Any IllegalStateException from the transaction is reported to Crashlytics, and
            // the dialog is not shown.
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The window fills the screen, so the root receives taps outside the card.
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
        binding = DialogPromoRedeemConfirmationBinding.inflate(
            inflater,
            container,
            false
        )

        // requestFeature must run before the window gets its content, which happens only after
        // onCreateView returns. Calling it later throws.
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)

        dialog!!.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding.cancel.setOnClickListener {
            dismiss()
        }

        // A tap on the root, outside the card, dismisses the dialog. containerView's empty
        // listener keeps taps on the card from reaching the root.
        binding.root.setOnClickListener {
            dismiss()
        }

        //we swallow click on container view so that it doesn't close dialog if we click on the dialog view
        binding.containerView.setOnClickListener {

        }

        // Replaces every "12" in the resource text, matched case-sensitively because ignoreCase is
        // false. For example, "12 months" with a description of "6" becomes "6 months". Text
        // without "12" is shown unchanged. subscriptionDescription must be assigned first, or the
        // lateinit read throws.
        binding.twelveMonthOfBenefits.setText(
            resources.getString(R.string.twelve_months_of_benefits).replace(
                "12",
                subscriptionDescription, false
            )
        )

        binding.redeemBtn.setOnClickListener {
            // Without an interactor the tap does nothing and the dialog stays open.
            if (::interactor.isInitialized) {
                interactor.redeem()
                dismiss()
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
        // The photo loads only for a non-empty URL. Otherwise profilePic keeps its layout image.
        if (::photoUrl.isInitialized && photoUrl.isNotEmpty()) {
            context?.apply {
                Glide.with(this)
                    .load(photoUrl)
                    .into(binding.profilePic)
            }

        }
        return binding.root
    }
}
