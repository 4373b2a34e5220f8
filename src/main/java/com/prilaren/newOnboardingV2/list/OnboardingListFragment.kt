/*
 * Shows one profile setting screen as a list of cells and works inside either of two hosts: an
 * onboarding flow or a personal-information data collector. onAttach decides the host by its type,
 * and every later isInitialized check on containingActivity or dataCollectionInteractor switches
 * between the two behaviours. The presenter holds the screen's state and pushes it back through
 * updateState. The adapter reports taps, text and switch changes, which this fragment passes on to
 * the presenter. onAttach runs before onCreateView, and injection happens in onCreateView, so
 * setup can use both the host and the injected members.
 */
package com.prilaren.newOnboardingV2.list

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.prilaren.R
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionInteractor
import com.prilaren.databinding.FragmentOnboardingListBinding
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog as SupportAlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.showKeyboard
import com.prilaren.nav.OnboardingInteractor
import com.prilaren.onLastScreenViewed
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements both the presenter's View and the adapter's Fragment callbacks, so it is the only
 * link between the two: adapter events go to the presenter, and presenter state comes back to the
 * adapter here.
 */
class OnboardingListFragment @Inject constructor() :
    Fragment(),
    OnboardingListPresenter.View,
    OnboardingListAdapter.Fragment {

    @Inject
    lateinit var presenter: OnboardingListPresenter

    @Inject
    lateinit var premiumHandler: PremiumHandler

    @Inject
    lateinit var mainAdapter: OnboardingListAdapter

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    /**
     * Every dialog created by showAlertDialog is added here, so switchGenderBack can dismiss all
     * of them at once.
     */
    var dialogList = ArrayList<AlertDialog>()

    /**
     * Read from the navigation arguments in setup. When it stays null, setupLayout, the header
     * title and icon, and the required/optional handling in disableContinueButton all do nothing.
     */
    private var screen: ProfileScreen? = null

    /**
     * onAttach sets at most one of these two, because it uses an else-if on the host's type. Which
     * one is set decides whether forward and continue go to the onboarding flow or to the data
     * collector.
     */
    lateinit var containingActivity: OnboardingInteractor
    lateinit var dataCollectionInteractor: DataCollectionInteractor

    /**
     * Filled asynchronously by simpleUserHandler.getUser in setup; getSupportModal falls back to
     * an empty user while it is still unset.
     */
    lateinit var user: SimpleUser

    lateinit var binding: FragmentOnboardingListBinding

    private var enableForceExpand = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection happens here rather than in onAttach, so presenter, mainAdapter and the
        // handlers can be used only from this point on; setup depends on them.
        AndroidSupportInjection.inject(this)

        binding = FragmentOnboardingListBinding.inflate(inflater, container, false)

        // setup attaches listeners and the adapter to binding views, so it must run after
        // inflation.
        setup()

        return binding.root
    }

    private fun setup() {
        // On API 30 and above, the root gets bottom padding equal to the keyboard inset, so the
        // list and buttons stay above the keyboard. For example, an 800 px keyboard gives 800 px
        // padding, and a hidden keyboard gives 0. The insets are returned unchanged.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val imeInsets = insets.getInsets(WindowInsets.Type.ime())

                binding.root.setPadding(
                    0,
                    0,
                    0,
                    imeInsets.bottom
                )

                insets.getInsets(
                    WindowInsets.Type.ime() or WindowInsets.Type.systemGestures()
                )
            }
            insets
        }

        arguments?.let {
            screen = OnboardingListFragmentArgs.fromBundle(it).screen
            if (screen != null) {
                // Continue starts disabled until an option is chosen; disableContinueButton then
                // sets skip and the host's forward action according to screen.required.
                disableContinueButton()

                // The presenter needs the screen before setupLayout hands the same screen to the
                // adapter.
                presenter.screen = screen!!
                presenter.user
                setupLayout()
            }
        }

        // Valid here because onAttach has already set the host field before onCreateView runs.
        if (::containingActivity.isInitialized) {
            mainAdapter.isOnboarding = true

            screen?.headerTitleId?.let {
                containingActivity.setTitle(resources.getString(it.toInt()))
            }

            screen?.headerIcon30Id?.let {
                containingActivity.setIcon(it.toInt())
            }
            containingActivity.showHideForwardCount(false)

            // The host's forward action first points at onForward. enableContinueButton and
            // disableContinueButton later point it at onForward or onContinue again.
            containingActivity.setOnForwardCompletionHandler { onForward() }
        } else if (::dataCollectionInteractor.isInitialized) {
            // In the data collector, pressing back follows the same save-or-leave rule as
            // onForward, because the fragment's own buttons are hidden in that host (see onStart).
            dataCollectionInteractor.onDataCollectionBackPressedAlternative = {
                if (presenter.valueWasEdited) {
                    // Save
                    onSave()
                } else {
                    // Continue
                    onContinue()
                }
            }

            screen?.headerTitleId?.let {
                dataCollectionInteractor.setTitleAsset(it.toInt())
            }

            screen?.headerIcon30Id?.let {
                dataCollectionInteractor.setIconAsset(it.toInt())
            }
        }

        setupClickListeners()
        // The lookup is asynchronous; until the callback runs, user stays uninitialised, and
        // getSupportModal checks for this.
        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }
        premiumHandler.getPremium()
    }

    /**
     * Saving is left entirely to the presenter; this fragment does not continue on its own after a
     * save.
     */
    private fun onSave() {
        presenter.doSave()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        // In the data collector, saving and leaving go through the back-press handler set in
        // setup, so both buttons are removed from the layout.
        if (::dataCollectionInteractor.isInitialized) {
            binding.continueButton.visibility = View.GONE
            binding.skipButton.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // OnboardingInteractor is checked first, so a context that implements both interfaces is
        // treated as onboarding.
        if (context is OnboardingInteractor) {
            containingActivity = context
        } else if (context is DataCollectionInteractor) {
            dataCollectionInteractor = context
        }
    }

    private fun setupClickListeners() {
        // Continue saves when a value was edited, while skip always leaves through onContinue
        // without saving.
        binding.continueButton.setOnClickListener {
            onForward()
        }

        binding.skipButton.setOnClickListener {
            onContinue()
        }
    }

    private fun showAlertDialog(alertDialog: SupportAlertDialog) {
        // The dialog is built and shown only when the fragment has a context and its activity is
        // neither finishing nor stopped; otherwise the request is dropped without notice.
        context?.let { ctx ->
            val builder = getAlertDialogBuilder(ctx, alertDialog)

            activity?.let { act ->
                if (!act.isFinishing && act.isRunning()) {
                    val dialog = builder.create()
                    dialog.window?.setDefaultWindowInsets()
                    dialogList.add(dialog)
                    dialog.show()
                }
            }
        }
    }

    /**
     * Builds the cell order: header, options, then the more-info editor and a divider only when
     * both more-info ids exist, then the public-profile switch if the screen has one. For example,
     * a screen with both ids and the switch gets 5 cells, and one with neither gets 2.
     */
    private fun setupLayout() {
        screen?.let { screen ->
            binding.mainList.adapter = mainAdapter

            val list: ArrayList<OnboardingListAdapter.OnboardingMainListCells> = arrayListOf()

            list.add(OnboardingListAdapter.OnboardingMainListCells.REQUIRED_AND_TITLE)

            list.add(OnboardingListAdapter.OnboardingMainListCells.LIST_OPTIONS)

            if (screen.addMoreInfoDescriptionId != null && screen.addMoreInfoTitleId != null) {
                list.add(OnboardingListAdapter.OnboardingMainListCells.EDIT_MORE_INFO)

                list.add(OnboardingListAdapter.OnboardingMainListCells.DIVIDER)
            }

            if (screen.hasShowOnPublicProfileSwitch) {
                list.add(OnboardingListAdapter.OnboardingMainListCells.PUBLIC_PROFILE_SWITCH)
            }

            mainAdapter.screen = screen
            mainAdapter.list = list
        }
    }

    private fun addSubtitle() {
        // Appends the subtitle after every other cell. With 5 cells the list becomes 6, and
        // position 5 is reported as inserted. The list is replaced even when the notify is skipped
        // during a layout pass.
        mainAdapter.list = mainAdapter.list + OnboardingListAdapter.OnboardingMainListCells.PUBLIC_PROFILE_SWITCH_SUBTITLE
        if (binding.mainList.isComputingLayout) return
        // Notifications from a background thread are posted to the list so they run on the main
        // thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            binding.mainList.post {
                mainAdapter.notifyItemInserted(
                    mainAdapter.list.size - 1
                )
            }
        } else {
            mainAdapter.notifyItemInserted(
                mainAdapter.list.size - 1
            )
        }
    }

    private fun removeSubtitle() {
        // The position is taken before removal as the last index, which matches where addSubtitle
        // appends the subtitle. For example, 6 cells give index 5.
        val index = mainAdapter.list.size - 1
        mainAdapter.list = mainAdapter.list - OnboardingListAdapter.OnboardingMainListCells.PUBLIC_PROFILE_SWITCH_SUBTITLE
        if (binding.mainList.isComputingLayout) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            binding.mainList.post {
                mainAdapter.notifyItemRemoved(
                    index
                )
            }
        } else {
            mainAdapter.notifyItemRemoved(
                index
            )
        }
    }

    internal fun onForward() {
        // An edited value is saved first; an unchanged one goes straight to onContinue.
        if (presenter.valueWasEdited) {
            // Save
            onSave()
        } else {
            // Continue
            onContinue()
        }
    }

    override fun updateState(state: OnboardingListPresenter.State) {
        // The presenter may call this from any thread, so all view work is moved to the UI thread.
        activity?.runOnUiThread {
            binding.loader.visibility = state.loaderVisibility

            // Selections are pushed to the adapter only when they differ and the list is not in a
            // layout pass, which avoids changing adapter data mid-layout.
            if (mainAdapter.listOfPositionsThatShouldBeSelected != state.value
                && !binding.mainList.isComputingLayout
            ) {
                mainAdapter.listOfPositionsThatShouldBeSelected = state.value
            }

            if (state.shouldSetInitialProfileSwitchValue) {
                // The flag is cleared before acting, so the initial switch value adds the subtitle
                // only once; the subtitle is shown when the switch starts off.
                presenter.turnOffShouldSetInitValueSwitch()
                if (!state.publicProfileSwitchOn) {
                    addSubtitle()
                }
            }

            // The type check also excludes null, so a state without a dialog shows nothing.
            if (state.dialog is SupportAlertDialog) {
                showAlertDialog(state.dialog)
            }
        }
    }

    override fun switchGenderBack(wasIsMale: Boolean) {
        // All tracked dialogs are closed before the earlier gender is selected again.
        for (dialog in dialogList) {
            dialog.dismiss()
        }

        // Clicking the previous gender option lets the adapter's own listeners restore the
        // selection. Nothing happens if the options adapter or the option view does not exist yet.
        if (wasIsMale) {
            mainAdapter.listOptionsAdapter?.maleOption?.performClick()
        } else {
            mainAdapter.listOptionsAdapter?.femaleOption?.performClick()
        }
    }

    override fun isOnboarding(): Boolean {
        return ::containingActivity.isInitialized
    }

    /**
     * With a valid selection, continue becomes active and skip is greyed out and disabled. In
     * onboarding, the host's forward action is enabled and routed to onForward.
     */
    override fun enableContinueButton() {
        activity?.let { act ->
            act.runOnUiThread {
                binding.continueButton.isEnabled = true
                binding.continueButton.alpha = 1.0f

                binding.skipButton.isEnabled = false
                binding.skipButton.setTextColor(
                    ContextCompat.getColor(
                        act,
                        R.color.textDisabled
                    )
                )

                if (::containingActivity.isInitialized) {
                    containingActivity.setOnForwardCompletionHandler { onForward() }
                    containingActivity.enableForward()
                }
            }
        }
    }

    /**
     * Required screens hide skip and disable the host's forward action. Optional screens keep skip
     * active and let the host's forward action skip through onContinue. With no screen, only the
     * continue button changes.
     */
    override fun disableContinueButton() {
        activity?.let { act ->
            act.runOnUiThread {
                binding.continueButton.isEnabled = false
                binding.continueButton.alpha = .5f

                screen?.let {
                    if (it.required) {
                        if (::containingActivity.isInitialized) {
                            containingActivity.disableForward()
                            containingActivity.setOnForwardCompletionHandler { onForward() }
                        }

                        binding.skipButton.visibility = View.INVISIBLE
                    } else {
                        binding.skipButton.isEnabled = true
                        binding.skipButton.setTextColor(
                            ContextCompat.getColor(
                                act,
                                R.color.primary_color
                            )
                        )

                        if (::containingActivity.isInitialized) {
                            containingActivity.enableForward()
                            containingActivity.setOnForwardCompletionHandler { onContinue() }
                        }
                    }
                }
            }
        }
    }

    override fun onContinue() {
        if (::containingActivity.isInitialized) {
            // On the final onboarding screen, completion is recorded through the presenter's
            // preferences before the host ends the new-user flow; otherwise the host moves to the
            // next screen.
            if (screen?.isLastScreen == true) {
                onLastScreenViewed(presenter.pref)
                containingActivity.onNewUserFlowFinish()
            } else {
                containingActivity.onContinue()
            }
        } else if (::dataCollectionInteractor.isInitialized) {
            screen?.let { setting ->
                if (presenter.shouldPropagateBack) {
                    when (screen?.dataType) {
                        AdvancedFilteringDataTypes.WANTS_CHILDREN,
                        AdvancedFilteringDataTypes.HAS_CHILDREN,
                        AdvancedFilteringDataTypes.RELOCATION,
                        AdvancedFilteringDataTypes.MARITAL_HISTORY,
                        AdvancedFilteringDataTypes.DENOMINATION,
                        AdvancedFilteringDataTypes.TEMPLE_RECOMMEND,
                        AdvancedFilteringDataTypes.SMOKE,
                        AdvancedFilteringDataTypes.ALCOHOL,
                        AdvancedFilteringDataTypes.PETS -> {
                            // Single-choice types send the enum value in the eighth slot along
                            // with prefer-not-to-say and visibility, and nothing at all when
                            // filterableEnum is null.
                            presenter.user.filterableEnum?.let {
                                dataCollectionInteractor.onDataChanged(
                                    setting.dataType,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    it.value,
                                    it.preferNotToSay,
                                    it.isVisible
                                )
                            }
                        }
                        AdvancedFilteringDataTypes.RELATIONSHIP_PLANS,
                        AdvancedFilteringDataTypes.LANGUAGES -> {
                            // Multi-choice types send the presenter's selected values in the sixth
                            // slot, but only when the user has a filterableEnumList; that list
                            // supplies just the flags.
                            val listAF = presenter.user.filterableEnumList
                            listAF?.let { af ->
                                dataCollectionInteractor.onDataChanged(
                                    setting.dataType,
                                    null,
                                    null,
                                    null,
                                    null,
                                    presenter.state.value,
                                    null,
                                    null,
                                    af.preferNotToSay,
                                    af.isVisible
                                )
                            }
                        }
                        AdvancedFilteringDataTypes.FITNESS_LEVEL,
                        AdvancedFilteringDataTypes.CHURCH_ACTIVITY -> {
                            // Integer-scale types send the number in the second slot.
                            presenter.user.filterableInt?.let {
                                dataCollectionInteractor.onDataChanged(
                                    setting.dataType,
                                    it.value,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    it.preferNotToSay,
                                    it.isVisible
                                )
                            }
                        }
                        AdvancedFilteringDataTypes.MISSION -> {
                            // Mission is always sent, combining the served flag with the location
                            // string; any part the user lacks stays null.
                            var servedAMission: Boolean? = null
                            var prefer: Boolean? = null
                            var visible: Boolean? = null
                            var missionLocation: String? = null

                            presenter.user.filterableBool?.let {
                                servedAMission = it.value
                                prefer = it.preferNotToSay
                                visible = it.isVisible
                            }
                            presenter.user.string?.let {
                                missionLocation = it
                            }

                            dataCollectionInteractor.onDataChanged(
                                setting.dataType,
                                null,
                                null,
                                servedAMission,
                                null,
                                null,
                                missionLocation,
                                null,
                                prefer,
                                visible
                            )
                        }
                        AdvancedFilteringDataTypes.GENDER -> {
                            // Gender sends only the string in the seventh slot, with no
                            // prefer-not-to-say or visibility values.
                            presenter.user.string?.let {
                                dataCollectionInteractor.onDataChanged(
                                    setting.dataType,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    it,
                                    null,
                                    null,
                                    null
                                )
                            }
                        }
                        AdvancedFilteringDataTypes.EDUCATION -> {
                            // Education is always sent, combining the level with the school string
                            // in the seventh slot.
                            var education: Int? = null
                            var prefer: Boolean? = null
                            var visible: Boolean? = null
                            var school: String? = null

                            presenter.user.filterableInt?.let {
                                education = it.value
                                prefer = it.preferNotToSay
                                visible = it.isVisible
                            }
                            presenter.user.string?.let {
                                school = it
                            }

                            dataCollectionInteractor.onDataChanged(
                                setting.dataType,
                                education,
                                null,
                                null,
                                null,
                                null,
                                school,
                                null,
                                prefer,
                                visible
                            )
                        }
                        else -> {}
                    }
                }
            }

            // Runs whether or not any value was sent above.
            dataCollectionInteractor.closePersonalInfoDataCollector()
        }
    }

    override fun reloadList() {
        // Rebinds every cell because the presenter does not say which cells changed.
        mainAdapter.notifyDataSetChanged()
    }

    override fun getMoreInfoString(): String {
        return presenter.state.moreInfoValue
    }

    override fun onPublicProfileSwitchChanged(isChecked: Boolean) {
        presenter.onPublicProfileSwitchChanged(isChecked)
        // The subtitle appears exactly when the switch is off: checking the switch removes it and
        // unchecking adds it.
        if (isChecked) {
            removeSubtitle()
        } else {
            addSubtitle()
        }
    }

    override fun onMoreInfoChanged(string: String) {
        presenter.onMoreInfoValueChanged(string)
    }

    override fun onListOptionSelected(
        option: Int,
        shouldRemoveAllOtherOptions: Boolean
    ) {
        // The flag tells the presenter whether this option is exclusive and clears the other
        // selections.
        presenter.onValueAdded(option, shouldRemoveAllOtherOptions)
    }

    override fun onListOptionRemoved(option: Int) {
        presenter.onValueRemoved(option)
    }

    override fun openKeyboard() {
        activity?.let {
            showKeyboard(it)
        }
    }

    override fun viewGetPublicProfileSwitchValue(): Boolean {
        return presenter.state.publicProfileSwitchOn
    }

    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): SupportAlertDialog? {
        // Returns null and only logs the error when the fragment has no context, so callers must
        // handle a missing dialog.
        this.context?.let {
            return getSupportDialog(
                SupportRequest(
                    messageId = messageId,
                    errorCode = errorCode,
                    context = it,
                    dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    user = if (::user.isInitialized) user else getEmptySimpleUser(),
                    fragManager = childFragmentManager,
                    isPremium = premiumHandler.isPremium(),
                    errorMessage = errorMessage
                )
            )
        }
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }
}
