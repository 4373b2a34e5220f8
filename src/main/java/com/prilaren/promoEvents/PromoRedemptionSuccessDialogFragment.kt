/*
 * Shows a full-screen dialog after a promo is redeemed, with an optional profile photo, a
 * description built from string resources, and a button that hands off to a
 * PromoRedemptionSuccessInteractor. The caller sets the public lateinit fields on the instance
 * before showing it. onSaveInstanceState and onCreate carry the two strings across recreation, and
 * onCreate recovers the interactor from the parent fragment. onCreateView wires the taps and fills
 * the views, and onStart sizes the window.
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
import com.prilaren.R
import com.prilaren.databinding.DialogPromoSuccessfullyRedeemedBinding
import com.prilaren.helper.mutualcommonandnetworking.utils.boldText
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets

class PromoRedemptionSuccessDialogFragment : DialogFragment() {
    /**
     * Left unset or empty means no image is loaded.
     */
    lateinit var photoUrl: String
    /**
     * Not written to the saved-state bundle, because it is an object rather than a string; after
     * recreation it is found again only if the parent fragment implements the interface.
     */
    lateinit var interactor: PromoRedemptionSuccessInteractor
    /**
     * Must be set before onCreateView runs, because the description text reads it without a check.
     */
    lateinit var subscriptionDescription: String
    /**
     * Usable only after onCreateView has inflated it.
     */
    lateinit var binding: DialogPromoSuccessfullyRedeemedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString(KEY_PHOTO_URL)?.let { photoUrl = it }
        savedInstanceState?.getString(KEY_SUBSCRIPTION_DESCRIPTION)?.let { subscriptionDescription = it }
        // A caller-assigned interactor wins, and the parent is consulted only when none is set.
        if (!::interactor.isInitialized) (parentFragment as? PromoRedemptionSuccessInteractor)?.let { interactor = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each field is saved only when initialized, since reading an uninitialized lateinit
        // throws.
        if (::photoUrl.isInitialized) outState.putString(KEY_PHOTO_URL, photoUrl)
        if (::subscriptionDescription.isInitialized) outState.putString(KEY_SUBSCRIPTION_DESCRIPTION, subscriptionDescription)
    }

    // Commits with state loss allowed so showing after onSaveInstanceState doesn't crash
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // The failure is recorded rather than rethrown, so the dialog is simply not shown.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onStart() {
        super.onStart()
        getDialog()?.run {
            // The window fills the screen with a transparent background, so only the inflated
            // layout is drawn.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.let { setDefaultWindowInsets(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogPromoSuccessfullyRedeemedBinding.inflate(inflater, container, false)
        // requestFeature works only before the dialog's content is set, which is why it runs here
        // and not in onStart.
        getDialog()!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        getDialog()!!.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding.close.setOnClickListener { dismiss() }
        binding.root.setOnClickListener { dismiss() }
        // Consumes taps inside the content so they don't reach the dismissing root
        binding.containerView.setOnClickListener { }
        // Without an interactor the tap does nothing and the dialog stays open.
        binding.seePremiumFeatures.setOnClickListener {
            if (::interactor.isInitialized) {
                interactor.seePremiumFeatures()
                dismiss()
            }
        }

        if (::photoUrl.isInitialized && photoUrl.isNotEmpty()) {
            context?.let {
                // context is null once the fragment is detached, in which case the image load is
                // skipped.
                Glide.with(it).load(photoUrl).into(binding.profilePic)
            }
        }

        // The second string has every literal "12" replaced by subscriptionDescription before both
        // strings go to boldText.
        binding.desc.setText(
            boldText(arrayListOf(
                resources.getString(R.string.redeem_success_desc_1),
                resources.getString(R.string.redeem_success_desc_2).replace("12", subscriptionDescription)
            ), 1)
        )


        return binding.root
    }

    companion object {
        /**
         * Takes no arguments; the caller assigns the fields on the returned instance.
         */
        fun newInstance() = PromoRedemptionSuccessDialogFragment()

        private const val KEY_PHOTO_URL = "promo_redemption_success_photo_url"
        private const val KEY_SUBSCRIPTION_DESCRIPTION = "promo_redemption_success_subscription_description"
    }
}
