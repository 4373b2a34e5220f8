/*
 * Drives the account main-menu screen by loading the signed-in user, photos, premium status,
 * filter count and a Leanplum inbox banner, then turning them into an ordered list of settings
 * rows for AccountAdapter. The adapter calls back through the AccountAdapter.Fragment members here
 * for display values such as name, image, location and status, and for actions such as navigation,
 * paywalls and external links. AccountPresenter pushes State updates through updateState. Premium
 * status is subscribed in onStart and disposed in onStop, while the user, photos, filters and
 * prompts are requested again on every onResume. A one-shot "action" argument, consumed in
 * onStart, opens a sub-screen or paywall directly, and some row refreshes use fixed indexes that
 * depend on the row order built in setUserData.
 */
package com.prilaren.account

import org.json.JSONObject
import com.google.gson.Gson
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.leanplum.Leanplum
import com.leanplum.LeanplumInbox
import com.leanplum.LeanplumInboxMessage
import com.prilaren.C
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.canUseDebugMenu
import com.prilaren.getSettingsBanner
import com.prilaren.shareApp
import com.prilaren.toSimpleUser
import com.prilaren.account.AccountAdapter.SettingsRows
import com.prilaren.ads.model.DeepLinkType
import com.prilaren.databinding.FragmentAccountBinding
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.SettingsBanner
import com.prilaren.dataobjects.User
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.getNewAccountScreenAbTestEnabled
import com.prilaren.helper.mutualcommonandnetworking.CommonConstants
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isDarkMode
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.helper.mutualcommonandnetworking.utils.verifySocialMediaIsInstalled
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.models.Prompt
import com.prilaren.newMain.MainInteractor
import com.prilaren.premium.PremiumRepository
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.ui.paywall.PaywallActivity
import com.prilaren.user.UserRepository
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class AccountFragment : Fragment(), AccountAdapter.Fragment, AccountPresenter.View {
    /**
     * Nullable because onDestroyView clears it; every use goes through a safe call, so callbacks
     * that arrive after the view is gone become no-ops.
     */
    var adapter: AccountAdapter? = null

    /**
     * Set to true only by a successful paywall result; performActions reads it to skip the paywall
     * for MUTUAL_UP_PAYWALL.
     */
    private var isPremium: Boolean = false
    /**
     * Latest successful premium response; wardhopped reads it and falls back to false until the
     * first one arrives.
     */
    private var premiumModel: PremiumBalanceModel? = null
    /**
     * A fresh container is created in each onStart and disposed in onStop, so the premium
     * subscription lives only while the fragment is started.
     */
    private var disposables: CompositeDisposable? = null

    private var inbox: LeanplumInbox? = null
    private var messageIds: List<String> = emptyList()
    /**
     * Written by getLeanplumMessage only when an inbox message qualifies, so it keeps its previous
     * value when none does; openLeanPlumLink and leanPlumImageUrl read it.
     */
    private var settingsBanner: SettingsBanner? = null
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel by activityViewModels()

    @Inject
    lateinit var presenter: AccountPresenter

    @Inject
    lateinit var premiumRepo: PremiumRepository

    @JvmField
    @Inject
    @field:Named("user__id")
    var signedInUserId: String = ""

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var premiumHandler: PremiumHandler

    /**
     * Set only when the attaching context implements MainInteractor; onResume checks
     * isInitialized, but the boost and note paywall methods call it directly and so rely on that
     * host.
     */
    private lateinit var interactor: MainInteractor

    @Inject
    lateinit var userRepo: UserRepository

    /**
     * Stays uninitialized until the first successful fetchUser; each getter below checks
     * isInitialized and returns an empty value before then.
     */
    lateinit var user: User

    lateinit var photoList: ArrayList<Photo>

    /**
     * Last filter count seen from the presenter, kept so updateState refreshes the filters row
     * only when the count actually changes.
     */
    var filterCount = 0

    var binding: FragmentAccountBinding? = null

    private lateinit var navController: NavController

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; both paywall openers share it, and only RESULT_OK marks
     * the user premium.
     */
    private var paywallResultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    isPremium = true
                    hideUpgradeButton()
                    seeWhoLikesMeViewModel.setPremiumEnabled(true)
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, after onAttach, so onAttach must not touch any injected field.
        AndroidSupportInjection.inject(this)
        context?.let {
            if (it.isDarkMode()) {
                activity?.setLightStatusBar()
            } else {
                activity?.setLightStatusBar()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity doubles as the interactor; when it does not implement MainInteractor
        // the field stays unset.
        if (context is MainInteractor) {
            interactor = context
            interactor.setLightNavView(true)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        // Navigation methods use this lateinit controller, so they must not run before
        // onCreateView.
        navController = findNavController()
        setupClickListeners()

        // The fragment passes itself as the adapter's callback, and the adapter reads the same
        // preferences.
        adapter = AccountAdapter(this, pref)

        binding?.list?.adapter = adapter

        // Runs after the adapter exists because setupAbTest may call hideUpgradeButton, which
        // writes to the adapter.
        setupAbTest()
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        activity?.let {
            Analytics.setCurrentScreen(it, "Profile (main menu)", null)
        }

        disposables = CompositeDisposable()
        // take(2) keeps at most the first two premium emissions and then completes; non-success
        // responses are ignored and leave the button state unchanged.
        disposables?.add(
                premiumRepo.getForUser(signedInUserId)
                        .take(2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { response ->
                            when (response) {
                                is Response.Success -> {
                                    premiumModel = response.data
                                    premiumModel?.let {
                                        // Example: enabled null or false gives isPremium false on
                                        // the adapter and the upgrade button is shown; only
                                        // enabled == true hides it.
                                        adapter?.isPremium = it.enabled == true
                                        if (it.enabled == true) {
                                            hideUpgradeButton()
                                        } else {
                                            showUpgradeButton()
                                        }
                                    } ?: run {
                                        // A success carrying no data is treated like a non-premium
                                        // user.
                                        showUpgradeButton()
                                    }
                                }
                                else -> {}
                            }
                        }
        )
        // Called on every start, but performActions clears the arguments after a handled action,
        // so that action runs only once.
        performActions()
    }

    private fun showUpgradeButton() {
        // In the new-screen test the standalone button is hidden and the adapter shows its own
        // upgrade row instead; otherwise the standalone button in the layout is made visible.
        if (getNewAccountScreenAbTestEnabled(pref)) {
            hideUpgradeButton()
            adapter?.showUpgradeButton = true
        } else {
            binding?.upgradeButton?.upgradeButton?.visibility = View.VISIBLE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Anything already in the bundle is dropped before the superclass writes its own state.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        // Stops the premium stream while the fragment is not visible; onStart builds a new
        // container next time.
        disposables?.dispose()
        premiumHandler.onStop()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Filters, photos, user and prompts are re-requested on every resume so edits made on
        // other screens show up when the user comes back.
        presenter.getFilters()
        getPhotos()
        fetchUser()
        presenter.makeAboutMeRequest()
        // Guarded because interactor is assigned only when the host implements MainInteractor.
        if (this::interactor.isInitialized)
            interactor.showTabBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding and the adapter tied to it are released
        // here.
        binding = null
        adapter = null
    }

    private fun setupAbTest() {
        if (getNewAccountScreenAbTestEnabled(pref)) {
            // New account screen: hide the header and the upgrade button
            binding?.header?.root?.visibility = View.GONE
            hideUpgradeButton()
        } else {
            // Otherwise keep the header visible
            binding?.header?.root?.visibility = View.VISIBLE
        }
    }

    private fun fetchUser() {
        // Any non-success response still calls setUserData(null), which keeps the last loaded user
        // but rebuilds the row list.
        Single.fromCallable { userRepo.getUserV2(signedInUserId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    when (response) {
                        is Response.Success -> {
                            setUserData(response.data)
                        }
                        else -> {
                            setUserData(null)
                        }
                    }
                }
    }

    private fun getPhotos() {
        // On failure the previous photo list, if any, stays in place.
        Single.fromCallable { userRepo.getPhotosById(signedInUserId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    when (response) {
                        is Response.Success -> {
                            // getProfileImageUrl sorts this same list in place when the adapter
                            // asks for the image.
                            photoList = response.data.toArrayList()
                            activity?.runOnUiThread {
                                adapter?.photoList = photoList
                            }
                        }
                        else -> {}
                    }
                }
    }

    /**
     * Clears both the standalone button and the adapter's upgrade row, so the button ends up
     * hidden in either screen variant.
     */
    private fun hideUpgradeButton() {
        binding?.upgradeButton?.upgradeButton?.visibility = View.GONE
        adapter?.showUpgradeButton = false
    }

    private fun performActions() {
        // A missing or non-SettingsAction "action" argument does nothing.
        val action: SettingsAction? = arguments?.getSerializable("action") as? SettingsAction
        action?.let {
            // The else branch returns before the arguments are cleared, so only the listed actions
            // consume them.
            when (it) {
                SettingsAction.SETTINGS -> {
                    navigateToSettings()
                }
                SettingsAction.EDIT_PROFILE -> {
                    navigateToEditProfile()
                }
                SettingsAction.MUTUAL_UP -> {
                    navigateToMutualUpSettings()
                }
                SettingsAction.MUTUAL_UP_PAYWALL -> {
                    // Only a paywall result earlier in this fragment's life sets isPremium,
                    // because the premium stream in onStart updates the adapter and not this
                    // field.
                    if (!isPremium) {
                        openPaywall()
                    }
                }
                SettingsAction.MUTUAL_UP_BOOSTS_PAYWALL -> {
                    navigateSafe(navController, AccountFragmentDirections.actionNavigationMainMenuToNavigationMutualUpSettings(showBoostsPaywall = true))
                }
                SettingsAction.MUTUAL_UP_NOTES_PAYWALL -> {
                    navigateSafe(navController, AccountFragmentDirections.actionNavigationMainMenuToNavigationMutualUpSettings(showNotesPaywall = true))
                }
                SettingsAction.VERIFY_IDENTITY -> {
                    navigateToVerifyIdentity()
                }
                SettingsAction.PROMO_CODE -> {
                    navigateSafe(navController, AccountFragmentDirections.actionNavigationMainMenuToNavigationMutualUpSettings(openPromoCode = true))
                }
                SettingsAction.REDEEM_PROMO_CODE -> {
                    // The code may be null, in which case the destination opens the promo code
                    // entry without a prefilled value.
                    val code = arguments?.getString("code")
                    navigateSafe(navController, AccountFragmentDirections.actionNavigationMainMenuToNavigationMutualUpSettings(openPromoCode = true, promoCode = code))
                }
                else -> return
            }

            // Clearing the arguments stops the same action from firing again on the next onStart.
            arguments = null
        }
    }

    fun setupClickListeners() {
        binding?.upgradeButton?.upgradeButton?.setOnClickListener {
            openAccountPaywall()
        }
    }

    fun onBoostOrNotePurchaseSuccess() {
        // Refreshes the BASIC_INFO row: index 0 normally, or index 1 when the push warning row
        // comes first. Example: [PUSH_NOTIFICATION_WARNING, BASIC_INFO, …] refreshes index 1.
        if (adapter?.list?.firstOrNull() == SettingsRows.PUSH_NOTIFICATION_WARNING) {
            adapter?.notifyItemChanged(1)
        } else {
            adapter?.notifyItemChanged(0)
        }
    }

    private fun setUserData(user: User?) {
        // Results can arrive after the fragment has been detached, so rows are built only while it
        // is attached to an activity.
        if (activity != null && isAdded) {
            activity?.runOnUiThread {
                user?.let {
                    // A null user keeps the previously loaded one, or leaves the field
                    // uninitialized, but the rows are still rebuilt.
                    this.user = it
                }
                // listT collects the optional debug and banner rows so they can be placed after
                // the fixed rows, near the end of the list.
                val listings = ArrayList<SettingsRows>()
                val listT = ArrayList<SettingsRows>()

                // The debug row appears when canUseDebugMenu allows it or when
                // CommonConstants.isInWaldo is set.
                if (canUseDebugMenu(pref) || CommonConstants.isInWaldo) {
                    listT.add(SettingsRows.DEBUG_MENU)
                }

                // Besides returning the top message, this call also updates settingsBanner, which
                // the banner row reads for its image and link.
                val message = getLeanplumMessage()
                message?.let {
                    listT.add(SettingsRows.LEAN_PLUM)
                    // Mark the banner message as read once per session.
                    val hasRead = pref.getBoolean("settings_banner_marked_read_this_session", false)
                    // The flag is stored in SharedPreferences, so once it is set, later rebuilds
                    // skip message.read() until something else clears the flag.
                    if (!hasRead) {
                        pref.edit {
                            putBoolean("settings_banner_marked_read_this_session", true)
                        }
                        message.read()
                    }
                }


                // push notifications not turned on
                context?.let {
                    // The warning row goes first whenever notifications are disabled;
                    // onBoostOrNotePurchaseSuccess and updateState shift their row indexes by one
                    // for it.
                    if (!NotificationManagerCompat.from(it).areNotificationsEnabled()) {
                        listings.add(SettingsRows.PUSH_NOTIFICATION_WARNING)
                    }
                }

                // BASIC_INFO, MY_PROFILE and FILTERS must stay in this order at the head of the
                // list, because their positions, 0 to 2 or 1 to 3, are hard-coded elsewhere.
                listings.addAll(
                        listOf(
                                SettingsRows.BASIC_INFO,
                                SettingsRows.MY_PROFILE,
                                SettingsRows.FILTERS,
                                SettingsRows.MUTUAL_UP_SETTINGS,
                        )
                )

                // The dates row is opt-in through the "show_dates" preference and defaults to
                // hidden.
                if (pref.getBoolean("show_dates", false)) {
                    listings.add(SettingsRows.DATES)
                }

                listings.addAll(
                        listOf(
                                SettingsRows.SETTINGS,
                                SettingsRows.HELP_AND_FAQ,
                        )
                )

                listings.addAll(listOf(SettingsRows.SAFETY_CENTER))
                listings.addAll(listOf(SettingsRows.SHARE_MUTUAL))

                // Example: with both extras present the tail reads SHARE_MUTUAL, DEBUG_MENU,
                // LEAN_PLUM, SOCIAL_MEDIA.
                if (listT.isNotEmpty()) {
                    listings.addAll(listT)
                }

                // The social media row is always last, so the list has at least nine rows.
                listings.addAll(listOf(SettingsRows.SOCIAL_MEDIA))
                // The adapter receives a read-only copy of the built list.
                adapter?.list = listings.toList()
            }
        }
    }

    private fun getLeanplumMessage(): LeanplumInboxMessage? {
        // Starts at 0 and the comparison is strict, so a banner needs a priority above 0 to be
        // chosen, and on a tie the earlier message wins.
        var highestPriority = 0
        // The inbox is fetched again on every call, so the banner reflects the current inbox
        // contents.
        inbox = Leanplum.getInbox()
        var highestPriorityMessage: LeanplumInboxMessage? = null

        inbox?.let { leanplumInbox ->
            messageIds = leanplumInbox.messagesIds()
            // Messages whose data is null, or whose data does not parse into a SettingsBanner, are
            // skipped.
            messageIds.forEach {
                val message = leanplumInbox.messageForId(it)
                if (message.data != null) {
                    val data = message.data
                    val settingsBannerB = data.settingsBanner
                    // A message qualifies only with context "SETTINGS_BANNER", status "active" and
                    // a priority above the best so far. Example: priorities 3, 5 and 5 select the
                    // first message with 5.
                    if (settingsBannerB != null
                            && settingsBannerB.context == "SETTINGS_BANNER"
                            && settingsBannerB.activeStatus == "active"
                            && settingsBannerB.priority > highestPriority) {
                        settingsBanner = settingsBannerB
                        highestPriority = settingsBanner?.priority ?: 0
                        highestPriorityMessage = message
                    }
                }
            }
        }
        return highestPriorityMessage
    }

    private fun showCantOpenLinkError(error: String?) {
        // Routes the failure through the presenter with the cant-open-URL message; the optional
        // text is passed through as error detail.
        presenter.onError(R.string.error_cant_open_url, null, error)
    }

    /**
     * Unlike openAccountPaywall, this variant also passes a starting side taken from the
     * see-who-likes-me string.
     */
    private fun openPaywall() {
        activity?.let {
            val intent = Intent(it, PaywallActivity::class.java)
            intent.putExtra(
                    "starting_side",
                    getString(R.string.see_who_likes_me)
            )
            intent.putExtra(
                    "paywall_entrance",
                    PaywallActivity.PaywallEntrance.new_settings as Serializable
            )
            // The outcome arrives in paywallResultLauncher's callback, not here.
            paywallResultLauncher.launch(intent)
        }
    }

    /**
     * Opened from the upgrade button and from the adapter, with the same entrance value as
     * openPaywall but no starting side.
     */
    override fun openAccountPaywall() {
        activity?.let {
            val intent = Intent(it, PaywallActivity::class.java)
            intent.putExtra(
                    "paywall_entrance",
                    PaywallActivity.PaywallEntrance.new_settings as Serializable
            )
            paywallResultLauncher.launch(intent)
        }
    }

    override val location: String get() {
        // Empty until the user loads, and also empty when the user has no location.
        return if (this::user.isInitialized) {
            user.location ?: ""
        } else {
            ""
        }
    }

    override val filtersCount: Int get() {
        // Read from the presenter's current state, not from the cached filterCount.
        return presenter.state.filtersCount
    }

    override fun openBoostsPaywall() {
        Analytics.track("account_tapped_boost", AnalyticsTrackerSelector.FIREBASE)
        // Apart from tracking, nothing happens before the user loads. A gender of exactly "male"
        // passes Gender.NONE_FEMALE, and every other value passes Gender.NONE_MALE.
        if (this::user.isInitialized) {
            if (user.gender == "male") {
                interactor.openBoostsPaywall(Gender.NONE_FEMALE)
            } else {
                interactor.openBoostsPaywall(Gender.NONE_MALE)
            }
        }
    }

    override fun openNotesPaywall() {
        Analytics.track("account_tapped_note", AnalyticsTrackerSelector.FIREBASE)
        // Same gender mapping and loaded-user requirement as openBoostsPaywall.
        if (this::user.isInitialized) {
            if (user.gender == "male") {
                interactor.openNotesPaywall(Gender.NONE_FEMALE)
            } else {
                interactor.openNotesPaywall(Gender.NONE_MALE)
            }
        }
    }

    override val ageLocation: String get() {
        // Empty until the user loads; otherwise the User model formats the text.
        return if (this::user.isInitialized) {
            user.getAgeLocation()
        } else {
            ""
        }
    }

    override val profileStatus: User.ProfileStatus? get() {
        return if (this::user.isInitialized) {
            // Maps the raw status against each enum's status value; any value that matches none of
            // the three, including an unexpected one, becomes FAILED. The result is null only
            // before the user loads.
            when (this.user.profileStatus) {
                User.ProfileStatus.PENDING.status -> {
                    User.ProfileStatus.PENDING
                }
                User.ProfileStatus.UNVERIFIED.status -> {
                    User.ProfileStatus.UNVERIFIED
                }
                User.ProfileStatus.VERIFIED.status -> {
                    User.ProfileStatus.VERIFIED
                }
                else -> {
                    User.ProfileStatus.FAILED
                }
            }
        } else {
            null
        }
    }

    override val wardhopped: Boolean get() {
        // False until a premium response arrives or when that response carries no value.
        return premiumModel?.wardHop ?: false
    }

    override fun navigateToHelpAndFAQ() {
        context?.let {
            // Before the user loads, an empty simple user stands in so help can still open;
            // premium status here comes from PremiumHandler, not from this fragment's fields.
            melviNiaHandler.showBeaconHelp(
                    isPremium = premiumHandler.isPremium(),
                    user = if (this::user.isInitialized) user.toSimpleUser() else getEmptySimpleUser(),
                    context = it,
                    showFAQ = true,
                    tag = "FAQ",
                    null,
                    true,
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    fragmentManager = childFragmentManager
            )
        }
    }

    override fun openLeanPlumLink() {
        // linkWasOpened means an attempt was made, not that it succeeded; the second error
        // therefore fires only when there is no banner or no context.
        var linkWasOpened = false
        settingsBanner?.let {
            context?.let { ctx ->
                if (openUrl(
                                context = ctx,
                                urlString = it.ctaUrl,
                                analyticString = "lean_plum_banner_tapped",
                                null
                        )
                ) {

                } else {
                    showCantOpenLinkError("can't open leanplum link")
                }
                // Set whether or not openUrl succeeded, because that branch already reported its
                // own failure.
                linkWasOpened = true
            }
        }

        if (!linkWasOpened) {
            showCantOpenLinkError("can't open leanplum link")
        }
    }

    override val leanPlumImageUrl: String get() {
        // Empty when no banner has qualified yet.
        return settingsBanner?.bannerImageUrl ?: ""
    }

    override fun navigateToEditProfile() {
        navigateSafe(this.navController, MobileNavigationDirections.actionGlobalNavigationEditProfileHome())
    }

    /**
     * Uses the photo with the lowest order value, preferring its smallest URL and then its best
     * URL, or "" when neither exists. Example: orders 2, 0 and 1 pick the photo with order 0.
     */
    override fun getProfileImageUrl(): String {
        var imageUrl = ""
        if (this::photoList.isInitialized) {
            if (photoList.isNotEmpty()) {
                if (photoList.size > 1) {
                    // Sorts the shared list in place, so photoList stays in order afterwards.
                    photoList.sortBy { it.order }
                }

                imageUrl =
                        getSmallestUrl(photoList.first())
                                ?: getBestUrl(photoList.first())
                                        ?: return imageUrl
            }
        }
        return imageUrl
    }

    override val usersName: String get() {
        // Empty until the user loads or when the first name is null.
        return if (this::user.isInitialized) {
            user.firstName ?: ""
        } else {
            ""
        }
    }

    override fun navigateToPreferences() {
        navigateSafe(
            this.navController,
            AccountFragmentDirections.actionNavigationMainMenuToNavigationPreferences()
        )
    }

    override fun navigateToMutualUpSettings() {
        navigateSafe(
                this.navController,
                AccountFragmentDirections.actionNavigationMainMenuToNavigationMutualUpSettings()
        )
    }

    override fun openSafetyCenter() {
        context?.let {
            // A false result from openUrl means the link did not open, and an error with no detail
            // is reported.
            if (openUrl(
                            context = it,
                            urlString = "https://sample-app.example/safetycenter",
                            analyticString = "safety_center_visited"
                    )
            ) {

            } else {
                showCantOpenLinkError(null)
            }
        }
    }

    override fun openDates() {
        context?.let {
            // Same handling as openSafetyCenter: a failed open reports an error with no detail.
            if (openUrl(
                            context = it,
                            urlString = "https://dates.sample-app.example/V6DK",
                            analyticString = "dates_tapped_in_settings")
            ) {
            } else {
                showCantOpenLinkError(null)
            }
        }
    }

    override fun navigateToSettings() {
        navigateSafe(this.navController, AccountFragmentDirections.actionNavigationMainMenuToNavigationSettings())
    }

    override fun navigateToVerifyIdentity() {
        // The flag asks the destination to show the tab bar again when it closes.
        navigateSafe(navController, AccountFragmentDirections.actionNavigationMainMenuToNavigationVerifyIdentity(
                shouldShowTabBarOnClose = true))
    }

    override fun shareApp() {
        // Calls the top-level shareApp(Context) helper rather than this method, since the argument
        // list differs.
        context?.let { shareApp(it) }
    }

    override fun navigateToDebugMenu() {
        navigateSafe(this.navController, AccountFragmentDirections.actionNavigationAccountToNavigationDebugMenu())
    }

    override fun openFacebook() {
        Analytics.track("social_visited", mapOf("url" to C.socialMediaLinks.facebook))
        val deepLinkType = DeepLinkType.Facebook()
        // Nothing happens without a context, although the "social_visited" event above has already
        // been tracked.
        context?.let { ctx ->

            if (verifySocialMediaIsInstalled(ctx, deepLinkType.packageName)) {
                Analytics.track(name = "sml_facebook_visited", selector = AnalyticsTrackerSelector.FIREBASE)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // With the app installed, the page link is wrapped in the app's own URI scheme so
                // the app opens it in place.
                val url = "fb://facewebmodal/f?href=" + C.socialMediaLinks.facebook
                intent.data = Uri.parse(url)
                startActivity(intent)
            } else {
                val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(C.socialMediaLinks.facebook)
                )
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Tries a fixed browser package first; if that browser is missing, startActivity
                // throws ActivityNotFoundException.
                browserIntent.setPackage("com.android.chrome")
                try {
                    ctx.startActivity(browserIntent)
                    Analytics.track(name = "sml_facebook_visited")
                } catch (e: ActivityNotFoundException) {
                    // Removing the package lets any browser handle the link through a system
                    // chooser.
                    browserIntent.setPackage(null)
                    ctx.startActivity(Intent.createChooser(browserIntent, ""))
                    Analytics.track(name = "sml_facebook_visited")
                }
            }
        }
    }

    override fun openInstagram() {
        Analytics.track("social_visited", mapOf("url" to "https://www.instagram.com/sample_app/"))
        val deepLinkType = DeepLinkType.Instagram()
        context?.let { ctx ->
            if (verifySocialMediaIsInstalled(ctx, deepLinkType.packageName)) {
                // With the app installed, the plain web link goes out as an ACTION_VIEW intent for
                // that app to handle.
                Analytics.track(name = "sml_instagram_visited", selector = AnalyticsTrackerSelector.FIREBASE)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse("https://www.instagram.com/sample_app/")
                startActivity(intent)
            } else {
                // Without the app, openUrl handles the link, and a false result shows an error.
                if (openUrl(ctx, "https://www.instagram.com/sample_app/", "sml_instagram_visited"))
                    return
                else
                    showCantOpenLinkError("can't open instagram link")
            }
        }
    }

    override fun openYouTube() {
        Analytics.track("social_visited", mapOf("url" to C.socialMediaLinks.youtube))
        val deepLinkType = DeepLinkType.Youtube()
        context?.let { ctx ->
            if (verifySocialMediaIsInstalled(ctx, deepLinkType.packageName)) {
                // Same flow as openInstagram: a view intent when the app is installed, otherwise
                // openUrl with an error on failure.
                Analytics.track(name = "sml_youtube_visited", selector = AnalyticsTrackerSelector.FIREBASE)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse(C.socialMediaLinks.youtube)
                startActivity(intent)
            } else {
                if (openUrl(ctx, C.socialMediaLinks.youtube, "sml_youtube_visited"))
                    return
                else
                    showCantOpenLinkError("can't open you tube link")
            }
        }
    }

    override fun openReddit() {
        Analytics.track("social_visited", mapOf("url" to "https://www.reddit.com/r/sampleapp/"))
        val deepLinkType = DeepLinkType.Reddit()
        context?.let { ctx ->
            if (verifySocialMediaIsInstalled(ctx, deepLinkType.packageName)) {
                Analytics.track(name = "sml_reddit_visited", selector = AnalyticsTrackerSelector.FIREBASE)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse("https://www.reddit.com/r/sampleapp/")
                startActivity(intent)
            } else {
                // Same flow as the other social links, with the reddit-specific event names.
                if (openUrl(ctx, "https://www.reddit.com/r/sampleapp/", "sml_reddit_visited")) {
                    return
                } else {
                    showCantOpenLinkError("can't open reddit link")
                }
            }
        }
    }

    override fun openTikTok() {
        Analytics.track("social_visited", mapOf("url" to C.socialMediaLinks.tikTok))
        val deepLinkType = DeepLinkType.TikTok()
        context?.let { ctx ->
            if (verifySocialMediaIsInstalled(ctx, deepLinkType.packageName)) {
                Analytics.track(name = "sml_tiktok_visited", selector = AnalyticsTrackerSelector.FIREBASE)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse(C.socialMediaLinks.tikTok)
                startActivity(intent)
            } else {
                // Same flow as the other social links, with the tiktok-specific event names.
                if (openUrl(ctx, C.socialMediaLinks.tikTok, "sml_tiktok_visited"))
                    return
                else
                    showCantOpenLinkError("can't open tiktok link link")
            }
        }
    }

    override fun openBlog() {
        Analytics.track("social_visited", mapOf("url" to "https://blog.sample-app.example/"))
        // The blog has no app check and always goes through openUrl.
        context?.let { ctx ->
            if (openUrl(ctx, "https://blog.sample-app.example/", "sml_blog_visited"))
                return
            else
                showCantOpenLinkError("can't open blog link")
        }
    }

    override fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
    ): AlertDialog? {
        // The dialog is built only while a context exists; otherwise the codes are logged and null
        // is returned.
        context?.let {
            val user = if (this::user.isInitialized) {
                user.toSimpleUser()
            } else {
                getEmptySimpleUser()
            }
            return getSupportDialog(
                    SupportRequest(
                            messageId = messageId,
                            context = it,
                            dismissCallback = dismissCallback,
                            melviNiaHandler = melviNiaHandler,
                            user = user,
                            customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                            fragManager = childFragmentManager,
                            isPremium = premiumHandler.isPremium(),
                            errorCode = errorCode,
                            errorMessage = errorMessage
                    ))
        }

        // Reached only when the fragment has no context.
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        activity?.let {
            val dialogBuilder = it.getAlertDialogBuilder(dialog = dialog)
            // The dialog is shown only while the activity is running and not finishing.
            if (!it.isFinishing && isRunning(it)) {
                dialogBuilder.showAlertDialogWithDefaultInsets()
            }
        }
    }

    override fun updateState(state: AccountPresenter.State) {
        activity?.runOnUiThread {
            // The smart cast lets state.dialog pass straight to showAlertDialog; any other dialog
            // value is ignored.
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }

            // Example: a count going from 0 to 2 updates filterCount and refreshes the FILTERS
            // row, at index 2 normally or index 3 when the push warning row is first.
            if (filterCount != state.filtersCount) {
                filterCount = state.filtersCount
                if (adapter?.list?.firstOrNull() == SettingsRows.PUSH_NOTIFICATION_WARNING) {
                    adapter?.notifyItemChanged(3)
                } else {
                    adapter?.notifyItemChanged(2)
                }
            }
        }
    }

    override fun setAboutYouToAdapter(userPromptsList: List<Prompt>) {
        activity?.runOnUiThread {
            // Runs on the UI thread because adapter updates must happen there.
            adapter?.promptList = userPromptsList
        }
    }
}

/**
 * The settings banner that a Leanplum inbox message carries: the message data holds the banner's
 * fields (context, image, status, priority, link); null when the data does not parse.
 */
private val JSONObject.settingsBanner: SettingsBanner?
    get() = runCatching { Gson().fromJson(toString(), SettingsBanner::class.java) }.getOrNull()
