/*
 * Height step of the onboarding and profile-editing flows: a wheel picker shows heights, and each
 * selection is passed to the presenter as separate feet and inches. The fragment can sit in one of
 * two hosts, an OnboardingInteractor or a DataCollectionInteractor, and onAttach sets up the save
 * and back hooks for whichever one it gets. The presenter drives the screen through the View
 * callbacks. updateState positions the wheel once, toggles the loader and shows dialogs, and
 * onContinue either moves onboarding forward or reports the edited height before closing the
 * collector. Injection in onCreateView must come before setup, because setup already uses the
 * presenter and handlers.
 */
package com.prilaren.newOnboardingV2.height

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.facebook.FacebookSdk
import com.prilaren.R
import com.prilaren.databinding.FragmentHeightBinding
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionInteractor
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.nav.OnboardingInteractor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Every host-specific action is guarded by isInitialized, so a host that is neither interface
 * leaves both references unset and those actions do nothing.
 */
class HeightFragment : Fragment(), HeightPresenter.View {

    /**
     * Wheel position to restore. It stays 0 until updateState first sets it, and the
     * wheelPickerButton listener reads it when clicked.
     */
    private var currentIndex = 0
    lateinit var binding: FragmentHeightBinding
    /**
     * Last dialog actually displayed, compared by identity so that repeated states carrying the
     * same dialog object do not stack copies.
     */
    private var shownDialog: AlertDialog? = null
    /**
     * Set only when the host is an OnboardingInteractor; in the other host it stays uninitialized.
     */
    lateinit var containingActivity: OnboardingInteractor
    lateinit var dataCollectionInteractor: DataCollectionInteractor

    @Inject
    lateinit var presenter: HeightPresenter

    @Inject
    lateinit var premiumHandler: PremiumHandler

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    /**
     * Filled asynchronously by the getUser callback in setup; until then getSupportModal uses an
     * empty user instead.
     */
    lateinit var user: SimpleUser

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection has to run first, since setup below reads presenter, simpleUserHandler and
        // premiumHandler.
        AndroidSupportInjection.inject(this)
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentHeightBinding.inflate(inflater, container, false)
        setup()
        return binding.root
    }

    private fun setup() {
        // INVISIBLE hides the skip button but keeps its layout space, unlike GONE.
        binding.skipButton.visibility = View.INVISIBLE
        binding.titleContainer.titleLabel.text = getString(R.string.height_question)
        binding.titleContainer.requiredLabel.text = getString(R.string.general_required)
        // Wheel Picker Set Up
        binding.wheelPicker.data = presenter.getWheelList()
        binding.wheelPicker.typeface = Typeface.createFromAsset(FacebookSdk.getApplicationContext().assets, "lato_regular.ttf")
        // Map the selected wheel entry to feet and inches
        binding.wheelPicker.setOnItemSelectedListener { picker, data, position ->
            when (data as String) {
                getString(R.string.three_foot_zero_inches) -> presenter.onHeightChanged(3, 0)
                getString(R.string.three_foot_one_inches) -> presenter.onHeightChanged(3, 1)
                getString(R.string.three_foot_two_inches) -> presenter.onHeightChanged(3, 2)
                getString(R.string.three_foot_three_inches) -> presenter.onHeightChanged(3, 3)
                getString(R.string.three_foot_four_inches) -> presenter.onHeightChanged(3, 4)
                getString(R.string.three_foot_five_inches) -> presenter.onHeightChanged(3, 5)
                getString(R.string.three_foot_six_inches) -> presenter.onHeightChanged(3, 6)
                getString(R.string.three_foot_seven_inches) -> presenter.onHeightChanged(3, 7)
                getString(R.string.three_foot_eight_inches) -> presenter.onHeightChanged(3, 8)
                getString(R.string.three_foot_nine_inches) -> presenter.onHeightChanged(3, 9)
                getString(R.string.three_foot_ten_inches) -> presenter.onHeightChanged(3, 10)
                getString(R.string.three_foot_eleven_inches) -> presenter.onHeightChanged(3, 11)
                getString(R.string.four_foot_zero_inches) -> presenter.onHeightChanged(4, 0)
                getString(R.string.four_foot_one_inches) -> presenter.onHeightChanged(4, 1)
                getString(R.string.four_foot_two_inches) -> presenter.onHeightChanged(4, 2)
                getString(R.string.four_foot_three_inches) -> presenter.onHeightChanged(4, 3)
                getString(R.string.four_foot_four_inches) -> presenter.onHeightChanged(4, 4)
                getString(R.string.four_foot_five_inches) -> presenter.onHeightChanged(4, 5)
                getString(R.string.four_foot_six_inches) -> presenter.onHeightChanged(4, 6)
                getString(R.string.four_foot_seven_inches) -> presenter.onHeightChanged(4, 7)
                getString(R.string.four_foot_eight_inches) -> presenter.onHeightChanged(4, 8)
                getString(R.string.four_foot_nine_inches) -> presenter.onHeightChanged(4, 9)
                getString(R.string.four_foot_ten_inches) -> presenter.onHeightChanged(4, 10)
                getString(R.string.four_foot_eleven_inches) -> presenter.onHeightChanged(4, 11)
                getString(R.string.five_foot_zero_inches) -> presenter.onHeightChanged(5, 0)
                getString(R.string.five_foot_one_inches) -> presenter.onHeightChanged(5, 1)
                getString(R.string.five_foot_two_inches) -> presenter.onHeightChanged(5, 2)
                getString(R.string.five_foot_three_inches) -> presenter.onHeightChanged(5, 3)
                getString(R.string.five_foot_four_inches) -> presenter.onHeightChanged(5, 4)
                getString(R.string.five_foot_five_inches) -> presenter.onHeightChanged(5, 5)
                getString(R.string.five_foot_six_inches) -> presenter.onHeightChanged(5, 6)
                getString(R.string.five_foot_seven_inches) -> presenter.onHeightChanged(5, 7)
                getString(R.string.five_foot_eight_inches) -> presenter.onHeightChanged(5, 8)
                getString(R.string.five_foot_nine_inches) -> presenter.onHeightChanged(5, 9)
                getString(R.string.five_foot_ten_inches) -> presenter.onHeightChanged(5, 10)
                getString(R.string.five_foot_eleven_inches) -> presenter.onHeightChanged(5, 11)
                getString(R.string.six_foot_zero_inches) -> presenter.onHeightChanged(6, 0)
                getString(R.string.six_foot_one_inches) -> presenter.onHeightChanged(6, 1)
                getString(R.string.six_foot_two_inches) -> presenter.onHeightChanged(6, 2)
                getString(R.string.six_foot_three_inches) -> presenter.onHeightChanged(6, 3)
                getString(R.string.six_foot_four_inches) -> presenter.onHeightChanged(6, 4)
                getString(R.string.six_foot_five_inches) -> presenter.onHeightChanged(6, 5)
                getString(R.string.six_foot_six_inches) -> presenter.onHeightChanged(6, 6)
                getString(R.string.six_foot_seven_inches) -> presenter.onHeightChanged(6, 7)
                getString(R.string.six_foot_eight_inches) -> presenter.onHeightChanged(6, 8)
                getString(R.string.six_foot_nine_inches) -> presenter.onHeightChanged(6, 9)
                getString(R.string.six_foot_ten_inches) -> presenter.onHeightChanged(6, 10)
                getString(R.string.six_foot_eleven_inches) -> presenter.onHeightChanged(6, 11)
                getString(R.string.seven_foot_zero_inches) -> presenter.onHeightChanged(7, 0)
                getString(R.string.seven_foot_one_inches) -> presenter.onHeightChanged(7, 1)
                getString(R.string.seven_foot_two_inches) -> presenter.onHeightChanged(7, 2)
                getString(R.string.seven_foot_three_inches) -> presenter.onHeightChanged(7, 3)
                getString(R.string.seven_foot_four_inches) -> presenter.onHeightChanged(7, 4)
                getString(R.string.seven_foot_five_inches) -> presenter.onHeightChanged(7, 5)
                getString(R.string.seven_foot_six_inches) -> presenter.onHeightChanged(7, 6)
                getString(R.string.seven_foot_seven_inches) -> presenter.onHeightChanged(7, 7)
                getString(R.string.seven_foot_eight_inches) -> presenter.onHeightChanged(7, 8)
                getString(R.string.seven_foot_nine_inches) -> presenter.onHeightChanged(7, 9)
                getString(R.string.seven_foot_ten_inches) -> presenter.onHeightChanged(7, 10)
                getString(R.string.seven_foot_eleven_inches) -> presenter.onHeightChanged(7, 11)
            }
        }
        // Continue starts disabled and is only turned on when the presenter calls
        // enableContinueButton.
        disableContinueButton()
        setupClickListeners()
        // The async fetch only matters for support dialogs; a failure here leaves user
        // uninitialized.
        simpleUserHandler.getUser(presenter.userId) { simpleUser ->
            user = simpleUser
        }
        // Loads premium status so getSupportModal can read isPremium; onStop stops the handler
        // again.
        premiumHandler.getPremium()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        // In the data-collection host there is no continue button; saving goes through the
        // back-press hook set in onAttach.
        if (this::dataCollectionInteractor.isInitialized) {
            // Continue button is hidden
            binding.continueButton.visibility = View.GONE
            dataCollectionInteractor.setTitleAsset(R.string.traits_height)
            dataCollectionInteractor.setIconAsset(R.drawable.ic_profile_icon_height_30)

            context?.let {
                val param =
                    binding.titleContainer.requiredLabel.layoutParams as ConstraintLayout.LayoutParams
                // Adds a 24dp start margin to the required label, converted to pixels with the
                // current context.
                param.setMargins(dpToPx(24, it), 0, 0, 0)
                binding.titleContainer.requiredLabel?.layoutParams = param
            }
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is OnboardingInteractor -> {
                containingActivity = context
                if (this::containingActivity.isInitialized) {
                    val title = resources.getString(R.string.traits_height)
                    containingActivity.setTitle(title)
                    containingActivity.setIcon(R.drawable.ic_profile_icon_height_30)
                    containingActivity.showHideForwardCount(false)
                    // The host's forward action saves through the presenter instead of advancing
                    // directly.
                    containingActivity.setOnForwardCompletionHandler {
                        presenter.doSave()
                    }
                }
            }
            is DataCollectionInteractor -> {
                dataCollectionInteractor = context
                // On back press, an edited height is saved. Otherwise onContinue runs, and with
                // heightWasEdited false it only closes the collector without reporting data.
                dataCollectionInteractor.onDataCollectionBackPressedAlternative = {
                    if (presenter.heightWasEdited) {
                        presenter.doSave()
                    } else {
                        onContinue()
                    }
                }
            }
        }
    }


    private fun setupClickListeners() {
        // Handle Forward Transition
        binding.continueButton.setOnClickListener {
            presenter.doSave()
        }
        // Reselects currentIndex without animation. updateWheelInitValue triggers this
        // programmatically, and it reads the index at click time.
        binding.wheelPickerButton.setOnClickListener {
            binding.wheelPicker.setSelectedItemPosition(currentIndex, false)
        }
    }


    private fun showAlertDialog(dialog: AlertDialog) {
      // A dialog already shown is not shown again by later state updates.
      if (dialog === shownDialog) return
      context?.let {
          val alertDialog = getAlertDialogBuilder(it, dialog)
          activity?.run {
              // When the activity is finishing or not running, shownDialog is left unchanged, so a
              // later state with the same dialog can still display it.
              if (!isFinishing) {
                  if (isRunning(this)) {
                      shownDialog = dialog
                      showAlertDialogWithDefaultInsets(alertDialog)
                  }
              }
          }
      }
    }

    override fun updateState(state: HeightPresenter.State) {
        // Marshals presenter calls onto the UI thread; if the fragment has no activity, the whole
        // update is dropped.
        activity?.runOnUiThread {
            if (state.shouldSetWheelInitValue) {
                // The flag is cleared first so later states never move the wheel back, which makes
                // the initial positioning one-shot.
                presenter.turnOffShouldSetWheelInitValue()
                // A stored height present in the list is restored. Otherwise the wheel falls back
                // to 5'8" and the presenter is told, so the default counts as a selected value.
                if (presenter.getWheelList().contains(state.height)) {
                    currentIndex = presenter.getWheelList().indexOf(state.height)
                    updateWheelInitValue()
                } else {
                    currentIndex = presenter.getWheelList().indexOf(getString(R.string.five_foot_eight_inches))
                    updateWheelInitValue()
                    // Set the new default value
                    presenter.onHeightChanged(5, 8)
                }
            }
            // Each state posts its own 600ms-delayed change, and the runnables run in post order,
            // so the most recent state's visibility ends up applied.
            Handler(Looper.getMainLooper()).postDelayed({ binding.loader.visibility = state.loaderVisibility }, 600)
            // The type check also skips a null dialog.
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }
        }
    }

    private fun updateWheelInitValue() {
        // After 500ms, clicking the hidden button runs its listener, which selects whatever
        // currentIndex holds at that moment.
        Handler(Looper.getMainLooper()).postDelayed({ binding.wheelPickerButton.performClick() }, 500)
    }

    /**
     * Keeps the in-fragment button and the onboarding host's forward control in sync. The host is
     * called only when present.
     */
    override fun enableContinueButton() {
        activity?.runOnUiThread {
            binding.continueButton.isEnabled = true
            binding.continueButton.alpha = 1f
            if (this::containingActivity.isInitialized) {
                containingActivity.enableForward()
            }
        }
    }

    override fun disableContinueButton() {
        activity?.runOnUiThread {
            binding.continueButton.isEnabled = false
            binding.continueButton.alpha = .5f
            if (this::containingActivity.isInitialized) {
                containingActivity.disableForward()
            }
        }
    }


    /**
     * In onboarding, delegates to the host. In data collection, reports HEIGHT with the
     * presenter's inches and cm only when edited, then always closes the collector. With neither
     * host, nothing happens.
     */
    override fun onContinue() {
        if (this::containingActivity.isInitialized) {
            containingActivity.onContinue()
        } else if (this::dataCollectionInteractor.isInitialized) {
            // Check if something has been edited
            if (presenter.heightWasEdited) {
                dataCollectionInteractor.onDataChanged(
                    AdvancedFilteringDataTypes.HEIGHT,
                    presenter.user.inches?.value,
                    presenter.user.cm,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                )
            }
            dataCollectionInteractor.closePersonalInfoDataCollector()
        }
    }

    /**
     * Builds the support dialog only while a context exists; without one, the error code and
     * message are logged and null is returned.
     */
    override fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog? {
        context?.let {
            val data = SupportRequest(
                    messageId = messageId,
                    errorCode = errorCode,
                    dismissCallback = dismissCallback,
                    context = it,
                    melviNiaHandler = melviNiaHandler,
                    user = if (this::user.isInitialized) user else getEmptySimpleUser(),
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    fragManager = this.childFragmentManager,
                    isPremium = premiumHandler.isPremium(),
                    errorMessage = errorMessage,
            )
            return getSupportDialog(data)
        }
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }

}
