/*
 * Shows one onboarding or profile-editing question as a slider, plus a public-profile switch and a
 * prefer-not-to-say checkbox. The host activity, captured in onAttach, decides the mode:
 * OnboardingInteractor drives the title, icon and forward arrow, while DataCollectionInteractor
 * hides this screen's own buttons and takes over back navigation. The presenter owns the values
 * and pushes them back through updateState, and the fragment forwards user edits to it. Leaving
 * the screen goes through onForward: edited values go to presenter.doSave, and unedited ones go to
 * onContinue, which advances onboarding or reports the data and closes the collector.
 */
package com.prilaren.newOnboardingV2.slider

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.databinding.FragmentOnboardingSliderBinding
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionInteractor
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.nav.OnboardingInteractor
import com.prilaren.onLastScreenViewed
import com.prilaren.setRequired
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as the presenter's View, so the presenter can call any override below, possibly off the
 * main thread, which is why UI updates are wrapped in runOnUiThread.
 */
class OnboardingSliderFragment @Inject constructor() : Fragment(), OnboardingSliderPresenter.View {
    lateinit var binding: FragmentOnboardingSliderBinding
    /**
     * Holds the last dialog instance actually displayed, compared by identity in showAlertDialog.
     */
    private var shownDialog: AlertDialog? = null

    @Inject
    lateinit var presenter: OnboardingSliderPresenter

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    @Inject
    lateinit var premiumHandler: PremiumHandler
    /**
     * Read from navigation arguments in setup; while it is null, no layout labels, header assets
     * or button rules are applied.
     */
    private var screen: ProfileScreen? = null

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler
    /**
     * Filled later by the simpleUserHandler callback, so getSupportModal checks isInitialized
     * before using it.
     */
    lateinit var user: SimpleUser

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection must happen before setup, because setup immediately uses presenter,
        // simpleUserHandler and premiumHandler.
        AndroidSupportInjection.inject(this)

        binding =
            FragmentOnboardingSliderBinding.inflate(
                inflater, container,
                false
            )
        // Runs after onAttach, so the host-type checks inside setup already see whichever
        // interactor was assigned.
        setup()
        return binding.root
    }

    private fun setup() {
        binding.sliderInclude.slider.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Setting progress in updateState also triggers this callback; the fromUser guard
                // keeps those programmatic changes from being sent back to the presenter.
                if (fromUser) {
                    Timber.d("progress : $progress")

                    // Seek bar progress starts at 0 while presenter values start at 1, so progress
                    // 0 is sent as 1 and progress 4 as 5.
                    presenter.onSliderChanged(progress + 1)
                    // Moving the slider forces the switch on; if updateState has already attached
                    // its listener, this also reports true to
                    // presenter.onPublicProfileSwitchChanged.
                    if (!binding.publicProfileSwitchInclude.switchWidget.isChecked) {
                        binding.publicProfileSwitchInclude.switchWidget.isChecked = true
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })


        arguments?.let {
            screen = OnboardingSliderFragmentArgs.fromBundle(it).screen
            screen?.let { screen ->
                disableContinueButton()

                presenter.screen = screen
                presenter.user
                setupLayout()
            }
        }
        // Only one of the two hosts can be set; if the activity implements neither, no header is
        // configured and no back handler is installed.
        if (this::containingActivity.isInitialized) {
            screen?.let { screen ->
                screen.headerTitleId?.let { headerTitleId ->
                    containingActivity.setTitle(resources.getString(headerTitleId.toInt()))
                }
                screen.headerIconId?.let { headerIconId ->
                    containingActivity.setIcon(headerIconId.toInt())
                }
            }
            containingActivity.showHideForwardCount(false)
        } else if (this::dataCollectionInteractor.isInitialized) {
            // In the data-collection host, back press takes the same save-or-continue decision as
            // onForward.
            dataCollectionInteractor.onDataCollectionBackPressedAlternative = {
                if (presenter.valueWasEdited) {
                    onSave()
                } else {
                    onContinue()
                }
            }
            screen?.let { screen ->
                screen.headerTitleId?.let { headerTitleId ->
                    dataCollectionInteractor.setTitleAsset(headerTitleId.toInt())
                }
                screen.headerIcon30Id?.let { headerIcon30Id ->
                    dataCollectionInteractor.setIconAsset(headerIcon30Id.toInt())
                }
            }
        }

        setupClickListeners()

        // Loaded asynchronously; a support dialog requested before this returns falls back to an
        // empty user.
        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }
        premiumHandler.getPremium()
    }

    private fun onSave() {
        presenter.doSave()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()

        // The data collector exits through its back handler, so the continue and skip buttons are
        // hidden and the required label gets a fixed 24dp start margin.
        if (this::dataCollectionInteractor.isInitialized) {
            binding.continueButton.visibility = View.GONE
            binding.skipButton.visibility = View.GONE

            context?.let {
                val requiredLabelParams = binding.titleContainer.requiredLabel.layoutParams as ConstraintLayout.LayoutParams
                requiredLabelParams.setMargins(dpToPx(24, it), 0, 0, 0)
                binding.titleContainer.requiredLabel.layoutParams = requiredLabelParams
            }
        }


    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
    }

    /**
     * Set only by onAttach; isInitialized checks on this field are how the code tells onboarding
     * mode apart.
     */
    lateinit var containingActivity: OnboardingInteractor

    lateinit var dataCollectionInteractor: DataCollectionInteractor
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If a context implements both interfaces, the onboarding branch wins.
        if (context is OnboardingInteractor) {
            containingActivity = context
        } else if (context is DataCollectionInteractor) {
            dataCollectionInteractor = context
        }
    }

    private fun setupClickListeners() {
        binding.continueButton.setOnClickListener {
            onForward()
        }

        binding.skipButton.setOnClickListener {
            onContinue()
        }
    }

    /**
     * shownDialog is only recorded once the dialog is really displayed, so a dialog skipped while
     * the activity was not running can still be shown on a later state update.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        // A dialog already shown is not shown again by later state updates.
        if (dialog === shownDialog) return
        context?.let {
            val alert = getAlertDialogBuilder(it, dialog)
            if (activity == null || activity?.isFinishing == true) return
            if (activity!!.isRunning()) {
                shownDialog = dialog
                alert.showAlertDialogWithDefaultInsets()
            }
        }
    }

    private fun setupLayout() {
        screen?.let {
            setRequired(it, binding.titleContainer.requiredLabel)
            val onboardingOptions = it.onboardingOptions
            // The options are read as exactly two string resource ids, for the low and high ends;
            // any other count leaves the layout's own label text.
            if (onboardingOptions != null && onboardingOptions.size == 2) {
                binding.sliderInclude.sliderLowLabel.text =
                    getString((onboardingOptions[0] as Number).toInt())
                binding.sliderInclude.sliderHighLabel.text =
                    getString((onboardingOptions[1] as Number).toInt())
            }

            binding.publicProfileSwitchInclude.fieldSubtitle.visibility = View.GONE
            binding.publicProfileSwitchInclude.fieldLabel.text =
                getString(R.string.traits_show_on_public_profile)

            it.titleId?.let { titleId ->
                binding.titleContainer.titleLabel.text = getString(titleId.toInt())
            }
        }

    }

    fun onForward() {
        if (presenter.valueWasEdited) onSave() else
            onContinue()
    }

    /**
     * Called by the presenter, possibly repeatedly with unchanged fields; the UI thread hop makes
     * view access legal from any caller.
     */
    override fun updateState(state: OnboardingSliderPresenter.State) {
        activity?.runOnUiThread {
            binding.loader.visibility = state.loaderVisibility
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }
            // Reverses the offset used in the slider listener: state value 3 becomes progress 2.
            // fromUser is false here, so no presenter call results.
            binding.sliderInclude.slider.progress = state.value - 1

            // The initial value is applied only once. The presenter flag is cleared first so later
            // states don't overwrite the user's toggling, and the listener is attached after the
            // value is set so the initial value isn't reported back.
            if (state.shouldSetPublicProfileSwitchInitialValue) {
                presenter.turnOffSetInitialValuePublicProfileSwitch()
                binding.publicProfileSwitchInclude.switchWidget.isChecked =
                    state.publicProfileSwitchOn
                binding.publicProfileSwitchInclude.switchWidget.isActivated =
                    state.publicProfileSwitchOn
                binding.publicProfileSwitchInclude.switchWidget.setOnCheckedChangeListener { _, isChecked ->
                    presenter.onPublicProfileSwitchChanged(isChecked)
                }
            }

            // Follows the same one-shot pattern as the switch block above.
            if (state.shouldSetPreferNotToSayInitialValue) {
                presenter.turnOffSetInitialValuePreferNotToSay()
                binding.preferNotToSayCheckBox.isChecked = state.preferNotToSay
                binding.preferNotToSayCheckBox.isActivated = state.preferNotToSay
                binding.preferNotToSayCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    binding.preferNotToSayCheckBox.isActivated = isChecked
                    presenter.onPreferNotToSayChanged(isChecked)
                    // Checking the box turns the switch off, disables it and dims it; unchecking
                    // turns it back on and re-enables it. Each change also fires the switch
                    // listener if it is attached.
                    binding.publicProfileSwitchInclude.switchWidget.isChecked = !isChecked
                    if (binding.publicProfileSwitchInclude.switchWidget.isChecked) {
                        binding.publicProfileSwitchInclude.switchWidget.isEnabled =
                            true
                        binding.publicProfileSwitchInclude.switchWidget.alpha = 1f
                        binding.publicProfileSwitchInclude.fieldLabel.alpha = 1f
                    } else {
                        binding.publicProfileSwitchInclude.switchWidget.isEnabled =
                            false
                        binding.publicProfileSwitchInclude.switchWidget.alpha = 0.75f
                        binding.publicProfileSwitchInclude.fieldLabel.alpha =
                            0.5f
                    }
                }
            }

        }
    }

    /**
     * Enabling continue also disables skip, and in onboarding mode it routes the host's forward
     * arrow to onForward so an edited value is saved.
     */
    override fun enableContinueButton() {
        activity?.let { activity ->
            activity.runOnUiThread {
                binding.continueButton.isEnabled = true
                binding.continueButton.alpha = 1f

                binding.skipButton.isEnabled = false
                binding.skipButton.setTextColor(
                    ContextCompat.getColor(activity, R.color.textDisabled)
                )
                if (this::containingActivity.isInitialized) {
                    containingActivity.setOnForwardCompletionHandler { onForward() }
                    containingActivity.enableForward()
                }
            }
        }
    }

    /**
     * A required screen disables the host's forward arrow and hides skip, with INVISIBLE keeping
     * its space. An optional screen enables skip and lets the forward arrow act as skip through
     * onContinue.
     */
    override fun disableContinueButton() {
        activity?.let { activity ->
            activity.runOnUiThread {
                binding.continueButton.isEnabled = false
                binding.continueButton.alpha = 0.5f

                screen?.let { screen ->
                    if (screen.required) {
                        if (this::containingActivity.isInitialized) {
                            containingActivity.disableForward()
                            containingActivity.setOnForwardCompletionHandler { onForward() }
                        }
                        binding.skipButton.visibility = View.INVISIBLE
                    } else {
                        binding.skipButton.isEnabled = true
                        binding.skipButton.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.primary_color
                            )
                        )
                        if (this::containingActivity.isInitialized) {
                            containingActivity.enableForward()
                            containingActivity.setOnForwardCompletionHandler { onContinue() }
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when hosted by an OnboardingInteractor.
     */
    override val isOnboarding: Boolean
        get() = (this::containingActivity.isInitialized)

    /**
     * In onboarding mode, the last screen marks completion through presenter.pref and ends the
     * flow, while other screens just advance. In data-collection mode, the current value,
     * preferNotToSay and visibility go back to the host when presenter.shouldPropagateBack is set,
     * with all the other slots null.
     */
    override fun onContinue() {
        if (this::containingActivity.isInitialized) {
            if (screen?.isLastScreen == true) {
                onLastScreenViewed(presenter.pref)
                containingActivity.onNewUserFlowFinish()
            } else {
                containingActivity.onContinue()
            }
        } else {
            screen?.let {
                if (presenter.shouldPropagateBack) {
                    dataCollectionInteractor.onDataChanged(
                        it.dataType,
                        presenter.user.value?.value,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        presenter.user.value?.preferNotToSay,
                        presenter.user.value?.isVisible
                    )
                }
            }
            // The collector closes whether or not data was propagated.
            dataCollectionInteractor.closePersonalInfoDataCollector()
        }
    }

    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        // When detached, no dialog can be built; the error details are only logged and null is
        // returned.
        return if (context != null) {
            getSupportDialog(
                SupportRequest(
                    context = context!!,
                    melviNiaHandler = melviNiaHandler,
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    user = if (this::user.isInitialized) user else getEmptySimpleUser(),
                    isPremium = premiumHandler.isPremium(),
                    fragManager = childFragmentManager,
                    dismissCallback = dismissCallback,
                    messageId = messageId,
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            )
        } else {
            Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
            null
        }
    }
}
