/*
 * Builds the profile-editing screen as a Fragment that shows Compose content and acts as the View
 * side of PersonalInformationPresenter. The presenter pushes rows, loader state, dialogs and user
 * data back through the override callbacks. Those callbacks are posted to the UI thread and handed
 * to view models scoped to the activity. A chevron tap stores the chosen ProfileScreen, routes the
 * bottom-sheet NavHost to the matching editor after a short delay, and opens the modal sheet.
 * Edited values come back through onDataChanged, which maps each PInfo subtype to a presenter
 * setter and then asks the presenter to update. coroutineScope and modalSheetState must be
 * assigned before any sheet is opened or closed.
 */
package com.prilaren.editVersion3.personalInformation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.prilaren.R
import com.prilaren.toSimpleUser
import com.prilaren.composables.AppPreview
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.Birthday
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.EditTextItem
import com.prilaren.dataobjects.FilterableBooleanData
import com.prilaren.dataobjects.FilterableEnumData
import com.prilaren.dataobjects.FilterableEnumListData
import com.prilaren.dataobjects.FilterableIntData
import com.prilaren.dataobjects.GenderData
import com.prilaren.dataobjects.HeaderItem
import com.prilaren.dataobjects.HeaderOptions
import com.prilaren.dataobjects.Height
import com.prilaren.dataobjects.PInfo
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.dataobjects.advancedFiltering.FilterableEnumList
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.locationScreen
import com.prilaren.destinations.BirthdateScreenBottomSheetDestination
import com.prilaren.destinations.HeightScreenBottomSheetDestination
import com.prilaren.destinations.SelectableListScreenBottomSheetDestination
import com.prilaren.destinations.SliderScreenBottomSheetDestination
import com.prilaren.dataobjects.emptyComposeRowNormal
import com.prilaren.dataobjects.dividerComposeRowNormal
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.helper.mutualcommonandnetworking.utils.isDarkMode
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.newMain.EditProfileInteractor
import com.prilaren.newOnboardingV2.birthdate.BirthdateViewModel
import com.prilaren.newOnboardingV2.height.HeightViewModel
import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import com.prilaren.newOnboardingV2.slider.SliderViewModel
import com.ramcosta.composedestinations.navigation.navigate
import dagger.android.support.AndroidSupportInjection
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class PersonalInfoFragment : Fragment(),
    PersonalInformationPresenter.View {
    /**
     * Both are lateinit and never assigned in this class. They must be set from outside before
     * openDataCollectionBottomSheet or closeDataCollectionBottomSheet runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coroutineScope: CoroutineScope
    lateinit var modalSheetState: ModalBottomSheetState

    private lateinit var navController: NavController
    /**
     * Filled from the navigation arguments in setup. finish reads it to decide whether to restore
     * the dark status bar and show the tab bar again.
     */
    var shouldShowTabBarOnClose = false

    /**
     * Assigned only inside the asynchronous getUser callback started in setup, so it can still be
     * uninitialized when read. getSupportModal checks isInitialized for this reason.
     */
    lateinit var user: SimpleUser

    /**
     * Stays null until something outside this class sets it. While it is null, the navigate calls
     * in onChevronClicked are skipped by the safe calls, but the sheet is still opened.
     */
    var bottomSheetNavController: NavHostController? = null
    /**
     * These view models are obtained with activityViewModels, so they are shared with anything
     * else in the same activity and outlive this fragment's view. Flags set here, such as
     * showBottomSheet, stay set until they are reset.
     */
    internal val personalInfoViewModel: PersonalInfoViewModel by activityViewModels()
    internal val dataCollectionViewModel: PersonalInfoDataCollectingViewModel by activityViewModels()
    internal val birthdateViewModel: BirthdateViewModel by activityViewModels()
    internal val heightViewModel: HeightViewModel by activityViewModels()
    internal val selectableListViewModel: SelectableListViewModel by activityViewModels()
    internal val sliderViewModel: SliderViewModel by activityViewModels()

    @Inject
    lateinit var presenter: PersonalInformationPresenter
    /**
     * Set only when the host context implements EditProfileInteractor (see onAttach). Otherwise
     * every tab-bar and back-press call on it is skipped.
     */
    private var editProfileInteractor: EditProfileInteractor? = null
    @Inject
    lateinit var premiumHandler: PremiumHandler
    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor
    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler
    @Inject
    lateinit var config: OnboardingConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before onCreateView, because setup reads presenter,
        // simpleUserHandler and premiumHandler. Calling them uninjected would throw on the
        // lateinit access.
        AndroidSupportInjection.inject(this)

            context?.let {
                if (isDarkMode(it)) {
                    activity?.setLightStatusBar()
                }
                else {
                    activity?.setLightStatusBar()
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setup runs each time the view is created, including a return from the back stack. The
        // user and premium state are therefore requested again before the Compose content is
        // built.
        setup()
        return ComposeView(requireContext()).apply {
            setContent { Preview() }
        }
    }

    /**
     * Resolves the NavController, reads the tab-bar flag from the arguments when there are any,
     * and starts loading the user and the premium state. It does not wait for either result.
     */
    private fun setup() {
        navController = findNavController()
        this.arguments?.let {
            shouldShowTabBarOnClose = PersonalInfoFragmentArgs.fromBundle(it).shouldShowTabBarOnClose
        }
        // The callback may fire after this method returns. Until it does, user stays
        // uninitialized.
        simpleUserHandler.getUser(presenter.userId) { user = it }
        premiumHandler.getPremium()
    }

    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                // Builds the screen content from this fragment and invokes the result as a
                // composable inside the themed Surface.
                PersonalInfoFragmentPreview(this@PersonalInfoFragment)()
            }
        }
    }

    @Composable
    internal fun LocalNavBar() {
        // The NavBar and the Divider are emitted inside the also block. Tapping the bar item opens
        // the logged-in user's own profile, and its back action runs finish, the same path the
        // system back press takes after onStart.
        val type = NavBarType.PERSONAL_INFO.also {
            NavBar(
                item = NavBarItem(
                    titleId = R.string.profile_personal_info,
                    onCLick = { openViewMyProfile() },
                    onBack = { finish() },
                    type = it
                )
            )
            Divider(
                color = AppTheme.colors.grey100
            )
        }
    }

    @Composable
    internal fun LocalList(list: List<ComposeCommonComponentListItem>) {
        LazyColumn {
            // The value built from the list is invoked with the LazyColumn's LazyListScope as
            // receiver, which is how the rows get emitted.
            PersonalInfoLocalList(list)(this)
        }
    }

    /**
     * Renders toolsPreviewContent inside the same theme and Surface as Preview. Its rows come from
     * constructToolsList rather than from the presenter.
     */
    @Composable
    private fun ToolsPreview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                toolsPreviewContent(fragment = this)
            }
        }
    }
    /**
     * Maps config.editProfileCells to display rows made only of fixed strings and config data; no
     * user data is read. locationScreen is inserted directly before the first RELOCATION cell. For
     * example, cells [A, RELOCATION, B] give index 1 and become [A, locationScreen, RELOCATION,
     * B]. If no RELOCATION cell exists, nothing is inserted.
     */
    internal fun constructToolsList(): List<ComposeCommonComponentListItem> {

        val list = config.editProfileCells.toArrayList().also { list ->
            val screen = list.find { it.dataType == AdvancedFilteringDataTypes.RELOCATION}
            screen?.let {
                val index = list.indexOf(it)
                if (index != -1) {
                    list.add(index, locationScreen)
                }
            }
        }
        // The rows are collected into a new list, in the same order as the cells after the
        // insertion.
        val returnList = ArrayList<ComposeCommonComponentListItem>()
        // Cell types not named in any branch below, such as SMOKE, ALCOHOL or DENOMINATION,
        // produce no row and are dropped from the result.
        list.forEach {
            when (it.dataType){
                AdvancedFilteringDataTypes.FIRST_NAME,
                AdvancedFilteringDataTypes.GENDER,
                AdvancedFilteringDataTypes.BIRTHDATE,
                AdvancedFilteringDataTypes.HEIGHT,
                AdvancedFilteringDataTypes.RELOCATION,
                AdvancedFilteringDataTypes.EDUCATION ,
                AdvancedFilteringDataTypes.LANGUAGES,
                AdvancedFilteringDataTypes.MARITAL_HISTORY ,
                AdvancedFilteringDataTypes.HAS_CHILDREN ,
                AdvancedFilteringDataTypes.WANTS_CHILDREN,
                AdvancedFilteringDataTypes.RELATIONSHIP_PLANS,
                AdvancedFilteringDataTypes.CHURCH_ACTIVITY ,
                AdvancedFilteringDataTypes.TEMPLE_RECOMMEND ,
                AdvancedFilteringDataTypes.MISSION,
                AdvancedFilteringDataTypes.PETS ,
                AdvancedFilteringDataTypes.FITNESS_LEVEL,
                AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> {
                    // Only five types get a fixed subtitle; every other type in this branch gets
                    // null. A null subtitle switches on the hot-pink circle action icon. For
                    // example, GENDER gives subtitle "Female" and no icon, while PETS gives no
                    // subtitle and circle_hot_pink.
                    val value = when (it.dataType){
                        AdvancedFilteringDataTypes.FIRST_NAME -> "Jane"
                        AdvancedFilteringDataTypes.GENDER -> "Female"
                        AdvancedFilteringDataTypes.BIRTHDATE -> "40 (May 5, 1983)"
                        AdvancedFilteringDataTypes.HEIGHT -> "5' 8\""
                        AdvancedFilteringDataTypes.EDUCATION -> "Some College, Example College"
                        else -> null
                    }
                    // action2Onclick is an empty lambda, so tapping these rows triggers nothing.
                    returnList.add(
                        ActionItem(
                            titleId = it.headerTitleId,
                            subtitleId = null,
                            subtitle = value,
                            iconId = it.headerIconId,
                            actionIcon1Id = if (value == null) R.drawable.circle_hot_pink else null,
                            action2Onclick = {}
                        )
                    )
                }
                AdvancedFilteringDataTypes.HOMETOWN,
                AdvancedFilteringDataTypes.WORK -> {
                    // WORK gets fixed text and HOMETOWN gets null. A null description gives the
                    // row the hot-pink circle background. A missing hintId is replaced by 0.
                    val text = when (it.dataType){
                        AdvancedFilteringDataTypes.WORK -> "Mutual"
                        else -> null
                    }
                    returnList.add(
                        EditTextItem(
                            titleId = it.headerTitleId,
                            description = text,
                            iconId = it.headerIconId,
                            hintId = it.hintId ?: 0,
                            iconBackground = if (text == null) R.drawable.circle_hot_pink else null,
                            editTextChange = {}
                        )
                    )
                }
                // The outer when already matched LOCATION, so the inner when always yields
                // "Springfield, IL" here. The row shows an update action button with an empty
                // onClick.
                AdvancedFilteringDataTypes.LOCATION -> {
                    returnList.add(
                        EditTextItem(
                            titleId = it.headerTitleId,
                            description = when (it.dataType){
                                AdvancedFilteringDataTypes.LOCATION -> "Springfield, IL"
                                else -> null
                            },
                            iconId = it.headerIconId,
                            actionButtonTextId = R.string.actions_update,
                            onClick = {}
                        )
                    )
                }
                // EMPTY and DIVIDER reuse shared row instances instead of creating new items.
                AdvancedFilteringDataTypes.EMPTY -> {
                    returnList.add(emptyComposeRowNormal)
                }
                AdvancedFilteringDataTypes.DIVIDER -> {
                    returnList.add(dividerComposeRowNormal)
                }
                // Branding cells become plain NORMAL headers. Unlike the other rows, they take
                // titleId rather than headerTitleId and carry no icon.
                AdvancedFilteringDataTypes.PERSONAL_INFO_BRANDING,
                AdvancedFilteringDataTypes.ABOUT_YOU_BRANDING,
                AdvancedFilteringDataTypes.FAMILY_PLANS_BRANDING,
                AdvancedFilteringDataTypes.RELIGIOUS_VIEWS_BRANDING,
                AdvancedFilteringDataTypes.LIFE_STYLE_BRANDING ->{
                    returnList.add(
                        HeaderItem(
                            titleId = it.titleId,
                            subtitleId = null,
                            subtitle = null,
                            iconId = null,
                            type = HeaderOptions.NORMAL
                        )
                    )
                }
                else -> {}
            }
        }
        return returnList
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The tab bar is hidden only when the host implements EditProfileInteractor. finish shows
        // it again only when shouldShowTabBarOnClose is true.
        if (context is EditProfileInteractor) {
            editProfileInteractor = context
            editProfileInteractor?.hideTabBar()
        }

        // Pan mode is set while the fragment is attached. onDetach switches the window back to
        // resize mode, so the two calls must stay paired.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onDetach() {
        super.onDetach()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }



    override fun onStart() {
        super.onStart()
        activity?.let { Analytics.setCurrentScreen(it, "Personal Info", null) }
        presenter.onStart()
        // The back-press override is reassigned on every start, which routes the host's back
        // handling to finish while this screen is visible.
        editProfileInteractor?.onBackPressAlternative = {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The clear runs before super, so it removes only the entries already in the bundle on
        // entry. Whatever super writes afterwards is kept.
        outState.clear()
        super.onSaveInstanceState(outState)
    }


    override fun onStop() {
        super.onStop()
        // onUpdate, the same call updateList makes after each edit, runs before presenter.onStop,
        // so it happens while the presenter is still started.
        presenter.onUpdate()
        presenter.onStop()
        premiumHandler.onStop()
    }

    /**
     * The dialog is built from the context but shown only while the host activity is not finishing
     * and isRunning reports true. If the context or the activity is null, nothing is shown.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        context?.let {
            val dialogBuilder =
                it.getAlertDialogBuilder(dialog)
            activity?.let { act ->
                if (!act.isFinishing && act.isRunning()) {
                    dialogBuilder.showAlertDialogWithDefaultInsets()
                }
            }
        }
    }

    /**
     * Opens the profile viewer for presenter.userId as the logged-in user, with the match and
     * same-gender flags false and source "personalInfo".
     */
    private fun openViewMyProfile() {
        navController.navigateSafe(
            PersonalInfoFragmentDirections.actionNavigationPersonalInfoToNavigationViewProfile(
                userId = presenter.userId,
                isLoggedInUser = true,
                isMatched = false,
                isSameGender = false,
                source = "personalInfo"
            )
        )
    }

    // Data collection
    private fun openDataCollectionBottomSheet() {
        // ModalBottomSheetState.show is a suspend function, so it has to run in a coroutine. The
        // sheet animates open after this method has already returned.
        coroutineScope.launch {
            modalSheetState.show()
        }
    }

    /**
     * hide is launched asynchronously, so the view model flag and the log line run before the
     * sheet has finished closing.
     */
    fun closeDataCollectionBottomSheet() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
        personalInfoViewModel.addShowBottomSheet(false)
        Timber.i("JaneShowBottomSheet close bottom sheet")
    }


    /**
     * Each PInfo subtype is matched against dataType and forwarded to one presenter setter;
     * unmatched types are ignored. Height is forwarded only when inches is non-null, and Birthday
     * only when birthdate is non-null. updateList runs at the end in every case, including when
     * nothing was forwarded.
     */
    fun onDataChanged(data: PInfo) {
        when (data) {
            is Height -> {
                data.inches?.let {
                    presenter.onHeightChanged(
                        it, data.cm
                    )
                }
            }
            is Birthday -> {
                data.birthdate?.let { presenter.onAgeChanged(data.age, it) }
            }
            is GenderData -> {
                presenter.onGenderChanged(data.gender)
            }
            is FilterableBooleanData -> {
                // For boolean data only MISSION is handled. It sends both the served flag and the
                // mission location text.
                when (data.dataType) {
                    AdvancedFilteringDataTypes.MISSION -> {
                        presenter.onMissionLocationChanged(
                            missionLocationValue = data.moreInfoString,
                            servedMission = data.value
                        )
                    }
                    else -> {}
                }
            }
            is FilterableEnumData -> {
                when (data.dataType) {
                    AdvancedFilteringDataTypes.MARITAL_HISTORY -> {
                        presenter.onMaritalHistoryChanged(data.value)
                    }
                    AdvancedFilteringDataTypes.HAS_CHILDREN -> {
                        presenter.onHasChildrenChanged(data.value)
                    }
                    AdvancedFilteringDataTypes.WANTS_CHILDREN -> {
                        presenter.onWantsChildrenChanged(data.value)
                    }
                    AdvancedFilteringDataTypes.PETS -> {
                        presenter.onPetsChanged(data.value)
                    }
                    AdvancedFilteringDataTypes.SMOKE -> {
                        presenter.onSmokeChanged(data.value)
                    }
                    AdvancedFilteringDataTypes.ALCOHOL -> {
                        presenter.onAlcoholChanged(data.value)
                    }
                    AdvancedFilteringDataTypes.TEMPLE_RECOMMEND -> {
                        presenter.onTempleRecommendChanged(data.value)
                    }
                    AdvancedFilteringDataTypes.RELOCATION -> {
                        presenter.onRelocationChanged(data.value)
                    }
                    AdvancedFilteringDataTypes.DENOMINATION -> {
                        presenter.onDenominationChanged(data.value)
                    }
                    else -> {}
                }
            }
            is FilterableIntData -> {
                when (data.dataType) {
                    AdvancedFilteringDataTypes.EDUCATION -> {
                        presenter.onEducationChanged(
                            school = data.moreInfoString,
                            education = data.value
                        )
                    }
                    AdvancedFilteringDataTypes.CHURCH_ACTIVITY -> {
                        presenter.onChurchActivityChanged(data.value)
                    }
                    AdvancedFilteringDataTypes.FITNESS_LEVEL -> {
                        presenter.onFitnessLevelChanged(data.value)
                    }
                    AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> {
                        presenter.onPoliticalAlignmentChanged(data.value)
                    }
                    else -> {}
                }
            }
            is FilterableEnumListData -> {
                when (data.dataType) {
                    AdvancedFilteringDataTypes.LANGUAGES -> {
                        // Each raw entry is converted with toInt and matched to an enum entry by
                        // num. If no entry has that num, the value is silently dropped.
                        // preferNotToSay is always false for languages, whatever the incoming data
                        // says.
                        val list = arrayListOf<AdvancedFiltersListOptionsEnum>()
                        data.value.forEach {
                            val intValue = it.toInt()
                            AdvancedFiltersListOptionsEnum.values().find{ it.num == intValue }?.let {
                                list.add(it)
                            }
                        }
                        val languages = FilterableEnumList(
                            isVisible = true,
                            preferNotToSay = false,
                            value = list
                        )
                        presenter.onLanguagesChanged(languages)
                    }
                    AdvancedFilteringDataTypes.RELATIONSHIP_PLANS -> {
                        val list = arrayListOf<AdvancedFiltersListOptionsEnum>()
                        data.value.forEach {
                            val intValue = it.toInt()
                            // An entry is kept only when its num matches and it is one of five
                            // allowed options: friends, casual, serious, civil or temple. Any
                            // other enum entry with the same num is skipped. Unlike languages,
                            // preferNotToSay is passed through from the data.
                            AdvancedFiltersListOptionsEnum.values().find{ it.num == intValue && (it == AdvancedFiltersListOptionsEnum.friends ||
                                    it == AdvancedFiltersListOptionsEnum.casual ||
                                    it == AdvancedFiltersListOptionsEnum.serious ||
                                    it == AdvancedFiltersListOptionsEnum.civil ||
                                    it == AdvancedFiltersListOptionsEnum.temple) }?.let {
                                list.add(it)
                            }
                        }
                        val goals = FilterableEnumList(
                            isVisible = true,
                            preferNotToSay = data.preferNotToSay,
                            value = list
                        )
                        presenter.onRelationshipPlansChanged(goals)
                    }
                    else -> {}
                }
            }
        }
        // The presenter is asked to update after every call, so the list is rebuilt even when the
        // dataType matched no branch.
        updateList()
    }

    private fun updateList() {
        presenter.onUpdate()
    }

    // View delegate
    override fun setListToViewModel(list: List<ComposeCommonComponentListItem>) {
        // The view model write is posted to the UI thread, so it happens on the main thread
        // whichever thread the presenter calls from. Nothing happens if the activity is null.
        activity?.runOnUiThread {
            personalInfoViewModel.addList(list)
        }
    }

    override fun finish() {
        // The dark status bar and the tab bar are restored only when the navigation arguments
        // asked for it. The fragment result and the pop happen on every finish.
        if (shouldShowTabBarOnClose == true) {
            activity?.setDarkStatusBar()
            editProfileInteractor?.showTabBar()
        }
        // The request key and the bundle key share the same string, and the value is always true.
        // A listener registered for that key is told that the screen closed.
        setFragmentResult("result_back_from_edit_profile_screen", bundleOf("result_back_from_edit_profile_screen" to true))
        navController.popBackStack()
    }

    override fun handleSameLocation() {
        context?.let {
            // The toast is shown only while a context is available; otherwise the call does
            // nothing.
            val toast = Toast.makeText(it, resources.getString(R.string.same_location), Toast.LENGTH_LONG)
            toast.show()
        }
    }

    override fun handleFailedLocation() {
        // The failure goes through presenter.onError with only a message id, so the presenter
        // decides how to show it.
        presenter.onError(R.string.error_location_failed, null, null)
    }

    override fun handleWrongName(user: User) {
        context?.let {
            // Opens the help flow with both FAQ and chat enabled, using the given User converted
            // to a SimpleUser and the current premium state. It needs a context and does nothing
            // without one.
            melviNiaHandler.showBeaconHelp(premiumHandler.isPremium(), user.toSimpleUser(), context = it, isLoggedIn = true, tag = "Help", dateEasyIdentifier = null, showFAQ = true, showChat = true, customFAQArticleIds = getListOfPrilaRenFAQArticleIds(), fragmentManager = childFragmentManager)
        }
    }

    override fun updateState(state: PersonalInformationPresenter.State) {
        activity?.runOnUiThread {
            // If no loader value exists yet, the nested value is null, which never equals the
            // Boolean, so the first state is always written. After that, only real changes are
            // pushed.
            if (personalInfoViewModel.getLoaderIsVisible().value?.value != state.loaderIsVisible) {
                personalInfoViewModel.addLoaderIsVisible(state.loaderIsVisible)
            }
            // Only dialogs of type AlertDialog are shown; any other dialog in the state is ignored
            // here.
            state.dialog?.let {
                if (it is AlertDialog) {
                    showAlertDialog(it)
                }
            }
        }
    }

    override fun setUserDataToViewModels(
        date: Date?,
        age: Int?,
        heightIn: FilterableInt?
    ) {
        activity?.runOnUiThread {
            // lifecycleScope ties the work to the fragment's lifecycle, so it is cancelled if the
            // fragment is destroyed before it runs.
            lifecycleScope.launch {
                userDataToViewModels(
                    date = date,
                    age = age,
                    heightIn = heightIn
                )
            }
        }
    }

    /**
     * Gives the presenter the activity only while the fragment is added and the activity reports
     * running; otherwise it returns null.
     */
    override val reqActivity: Activity? get() {
        if (isAdded) {
            activity?.let {
                if (it.isRunning()) {
                    return activity
                }
            }
        }
        return null
    }

    override fun save() {
        presenter.doSave()
    }
    override fun onNameClicked() {
        presenter.onNameClicked()
    }


    override fun onChevronClicked(screen: ProfileScreen) {
        Timber.i("JaneShowBottomSheet show called")
        personalInfoViewModel.addShowBottomSheet(true)
        dataCollectionViewModel.addProfileScreen(screen)
        dataCollectionViewModel.addShowBottomSheet(true)
        dataCollectionViewModel.showLoader()
        // The Handler uses the main looper, so the routing runs on the main thread about 100 ms
        // later. The profile screen, the show flags and the loader are set right away, before that
        // delay.
        Handler(Looper.getMainLooper()).postDelayed({
           when (screen.dataType) {
                // Each branch resets its editor's edited flags, moves the bottom-sheet NavHost
                // only when the current destination differs, hides the keyboard, and then opens
                // the sheet.
                AdvancedFilteringDataTypes.HEIGHT -> {
                    heightViewModel.heightWasEdited = false
                    if (bottomSheetNavController?.currentDestination != HeightScreenBottomSheetDestination()){
                        bottomSheetNavController?.navigate(HeightScreenBottomSheetDestination().route)
                    }

                    activity?.let { hideKeyboard(it) }
                    openDataCollectionBottomSheet()
                }
                AdvancedFilteringDataTypes.BIRTHDATE -> {
                    // The age field is hidden and both edit flags are cleared, so nothing from an
                    // earlier birthdate edit carries over into this opening.
                    birthdateViewModel.addAgeIsVisible(false)
                    birthdateViewModel.birthdayWasEdited = false
                    birthdateViewModel.ageWasEdited = false
                    if (bottomSheetNavController?.currentDestination != BirthdateScreenBottomSheetDestination()){
                        bottomSheetNavController?.navigate(BirthdateScreenBottomSheetDestination().route)
                    }

                    activity?.let { hideKeyboard(it) }
                    openDataCollectionBottomSheet()
                }
                AdvancedFilteringDataTypes.EDUCATION,
                AdvancedFilteringDataTypes.LANGUAGES,
                AdvancedFilteringDataTypes.RELATIONSHIP_PLANS,
                AdvancedFilteringDataTypes.RELOCATION,
                AdvancedFilteringDataTypes.MARITAL_HISTORY,
                AdvancedFilteringDataTypes.HAS_CHILDREN,
                AdvancedFilteringDataTypes.WANTS_CHILDREN,
                AdvancedFilteringDataTypes.PETS,
                AdvancedFilteringDataTypes.TEMPLE_RECOMMEND,
                AdvancedFilteringDataTypes.CHURCH_ACTIVITY,
                AdvancedFilteringDataTypes.FITNESS_LEVEL,
                AdvancedFilteringDataTypes.ALCOHOL,
                AdvancedFilteringDataTypes.SMOKE,
                AdvancedFilteringDataTypes.DENOMINATION-> {
                    // All list-based types share the one selectable-list editor and its view
                    // model. Its flags are reset, and the ProfileScreen is passed in the
                    // destination so the editor knows which field it shows.
                    selectableListViewModel.addShouldSetValue(false)
                    selectableListViewModel.valueWasEdited = false
                    if (bottomSheetNavController?.currentDestination != SelectableListScreenBottomSheetDestination(screen)) {
                        bottomSheetNavController?.navigate(SelectableListScreenBottomSheetDestination(screen).route)
                    }
                    activity?.let { hideKeyboard(it) }
                    openDataCollectionBottomSheet()
                }
                AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> {
                    // Political alignment alone uses the slider editor. Its flags are reset the
                    // same way as the list editor's.
                    sliderViewModel.addShouldSetValue(false)
                    sliderViewModel.valueWasEdited = false
                    if (bottomSheetNavController?.currentDestination != SliderScreenBottomSheetDestination(screen)) {
                        bottomSheetNavController?.navigate(
                            SliderScreenBottomSheetDestination(
                                screen
                            ).route
                        )
                    }
                    activity?.let { hideKeyboard(it) }
                    openDataCollectionBottomSheet()
                }
                else -> {}
            }

        }, 100)

    }

    /**
     * Builds a support dialog with the loaded user, or with an empty user when the asynchronous
     * load has not finished yet. The dismiss callback and this fragment's child fragment manager
     * are passed on to it.
     */
    override fun getSupportModal(
        title: String?,
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        context?.let {
            return getSupportDialog(
                SupportRequest(
                    title = title,
                    messageId = messageId,
                    errorCode = errorCode,
                    errorMessage = errorMessage,
                    context = it,
                    user = if (this::user.isInitialized) user else getEmptySimpleUser(),
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    isPremium = premiumHandler.isPremium(),
                    dismissCallback = dismissCallback,
                    fragManager = childFragmentManager,
                    melviNiaHandler = melviNiaHandler
                )
            )
        }
        // Reached only when there is no context: the error code and message are logged, and null
        // tells the caller that no dialog was built.
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }
}
