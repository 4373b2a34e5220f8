/*
 * Builds a full-screen action sheet with up to five labelled buttons plus cancel. It is configured
 * through public fields that the caller must set before the view is created. `onCreateView` reads
 * `titles` and the has flags to label or hide each button, and reads the Enabled flags to enable
 * and colour them. Each tap is forwarded to `interactor`, then the dialog is dismissed. `show` and
 * `onStart` add the fragment without a state check and fill the window, in the same way as
 * `LearnMoreAboutDealBreakersDialogFragment`.
 */
package com.prilaren.dialogFragments

import android.content.SharedPreferences
import android.graphics.Color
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
import com.prilaren.databinding.DialogPromptsMoreOptionsBinding
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import javax.inject.Inject
import timber.log.Timber

class MoreOptionsDialogFragment: DialogFragment() {

    var binding: DialogPromptsMoreOptionsBinding? = null
    /**
     * Labels in button order: indices 0 to 3 feed the first through fourth buttons, and the alert
     * button always takes the last entry. If `titles` is never initialised, every button keeps its
     * layout text and visibility.
     */
    lateinit var titles: ArrayList<String>
    /**
     * Enabled flags only affect the third, fourth and alert buttons; the first and second are
     * always enabled.
     */
    var alertButtonEnabled = true
    var thirdButtonEnabled = true
    var fourthButtonEnabled = true
    /**
     * These visibility flags are applied only when `titles` is initialised. Each true flag needs a
     * matching index in `titles`, or the lookup throws.
     */
    var hasAlertButton: Boolean = true
    var hasFirstButton: Boolean = true
    var hasSecondButton: Boolean = true
    var hasThirdButton: Boolean = true
    var hasFourthButton: Boolean = false

    /**
     * If this is never set, taps on the five action buttons do nothing and the dialog stays open.
     */
    lateinit var interactor: MoreOptionsInteractor

    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Adds and commits with state loss. An IllegalStateException here is only logged through
     * Timber.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDefaultWindowInsets()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This must run before `pref` is read while colouring the alert button below.
        Injection.inject(this)

        binding = DialogPromptsMoreOptionsBinding.inflate(inflater, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // Example: with the defaults (fourth button hidden), the list [A, B, C, D] labels first A,
        // second B, third C and alert D. If `hasFourthButton` is also true, `titles[3]` and
        // `last()` are both D unless a fifth entry is added. An empty list with `hasFirstButton`
        // set throws NoSuchElementException.
        if (this::titles.isInitialized) {
            if (hasFirstButton) {
                binding?.firstButton?.text = titles.first()
                binding?.firstButton?.visibility = View.VISIBLE
            } else {
                binding?.firstButton?.visibility = View.GONE
            }

            if (hasSecondButton) {
                binding?.secondButton?.text = titles[1]
                binding?.secondButton?.visibility = View.VISIBLE
            } else {
                binding?.secondButton?.visibility = View.GONE
            }

            if (hasThirdButton) {
                binding?.thirdButton?.text = titles[2]
                binding?.thirdButton?.visibility = View.VISIBLE
            } else {
                binding?.thirdButton?.visibility = View.GONE
            }

            if (hasFourthButton) {
                binding?.fourthButton?.text = titles[3]
                binding?.fourthButton?.visibility = View.VISIBLE
            } else {
                binding?.fourthButton?.visibility = View.GONE
            }

            if (hasAlertButton) {
                binding?.alertButton?.text = titles.last()
                binding?.alertButton?.visibility = View.VISIBLE
            } else {
                binding?.alertButton?.visibility = View.GONE
            }
        }

        // Cancel and a tap on the root dismiss the dialog whether or not `interactor` is set.
        binding?.cancelButton?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.root?.setOnClickListener { dismissAllowingStateLoss() }
        // Each action calls the interactor first and then dismisses; both steps are skipped when
        // `interactor` is unset.
        binding?.firstButton?.setOnClickListener {
            if (this::interactor.isInitialized) {
                interactor.firstButton()
                dismissAllowingStateLoss()
            }
        }
        binding?.secondButton?.setOnClickListener {
            if (this::interactor.isInitialized) {
                interactor.secondButton()
                dismissAllowingStateLoss()
            }
        }
        binding?.thirdButton?.setOnClickListener {
            if (this::interactor.isInitialized) {
                interactor.thirdButton()
                dismissAllowingStateLoss()
            }
        }
        binding?.fourthButton?.setOnClickListener {
            if (this::interactor.isInitialized) {
                interactor.fourthButton()
                dismissAllowingStateLoss()
            }
        }

        // An enabled button gets the teal colour and a disabled one gets `light_gray`, so the text
        // colour tracks `isEnabled`. Colouring is skipped when the fragment has no context.
        binding?.run {
            thirdButton.isEnabled = thirdButtonEnabled
            context?.let {
                if (thirdButtonEnabled) {
                    thirdButton.setTextColor(ContextCompat.getColor(it, R.color.v3_darker_teal))
                } else {
                    thirdButton.setTextColor(ContextCompat.getColor(it, R.color.light_gray))
                }
            }

            fourthButton.isEnabled = fourthButtonEnabled
            context?.let {
                if (fourthButtonEnabled) {
                    fourthButton.setTextColor(ContextCompat.getColor(it, R.color.v3_darker_teal))
                } else {
                    fourthButton.setTextColor(ContextCompat.getColor(it, R.color.light_gray))
                }
            }

            alertButton.isEnabled = alertButtonEnabled
            // The enabled alert colour comes from the `is_ark` preference, which defaults to false
            // and therefore to pink.
            context?.let { context ->
                if (alertButtonEnabled) {
                    if (pref.getBoolean("is_ark", false)) {
                        alertButton.setTextColor(ContextCompat.getColor(context, R.color.ark_purple))
                    } else {
                        alertButton.setTextColor(ContextCompat.getColor(context, R.color.pink))
                    }
                } else {
                    alertButton.setTextColor(ContextCompat.getColor(context, R.color.light_gray))
                }
            }

            // The qualified `this` is needed because inside `run` the receiver is the binding.
            alertButton.setOnClickListener {
                if (this@MoreOptionsDialogFragment::interactor.isInitialized) {
                    interactor.alertButton()
                    dismissAllowingStateLoss()
                }
            }
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        fun newInstance(): MoreOptionsDialogFragment {
            return MoreOptionsDialogFragment()
        }
    }
}
