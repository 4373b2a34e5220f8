/*
 * Lets a user pick a birthdate, shows the age derived from it, and saves it through
 * BirthdatePresenter, inside one of two hosts: an OnboardingInteractor activity or a
 * DataCollectionInteractor screen. onAttach sets the lateinit field that matches the host, and
 * later branches check that field with isInitialized to choose their behaviour. Picker changes go
 * through populateValue to presenter.onAgeChanged. The presenter answers with State objects that
 * updateState draws on the UI thread, along with any dialogs. finish checks the age limits before
 * confirming and saving, and onContinue hands control back to whichever host is present.
 */
package com.prilaren.newOnboardingV2.birthdate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.prilaren.R
import com.prilaren.databinding.FragmentBirthdateBinding
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionInteractor
import com.prilaren.getDate
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.getAge
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.nav.OnboardingInteractor
import com.prilaren.ui.fragments.DatePickerFragment
import dagger.android.support.AndroidSupportInjection
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class BirthdateFragment : Fragment(), BirthdatePresenter.View {

    lateinit var binding: FragmentBirthdateBinding
    /**
     * The last dialog actually shown, compared by identity, so that a state repeating the same
     * dialog instance does not open it again.
     */
    private var shownDialog: AlertDialog? = null

    /**
     * onAttach sets at most one of these two fields; if the host implements both, only
     * containingActivity is set, and if it implements neither, both stay uninitialized.
     */
    lateinit var containingActivity: OnboardingInteractor
    lateinit var dataCollectionInteractor: DataCollectionInteractor


    @Inject
    lateinit var presenter: BirthdatePresenter
    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor
    @Inject
    lateinit var premiumHandler: PremiumHandler
    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    /**
     * Filled by the presenter through setBirthdateToDatePicker; while it is null,
     * populateBirthdate falls back to a default date.
     */
    private var originalBirthdate : Date? = null

    /**
     * Filled asynchronously by the getUser callback in setup, so readers must check isInitialized
     * first.
     */
    lateinit var user: SimpleUser

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must happen before setup, because setup already uses presenter,
        // simpleUserHandler and premiumHandler.
        AndroidSupportInjection.inject(this)

        binding = FragmentBirthdateBinding.inflate(inflater, container, false)

        setup()

        return binding.root
    }

    private fun setup() {
        setupLayout()
        disableContinueButton()
        setupClickListeners()
        setArguments()
        // presenter.userId is read here, after setArguments, and the callback may run after this
        // method returns.
        simpleUserHandler.getUser(presenter.userId){
            user=it
        }
        premiumHandler.getPremium()
    }

    private fun setupLayout() {
        // onAttach runs before onCreateView, so the host field is already decided here. In
        // onboarding the picker is shown at once; in data collection the value is filled in and
        // the picker stays hidden until birthdateValue is tapped.
        if (this::containingActivity.isInitialized) {
            showDatePicker()
        }
        else if(this::dataCollectionInteractor.isInitialized) {
            populateBirthdate()
            hideDatePicker()
        }
        binding.skipButton.visibility = View.INVISIBLE
        binding.titleContainer.titleLabel.text = getString(R.string.birthdate_question)
        binding.titleContainer.requiredLabel.text = getString(R.string.general_required)
    }

    private fun setArguments() {
        arguments?.let {
            // fromBundle throws if the bundle lacks "isNewUser"; when there are no arguments at
            // all, presenter.isNewUser is left as it was.
            val isNewUser = BirthdateFragmentArgs.fromBundle(it).isNewUser
            presenter.isNewUser = isNewUser
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        // In data collection the continue button is hidden, and the back-press handler installed
        // in onAttach drives saving instead.
        if(this::dataCollectionInteractor.isInitialized) {
            binding.continueButton.visibility = View.GONE
            dataCollectionInteractor.setTitleAsset(titleID = R.string.traits_age)
            dataCollectionInteractor.setIconAsset(iconID = R.drawable.ic_profile_icon_age_30)
            context?.let {
                val params =
                    binding.titleContainer.requiredLabel.layoutParams as ConstraintLayout.LayoutParams
                // Shifts the required label 24 dp from the start, converted to pixels for this
                // context.
                params.setMargins(dpToPx(24, context = it),0,0,0)
                binding.titleContainer.requiredLabel.layoutParams = params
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
        if (context is OnboardingInteractor) {
            containingActivity = context

            if (this::containingActivity.isInitialized) {
                containingActivity.apply {
                    setIcon(R.drawable.ic_profile_icon_age_30)
                    setTitle(resources.getString(R.string.traits_age))
                    showHideForwardCount(false)
                    // The host's forward button runs the same validation and save path as the
                    // continue button.
                    setOnForwardCompletionHandler {
                        finish()
                    }
                }
            }
        }
        else if(context is DataCollectionInteractor) {
            dataCollectionInteractor = context
            // Back press on the data-collection screen saves through finish only if the birthday
            // was edited; otherwise it goes straight to onContinue without saving.
            dataCollectionInteractor.onDataCollectionBackPressedAlternative = {
                if (presenter.birthdayWasEdited) {
                    finish()
                }
                else {
                    onContinue()
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.continueButton.setOnClickListener {
            finish()
        }
        binding.birthdateValue.setOnClickListener {
            if(this::dataCollectionInteractor.isInitialized) {
                // Once the "age_updated" preference is true, taps show an error instead of the
                // picker, so the birthdate can be changed only until that flag is set.
                if(!presenter.pref.getBoolean("age_updated", false)) {
                    showDatePicker()
                    presenter.showAge()
                }
                else{
                    presenter.onError(R.string.age_birthday_already_changed, null, "birthdate already changed once")
                }
            }
        }
    }

    private fun finish(){
        // Ages 18 through 100 pass; for example, 17 triggers the below-18 alert and 101 triggers
        // the above-100 alert, and neither case saves.
        val isTooYoung: Boolean = presenter.user.age < 18
        val isTooOld: Boolean = presenter.user.age > 100
        when{
            isTooYoung -> {
                presenter.showBelow18Alert()
            }
            isTooOld -> {
                presenter.showAbove100Alert()
            }
            else -> {
                // With no birthdate on the presenter's user, nothing happens.
                presenter.user.birthdate?.let {
                    // The save runs only from the confirmation callback, after onConfirmAgeChange
                    // accepts the new date.
                    presenter.onConfirmAgeChange(it) {
                        presenter.doSave()
                    }
                }
            }
        }
    }

    private fun showDatePicker() {
        binding.datePicker.visibility = View.VISIBLE
        populateBirthdate()
    }

    private fun hideDatePicker() {
        binding.datePicker.visibility = View.GONE
    }

    private fun populateBirthdate() {
        // A stored birthdate seeds the picker; the age is shown right away only in onboarding.
        originalBirthdate?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it

            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // init also registers dateListener, so every later picker change reaches
            // populateValue.
            binding.datePicker.init(year, month, day, dateListener)

            if (this::containingActivity.isInitialized) {
                presenter.showAge()
            }
        }?:run {
            val calendar = Calendar.getInstance()
            // With no stored date, the default is today's month and day, 25 years back: in year Y
            // the picker starts at Y-25. populateValue is then called directly, because init does
            // not fire the listener, so the presenter gets an age without any user input.
            val year = calendar.get(Calendar.YEAR) - 25
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Set value automatically onto datePicker
            binding.datePicker.init(year, month, day, dateListener)
            populateValue(year, month, day)
        }
    }

    /**
     * DatePicker months are zero-based, like Calendar.MONTH, and are passed unchanged to getAge
     * and getDate.
     */
    private val dateListener = DatePicker.OnDateChangedListener { _, year, month, day ->
        populateValue(year, month, day)
    }

    private fun populateValue(year: Int, month: Int, day: Int) {
        // The user is going to use the picker to pick their birthday and we need the birthday
        val adjustedDay = day

        // Using that, we'll get their age
        val age = getAge(year, month, adjustedDay)
        val ageFormat = getDate(year, month, adjustedDay)
        presenter.onAgeChanged(age, ageFormat)

    }

    private fun showAlertDialog(alertDialog: AlertDialog){
        // A dialog already shown is not shown again by later state updates.
        if (alertDialog === shownDialog) return
        activity?.let { activity ->
            val builder: android.app.AlertDialog.Builder =
                activity.getAlertDialogBuilder(alertDialog)
            // The dialog is recorded only when it is really shown, so one skipped while the
            // activity is finishing or not running can still appear on a later update.
            if (!activity.isFinishing && activity.isRunning()) {
                shownDialog = alertDialog
                builder.showAlertDialogWithDefaultInsets()
            }
        }
    }

    override fun updateState(state: BirthdatePresenter.State) {
        // Updates are posted to the UI thread, and they are dropped while the fragment has no
        // activity.
        activity?.let { activity ->
            activity.runOnUiThread {
                binding.loader.visibility = state.loaderVisibility
                binding.birthdateValue.setText(state.birthdate)
                binding.ageLabel.text = state.ageString
                binding.ageGroup.visibility = state.ageVisibility
                state.dialog?.let {
                    // Only dialogs of this app's AlertDialog type are shown; other dialog objects
                    // in the state are ignored.
                    if (it is AlertDialog) {
                        showAlertDialog(it)
                    }
                }
                if (state.showBirthdateDialog) {
                    val newFragment = DatePickerFragment()
                    newFragment.presenter = presenter
                    newFragment.show(activity.supportFragmentManager, "datePicker")
                    // The flag is cleared on the presenter after opening, so the next state does
                    // not open a second picker dialog.
                    presenter.turnOffShowBirthdateDialog()
                }
            }
        }
    }

    override fun setBirthdateToDatePicker(birthdate: Date?) {
        // Only stores the date; it takes effect the next time populateBirthdate runs, from
        // setupLayout or showDatePicker.
        originalBirthdate = birthdate
    }

    override fun isInOnboarding(): Boolean {
        return this::containingActivity.isInitialized
    }

    override fun enableContinueButton() {
        activity?.let {
            it.runOnUiThread {
                binding.continueButton.isEnabled = true
                binding.continueButton.alpha = 1f
                // In onboarding, the enabled state is mirrored onto the host's forward button as
                // well.
                if (this::containingActivity.isInitialized) {
                    containingActivity.enableForward()
                }
            }
        }
    }

    override fun disableContinueButton() {
        activity?.let {
            it.runOnUiThread {
                binding.continueButton.isEnabled = false
                binding.continueButton.alpha = 0.5f
                if (this::containingActivity.isInitialized) {
                    containingActivity.disableForward()
                }
            }
        }
    }

    override fun onContinue() {
        if (this::containingActivity.isInitialized) {
            containingActivity.apply {
                // The host is told whether the user is 30 or over before it advances.
                setIs30OrOver(presenter.is30OrOver())
                onContinue()
            }
        }
        else if(this::dataCollectionInteractor.isInitialized) {
            // The age goes out as min, together with the birthdate, only when the presenter asks
            // for it; the collector is closed either way.
            if(presenter.shouldPropagateBack){
                dataCollectionInteractor.onDataChanged(
                    data = AdvancedFilteringDataTypes.BIRTHDATE,
                    min = presenter.user.age,
                    max = null,
                    selectedNumber = null,
                    dateOfBirth = presenter.user.birthdate,
                    selectedIds = null,
                    selectedOption = null,
                    selectedOptionEnum = null,
                    consent = null,
                    advancedFilterIsVisible = null
                )
            }
            dataCollectionInteractor.closePersonalInfoDataCollector()
        }
    }

    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        // Without a context, because the fragment is detached, no dialog is built: the error is
        // logged and null is returned.
        context?.let { context ->
            return getSupportDialog(
                SupportRequest(
                    context = context,
                    messageId = messageId,
                    dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    errorCode = errorCode,
                    errorMessage = errorMessage,
                    fragManager = this.childFragmentManager,
                    user = if(this::user.isInitialized) user else getEmptySimpleUser(),
                    isPremium = premiumHandler.isPremium(),
                )
            )
        }
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }
}
