/*
 * Shows a full-screen dialog where the user writes a short comment, up to 150 characters, on one
 * item of another user's profile (a photo, a prompt or a bio trait) and sends it. The caller fills
 * the public fields before showing it, and Dagger injects the presenter and preferences in
 * onCreateView. The view only forwards text changes and send taps to the presenter. The presenter
 * answers with whole State snapshots through updateState, which redraws every widget on the UI
 * thread. Results leave through the interactor: a successful send, a reminder opened after the
 * preferences are written, or a plain dismissal.
 */
package com.prilaren.commentModal

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.prilaren.R
import com.prilaren.toMakeComment
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.databinding.DialogCommentModalBinding
import com.prilaren.dataobjects.BioMedia
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PhotoMedia
import com.prilaren.dataobjects.PromptMedia
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.ui.SimpleTextWatcher
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringFromDate
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.notesPaywall.PaywallConfigurationEnum

import dagger.android.support.AndroidSupportInjection

import java.util.Date

import javax.inject.Inject

import timber.log.Timber

class CommentModalDialogFragment : DialogFragment(), CommentModalPresenter.View {
    /**
     * Caller-set inputs with empty or default values; the presenter reads them back through
     * getPMUserId, isMale, firstName and media rather than touching the fields.
     */
    var potentialMatchUserId = ""
    var gender: Gender = Gender.MALE
    var firstNameString: String = ""
    var commentMedia: CommentModalMedia? = null
    /**
     * Not injected and possibly never set; every use checks isInitialized first, so without it the
     * dialog still works but reports nothing back.
     */
    lateinit var interactor: CommentModalInteractor
    /**
     * Chooses the boost layouts in onStart and is exposed to the presenter as commentModalState,
     * so it must be set before the fragment starts.
     */
    var state = CommentModalState.COMMENT
    /**
     * Only available after onCreateView runs the injector; touching these earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var pref: SharedPreferences
    @Inject lateinit var presenter: CommentModalPresenter
    var isReopening = false
    var isSWLM = false
    /**
     * Null before onCreateView and after onDestroy, which is why every widget access goes through
     * a safe call.
     */
    var binding: DialogCommentModalBinding? = null
    /**
     * onStart runs again every time the fragment becomes visible, so this flag keeps the automatic
     * send after a reminder to a single time.
     */
    private var hasSentFromReminder = false

    companion object {
        fun newInstance() = CommentModalDialogFragment()
    }

    /**
     * Commits with state loss allowed, so showing after the activity saved its state does not
     * throw; any IllegalStateException the transaction still raises is logged instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection has to come before setup, because the listeners registered there call the
        // presenter.
        AndroidSupportInjection.inject(this)
        binding = DialogCommentModalBinding.inflate(inflater, container, false)
        setup()
        return binding?.root
    }

    private fun setup() {
        setupClickListeners()
        setupLayout()
        setupEditTexts()
    }

    override fun onStart() {
        super.onStart()
        // Paired with presenter.onStop in onStop, so the presenter is started and stopped each
        // time the dialog becomes visible or hidden.
        presenter.onStart()
        // Both boost states place the card at a vertical bias of 0.45, slightly above centre,
        // where 0 is the top and 1 is the bottom; the focus listener overwrites this bias later.
        if (state == CommentModalState.BOOST) {
            binding?.containerView?.let {
                (it.layoutParams as ConstraintLayout.LayoutParams).verticalBias = 0.45f
                // Changing the bias only mutates the params object; assigning the params back to
                // the view is what makes it lay out again.
                it.layoutParams = binding?.containerView!!.layoutParams
            }
        }
        else if (state == CommentModalState.BOOST_FROM_REMINDER) {
            binding?.containerView?.let {
                (it.layoutParams as ConstraintLayout.LayoutParams).verticalBias = 0.45f
                it.layoutParams = binding?.containerView!!.layoutParams
            }
            // Coming back from the reminder sends the comment right away, once
            if (!hasSentFromReminder) {
                hasSentFromReminder = true
                // performClick runs the same listener as a user tap: it hides the keyboard and
                // asks the presenter to validate and send.
                binding?.sendButton?.performClick()
            }
        }

        dialog?.run {
            // A full-size window with a transparent background makes the root view cover the
            // screen, so taps beside the card reach the root's dismiss listener.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window shrinks when the keyboard opens, so the card stays visible above it.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            window?.setDefaultWindowInsets()
        }
    }

    override fun onAttach(context: Context) {
            super.onAttach(context)
            // The dialog may not exist yet at attach time, in which case this call does nothing;
            // onStart sets the same mode again.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Later callbacks, such as an updateState already queued on the UI thread, then find no
        // binding and change nothing.
        binding = null
    }

    private fun setupClickListeners() {
        // Tapping outside the container dismisses; taps on the container itself are swallowed
        binding?.root?.setOnClickListener { close(true) }
        // The empty listener consumes clicks on the card so they do not reach the root and close
        // the dialog.
        binding?.containerView?.setOnClickListener {}
        binding?.cancelButton?.setOnClickListener { close(true) }
        binding?.sendButton?.setOnClickListener {
            hideKeyboard(this)
            // Nothing is sent here directly; the presenter decides, and the outcome comes back as
            // updateState, handleSendCommentSuccess or openReminder.
            presenter.validateMakeComment()
        }
        binding?.boostCancelBtn?.setOnClickListener { close(true) }
    }

    private fun setupLayout() {
        // A hard cap of 150 characters; the remaining-count label shows whatever number the
        // presenter puts in State.
        binding?.commentEditText?.filters = arrayOf(InputFilter.LengthFilter(150))
    }

    private fun setupEditTexts() {

        binding?.commentEditText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(newText: String) {
                // The warning is cleared only once there is text, but every change, including back
                // to empty, reaches the presenter.
                if (newText.isNotEmpty()) {
                    presenter.turnOffNoteWarning()
                }
                presenter.onCommentChanged(newText)
            }
        })

        binding?.commentEditText?.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding?.containerView?.let {
                        (it.layoutParams as ConstraintLayout.LayoutParams).verticalBias = 0.0f
                        it.layoutParams = binding?.containerView!!.layoutParams
                    }
                } else {
                    binding?.containerView?.let {
                        (it.layoutParams as ConstraintLayout.LayoutParams).verticalBias = 0.2f
                        it.layoutParams = binding?.containerView!!.layoutParams
                    }
                }
                binding?.containerView?.requestLayout()
            }
    }

    /**
     * User dismissals pass true and log "modal_dismiss" to Firebase, while openReminder passes
     * false. The interactor is told about the close before dismiss runs.
     */
    private fun close(shouldTrack: Boolean) {
        if (shouldTrack) {
            Analytics.track("modal_dismiss", AnalyticsTrackerSelector.FIREBASE)
        }
        if (::interactor.isInitialized) {
            interactor.alertAboutUserFragmentThatSendNoteHasClosed()
        }
        try {
            // dismiss can throw IllegalStateException after the host has saved its state; the
            // exception is logged and the dialog may stay.
            dismiss()
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    /**
     * The alert is dropped silently when there is no context or activity, or when the activity is
     * finishing or not running.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        context?.let { context ->
            val builder = getAlertDialogBuilder(context, dialog)
            activity?.let {
                if (!it.isFinishing && it.isRunning()) {
                    builder.showAlertDialogWithDefaultInsets()
                }
            }
        }
    }

    /**
     * Each call reapplies every widget property from the snapshot, so the presenter must send a
     * complete State each time. If the activity is gone, the whole update is skipped.
     */
    override fun updateState(state: CommentModalPresenter.State) {
        activity?.runOnUiThread {
            binding?.loader?.setVisibility(state.loaderVisibility)
            // Only AlertDialog values are shown; any other dialog value in State is ignored.
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog as AlertDialog)
            }
            binding?.commentCharactersRemaining?.setVisibility(state.commentCharactersRemainingVisibility)
            // The template turns the number into text; passing an Int to setText would be read as
            // a string resource id.
            binding?.commentCharactersRemaining?.setText("${state.commentCharactersRemaining}")
            context?.let { binding?.commentCharactersRemaining?.setTextColor(ContextCompat.getColor(it, state.commentCharactersRemainingTextColor)) }

            context?.let {
                binding?.sendButton?.setBackground(
                    ContextCompat.getDrawable(it, state.sendButtonBackground)
                )
            }

            binding?.sendButton?.setText(state.sendButtonText)

            binding?.sendButton?.setEnabled(state.sendButtonEnabled)
            binding?.politicalAlignmentInclude?.root?.setVisibility(state.politicalAlignmentVisibility)
            binding?.likedTraitContainer?.setVisibility(state.likedTraitVisibility)
            binding?.photo?.setVisibility(state.photoVisibility)
            binding?.likedPromptGroup?.setVisibility(state.promptVisibility)

            state.media?.let {
                // Each media type fills a different part of the card; which parts are visible was
                // already decided by the State flags above.
                when (it) {
                    is BioMedia -> {
                        when (it.fieldName) {
                            "political_alignment" -> binding?.politicalAlignmentInclude?.slider?.setProgress(it.labelText.toInt())
                            else -> {
                                context?.let { context ->
                                    if (it.iconId == R.drawable.ward_hop) {
                                        binding?.traitIcon?.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                context,
                                                it.iconId
                                            )
                                        )
                                    } else {
                                        binding?.traitIcon?.setImageDrawable(
                                            AppCompatResources.getDrawable(
                                                context,
                                                it.iconId
                                            )
                                        )
                                    }
                                }

                                // A fieldName not listed here leaves traitTitle with its previous
                                // text, while the description below is always updated.
                                when (it.fieldName) {
                                    "smoking" -> binding?.traitTitle?.setText(getString(R.string.header_title_smoking))
                                    "marital_history" -> binding?.traitTitle?.setText(getString(R.string.traits_marital_history))
                                    "mission_location" -> binding?.traitTitle?.setText(getString(R.string.mission))
                                    "denomination" -> binding?.traitTitle?.setText(getString(R.string.header_title_denomination))
                                    "has_children" -> binding?.traitTitle?.setText(getString(R.string.traits_children))
                                    "alcohol" -> binding?.traitTitle?.setText(getString(R.string.header_title_alcohol))
                                    "school" -> binding?.traitTitle?.setText(getString(R.string.traits_education))
                                    "has_active_recommend" -> binding?.traitTitle?.setText(getString(R.string.traits_temple_recommend))
                                    "hometown" -> binding?.traitTitle?.setText(getString(R.string.traits_hometown))
                                    "pet_opinion" -> binding?.traitTitle?.setText(getString(R.string.traits_pets))
                                    "work" -> binding?.traitTitle?.setText(getString(R.string.traits_work))
                                    "languages_spoken" -> binding?.traitTitle?.setText(getString(R.string.traits_languages))
                                    "political_alignment" -> binding?.traitTitle?.setText(getString(R.string.traits_politics))
                                    "fitness_level" -> binding?.traitTitle?.setText(getString(R.string.traits_fitness))
                                    "dating_distance" -> binding?.traitTitle?.setText(getString(R.string.traits_distance))
                                    "wants_children" -> binding?.traitTitle?.setText(getString(R.string.traits_future_children))
                                    "church_activity" -> binding?.traitTitle?.setText(getString(R.string.traits_church_attendance))
                                    "relationship_goals" -> binding?.traitTitle?.setText(getString(R.string.traits_relationship_goals))
                                }
                                binding?.traitDesc?.setText(it.labelText)
                            }
                        }
                    }
                    is PhotoMedia -> {
                        // Glide is bound to this fragment's lifecycle. The arguments round the
                        // top-left and top-right corners by 20 pixels and leave the bottom square.
                        binding?.photo?.let { imageView ->
                            Glide.with(this).load(it.url)
                                .transform(GranularRoundedCorners(20f, 20f, 0f, 0f))
                                .into(imageView)
                        }
                    }
                    is PromptMedia -> {
                        // A prompt without a photo shows its question and answer as text; a prompt
                        // with a photo shows only the image, in the same photo view.
                        if (it.photoUrl == null) {
                            binding?.promptAnswer?.setText(it.answer)
                            context?.let { context ->
                                val stringId = getStringId(context, it.questionKey)
                                if (stringId != 0) {
                                    binding?.promptTitle?.setText(context.getString(stringId))
                                } else {
                                    binding?.promptTitle?.setText(it.question)
                                }
                            }
                        } else {
                            binding?.photo?.let { imageView ->
                                Glide.with(this).load(it.photoUrl)
                                    .transform(GranularRoundedCorners(20f, 20f, 0f, 0f))
                                    .into(imageView)
                            }
                        }
                    }
                }
            }

            context?.let { context ->
                binding?.commentEditText?.setBackground(
                    ContextCompat.getDrawable(context, state.commentBackgroundId)
                )
                binding?.commentEditText?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        state.commentLabelTextColor
                    )
                )
                binding?.commentEditText?.setHintTextColor(
                    ContextCompat.getColor(
                        context,
                        state.commentLabelHintColor
                    )
                )
            }
            binding?.commentEditText?.setHint(state.commentHint)
            binding?.commentEditText?.setVisibility(state.commentEditTextVisibility)

            ((binding?.photo?.layoutParams) as? (ConstraintLayout.LayoutParams))?.matchConstraintPercentHeight =
                state.photoHeightPercent
            // Assigning the params back applies the new percent height from State.
            binding?.photo?.layoutParams = binding?.photo?.layoutParams

            binding?.tipGroup?.setVisibility(state.tipVisibility)
            binding?.tip?.setText(state.tipText)

            binding?.boostLayout?.setVisibility(state.boostLayoutVisibility)
            binding?.boostCount?.setText(state.boostCountString)

            // A single digit fits in a circle; longer counts use a stretched bubble
            context?.let { context ->
                if (state.boostCountString.length == 1) {
                    binding?.boostCount?.setBackground(
                        ContextCompat.getDrawable(context, R.drawable.circle_teal_white_border)
                    );
                    ((binding?.boostCount?.layoutParams) as? (ConstraintLayout.LayoutParams))?.dimensionRatio =
                        "W,1:1"
                    // Assigning the params back applies the new ratio.
                    binding?.boostCount?.layoutParams = binding?.boostCount?.layoutParams
                } else {
                    ((binding?.boostCount?.layoutParams) as? (ConstraintLayout.LayoutParams))?.dimensionRatio =
                        ""
                    binding?.boostCount?.layoutParams = binding?.boostCount?.layoutParams
                    binding?.boostCount?.setBackground(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bubble_teal_white_border
                        )
                    )
                }
            }

            // The container's visibility is set after all its contents have been filled.
            binding?.containerView?.setVisibility(state.containerVisibility)
        }
    }

    override val firstName: String get() = firstNameString

    override val commentModalState: CommentModalState get() = state

    override fun getIsSWLM(): Boolean {
        return isSWLM
    }

    /**
     * Saves which reminder was shown last and when, under the two preference keys, and passes the
     * current draft through presenter.state.toMakeComment. It then closes without logging a
     * dismissal.
     */
    override fun openReminder(type: PaywallConfigurationEnum, count: String) {
        activity?.let {
            hideKeyboard(it)
        }
        val editor: SharedPreferences.Editor = pref.edit()
        // Any type other than NOTES is stored as "boost".
        if (type == PaywallConfigurationEnum.NOTES) {
            editor.putString("last_note_boost_reminder", "note")
        } else {
            editor.putString("last_note_boost_reminder", "boost")
        }
        editor.putString("last_reminder_date", getStringFromDate(Date()))
        // apply writes the preferences in the background, so the values may not yet be on disk
        // when the interactor runs.
        editor.apply()
        if (::interactor.isInitialized) {
            interactor.openReminder(type, count,commentMedia,presenter.state.toMakeComment())
        }
        close(false)
    }

    /**
     * The interactor is told about the close first and then asked to like the profile with the
     * sent comment. The dialog is dismissed only inside the isInitialized check.
     */
    override fun handleSendCommentSuccess(comment: Comment, wasNoteOrBoost: Boolean) {
        if (::interactor.isInitialized) {
            interactor.alertAboutUserFragmentThatSendNoteHasClosed()
            interactor.likeAfterSendingComment(comment, wasNoteOrBoost, potentialMatchUserId)
            dismiss()
        }
    }

    override fun isMale(): Boolean {
        // Any gender other than MALE makes this false.
        return this.gender == Gender.MALE
    }

    override val media: CommentModalMedia? get() = commentMedia

    override fun getPMUserId(): String {
        Timber.e("makeComment getPMUserId $potentialMatchUserId")
        return potentialMatchUserId
    }
}
