/*
 * Shows a full-screen confirmation dialog whose icon, texts and confirm action depend on `type`
 * (logout, pause, resurrect or complete profile). Callers set `type`, the `isPremium` and
 * `resurrect100` flags, and the matching interactor or `onClick` before the view is created,
 * because onCreateView reads them once to fill the layout. The confirm listener reads `type` again
 * at click time, runs that case's handler if it was provided, and then dismisses. Cancel, close
 * and taps outside the card dismiss without any action. The binding exists from onCreateView until
 * onDestroy.
 */
package com.prilaren.dialogFragments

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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.R
import com.prilaren.databinding.DialogConfirmActionBinding
import androidx.core.content.ContextCompat

class ConfirmActionDialogFragment : DialogFragment() {

    /**
     * Null before onCreateView and after onDestroy, which is why every view access goes through
     * safe calls.
     */
    var binding: DialogConfirmActionBinding? = null

    enum class ConfirmTypes {
        LOGOUT, PAUSE, RESURRECT, COMPLETE_PROFILE
    }

    /**
     * Left at PAUSE unless the caller changes it; it picks both the displayed texts and the action
     * run on confirm.
     */
    var type = ConfirmTypes.PAUSE
    /**
     * The interactors are optional: confirm checks isInitialized, so an unassigned one makes the
     * confirm button only dismiss.
     */
    lateinit var pauseInteractor: ConfirmPauseAccountInteractor
    lateinit var logoutInteractor: ConfirmLogoutInteractor
    lateinit var resurrectInteractor: ConfirmResurrectInteractor
    /**
     * Read only for COMPLETE_PROFILE; if it is null, confirm just dismisses.
     */
    var onClick: (() -> Unit)? = null
    /**
     * Affects only the PAUSE description: true shows pause_account_description, false shows
     * pause_modal_description.
     */
    var isPremium = false
    /**
     * For RESURRECT it picks the partial-reset description and is forwarded unchanged to
     * onResurrect.
     */
    var resurrect100 = false

    companion object{
        fun newInstance() = ConfirmActionDialogFragment()
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host saved its state
     * does not throw for state loss; any IllegalStateException from the transaction is recorded in
     * Crashlytics and the dialog is not shown.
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
        // A full-screen window with a transparent background lets the layout's root cover the
        // whole screen, which the root tap-to-dismiss relies on.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT));
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogConfirmActionBinding.inflate(inflater, container, false)
        // requestFeature only works before the dialog's content is set, and onCreateView runs
        // before the view is attached.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding?.cancelBtn?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding?.close?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The root spans the screen, so a tap anywhere outside the card dismisses; the empty
        // listener below consumes taps on the card so they never reach the root.
        binding?.root?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding?.containerView?.setOnClickListener {}

        // The action runs first and the dialog is dismissed afterwards, whether or not a handler
        // was present.
        binding?.confirmButton?.setOnClickListener {
            when (type) {
                ConfirmTypes.PAUSE -> if (::pauseInteractor.isInitialized) pauseInteractor.onPauseAccount()
                ConfirmTypes.LOGOUT -> if (::logoutInteractor.isInitialized) logoutInteractor.logout()

                ConfirmTypes.RESURRECT -> if (::resurrectInteractor.isInitialized) {
                    resurrectInteractor.onResurrect(resurrect100)
                }
                ConfirmTypes.COMPLETE_PROFILE -> onClick?.invoke()
            }
            dismissAllowingStateLoss()
        }

        // With no context (fragment detached) the texts and icons stay as the layout defines them.
        context?.let {
            when (type) {
                ConfirmTypes.PAUSE -> {
                    binding?.icon?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_large_white_pause))
                    binding?.title?.text = getString(R.string.pause_modal_title)
                    // For example, with type PAUSE and isPremium true, desc shows
                    // pause_account_description.
                    if (isPremium) {
                        binding?.desc?.text = getString(R.string.pause_account_description)
                    } else {
                        binding?.desc?.text = getString(R.string.pause_modal_description)
                    }
                    binding?.confirmButton?.text = getString(R.string.delete_break_pause)
                }
                ConfirmTypes.LOGOUT -> {
                    binding?.icon?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_large_logout_white))
                    binding?.title?.text = getString(R.string.log_out_title)
                    binding?.desc?.text = getString(R.string.log_out_description)
                    binding?.confirmButton?.text = getString(R.string.log_out_log_out_button)
                }
                ConfirmTypes.RESURRECT -> {
                    binding?.icon?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_resurrect))
                    binding?.title?.text = getString(R.string.general_reset_your_swipes)
                    if (resurrect100) {
                        binding?.desc?.text = getString(R.string.reset_modal_description_partial)
                    } else {
                        binding?.desc?.text = getString(R.string.reset_modal_description)
                    }

                    binding?.confirmButton?.text = getString(R.string.reset_swipes_reset_button)
                }
                ConfirmTypes.COMPLETE_PROFILE -> {
                    // This case also recolors the circle and button and hides cancel; close and
                    // outside taps still dismiss.
                    binding?.pinkCircle?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.grey_f0f0f0_circle))
                    binding?.icon?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_pink_flag_large))
                    binding?.cancelBtn?.visibility = View.GONE
                    binding?.confirmButton?.setText(getString(R.string.general_complete_profile))
                    binding?.confirmButton?.background =
                        ContextCompat.getDrawable(it, R.drawable.blue_38abff_button)
                    binding?.title?.text = getString(R.string.profile_incomplete_warning_modal_title)
                    binding?.desc?.text = getString(R.string.profile_incomplete_warning_modal_desc)
                }
            }
        }
        return binding?.root
    }

    /**
     * Clearing the binding keeps its views from being held after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
