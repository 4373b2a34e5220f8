/*
 * Shows a full-screen closing dialog after account deletion, with a layout and main-button action
 * chosen by `type`. The caller sets `type` (and `leaveReviewCompletion` for the review case)
 * before the view is created, because `setup` reads `type` once from `onCreateView` to pick texts
 * and visibility. The click handlers read `type` again when tapped. Taps on the root or skip
 * button dismiss, while taps on the inner container are consumed.
 */
package com.prilaren.dialogFragments.deleteAccountSuccess

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.R
import com.prilaren.databinding.DialogDeleteAccountSuccessBinding
import com.prilaren.dialogFragments.ConfirmResurrectInteractor
import com.prilaren.helper.mutualcommonandnetworking.rateApp.AppRating
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl

/**
 * `binding` exists only from `onCreateView` until `onDestroy`, so every access is null-safe.
 */
class DeleteAccountSuccessDialogFragment : DialogFragment() {
    var binding: DialogDeleteAccountSuccessBinding? = null

    lateinit var interactor: ConfirmResurrectInteractor

    var leaveReviewCompletion: (() -> Unit)? = null

    companion object {
        fun newInstance(): DeleteAccountSuccessDialogFragment {
            val fragment = DeleteAccountSuccessDialogFragment()
            return fragment
        }
    }

    /**
     * Must be assigned before the view is created, since the layout is configured from it only
     * once.
     */
    var type = DeleteSuccessTypes.UNFAVORABLE

    /**
     * Adds the fragment with `commitAllowingStateLoss`, so showing after the host saved its state
     * does not throw. Any `IllegalStateException` that still occurs is sent to Crashlytics and the
     * dialog is not shown.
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

    override fun onStart() {
        super.onStart()
        // A window filling the screen with a transparent background makes taps outside the card
        // land on `binding.root`, which dismisses.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDeleteAccountSuccessBinding.inflate(inflater, container, false)

        // `requestFeature` only works before the window's content is set, so it runs here rather
        // than in `onStart`.
        dialog?.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        setup()

        return binding?.root
    }

    private fun setup() {
        binding?.skipBtn?.setOnClickListener {
            dismiss()
        }

        binding?.root?.setOnClickListener {
            dismiss()
        }

        binding?.containerView?.setOnClickListener {
            // empty on click to avoid dismissing
        }

        binding?.btn?.setOnClickListener {
            when (type) {
                DeleteSuccessTypes.FAVORABLE -> {
                    AppRating.requestAppRating {
                        dismiss()
                        leaveReviewCompletion?.invoke()
                    }
                }
                DeleteSuccessTypes.DATES -> {
                    context?.let { context ->
                        var url = "https://download.example/V6DK"
                        if (!openUrl(context, url, "dates_download_link_visited")) {
                            showCantOpenLinkError()
                        }
                    }
                }
                DeleteSuccessTypes.UNFAVORABLE -> { dismiss() }
            }
            // DATES and UNFAVORABLE close here right after their branch. FAVORABLE stays open
            // until the rating flow calls back.
            if (type != DeleteSuccessTypes.FAVORABLE) dismiss()
        }

        // Picks what is shown. FAVORABLE hides the dates group. UNFAVORABLE also hides the second
        // description and the skip button, so the main button is the only way out besides tapping
        // outside. DATES shows the dates group and replaces the second description.
        when (type) {
            DeleteSuccessTypes.FAVORABLE -> {
                binding?.datesGroup?.visibility = View.GONE

                binding?.btn?.text = getString(R.string.delete_modal_five_star_button)
            }
            DeleteSuccessTypes.UNFAVORABLE -> {
                binding?.datesGroup?.visibility = View.GONE
                binding?.desc2?.visibility = View.GONE

                binding?.skipBtn?.visibility = View.GONE
            }
            DeleteSuccessTypes.DATES -> {
                binding?.btn?.text = getString(R.string.delete_download_dates_download_button)

                binding?.desc?.visibility = View.GONE
                binding?.desc2?.text = getString(R.string.delete_thank_you)

                binding?.datesGroup?.visibility = View.VISIBLE
                binding?.datesDesc?.let{
                    // The code is wrapped in bold tags, so `fromHtml` renders it bold inside the
                    // description.
                    it.text = fromHtml(getString(R.string.delete_download_dates_description, "<b>MUTUAL5</b>"))
                }

                // The promo code is copied to the clipboard as soon as the DATES layout is built,
                // and the toast tells the user it was copied.
                activity?.let {
                    val cpManager = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val promoCode = "MUTUAL5"
                    cpManager.setPrimaryClip(
                        ClipData.newPlainText(
                            "mutual-promo-code",
                            promoCode
                        )
                    )
                }
                context?.let {
                    Toast.makeText(
                        it,
                        getString(R.string.delete_modal_promo_code_copied),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dropping the binding releases the views.
        binding = null
    }

    private fun showCantOpenLinkError() {
        context?.let { context ->
            Toast.makeText(
                context,
                getString(R.string.error_cant_open_url),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun fromHtml(html: String): Spanned {
        // Legacy mode parses tags such as `<b>` into spans.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)!!
    }
}
