/*
 * Shows a multi-select list of options for one profile screen, together with a deal-breaker
 * switch, and leaves the selection state to CheckListPresenter. The host is chosen in onAttach
 * from the context's type: an onboarding host or an apply-filters host. Setup then wires the
 * title, icon and forward or back handlers for whichever host was set. Adapter callbacks pass each
 * checked or unchecked option to the presenter, which pushes State back through updateState.
 * Saving or continuing ends in the host. Because onAttach runs before onCreateView, the host field
 * is already known when setup reads it.
 */
package com.prilaren.preferences.dataCollection.checkList

import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.prilaren.R
import com.prilaren.databinding.FragmentCheckListBinding
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dialogFragments.LearnMoreAboutDealBreakersDialogFragment
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getHeight
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.nav.OnboardingInteractor
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectionInteractor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as both the presenter's view and the adapter's callback target, so all list and switch
 * events pass through this class.
 */
class CheckListFragment @Inject constructor() : androidx.fragment.app.Fragment(),
    CheckListPresenter.View, CheckListAdapter.Fragment {

    /**
     * At most one of these two host fields is assigned, by onAttach. If the context matches
     * neither type, both stay uninitialized, and every use is guarded by isInitialized.
     */
    lateinit var containingActivity: OnboardingInteractor
    lateinit var dataCollectionInteractor: ApplyFiltersDataCollectionInteractor
    lateinit var binding: FragmentCheckListBinding
    @Inject
    lateinit var mainAdapter: CheckListAdapter
    @Inject
    lateinit var presenter: CheckListPresenter
    /**
     * Stays null when the fragment has no arguments; then the presenter gets no screen and
     * setupLayout never runs.
     */
    private var screen: ProfileScreen? = null
    @Inject
    lateinit var pref: SharedPreferences
    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor
    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler
    @Inject
    lateinit var premiumHandler: PremiumHandler
    /**
     * Filled asynchronously by simpleUserHandler, so getSupportModal checks whether it is set yet.
     */
    lateinit var user: SimpleUser

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection has to come before setup, which reads presenter, pref, mainAdapter and the
        // handlers.
        AndroidSupportInjection.inject(this)
        binding = FragmentCheckListBinding.inflate(inflater, container, false)
        setup()
        return binding.root
    }

    private fun setup() {
        arguments?.also{
            val checkListArgs = CheckListFragmentArgs.fromBundle(it)
            screen = checkListArgs.screen
            screen?.also {profileScreen->
                presenter.screen = profileScreen
                presenter.getFilters()
                setupLayout()

            }
        }
        // The onboarding host is checked first, matching the order in onAttach.
        if (::containingActivity.isInitialized) {
            screen?.also { screen ->
                screen.headerTitleId?.also {
                    containingActivity.setTitle(resources.getString(it))
                }
                screen.headerIcon30Id?.also {
                    containingActivity.setIcon(it)
                }
            }
            containingActivity.showHideForwardCount(false)
            // In onboarding, the forward button saves rather than continuing directly.
            containingActivity.setOnForwardCompletionHandler {
                onSave()
            }
        } else if (::dataCollectionInteractor.isInitialized) {
            dataCollectionInteractor.also {
                // In the apply-filters host, going back saves only if a value was edited;
                // otherwise it goes straight to onContinue, which closes the sheet.
                it.onApplyFiltersDataCollectionBackPressedAlternative = {
                    if(presenter.valueWasEdited) {
                        onSave()
                    } else {
                        onContinue()
                    }

                }
                screen?.also{ screen ->
                    screen.headerTitleId?.also { stringId ->
                        it.setApplyFiltersTitleAsset(stringId)
                    }
                    screen.headerIcon30Id?.also { imageId ->
                        it.setApplyFiltersIconAsset(imageId)
                    }
                    screen.questionId?.also { qId ->
                        binding.question.text = getString(qId)
                    }
                }

            }
        }
        setupClickListeners()
        // Stores the user for later support dialogs; until this callback runs, user is
        // uninitialized.
        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }
        premiumHandler.getPremium()
        context?.also{
            // Tints the deal-breaker warning icon; this is skipped when the fragment has no
            // context.
            binding.dealBreakerInclude.warningIcon.setColorFilter(
                ContextCompat.getColor(it, R.color.secondary_color),
                PorterDuff.Mode.SRC_IN)
        }

    }

    /**
     * Saving is left to the presenter, which reports back through updateState or onContinue.
     */
    private fun onSave() =
        this.presenter.doSave()

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
    }

    override fun onResume() {
        super.onResume()
        val viewTreeObserver = binding.checkList.viewTreeObserver
        if (viewTreeObserver != null &&viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first layout pass, so each onResume
                    // measures once.
                    binding.checkList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    context?.also { c ->
                        val contentHeight =  this@CheckListFragment.binding.checkList.height +
                                this@CheckListFragment.binding.dealBreakerInclude.rootView.height

                        val screenHeight = getHeight(c)

                        // Fraction of the screen taken by the content, plus some extra room
                        val peekHeight =  ((contentHeight.toFloat())/ (screenHeight.toFloat()) + .2f)

                        // Only the apply-filters host takes a peek height; in onboarding the
                        // measurement is discarded.
                        if (this@CheckListFragment::dataCollectionInteractor.isInitialized) {
                            dataCollectionInteractor.setPeekHeight(peekHeight.toDouble())
                        }
                    }

                }
            })
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The when takes the first matching branch, so a context that implements both interfaces
        // is treated as the onboarding host only.
        when(context) {
            is OnboardingInteractor -> containingActivity = context
            is ApplyFiltersDataCollectionInteractor -> dataCollectionInteractor = context
        }
    }

    private fun setupClickListeners() {
        binding.dealBreakerInclude.helpButton.setOnClickListener {
            // Opened on the child fragment manager, so the dialog is tied to this fragment.
            LearnMoreAboutDealBreakersDialogFragment.newInstance().show(childFragmentManager, "deal_breaker")
        }
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        // The dialog is shown only when a builder can be made and the activity is neither
        // finishing nor stopped; otherwise it is dropped silently.
        context?.getAlertDialogBuilder(dialog)?.also { builder ->
            activity?.also { activity ->
                if(!activity.isFinishing) {
                    if (activity.isRunning()) {
                        builder.showAlertDialogWithDefaultInsets()
                    }
                }
            }
        }
    }

    private fun setupLayout() {
        screen?.also {  profileScreen ->
            binding.checkList.adapter = mainAdapter
            profileScreen.applyFiltersOptions?.also { optionStringResources ->
                // "Some college" is only offered when enabled in the preferences
                if(profileScreen.dataType == AdvancedFilteringDataTypes.EDUCATION &&
                    !pref.getBoolean("some_college_enabled", false) ) {
                    // Works on a fresh mutable copy, because toMutableList always builds a new
                    // list, so the screen's own options stay unchanged.
                    val finalList = optionStringResources.toArrayList().toMutableList() as ArrayList<Int>

                    if(finalList.contains(R.string.education_some_college)) {
                        // On a list of Int, Kotlin's remove takes an element, so this removes the
                        // string resource id by value, not by index.
                        finalList.remove(R.string.education_some_college)
                    }
                    mainAdapter.list = finalList
                } else {
                    mainAdapter.list = optionStringResources
                }

            }

            binding.dealBreakerInclude.fieldLabel.text = getString(R.string.filters_dealbreaker)
            binding.dealBreakerInclude.helpButton.visibility = View.VISIBLE
        }
    }

    override fun updateState(state: CheckListPresenter.State) {
        // The presenter can call this off the main thread, so view changes are posted to the UI
        // thread; nothing happens once the fragment has no activity.
        activity?.runOnUiThread {
            if(state.shouldSetInitValue) {
                // The initial values are one-shot. Turning the flag off first keeps later state
                // updates from overwriting the user's ticks.
                presenter.turnOffShouldSetInitValue()
                mainAdapter.listOfPositionsThatShouldBeSelected = state.value
            }

            if (state.shouldSetDealBreakerInitValue) {
                presenter.turnOffShouldSetDealBreakerInitValue()
                binding.dealBreakerInclude.switchWidget.isChecked = state.dealBreaker
                // The listener is attached only after isChecked is set, so restoring the stored
                // value does not report a change to the presenter.
                binding.dealBreakerInclude.switchWidget.setOnCheckedChangeListener { _, isChecked ->
                    presenter.onDealBreakerChanged(isChecked)
                }
            }
            binding.loader.visibility = state.loaderVisibility
            // Only an AlertDialog is shown; any other dialog value, including null, is ignored.
            if(state.dialog is AlertDialog)
                showAlertDialog(state.dialog)
        }
    }


    /**
     * Onboarding just advances. The apply-filters host may first report the new value and then
     * always closes.
     */
    override fun onContinue() {
        if (::containingActivity.isInitialized) {
            containingActivity.onContinue()
        } else if (::dataCollectionInteractor.isInitialized) {
            dataCollectionInteractor.also { interactor ->
               screen?.also { screen ->
                   if(presenter.shouldPropagateBack) {
                       // Passes only the screen's data type and the current list value; the other
                       // fields are null for a checklist screen.
                       interactor.onApplyFiltersDataChanged(
                           screen.dataType, null, null, null, null, presenter.state.value)
                       OttoBus.instance.post(UserPrefsChangedEvent(false, false))
                       // Resetting the flag keeps a later continue from reporting and posting the
                       // same change again.
                       presenter.shouldPropagateBack = false
                   }

               }

                interactor.closeApplyFilters()
            }
        }

    }


    /**
     * Adapter callback; the option is passed to the presenter unchanged.
     */
    override fun onListOptionSelected(option: Int) {
        presenter.onValueAdded(option)
    }

    override fun onListOptionRemoved(option: Int) {
        presenter.onValueRemoved(option)
    }

    /**
     * Builds a support dialog when a context exists, falling back to an empty user if the fetch
     * has not finished.
     */
    override fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog? {
        context?.let {
            return getSupportDialog(
                SupportRequest(
                    messageId = messageId,
                    context = it,
                    dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    user = if (::user.isInitialized) user else getEmptySimpleUser(),
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    fragManager = childFragmentManager,
                    isPremium = premiumHandler.isPremium(),
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            )
        }?:kotlin.run {
            // Without a context no dialog can be built, so the error code and message are only
            // logged and null is returned.
            Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        }

        return null
    }
}
