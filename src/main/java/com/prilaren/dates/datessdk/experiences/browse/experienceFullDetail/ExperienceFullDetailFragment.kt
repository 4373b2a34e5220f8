/*
 * Shows one date experience in full and lets the user share it, copy a promo code or go on to buy
 * or claim it. The presenter owns the data and pushes each change through updateState, which fills
 * the injected list adapter, sets visibilities and wires the purchase button once per flag the
 * presenter raises. Arguments parsed in setup fill the fields the presenter reads back through
 * experienceId and experience, and a share-chat match id switches the screen into suggest-to-match
 * mode. Anonymous Firebase users get a login bottom sheet, and onLoginSuccess replays the purchase
 * path saved in purchaseType. Purchase results from later screens are forwarded upward before this
 * screen pops itself.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.databinding.ActivityExperienceFullDetailBinding
import com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail.photoCarousel.ExperiencePhotoCarouselFragment
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceAddOnModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.interactors.DatesInteractor
import com.prilaren.dates.datessdk.ottoEvents.ShowHideTabBar
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.login.LoginFragment
import com.prilaren.helper.mutualcommonandnetworking.login.LoginInteractor
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.MakeLocationApiCallEvent
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getEndColoredText
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfDatesFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.isUsingMilitaryTime
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as the presenter's view, the map callback, the adapter's callback target and the login
 * sheet's listener, so most overrides here are called from outside rather than from this class.
 */
class ExperienceFullDetailFragment : Fragment(), ExperienceFullDetailPresenter.View,
    OnMapReadyCallback, FullDetailAdapter.Fragment, LoginInteractor {

    @Inject lateinit var datesInteractor: DatesInteractor
    @Inject lateinit var melviNiaHandler: MelviNiaInteractor
    /**
     * Injected by AndroidSupportInjection in onCreateView, so none of the injected fields may be
     * touched before that call.
     */
    @Inject lateinit var pref: SharedPreferences
    @Inject lateinit var presenter: ExperienceFullDetailPresenter
    @Inject lateinit var simpleUserHandler: SimpleUserInteractor
    @Inject lateinit var premiumHandler: PremiumInteractor
    @Inject lateinit var fullDetailAdapter: FullDetailAdapter

    /**
     * Held only between onCreateView and onDestroyView; every use goes through ?. so callbacks
     * that arrive after the view is gone do nothing.
     */
    var binding: ActivityExperienceFullDetailBinding? = null

    lateinit var navController: NavController
    private var mapFragment: SupportMapFragment? = null

    lateinit var user: SimpleUser
    private var experienceIdArg: String? = null
    private var date: ExperienceModel? = null
    /**
     * The three share-chat fields come from the arguments; a non-null match id puts the screen in
     * suggest mode and is passed to the short-link call.
     */
    private var shareChatName: String? = null
    private var shareChatMatchId: String? = null
    private var shareChatPhotoUrl: String? = null
    /**
     * Created in setup from the login scroll view; it stays null if there is no activity at that
     * point, and then the open and close calls on it do nothing.
     */
    private var loginBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var photoCarouselFragment: ExperiencePhotoCarouselFragment? = null
    private var loginFragment: LoginFragment? = null

    /**
     * Assigned only when updateState wires the purchase button, so onLoginSuccess needs at least
     * one such update to have happened first.
     */
    lateinit var purchaseType: PurchaseTypes
    private lateinit var auth: FirebaseAuth

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection has to come before setup, which uses the presenter, interactors and adapter
        // straight away.
        AndroidSupportInjection.inject(this)
        binding = ActivityExperienceFullDetailBinding.inflate(inflater, container, false)
        setup()
        return binding?.root
    }

    private fun setup() {
        // The nav controller is captured first because finish and every navigation call through
        // the interactor depend on it.
        navController = findNavController()
        OttoBus.instance.post(ShowHideTabBar(false))

        // getFullDetailArguments hands back the parsed values through a callback; the fields are
        // stored before presenter.getDateFromView so the presenter can read them through
        // experienceId and experience.
        arguments?.let {
            datesInteractor.getFullDetailArguments(it) { experienceId, date, shareChatMatchId, shareChatName, shareChatPhotoUrl ->
                this.experienceIdArg = experienceId
                this.date = date
                this.shareChatMatchId = shareChatMatchId
                this.shareChatName = shareChatName
                this.shareChatPhotoUrl = shareChatPhotoUrl
                presenter.getDateFromView()
            }
        }

        // The review-purchase and purchase-complete screens each report a finished purchase under
        // their own key; both listeners pass the same result key on to this fragment's parent and
        // then pop this screen, so the user lands back where the detail was opened.
        val key1 = "result_date_purchased_review_purchase"
        setFragmentResultListener(key1) { _, bundle ->
            val result = bundle.getString(key1)
            result?.let {
                setFragmentResult(
                    "result_date_purchased_full_detail",
                    bundleOf("result_date_purchased_full_detail" to "result_date_purchased_full_detail")
                )
                finish()
            }
        }
        val key2 = "result_date_purchased_purchase_complete"
        setFragmentResultListener(key2) { _, bundle ->
            val result = bundle.getString(key2)
            result?.let {
                setFragmentResult(
                    "result_date_purchased_full_detail",
                    bundleOf("result_date_purchased_full_detail" to "result_date_purchased_full_detail")
                )
                finish()
            }
        }

        auth = FirebaseAuth.getInstance()
        // The layout must hold a LoginFragment at this id; the non-null cast throws otherwise.
        // Setting interactor routes its success callback to onLoginSuccess.
        loginFragment = childFragmentManager.findFragmentById(R.id.login_fragment) as LoginFragment
        loginFragment?.interactor = this

        activity?.let { currentActivity ->
            loginBottomSheetBehavior = binding?.loginScroll?.let { loginScroll ->
                setupBottomSheetBehavior(
                    0.29, loginScroll, currentActivity,
                    onHideCompletion = { binding?.loginContainer?.visibility = View.INVISIBLE }
                ) {}
            }
        }

        // The adapter gets its rows later, in updateState, when the presenter's list differs from
        // the one it already holds.
        binding?.fullDetailList?.adapter = fullDetailAdapter

        // Click listeners are wired before the share-mode check, but that check needs the
        // share-chat fields, so it has to stay after the arguments are parsed.
        setupClickListeners()
        // Share mode swaps the back arrow for a close button and shows the suggest button.
        if (shareChatMatchId != null) {
            binding?.fullDetailClose?.root?.visibility = View.VISIBLE
            binding?.fullDetailBack?.root?.visibility = View.GONE
            binding?.suggestDateBtn?.root?.visibility = View.VISIBLE

            val name = shareChatName
            val currentContext = context
            // With a match name, the label is the suggest text followed by the name in pink; with
            // no name or no context it falls back to the generic share text.
            if (name != null && currentContext != null) {
                binding?.suggestDateBtn?.shareWith?.text = getEndColoredText(
                    currentContext,
                    resources.getString(R.string.suggest_date_to),
                    name,
                    R.color.pink
                )
            } else {
                binding?.suggestDateBtn?.shareWith?.text = resources.getString(R.string.share_mutual_date)
            }

            val url = shareChatPhotoUrl
            val profileImage = binding?.suggestDateBtn?.profileImageForShareDates
            if (profileImage != null && url != null) {
                activity?.let { currentActivity ->
                    Glide.with(currentActivity)
                        .load(url)
                        .apply(RequestOptions.centerCropTransform())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?, model: Any?, target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable, model: Any, target: Target<Drawable>,
                                dataSource: DataSource, isFirstResource: Boolean
                            ): Boolean {
                                doSecondLoadMatchPhoto(url)
                                return false
                            }
                        })
                        .into(profileImage)
                }
            }
        }

        // user is filled asynchronously; getSupportModal checks isInitialized and falls back to an
        // empty user while this hasn't returned.
        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }
        // Loads the premium status that getSupportModal later reads through isPremium; onStop
        // pairs with it through premiumHandler.onStop.
        premiumHandler.getPremium()
    }

    override fun onStart() {
        super.onStart()
        // Screen tracking and presenter.onStart run on every start, so they repeat each time the
        // user comes back to this screen.
        activity?.let { Analytics.setCurrentScreen(it, "Dates Full Detail", null) }
        presenter.onStart()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The light status bar is set as soon as the fragment attaches, before any view exists.
        activity?.setLightStatusBar()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
        // The map and carousel children are dropped on every stop; their setup methods add fresh
        // ones when the presenter asks again.
        removeMapFragment()
        removePhotoCarouselFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy go while the fragment itself can stay on
        // the back stack.
        binding = null
    }

    private fun setupClickListeners() {
        // Tapping the dimmed container outside the sheet closes the login sheet.
        binding?.loginContainer?.setOnClickListener {
            loginBottomSheetBehavior?.close()
        }
        binding?.fullDetailClose?.root?.setOnClickListener {
            finish()
        }
        binding?.fullDetailBack?.root?.setOnClickListener {
            finish()
        }
        binding?.suggestDateBtn?.root?.setOnClickListener {
            // In share mode the short link is built with the match id; the share-sheet button at
            // 268 passes null for a plain share.
            presenter.constructDateDetailShortLink(shareChatMatchId)
        }
        binding?.experienceRetryLoad?.setOnClickListener {
            presenter.getExperience()
        }
        binding?.shareThroughShareSheet?.setOnClickListener {
            presenter.constructDateDetailShortLink(null)
        }
        // Copies the presenter's promo code, then shows a disabled green "copied" state; after
        // 5000 ms on the main looper resetCopyBubble puts back the enabled teal "copy" button.
        binding?.copyPromoCode?.setOnClickListener {
            Analytics.track("promo_copied", AnalyticsTrackerSelector.FIREBASE)
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE)
                    as ClipboardManager
            val clip = ClipData.newPlainText("promo-code", presenter.state.promoCode)
            clipboard.setPrimaryClip(clip)
            binding?.copyPromoCode?.isEnabled = false
            binding?.copyPromoCode?.text = getString(R.string.copied)
            context?.let {
                binding?.copyPromoCode?.background =
                    ContextCompat.getDrawable(it, R.drawable.button_green)
            }
            Handler(Looper.getMainLooper()).postDelayed({
                resetCopyBubble()
            }, 5000)
        }
    }

    override fun finish() {
        // Popping the back stack is the only way this screen closes, whether from the buttons, a
        // purchase result or returnToChat.
        navController.popBackStack()
    }

    private fun resetCopyBubble() {
        // All updates go through binding?, so a reset that fires after the view is destroyed skips
        // the view changes.
        binding?.copyPromoCode?.isEnabled = true
        binding?.copyPromoCode?.text = getString(R.string.copy)
        context?.let {
            binding?.copyPromoCode?.background =
                ContextCompat.getDrawable(it, R.drawable.darker_teal_button)
        }
    }

    override fun showCantOpenLinkError() {
        // Goes through the presenter's error path, so the message is shown in the same way as the
        // presenter's own errors.
        presenter.onError(R.string.error_cant_open_url, null, "can't open date website link")
    }

    override fun removeMapFragment() {
        mapFragment?.let {
            // commitNowAllowingStateLoss lets this run from onStop, which can come after the state
            // is saved, without throwing, and removes the child at once.
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
    }

    override fun removePhotoCarouselFragment() {
        photoCarouselFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
    }

    /**
     * When a carousel is already attached, the field becomes null and the image list and sold-out
     * flag are not pushed to it. For example, a second call while the first carousel is still
     * attached adds nothing.
     */
    override fun setupPhotoCarouselFragment(frag: FrameLayout) {
        // A carousel is only created and added when none is attached yet
        photoCarouselFragment = if (childFragmentManager.fragments.firstOrNull {
                it is ExperiencePhotoCarouselFragment
            } == null) ExperiencePhotoCarouselFragment() else null
        photoCarouselFragment?.photoList = presenter.state.images
        // The carousel gets a plain boolean: it is true only when the presenter's sold-out
        // visibility is exactly View.VISIBLE.
        photoCarouselFragment?.isSoldOut = presenter.state.soldOutVisibility == View.VISIBLE
        photoCarouselFragment?.let {
            childFragmentManager.beginTransaction().add(frag.id, it).commitNowAllowingStateLoss()
        }
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        // The dialog is built only with a context and shown only while the activity is neither
        // finishing nor stopped running, so a late presenter update can't show it over a closing
        // screen.
        context?.let {
            val alertDialog = getAlertDialogBuilder(it, dialog)
            if (activity != null && activity?.isFinishing == false) {
                activity?.let { currentActivity ->
                    if (currentActivity.isRunning()) {
                        alertDialog.showAlertDialogWithDefaultInsets()
                    }
                }
            }
        }
    }

    private fun onNormalPurchase() {
        Analytics.track("dates_go_to_checkout", AnalyticsTrackerSelector.FIREBASE)
        // Hands the presenter's checkout experience to the interactor, which navigates to the
        // review-purchase screen whose result is handled in setup.
        datesInteractor.openReviewPurchase(navController, presenter.checkoutExperience)
    }

    private fun didClaimFreeItem() {
        // The presenter carries out the free claim and reports back through onFreePurchaseSuccess.
        presenter.purchaseFreeItem()
    }

    private fun openPromoUrlInChromeIfAvailable(url: String) {
        // Chrome is asked for first; if it isn't installed, ActivityNotFoundException clears the
        // package and the same view intent goes through a chooser with an empty title. The visit
        // is tracked once the intent has been started either way.
        val customTabIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        customTabIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        customTabIntent.setPackage("com.android.chrome")
        try {
            startActivity(customTabIntent)
        } catch (e: ActivityNotFoundException) {
            customTabIntent.setPackage(null)
            startActivity(Intent.createChooser(customTabIntent, ""))
        }
        Analytics.track("promo_site_visited", AnalyticsTrackerSelector.FIREBASE)
    }

    /**
     * Reloads the match photo into the same view 100 ms after the first load succeeds. Its
     * listeners only return false, so the reload never starts another one.
     */
    private fun doSecondLoadMatchPhoto(url: String) {
        val handler = Handler()
        handler.postDelayed({
            // The delayed block checks that the fragment is still added and the activity is not
            // finishing and still running before it touches the binding or asks Glide for a load.
            if (isAdded) {
                activity?.let { currentActivity ->
                    if (!currentActivity.isFinishing) {
                        activity?.let { runningActivity ->
                            if (runningActivity.isRunning()) {
                                val profileImage =
                                    binding?.suggestDateBtn?.profileImageForShareDates
                                val context = context
                                if (profileImage != null && context != null) {
                                    Glide.with(context)
                                        .load(url)
                                        .apply(RequestOptions.centerCropTransform())
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .listener(object : RequestListener<Drawable> {
                                            override fun onLoadFailed(
                                                e: GlideException?, model: Any?, target: Target<Drawable>,
                                                isFirstResource: Boolean
                                            ): Boolean {
                                                return false
                                            }

                                            override fun onResourceReady(
                                                resource: Drawable, model: Any, target: Target<Drawable>,
                                                dataSource: DataSource, isFirstResource: Boolean
                                            ): Boolean {
                                                return false
                                            }
                                        })
                                        .into(profileImage)
                                }
                            }
                        }
                    }
                }
            }
        }, 100L)
    }

    /**
     * Same pattern as the carousel: when a map is already attached, the field becomes null and
     * getMapAsync isn't called, so onMapReady only follows a fresh map.
     */
    override fun setupMapFragment(frag: FrameLayout) {
        // A map is only created and added when none is attached yet
        mapFragment = if (childFragmentManager.fragments.firstOrNull {
                it is SupportMapFragment
            } == null) SupportMapFragment() else null
        mapFragment?.let {
            childFragmentManager.beginTransaction().add(frag.id, it).commitNowAllowingStateLoss()
        }
        // onMapReady is delivered to this fragment once the map is ready.
        mapFragment?.getMapAsync(this)
    }

    /**
     * The camera is moved to the fixed position whenever a context is available; with no context
     * the map stays at its default view.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        context?.let { context ->
            val geocoder = Geocoder(context)
            // Fallback position near the geographic center of the contiguous United States
            var latitude = 39.8097343
            var longitude = -98.5556199
            // The camera move is launched on the main dispatcher, because GoogleMap calls have to
            // run on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
            }
        }
    }

    // MARK: - Fragment Interface
    override fun updateSubTotal(money: Float, isAdding: Boolean, model: ExperienceAddOnModel) {
        // The adapter reports add-on toggles here; the presenter recalculates the subtotal and
        // pushes a new state back.
        presenter.onAddOnClicked(money, isAdding, model)
    }

    // MARK: - View Interface
    override fun updateState(state: ExperienceFullDetailPresenter.State) {
        // The work runs through runOnUiThread so the view changes happen on the main thread
        // whichever thread the presenter calls from; with no activity the whole update is dropped.
        activity?.runOnUiThread {
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }

            // The list is replaced only when the presenter's list doesn't equal the current one,
            // so repeated states with the same rows don't rebind the list.
            if (fullDetailAdapter.list != presenter.adapterList) {
                fullDetailAdapter.list = presenter.adapterList
            }

            binding?.fullDetailList?.visibility = state.experienceVisibility
            binding?.experienceRetryLoad?.visibility = state.retryLoadVisibility
            // While the retry button is showing, the subtotal, party label and purchase button are
            // hidden; otherwise all three are shown. The party label's visibility is set again at
            // 526 from the state, and that later value wins.
            if (state.retryLoadVisibility == View.VISIBLE) {
                binding?.subtotal?.visibility = View.GONE
                binding?.perCouple2?.visibility = View.GONE
                binding?.purchase?.visibility = View.GONE
            }
            else {
                binding?.subtotal?.visibility = View.VISIBLE
                binding?.perCouple2?.visibility = View.VISIBLE
                binding?.purchase?.visibility = View.VISIBLE
            }
            binding?.subtotal?.text = state.subTotalString

            // The first matching branch picks the purchase path, in this order: promo code, then
            // promo URL, then free when the party label is INVISIBLE, then a normal purchase. For
            // example, an empty promo code with a non-empty URL gives REDIRECT. Nothing is rewired
            // unless the presenter's flag is set.
            if (state.promoCode.isNotEmpty() && state.purchaseButtonClickListenerShouldSet) {
                purchaseType = PurchaseTypes.PROMO
                // Most branches clear the presenter's flag so later state updates leave this
                // listener in place.
                presenter.turnOffPurchaseButtonClickListenerShouldSet()
                binding?.purchase?.setOnClickListener {
                    // Anonymous Firebase users get the login sheet instead; purchaseType is
                    // already stored, so onLoginSuccess can resume this same path.
                    val currentUser = this.auth.currentUser
                    if (currentUser != null && currentUser.isAnonymous) {
                        binding?.loginContainer?.visibility = View.VISIBLE
                        binding?.loginScroll?.let { loginScroll ->
                            loginBottomSheetBehavior?.open(loginScroll)
                        }
                    } else {
                        // The URL is taken from the state captured when the listener was set,
                        // whereas onLoginSuccess reads the presenter's current state.
                        openPromoUrlInChromeIfAvailable(state.promoCodeUrl)
                    }
                }
            } else if (state.promoCodeUrl.isNotEmpty() && state.purchaseButtonClickListenerShouldSet) {
                // This branch doesn't call turnOffPurchaseButtonClickListenerShouldSet, so every
                // later update that still has the flag set and a promo URL wires the listener
                // again.
                purchaseType = PurchaseTypes.REDIRECT
                binding?.purchase?.setOnClickListener {
                    val currentUser = this.auth.currentUser
                    if (currentUser != null && currentUser.isAnonymous) {
                        binding?.loginContainer?.visibility = View.VISIBLE
                        binding?.loginScroll?.let { loginScroll ->
                            loginBottomSheetBehavior?.open(loginScroll)
                        }
                    } else {
                        openPromoUrlInChromeIfAvailable(state.promoCodeUrl)
                    }
                }
            } else if (state.partyNameVisibility == View.INVISIBLE && state.purchaseButtonClickListenerShouldSet) {
                purchaseType = PurchaseTypes.FREE
                presenter.turnOffPurchaseButtonClickListenerShouldSet()
                binding?.purchase?.setOnClickListener {
                    val currentUser = this.auth.currentUser
                    if (currentUser != null && currentUser.isAnonymous) {
                        binding?.loginContainer?.visibility = View.VISIBLE
                        binding?.loginScroll?.let { loginScroll ->
                            loginBottomSheetBehavior?.open(loginScroll)
                        }
                    } else {
                        didClaimFreeItem()
                    }
                }
            } else if (state.purchaseButtonClickListenerShouldSet) {
                purchaseType = PurchaseTypes.NORMAL
                presenter.turnOffPurchaseButtonClickListenerShouldSet()
                binding?.purchase?.setOnClickListener {
                    val currentUser = this.auth.currentUser
                    if (currentUser != null && currentUser.isAnonymous) {
                        binding?.loginContainer?.visibility = View.VISIBLE
                        binding?.loginScroll?.let { loginScroll ->
                            loginBottomSheetBehavior?.open(loginScroll)
                        }
                    } else {
                        onNormalPurchase()
                    }
                }
            }

            // A non-empty alternate party name is looked up as a string resource; a zero id leaves
            // the label's current text as it is, and an empty name resets it to the per-couple
            // text.
            if (state.alternatePartyName.isNotEmpty()) {
                context?.let {
                    val resId = getStringId(it, state.alternatePartyName)
                    if (resId != 0) {
                        binding?.perCouple2?.text = getString(resId)
                    }
                }
            } else {
                binding?.perCouple2?.text = getString(R.string.per_couple)
            }

            binding?.perCouple2?.visibility = state.partyNameVisibility
            binding?.promoCodeValue?.text = state.promoCode
            binding?.promoCodeContainer?.visibility = state.promoCodeVisibility
            binding?.purchase?.text = state.purchaseButtonText
            binding?.purchase?.isEnabled = state.purchaseButtonIsEnabled
            // The label text, promo fields, button text and enabled state and loader are set on
            // every update, whichever purchase branch ran.
            binding?.loader?.visibility = state.loaderVisibility
        }
    }

    override fun onFreePurchaseSuccess() {
        activity?.runOnUiThread {
            // Going to purchase-complete needs the first image, so with an empty image list a
            // successful free claim doesn't navigate.
            if (presenter.state.images.isNotEmpty()) {
                datesInteractor.openPurchaseCompleteFromFullDetail(navController, presenter.state.images[0])
            }
        }
    }

    /**
     * A missing experience id argument is given to the presenter as an empty string, not null.
     */
    override val experienceId: String get() = experienceIdArg ?: ""

    override val experience: ExperienceModel? get() = date

    override val isUsingMilitaryTime: Boolean
        get() = context?.let { isUsingMilitaryTime(it) } ?: false

    /**
     * Sends the message as plain text through a chooser whose title is the share text, then tracks
     * the share.
     */
    override fun shareDateThroughShareSheet(message: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)
        startActivity(Intent.createChooser(sendIntent, resources.getString(R.string.share_mutual_date)))
        Analytics.track("dates_shared")
    }

    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        // Builds the support dialog from this fragment's interactors and child fragment manager;
        // when no context is attached, only the error code and message are logged and null is
        // returned.
        context?.let { currentContext ->
            val request = SupportRequest(
                context = currentContext,
                dismissCallback = dismissCallback,
                messageId = messageId,
                melviNiaHandler = melviNiaHandler,
                customFAQArticleIds = getListOfDatesFAQArticleIds(),
                user = if (::user.isInitialized) user else getEmptySimpleUser(),
                fragManager = childFragmentManager,
                isPremium = premiumHandler.isPremium(),
                errorCode = errorCode,
                errorMessage = errorMessage
            )
            return getSupportDialog(request)
        }

        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }

    override fun returnToChat() {
        // Tells the parent that the date was shared in chat, then closes this screen.
        setFragmentResult(
            "result_date_shared_in_chat",
            bundleOf("result_date_shared_in_chat" to "result_date_shared_in_chat")
        )
        finish()
    }

    // MARK: - LoginInteractor
    override fun onLoginSuccess() {
        // After a login it posts the location event, closes the sheet and then replays the action
        // the user tapped, as saved in purchaseType.
        OttoBus.instance.post(MakeLocationApiCallEvent())
        loginBottomSheetBehavior?.close()
        when (purchaseType) {
            PurchaseTypes.NORMAL -> {
                onNormalPurchase()
            }
            PurchaseTypes.FREE -> {
                didClaimFreeItem()
            }
            PurchaseTypes.PROMO -> {
                // PROMO and REDIRECT both open the presenter's current promo URL, not the value
                // captured when the button listener was set.
                openPromoUrlInChromeIfAvailable(presenter.state.promoCodeUrl)
            }
            PurchaseTypes.REDIRECT -> {
                openPromoUrlInChromeIfAvailable(presenter.state.promoCodeUrl)
            }
            else -> {}
        }
    }
}
