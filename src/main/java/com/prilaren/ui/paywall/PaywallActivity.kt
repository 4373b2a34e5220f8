/*
 * Shows the premium subscription paywall: a bottom sheet with a looping carousel of premium
 * features, four subscription tiles (one week, one, three and six months) in one of two layouts,
 * linked legal text and a purchase button. On create it reads intent extras and preferences, then
 * loads the signed-in user on a background thread. Once the user arrives it loads the liked-me
 * count and builds the sheet through initializeAndSetUp and setup. Separately, the billing helper
 * calls back here: when setup finishes, store product details are parsed into pricingMap and
 * written into both layouts, with resource-based prices as the fallback. A completed purchase is
 * uploaded as a receipt, and a valid answer logs analytics, invalidates the premium cache, posts
 * an event and finishes with RESULT_OK.
 */
package com.prilaren.ui.paywall

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilaren.CurrencySymbolPosition
import com.prilaren.R
import com.prilaren.getLikedMeCounterText
import com.prilaren.getLikedMeDescription
import com.prilaren.toSimpleUser
import com.prilaren.adapter.LoopingPagerAdapter
import com.prilaren.databinding.ActivityPaywallBinding
import com.prilaren.dataobjects.User
import com.prilaren.helper.BillingInteractor
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.MyBillingImpl
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response as NetworkResponse
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.ui.BlurTransformation
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog as SupportAlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getPeekHeight
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.markChatNeedsReloaded
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrlExpanded
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.setEdgeToEdgeScreen
import com.prilaren.helper.mutualcommonandnetworking.utils.setStatusBarGone
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.models.LikedMeModel
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.otto.events.PremiumPurchasedEvent
import com.prilaren.premium.PremiumRepository
import com.prilaren.service.MutualApi
import com.viewpagerindicator.LoopingCirclePageIndicator
import com.prilaren.user.UserRepository

import dagger.android.AndroidInjection

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.sentry.Sentry

import java.util.Locale
import java.util.regex.Pattern

import javax.inject.Inject
import javax.inject.Named

import kotlin.jvm.functions.Function0
import kotlin.math.ceil

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Serves as the billing callback target (BillingInteractor) and as the presenter's view; the
 * presenter is started and stopped with the activity and pushes dialogs back through updateState.
 */
class PaywallActivity : FragmentActivity(), BillingInteractor, PaywallPresenter.View {

    @Inject
    lateinit var premiumRepo: PremiumRepository

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Injected by name; every repository call in this activity uses it as the user key, so it must
     * be filled by AndroidInjection before setupActivity runs.
     */
    @JvmField
    @Inject
    @field:Named("user__id")
    var signedInUserId: String = ""

    @Inject
    lateinit var presenter: PaywallPresenter

    /**
     * Values stored as the scroll view's tag; setup starts the tag at notScrolled and passes the
     * view to PaywallSetupSlideListener.
     */
    internal val notScrolled = 0
    internal val scrolled25 = 1
    internal val scrolled50 = 2
    internal val scrolled75 = 3
    internal val scrolled100 = 4

    /**
     * Built in setup once the liked-me data is known; null until then.
     */
    private var mAdapter: PremiumFeaturesPagerAdapter? = null

    /**
     * Flipped on every call to shouldRetry; starts true, so the first failed upload of a session
     * is retried and the next is not.
     */
    private var shouldRetry = true
    /**
     * The subscription tile currently chosen. The purchase button and logPurchasedEvent both map
     * it to a product id, so it must match the highlighted tile; setupPaywallA and setupPaywallB
     * re-select SIX with performClick.
     */
    var level = Level.SIX

    /**
     * The bottom-sheet container looked up in setup; animatePaywallCardIn opens the sheet on it.
     */
    private var paywallScroll: NestedScrollView? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Text for the first carousel page, filled from the liked-me count in initializeAndSetUp
     * before setup reads it.
     */
    private var seeWhoLikesMeDescription: String? = null
    /**
     * Title string from the intent, matched case-insensitively against page titles in
     * switchStartingSlide.
     */
    private var startingSlide: String? = null
    /**
     * Entry point of the paywall. Its enum name is appended to analytics event names and sent as
     * the source property; it is null when the intent has no extra.
     */
    private var paywallEntrance: PaywallEntrance? = null
    /**
     * Set once initializeAndSetUp has run, so a second user emission does not build the carousel
     * and its listeners again.
     */
    private var countSet = false
    lateinit var binding: ActivityPaywallBinding

    /**
     * Progress dialog shown while a receipt is checked by the backend; every outcome of the upload
     * either dismisses it or finishes the activity, and onDestroy dismisses it if still showing.
     */
    var nDialog: ProgressDialog? = null

    /**
     * Owns the billing connection; created in onCreate, ended and cleared in onDestroy, so any
     * callback after destroy finds it null.
     */
    var billingManager: MyBillingImpl? = null
    private var user: User? = null
    /**
     * Product details last returned by the store; the purchase button searches it by product id
     * and does nothing while it is null.
     */
    var listOfProductDetails: List<ProductDetails>? = null

    /**
     * Read from preferences on create. It selects the 2022 product ids over the legacy ones for
     * the store query, the purchase, price parsing, default labels and analytics, so those must
     * all agree.
     */
    var newPricingEnabled: Boolean = false

    /**
     * Each duration has a legacy id and a 2022 id; only one set is used in a session, chosen by
     * newPricingEnabled.
     */
    private val oneWeekProductId = "mutualup.1week.android"
    private val oneWeekProductId2022 = "app.mutual.android.mutualup.1week.2022.1"

    private val oneMonthProductId = "mutualup.1month.android"
    private val oneMonthProductId2022 = "app.mutual.android.mutualup.1month.2022.1"

    private val threeMonthsProductId = "mutualup.3months.android"
    private val threeMonthsProductId2022 = "app.mutual.android.mutualup.3month.2022.1"

    private val sixMonthsProductId = "mutualup.6months.android"
    private val sixMonthsProductId2022 = "app.mutual.android.mutualup.6month.2022.1"

    /**
     * Per-product price strings keyed by product id, set by setPricing on the UI thread and read
     * by logPurchasedEvent; null until product details have been parsed.
     */
    var pricingMap: Map<String, Map<String, String>>? = null

    /**
     * Optional suffix for analytics event names; an empty value adds nothing in
     * getPaywallAnalyticString.
     */
    private var adUnitId: String? = null

    /**
     * True unless the debug-menu preference forces layout A; it picks which tile set receives
     * listeners and which letter is sent as paywall_type.
     */
    var paywallBEnabled = true

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the window flags are in place before any content is
        // attached.
        setStatusBarGone(this)
        super.onCreate(savedInstanceState)
        // Fills the injected fields; setupActivity reads pref, userRepo and premiumRepo, so
        // injection has to precede it.
        AndroidInjection.inject(this)
        this.setEdgeToEdgeScreen()
        this.setDarkStatusBar(0)

        // Created before the layout is bound; its setup and purchase callbacks come back to this
        // activity through BillingInteractor.
        billingManager = MyBillingImpl(this)

        // The binding has to exist before setupActivity, which writes the legal text and layout
        // flags into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_paywall)
        setupActivity()
    }

    private fun setupActivity() {
        Analytics.track("paywall_viewed", AnalyticsTrackerSelector.FIREBASE)
        // Zero resource ids turn off the enter animation; the sheet slides in through the
        // bottom-sheet behavior instead.
        overridePendingTransition(0, 0)
        // The extra keys are read exactly as spelled here; callers must use the same strings.
        if (intent.hasExtra("starting_side")) {
            startingSlide = intent.getStringExtra("starting_side")
        }
        if (intent.hasExtra("paywall_entrance")) {
            paywallEntrance = intent.getSerializableExtra("paywall_entrance") as PaywallEntrance?
        }
        if (intent.hasExtra("ad_unit_id")) {
            adUnitId = intent.getStringExtra("ad_unit_id")
        }

        // Must be read before the billing connection reports setup, because onBillingSetupFinished
        // chooses the product list from it.
        newPricingEnabled = pref.getBoolean("new_prices_enabled", false)
        // Keeps the purchase button disabled until product details arrive in
        // onBillingSetupFinished.
        initializeViews()
        // Asynchronous: the carousel and tiles are built only after the user and the liked-me
        // count are loaded.
        subscribeToUser()

        setLegalText()

        // The preference stores whether A is forced, so B is the default when the key is absent.
        paywallBEnabled = !pref.getBoolean("paywall_a_enabled_from_debug_menu", false)
        // Tells the layout which variant to show; setup later wires only the matching tile set.
        binding.setVersionA(!paywallBEnabled)

        // Portrait is locked on every API level except 26, where the orientation is left as the
        // manifest declares it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        markChatNeedsReloaded(pref)
    }

    override fun onStart() {
        super.onStart()
        // The presenter follows the activity's visible lifetime: started in onStart, stopped in
        // onStop.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    /**
     * Builds the legal paragraph with two tappable links by putting ClickableSpans over fixed
     * character ranges of the localized string.
     */
    private fun setLegalText() {
        // The tag includes the region, so "pt-BR" and "es-MX" both match the contains checks
        // below; any other language uses the default offsets.
        val language = Locale.getDefault().toLanguageTag()

        val ss = SpannableString(getString(R.string.new_legal_android))

        val endOfUserAgreementStartingIndex: Int
        val endOfUserAgreementEndingIndex: Int
        // Start and end offsets are counted in characters into the localized string resource. They
        // must be updated whenever that text changes in any of the three cases, or the link covers
        // the wrong words or setSpan throws for a range past the end.
        if (language.contains("pt")) {
            endOfUserAgreementStartingIndex = 292
            endOfUserAgreementEndingIndex = 298
        } else if (language.contains("es")) {
            endOfUserAgreementStartingIndex = 341
            endOfUserAgreementEndingIndex = 349
        } else {
            endOfUserAgreementStartingIndex = 309
            endOfUserAgreementEndingIndex = 314
        }

        // Opening the page goes through openUrlExpanded with an analytics event name; the drawing
        // override makes the link text underlined and bold.
        val termsClickableSpan = object: ClickableSpan() {
            override fun onClick(widget: View) {
                openUrlExpanded(this@PaywallActivity, "https://www.company.example/appterms", "terms_of_service_visited")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.isFakeBoldText = true
            }
        }

        // EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at its edges.
        ss.setSpan(termsClickableSpan, endOfUserAgreementStartingIndex, endOfUserAgreementEndingIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Same offset scheme as above, for the privacy link; the ranges must not overlap the terms
        // range.
        val privacyStart: Int
        val privacyEnd: Int
        if (language.contains("pt")) {
            privacyStart = 303
            privacyEnd = 326
        } else if (language.contains("es")) {
            privacyStart = 352
            privacyEnd = 375
        } else {
            privacyStart = 319
            privacyEnd = 333
        }

        val privacyClickableSpan = object: ClickableSpan() {
            override fun onClick(widget: View) {
                openUrlExpanded(this@PaywallActivity, "https://www.company.example/appprivacy", "privacy_policy_visited")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.isFakeBoldText = true
            }
        }
        ss.setSpan(privacyClickableSpan, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.legalText.text = ss
        // Without LinkMovementMethod the TextView does not dispatch taps to ClickableSpans, so the
        // links would do nothing.
        binding.legalText.movementMethod = LinkMovementMethod.getInstance()
        // Color of the press highlight drawn behind a tapped link.
        binding.legalText.highlightColor = ContextCompat.getColor(this, R.color.textTertiary)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dismissing a showing dialog before the window goes away keeps Android from reporting a
        // leaked window.
        if (nDialog != null && nDialog?.isShowing == true) {
            nDialog?.dismiss()
        }

        // Balances the register call in onResume.
        OttoBus.instance.unregister(this)
        // Closing the billing connection and dropping the reference keeps late billing callbacks
        // from reaching the manager.
        billingManager?.endConnection()
        billingManager = null
    }

    /**
     * Offers a retry that asks the billing manager to reconnect, or a cancel that closes the
     * paywall.
     */
    private fun showBillingDisconnectedAlert() {
        val dlgAlert = AlertDialog.Builder(
            this,
                R.style.MyDialogTheme
        ).create()
        dlgAlert.setMessage(getString(R.string.billing_disconnected))

        val that = this@PaywallActivity
        // Retry only restarts the connection; a successful reconnect arrives again through
        // onBillingSetupFinished, which hides the loaders and re-enables purchase.
        dlgAlert.setButton(
                AlertDialog.BUTTON_POSITIVE,
                getString(R.string.actions_retry)
        ) { _, _ -> billingManager?.startConnection() }
        dlgAlert.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                getString(R.string.actions_cancel)
        ) { dialog, _ ->
            dialog.dismiss()
            that.finish()
        }

        // Showing a dialog for a finishing or stopped activity can throw a bad-token error, so the
        // alert is skipped then.
        if (!isFinishing && this.isRunning()) {
            val window = dlgAlert.window
            if (window != null) {
                window.setDefaultWindowInsets()
            }

            dlgAlert.show()
        }
    }

    /**
     * Shows both layouts' loaders and disables purchase until product details are loaded again.
     */
    override fun onBillingServiceDisconnected() {
        binding.paywallBLoader.visibility = View.VISIBLE
        binding.paywallALoader.visibility = View.VISIBLE
        binding.makePurchase.isEnabled = false
        showBillingDisconnectedAlert()
    }

    /**
     * Queries subscription details for the four products of the active price set, one id per
     * duration.
     */
    override fun onBillingSetupFinished() {
        val skuList = if (newPricingEnabled) {
            listOf(
                oneMonthProductId2022,
                threeMonthsProductId2022,
                sixMonthsProductId2022,
                oneWeekProductId2022
            )
        } else {
            listOf(oneMonthProductId, threeMonthsProductId, sixMonthsProductId, oneWeekProductId)
        }
        // The result code is ignored; whatever list comes back replaces listOfProductDetails and
        // drives pricing.
        billingManager?.getProductDetails(BillingClient.ProductType.SUBS, skuList) { _: BillingResult, skuDetailList: List<ProductDetails> ->
            listOfProductDetails = skuDetailList
            setPricing(skuDetailList)
            // The callback thread is not assumed to be the main one, so view changes are posted to
            // the UI thread.
            this.runOnUiThread {
                binding.paywallBLoader.visibility = View.GONE
                binding.paywallALoader.visibility = View.GONE
                binding.makePurchase.isEnabled = true
            }
        }
    }

    /**
     * Receives the store's purchase result. On OK it shows a blocking progress dialog, parses the
     * first purchase JSON, reads its productId and posts the whole purchase to the backend receipt
     * endpoint. The callback decides the outcome: a valid receipt logs and finishes, an invalid
     * one just dismisses the dialog.
     */
    override fun onPurchasesUpdated(responseCode: Int, purchaseData: ArrayList<String>) {

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // A fresh dialog is created for each purchase and kept in nDialog so callbacks and
            // onDestroy can dismiss it.
            nDialog = ProgressDialog(this)
            nDialog?.setMessage(getString(R.string.loading))
            nDialog?.setTitle(R.string.verifying_purchase)
            nDialog?.isIndeterminate = false
            // Not cancelable, so the user cannot leave it while the receipt is still being
            // checked.
            nDialog?.setCancelable(false)

            if (!isFinishing && this.isRunning()) {
                val window = nDialog?.window
                if (window != null) {
                    window.setDefaultWindowInsets()
                }

                nDialog?.show()
            }

            // Only the first purchase string is sent; any further entries in purchaseData are not
            // uploaded.
            if (purchaseData.isNotEmpty()) {
                try {
                    val purchase = JSONObject(purchaseData[0])
                    // The JSON is parsed again into a Gson tree because the receipt API takes a
                    // Gson JsonObject.
                    val gsonObject = JsonParser().parse(purchase.toString()) as JsonObject
                    val sku = purchase.getString("productId")

                    MutualApi.getMutualApi().sendReceipt(gsonObject).enqueue(object: Callback<JsonObject> {
                        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                            if (response.isSuccessful) {
                                Timber.d("onResponse: body: " + response.body())
                                // A missing body counts as invalid; otherwise the body's "valid"
                                // field decides.
                                val valid = if (response.body() != null) response.body()!!["valid"].asBoolean else false
                                Timber.d("onResponse: valid:$valid")

                                // The sku read from the purchase is the one logged, while the
                                // price data logged comes from the selected level.
                                if (valid) {
                                    logPurchasedEvent(sku)
                                    updatePremiumFeatures()
                                } else {
                                    nDialog?.dismiss()
                                }
                            } else {
                                // A non-2xx reply is reported to Timber, Sentry and Crashlytics
                                // with the request body, response code and error body.
                                val errorMessage = "SendReceiptFailed  Body: " + gsonObject.toString() + " \nMessage: " + response.message() + " \nCode: " + response.code() + " errorString " + response.errorBody()?.string()
                                Timber.e(errorMessage)
                                Sentry.captureMessage(errorMessage)
                                FirebaseCrashlytics.getInstance().recordException(Exception(errorMessage))
                            }
                        }

                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            Sentry.captureException(t)
                            FirebaseCrashlytics.getInstance().recordException(t)
                            // With shouldRetry starting true, the first failure in this activity's
                            // life returns true and re-sends through sendReceipt; a later failure
                            // returns false and only dismisses the dialog.
                            if (shouldRetry()) {
                                sendReceipt(gsonObject)
                            } else {
                                nDialog?.dismiss()
                            }

                            Timber.e(t)
                        }
                    })

                    // Logged as soon as the upload is queued; it does not wait for the server's
                    // answer.
                    Timber.d("You have bought the $sku. Excellent choice")
                } catch (e: JSONException) {
                    Timber.e(e, "Failed to parse purchase data.")
                    e.printStackTrace()
                    nDialog?.dismiss()
                    showErrorAlertDialog(null, e.message)
                }
            } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                showAlreadyPurchasedErrorAlertDialog()
            } else {
                nDialog?.dismiss()
                showErrorAlertDialog(responseCode.toString(), "purchase data is empty in paywall")
            }
        }
    }

    /**
     * Nothing is consumed here, so this callback is left empty.
     */
    override fun onConsumeResponse(
            purchaseToken: String,
            responseCode: Int
    ) {
    }

    /**
     * Picks the carousel page by comparing the starting string, case-insensitively, with each
     * feature title; null or no match lands on page 0, the liked-me page.
     */
    fun switchStartingSlide(starting: String?) {
        var startingSide = starting

        if (startingSide == null) {
            startingSide = ""
        }

        if (startingSide.equals(getString(R.string.premium_travel_premium_travel), ignoreCase = true)) {
            binding.pager.setCurrentItem(1)
        } else if (startingSide.equals(getString(R.string.premium_boost_boost_title), ignoreCase = true)) {
            binding.pager.setCurrentItem(2)
        } else if (startingSide.equals(getString(R.string.unlimited_undo_unlimited_undo_title), ignoreCase = true)) {
            binding.pager.setCurrentItem(3)
        } else if (startingSide.equals(getString(R.string.premium_settings_ninja), ignoreCase = true)) {
            binding.pager.setCurrentItem(4)
        } else if (startingSide.equals(getString(R.string.premium_daily_notes_daily_notes_title), ignoreCase = true)) {
            binding.pager.setCurrentItem(5)
        } else if (startingSide.equals(getString(R.string.no_ads_no_ads_title), ignoreCase = true)) {
            binding.pager.setCurrentItem(6)
        } else if (startingSide.equals(getString(R.string.more_filters), ignoreCase = true)) {
            binding.pager.setCurrentItem(7)
        } else if (startingSide.equals(getString(R.string.read_receipt_read_receipt_title), ignoreCase = true)) {
            binding.pager.setCurrentItem(8)
        } else {
            binding.pager.setCurrentItem(0)
        }
    }

    /**
     * Purchase stays disabled from creation until product details are loaded.
     */
    private fun initializeViews() {
        binding.makePurchase.isEnabled = false
    }

    /**
     * Builds the bottom sheet, the feature carousel, the purchase handler and one of the two tile
     * layouts, then slides the sheet in. It runs once, from initializeAndSetUp.
     */
    private fun setup(likedMeResource: LikedMeModel?) {

        // blockingFirst waits for the first premium emission; an Error response closes the paywall
        // before anything is built.
        val premiumResponse = premiumRepo.getForUser(signedInUserId).blockingFirst()
        //If there was an error close the page
        if (premiumResponse is NetworkResponse.Error<PremiumBalanceModel>) {
            finish()
            return
        }
        premiumResponse.data
                ?.double_take
                ?.nextAvailableDate

        // The sheet starts invisible with the not-scrolled tag and hidden state so it can be
        // animated in after the layout is ready.
        paywallScroll = findViewById(R.id.paywall_scroll)
        paywallScroll?.tag = notScrolled
        paywallScroll?.visibility = View.INVISIBLE
        paywallScroll?.let {
            // The zero and the three callbacks configure the bottom sheet through the shared
            // helper; the slide listener also receives this activity.
            bottomSheetBehavior = setupBottomSheetBehavior(
                0.0,
                it,
                this@PaywallActivity,
                PaywallSetupSlideListener(it, this),
                PaywallSetupFirstCallback,
                PaywallSetupSecondCallback
            )
            // Starts hidden; animatePaywallCardIn later opens it and makes it non-hideable.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Called after bottomSheetBehavior is assigned, since it writes the peek height onto that
        // behavior.
        setPeekHeight()

        // Page order here fixes each feature's index in the carousel, which switchStartingSlide's
        // indices are meant to follow; the liked-me page is always first.
        val mList = ArrayList<View>()
        mList.add(createSeeWhoLikesYouContentView(seeWhoLikesMeDescription, likedMeResource))
        mList.add(
                createPaywallContentView(
                        R.string.premium_travel_premium_travel,
                        R.string.traveling_traveling_message,
                        R.drawable.ic_mutualup_wardhop_50
                )
        )
        mList.add(
                createPaywallContentView(
                        R.string.premium_boost_boost_title,
                        R.string.prioritized_profile_prioritized_profile_message,
                        R.drawable.ic_mutualup_boost_50
                )
        )
        mList.add(
                createPaywallContentView(
                        R.string.unlimited_undo_unlimited_undo_title,
                        R.string.unlimited_undo_unlimited_undo_message,
                        R.drawable.ic_mutualup_undo_50
                )
        )
        mList.add(
                createPaywallContentView(
                        R.string.premium_settings_ninja,
                        R.string.invisible_mode_invisible_mode_message,
                        R.drawable.ic_mutualup_ninja_50
                )
        )
        mList.add(
                createPaywallContentView(
                        R.string.premium_daily_notes_daily_notes_title,
                        R.string.premium_daily_notes_daily_notes_message,
                        R.drawable.ic_mutualup_note_50
                )
        )
        mList.add(
                createPaywallContentView(
                        R.string.more_filters,
                        R.string.more_filters_description,
                        R.drawable.ic_mutualup_height_50
                )
        )
        mList.add(
                createPaywallContentView(
                        R.string.read_receipt_read_receipt_title,
                        R.string.read_receipt_read_receipt_message,
                        R.drawable.ic_mutualup_receipt_50
                )
        )

        // Eight pages in all: the liked-me page plus seven feature pages, repeated endlessly by
        // the looping adapter.
        mAdapter = PremiumFeaturesPagerAdapter(mList)
        binding.pager.adapter = mAdapter
        // Must follow setting the adapter, because setCurrentItem needs the pages to exist.
        switchStartingSlide(startingSlide)

        // The looping indicator follows the pager; the fill and page colors mark the current and
        // other pages.
        val indicator = LoopingCirclePageIndicator(this)
        indicator.setViewPager(binding.pager)
        indicator.setFillColor(resources.getColor(R.color.primary_color))
        indicator.setExtraSpacing(10f)
        indicator.setStrokeWidth(0f)
        indicator.setPageColor(resources.getColor(R.color.gray))

        binding.pagesContainer.addView(indicator)

        // Closing slides the sheet out first and finishes a moment later rather than finishing at
        // once.
        binding.closePaywall.setOnClickListener {
            animatePaywallCardOut()
        }

        // Maps the selected level to the product id of the active price set and starts a purchase
        // for the matching product details.
        binding.makePurchase.setOnClickListener {
            val sku = if (newPricingEnabled) {
                when (level) {
                    Level.ONE -> oneMonthProductId2022
                    Level.THREE -> threeMonthsProductId2022
                    Level.SIX -> sixMonthsProductId2022
                    Level.ONE_WEEK -> oneWeekProductId2022
                }
            } else {
                when (level) {
                    Level.ONE -> oneMonthProductId
                    Level.THREE -> threeMonthsProductId
                    Level.SIX -> sixMonthsProductId
                    Level.ONE_WEEK -> oneWeekProductId
                }
            }

            // If the details list is still null or has no entry with that id, the tap does
            // nothing.
            listOfProductDetails?.let {
                for (product in it) {
                    if (product.productId == sku) {
                        billingManager?.makePurchase(product)
                    }
                }
            }
        }

        // Only the visible layout gets tile listeners and the default selection.
        if (paywallBEnabled) {
            // A/B test between the two paywall layouts
            setupPaywallB()
        } else {
            setupPaywallA()
        }

        // Runs last so the sheet opens with its pages and tiles already filled in.
        animatePaywallCardIn()
    }

    /**
     * Adjusts the A layout's labels for the active price set and wires the four tiles so that
     * tapping one sets level and highlights it alone.
     */
    private fun setupPaywallA() {
        binding.subCtnrPaywallA.oneWeek.priceEach.visibility = View.GONE
        binding.subCtnrPaywallA.oneWeek.saveLabel.visibility = View.GONE
        binding.subCtnrPaywallA.oneMonth.priceEach.visibility = View.GONE
        binding.subCtnrPaywallA.oneMonth.bullet1.visibility = View.GONE
        // With the new prices the week bullet is GONE and takes no space; otherwise it is
        // INVISIBLE and keeps its space in the tile.
        if (newPricingEnabled) {
            binding.subCtnrPaywallA.oneWeek.bullet1.visibility = View.GONE
        } else {
            binding.subCtnrPaywallA.oneWeek.bullet1.visibility = View.INVISIBLE
        }
        binding.subCtnrPaywallA.oneWeek.bullet2.visibility = View.GONE
        if (newPricingEnabled) {
            binding.subCtnrPaywallA.oneMonth.bullet2.visibility = View.GONE
            binding.subCtnrPaywallA.oneMonth.saveLabel.visibility = View.GONE
        }
        // The number is fixed in the format and only the unit word comes from resources, for
        // example "6 months".
        binding.subCtnrPaywallA.sixMonth.durationLabel.text = String.format("6 %s",
            resources.getString(
                R.string.months
            ))
        // The savings label text depends on which price set is active.
        if (newPricingEnabled) {
            binding.subCtnrPaywallA.sixMonth.saveLabel.setText(R.string.paywall_premium_save_50_percent)
        } else {
            binding.subCtnrPaywallA.sixMonth.saveLabel.setText(R.string.save_81)
        }

        binding.subCtnrPaywallA.oneWeek.durationLabel.text = String.format("1 %s",
            resources.getString(
                R.string.week
            ))
        binding.subCtnrPaywallA.oneMonth.durationLabel.text = String.format("1 %s",
            resources.getString(
                R.string.month
            ))

        binding.subCtnrPaywallA.threeMonth.durationLabel.text = String.format("3 %s",
            resources.getString(
                R.string.months
            ))
        if (newPricingEnabled) {
            binding.subCtnrPaywallA.threeMonth.saveLabel.setText(R.string.paywall_premium_save_forty_percent)
        } else {
            binding.subCtnrPaywallA.threeMonth.saveLabel.setText(R.string.save_63)
        }

        // Each tile listener sets level and then paints that tile selected and the other three
        // unselected, keeping exactly one highlighted.
        binding.subCtnrPaywallA.oneMonth.root.setOnClickListener { _ ->
            level = Level.ONE
            binding.subCtnrPaywallA.oneMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywall_a_subscription_selected)
            binding.subCtnrPaywallA.threeMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallA.sixMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallA.oneWeek.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
        }

        binding.subCtnrPaywallA.threeMonth.root.setOnClickListener { _ ->
            level = Level.THREE
            binding.subCtnrPaywallA.oneMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallA.threeMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywall_a_subscription_selected)
            binding.subCtnrPaywallA.sixMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallA.oneWeek.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
        }

        binding.subCtnrPaywallA.sixMonth.root.setOnClickListener { _ ->
            level = Level.SIX
            binding.subCtnrPaywallA.oneMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallA.threeMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallA.sixMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywall_a_subscription_selected)
            binding.subCtnrPaywallA.oneWeek.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
        }

        binding.subCtnrPaywallA.oneWeek.root.setOnClickListener { _ ->
            level = Level.ONE_WEEK
            binding.subCtnrPaywallA.oneMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallA.threeMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallA.sixMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallA.oneWeek.root.background = ContextCompat.getDrawable(this, R.drawable.paywall_a_subscription_selected)
        }

        // Simulates a tap on the six-month tile so it starts selected and level is SIX, matching
        // the field default.
        binding.subCtnrPaywallA.sixMonth.root.performClick()
    }

    /**
     * Same job as setupPaywallA for the B layout, whose tiles nest their labels inside
     * paywallBSquareInclude and use their own selected background.
     */
    private fun setupPaywallB() {
        binding.subCtnrPaywallB.oneMonth.paywallBSquareInclude.priceEach.visibility = View.VISIBLE
        binding.subCtnrPaywallB.oneWeek.paywallBSquareInclude.priceEach.visibility = View.GONE
        binding.subCtnrPaywallB.oneWeek.paywallBSquareInclude.saveLabel.visibility = View.GONE
        if (newPricingEnabled) {
            // The one-month savings label is shown only for the new prices; its text is set to
            // zero percent below in both cases.
            binding.subCtnrPaywallB.oneMonth.paywallBSquareInclude.saveLabel.visibility = View.VISIBLE
        }

        binding.subCtnrPaywallB.sixMonth.paywallBSquareInclude.durationLabel.text = String.format("6 %s",
            resources.getString(
                R.string.months
            ))
        if (newPricingEnabled) {
            binding.subCtnrPaywallB.sixMonth.paywallBSquareInclude.saveLabel.setText(R.string.paywall_premium_save_50_percent)
        } else {
            binding.subCtnrPaywallB.sixMonth.paywallBSquareInclude.saveLabel.setText(R.string.save_81)
        }
        binding.subCtnrPaywallB.oneWeek.paywallBSquareInclude.durationLabel.text =
            String.format("1 %s", resources.getString(R.string.week))
        binding.subCtnrPaywallB.oneMonth.paywallBSquareInclude.durationLabel.text =
            String.format("1 %s", resources.getString(R.string.month))
        // One month is the baseline, so it shows a zero-percent savings label in the disabled text
        // color.
        binding.subCtnrPaywallB.oneMonth.paywallBSquareInclude.saveLabel.setText(R.string.paywall_premium_save_zero_percent)
        binding.subCtnrPaywallB.oneMonth.paywallBSquareInclude.saveLabel.setTextColor(ContextCompat.getColor(this, R.color.textDisabled))
        binding.subCtnrPaywallB.threeMonth.paywallBSquareInclude.durationLabel.text =
            String.format("3 %s", resources.getString(R.string.months))
        if (newPricingEnabled) {
            binding.subCtnrPaywallB.threeMonth.paywallBSquareInclude.saveLabel.setText(R.string.paywall_premium_save_forty_percent)
        } else {
            binding.subCtnrPaywallB.threeMonth.paywallBSquareInclude.saveLabel.setText(R.string.save_63)
        }
        // As in layout A, each listener sets level and highlights only the tapped tile.
        binding.subCtnrPaywallB.oneMonth.root.setOnClickListener { _ ->
            level = Level.ONE
            binding.subCtnrPaywallB.oneMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywall_b_subscription_selected)
            binding.subCtnrPaywallB.threeMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallB.sixMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallB.oneWeek.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
        }
        binding.subCtnrPaywallB.threeMonth.root.setOnClickListener { _ ->
            level = Level.THREE
            binding.subCtnrPaywallB.oneMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallB.threeMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywall_b_subscription_selected)
            binding.subCtnrPaywallB.sixMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallB.oneWeek.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
        }
        binding.subCtnrPaywallB.sixMonth.root.setOnClickListener { _ ->
            level = Level.SIX
            binding.subCtnrPaywallB.oneMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallB.threeMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallB.sixMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywall_b_subscription_selected)
            binding.subCtnrPaywallB.oneWeek.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
        }
        binding.subCtnrPaywallB.oneWeek.root.setOnClickListener { _ ->
            level = Level.ONE_WEEK
            binding.subCtnrPaywallB.oneMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallB.threeMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallB.sixMonth.root.background = ContextCompat.getDrawable(this, R.drawable.paywal_subscription_non_selected)
            binding.subCtnrPaywallB.oneWeek.root.background = ContextCompat.getDrawable(this, R.drawable.paywall_b_subscription_selected)
        }

        // Starts with the six-month tile selected, matching level's default of SIX.
        binding.subCtnrPaywallB.sixMonth.root.performClick()
    }

    /**
     * Offers to send a bug report by email when the store says the subscription is already owned.
     */
    private fun showAlreadyPurchasedErrorAlertDialog() {
        val builder = AlertDialog.Builder(this, R.style.MyDialogTheme)
        builder.setMessage(
            R.string.premium_already_purchased_premium
        )
        builder.setPositiveButton(
            R.string.send_bug_report
        ) { _, _ ->
            reportBug()
        }
        // A null listener means the negative button only dismisses the dialog.
        builder.setNegativeButton(R.string.actions_no, null)

        if (!isFinishing && this.isRunning()) {
            builder.showAlertDialogWithDefaultInsets()
        }
    }

    /**
     * Delegates error display to the presenter with a fixed message id, an optional code and a
     * description that includes the given message.
     */
    private fun showErrorAlertDialog(errorCode: String?, errorResultMessage: String?) {
        presenter.onError(
            R.string.error_issue_persists,
            errorCode,
            "Purchase premium subscription failed. Message: $errorResultMessage"
        )
    }

    /**
     * Opens a send intent with a bug-report body; the user id, gfId and app version are added to
     * the body and subject only when the user has loaded.
     */
    private fun reportBug() {
        val sb = StringBuilder()
        sb.append(resources.getString(R.string.delete_account_email_bug_reported_body))
        // The blank lines leave room between the body text and the footer for the user to write.
        sb.append("\n\n\n\n\n\n\n")
        val user = user
        if (user != null) {
            sb.append(resources.getString(
                R.string.delete_account_email_footer,
                user.getId(),
                user.gfId,
                user.getAppVersion()
            ))
        }

        // ACTION_SEND with text/plain lets the user choose any app that accepts plain-text
        // sharing.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
        if (user != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(
                R.string.delete_account_email_bug_reported,
                user.getName(),
                user.getId()
            ))
        }
        intent.putExtra(Intent.EXTRA_TEXT, sb.toString())
        startActivity(intent)
    }

    /**
     * Slides the sheet away and finishes after 300 ms, giving the close animation time to play.
     */
    private fun animatePaywallCardOut() {
        // Hiding a bottom sheet only works while it is hideable, and animatePaywallCardIn turned
        // that off, so it is turned back on first.
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.let {
            it.close()
        }

        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 300)

    }

    /**
     * Opens the sheet 200 ms after setup, then makes it non-hideable so a drag cannot dismiss it;
     * leaving goes through animatePaywallCardOut.
     */
    private fun animatePaywallCardIn() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                paywallScroll?.let {
                        bottomSheetBehavior?.let { behavior ->
                            behavior.open(it)
                        }
                    }
                    // Set inside the delayed block, after open, so the sheet is still hideable
                    // during the initial hidden state.
                    bottomSheetBehavior?.isHideable = false
           },
                200)
    }

    /**
     * Inflates one carousel page and fills its title, description and icon from resource ids.
     */
    private fun createPaywallContentView(
            titleId: Int,
            descriptionId: Int,
            imageId: Int
    ): View {
        // A null parent is passed because the pager adapter adds the view to its container later.
        val view = layoutInflater.inflate(R.layout.fragment_paywall_item, null, false)
        val paywallTitle = view.findViewById<TextView>(R.id.paywall_title)

        paywallTitle.setText(titleId)
        paywallTitle.setTextColor(resources.getColor(R.color.gray))
        val paywallDescription = view.findViewById<TextView>(R.id.paywall_description)
        paywallDescription.setText(descriptionId)
        val paywallImage = view.findViewById<AppCompatImageView>(R.id.paywall_image)
        paywallImage.setImageDrawable(AppCompatResources.getDrawable(this, imageId))
        return view
    }

    /**
     * Builds the liked-me page; with a non-zero count it replaces the icon with a preview showing
     * the counter and a blurred profile photo.
     */
    private fun createSeeWhoLikesYouContentView(
            description: String?,
            likedMeModel: LikedMeModel?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_paywall_item, null, false)
        val paywallTitle = view.findViewById<TextView>(R.id.paywall_title)
        paywallTitle.setText(R.string.see_who_likes_me)
        paywallTitle.setTextColor(resources.getColor(R.color.textPrimary))
        val paywallDescription = view.findViewById<TextView>(R.id.paywall_description)
        // A null description leaves the text empty.
        paywallDescription.text = description

        val paywallImage = view.findViewById<AppCompatImageView>(R.id.paywall_image)
        paywallImage.setImageDrawable(
                AppCompatResources.getDrawable(
                        this,
                        R.drawable.ic_mutualup_likedyou_50
                )
        )

        // A null model or a count of zero keeps the plain icon and the preview stays as the layout
        // declares it.
        if (likedMeModel != null && likedMeModel.count != 0) {
            paywallImage.visibility = View.GONE

            val seeWhoLikesMePreview = view.findViewById<ConstraintLayout>(R.id.see_who_likes_me_preview)
            seeWhoLikesMePreview.visibility = View.VISIBLE

            val seeWhoLikedMeCounter = seeWhoLikesMePreview.findViewById<AppCompatTextView>(R.id.seeWhoLikedMeCounter)
            seeWhoLikedMeCounter.text = getLikedMeCounterText(likedMeModel.count)

            val imgProfile = seeWhoLikesMePreview.findViewById<CircleImageView>(R.id.imgProfile)
            // The smallest photo size is enough because the image is blurred anyway.
            val imgUrl = likedMeModel.photo?.getSmallestUrl()

            if (imgUrl != null) {
                // Glide loads the photo with the blur transformation; with no URL the preview
                // image is left empty.
                Glide.with(this)
                        .load(imgUrl)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(10)))
                        .into(imgProfile)
            }
        }

        return view
    }

    /**
     * Converts store product details into per-product price strings. For each product it takes the
     * first pricing phase of the first offer, finds the currency symbol in the store's formatted
     * price, works out whether it sits before, after or inside the number, and rebuilds total,
     * monthly and weekly prices around the micros amount.
     */
    private fun parseProductDetails(skuDetailsList: List<ProductDetails>): Map<String, Map<String, String>>
    {
        val pricingMap = HashMap<String, Map<String, String>>()

        for (skuDetail in skuDetailsList) {
            try {
                val priceDetailsMap = HashMap<String, String>()

                val sku = skuDetail.productId

                // A product without offers or phases gives an empty string, which yields no symbol
                // and the default BEGINNING position.
                val formattedPriceString = skuDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice ?: ""

                // Finds the first non-empty currency symbol in the formatted price
                val currencySymbolRegEx = "[^\\d\\s.]*\\p{Sc}?[^\\d\\s.]*"
                val currencyPattern = Pattern.compile(currencySymbolRegEx, Pattern.CASE_INSENSITIVE)
                val currencyMatcher =  currencyPattern.matcher(formattedPriceString)

                var currencySymbol = ""

                // Zero-length matches and lone separators are skipped. For "4,99 €" the finds
                // yield "", then ",", then empty matches at the digits and the space, then "€",
                // which is kept; for "$4.99" the first find yields "$".
                while (true) {
                    if (!currencyMatcher.find()) {
                        currencySymbol = ""
                        break
                    }
                    currencySymbol = currencyMatcher.group().trim()
                    if (currencySymbol.isEmpty() || currencySymbol == "," || currencySymbol == ".") {
                        continue
                    } else {
                        break
                    }
                }

                // Detects whether the currency symbol sits before, after or between the digits
                val positionPatternString = "([0-9.,]*)[\\s]*[A-Za-z]*[\\s]*[" + currencySymbol + "][\\s]*[A-Za-z]*[\\s]*([0-9.,]*)"
                // The symbol is placed inside a character class, so each of its characters is
                // matched on its own. For "$4.99" group 1 is empty and group 2 is "4.99"
                // (BEGINNING); for "4,99 €" group 1 is "4,99" and group 2 is empty (END).
                val positionPattern = Pattern.compile(positionPatternString, Pattern.CASE_INSENSITIVE)
                val positionMatcher = positionPattern.matcher(formattedPriceString)

                var currencySymbolPosition = CurrencySymbolPosition.BEGINNING

                // Every match overwrites the position, so the last match in the string decides;
                // both groups empty also gives BEGINNING.
                while (positionMatcher.find()) {
                    if (positionMatcher.group(1).isNullOrEmpty() || positionMatcher.group(2).isNullOrEmpty()) {
                        if (positionMatcher.group(1).isNullOrEmpty()) {
                            currencySymbolPosition = CurrencySymbolPosition.BEGINNING
                        } else if (positionMatcher.group(2).isNullOrEmpty()) {
                            currencySymbolPosition = CurrencySymbolPosition.END
                        }
                    } else {
                        currencySymbolPosition = CurrencySymbolPosition.MIDDLE
                    }
                }

                // Micros are millionths of the currency unit: 4990000 becomes 4.99; a missing
                // amount becomes 0.0.
                val priceAmountMicros = skuDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros?.toDouble() ?: 0.0
                val price = priceAmountMicros / 1000000

                // Two decimals in the default locale, so the separator follows the device; for
                // example 4.99 with "€" on a German device gives "4,99€", and with "$" in
                // BEGINNING position "$4.99".
                val formattedPrice: String = if (currencySymbolPosition == CurrencySymbolPosition.END) {
                    String.format(
                            Locale.getDefault(),
                            "%.2f%s",
                            price,
                            currencySymbol
                    )
                } else if (currencySymbolPosition == CurrencySymbolPosition.MIDDLE) {
                    // Double.toString uses a dot, so for 4.99 and a symbol "kr" the result is
                    // "4kr99"; the decimals are not padded here.
                    if (price.toString().contains(",")) {
                        price.toString().replace(",", currencySymbol)
                    } else {
                        price.toString().replace(".", currencySymbol)
                    }
                } else {
                    String.format(
                            Locale.getDefault(), "%s%.2f",
                            currencySymbol, price
                    )
                }

                // Legacy products show whole-unit monthly prices rounded up: a three-month price
                // of 29.99 gives 29.99 / 3 = 9.997, so "$10" or "10€". END and MIDDLE both put the
                // symbol after the number.
                val monthlyPrice: String = when (sku) {
                    threeMonthsProductId -> {
                        if (currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format(
                                    Locale.getDefault(),
                                    "%s%d",
                                    currencySymbol,
                                    ceil(price / 3).toInt()
                            )
                        } else {
                            String.format(
                                    Locale.getDefault(),
                                    "%d%s",
                                    ceil(price / 3).toInt(),
                                    currencySymbol
                            )
                        }
                    }
                    oneMonthProductId -> {
                        if (currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format(
                                    Locale.getDefault(),
                                    "%s%d",
                                    currencySymbol,
                                    ceil(price).toInt()
                            )
                        } else {
                            String.format(
                                    Locale.getDefault(),
                                    "%d%s",
                                    ceil(price).toInt(),
                                    currencySymbol
                            )
                        }
                    }
                    sixMonthsProductId -> {
                        if (currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format(
                                    Locale.getDefault(),
                                    "%s%d",
                                    currencySymbol,
                                    ceil(price / 6).toInt()
                            )
                        } else {
                            String.format(
                                    Locale.getDefault(),
                                    "%d%s",
                                    ceil(price / 6).toInt(),
                                    currencySymbol
                            )
                        }
                    }
                    // The 2022 products keep two decimals and subtract one cent from the per-month
                    // share: a six-month price of 72.00 gives 72 / 6 - 0.01 = 11.99.
                    sixMonthsProductId2022 -> {
                        if (currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format(
                                    Locale.getDefault(),
                                    "%s%.2f",
                                    currencySymbol,
                                    price / 6 - 0.01
                            )
                        } else {
                            String.format(
                                    Locale.getDefault(),
                                    "%.2f%s",
                                    price / 6 - 0.01,
                                    currencySymbol
                            )
                        }
                    }
                    // For example a three-month price of 45.00 gives 45 / 3 - 0.01 = 14.99.
                    threeMonthsProductId2022 -> {
                        if (currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format(
                                    Locale.getDefault(),
                                    "%s%.2f",
                                    currencySymbol,
                                    price / 3 - 0.01
                            )
                        } else {
                            String.format(
                                    Locale.getDefault(),
                                    "%.2f%s",
                                    price / 3 - 0.01,
                                    currencySymbol
                            )
                        }
                    }
                    // The one-month price is shown as is, with two decimals.
                    oneMonthProductId2022 -> {
                        if (currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format(
                                    Locale.getDefault(),
                                    "%s%.2f",
                                    currencySymbol,
                                    price
                            )
                        } else {
                            String.format(
                                    Locale.getDefault(),
                                    "%.2f%s",
                                    price,
                                    currencySymbol
                            )
                        }
                    }
                    else -> ""
                }

                // Weekly shares count four weeks per month. Legacy values round up to whole units:
                // a three-month price of 29.99 gives 29.99 / 12 = 2.499, shown as 3.
                val weeklyPrice: String = when (sku) {
                    threeMonthsProductId -> {
                        if (currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format(
                                    Locale.getDefault(),
                                    "%s%d",
                                    currencySymbol,
                                    ceil(price / 3 / 4).toInt()
                            )
                        } else {
                            String.format(
                                    Locale.getDefault(),
                                    "%d%s",
                                    ceil(price / 3 / 4).toInt(),
                                    currencySymbol
                            )
                        }
                    }
                    oneMonthProductId -> {
                        if (currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format(
                                    Locale.getDefault(),
                                    "%s%d",
                                    currencySymbol,
                                    ceil(price / 4).toInt()
                            )
                        } else {
                            String.format(
                                    Locale.getDefault(),
                                    "%d%s",
                                    ceil(price / 4).toInt(),
                                    currencySymbol
                            )
                        }
                    }
                    oneWeekProductId -> {
                        if (currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format(
                                    Locale.getDefault(),
                                    "%s%d",
                                    currencySymbol,
                                    ceil(price).toInt()
                            )
                        } else {
                            String.format(
                                    Locale.getDefault(),
                                    "%d%s",
                                    ceil(price).toInt(),
                                    currencySymbol
                            )
                        }
                    }
                    sixMonthsProductId -> {
                        if (currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format(
                                    Locale.getDefault(),
                                    "%s%d",
                                    currencySymbol,
                                    ceil(price / 6 / 4).toInt()
                            )
                        } else {
                            String.format(
                                    Locale.getDefault(),
                                    "%d%s",
                                    ceil(price / 6 / 4).toInt(),
                                    currencySymbol
                            )
                        }
                    }
                    // The 2022 long plans keep two decimals without the one-cent step: a six-month
                    // price of 72.00 gives 72 / 24 = 3.00.
                    sixMonthsProductId2022 -> {
                        if (currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format(
                                    Locale.getDefault(),
                                    "%s%.2f",
                                    currencySymbol,
                                    price / 6 / 4
                            )
                        } else {
                            String.format(
                                    Locale.getDefault(),
                                    "%.2f%s",
                                    price / 6 / 4,
                                    currencySymbol
                            )
                        }
                    }
                    oneMonthProductId2022 -> {
                        if (currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format(
                                    Locale.getDefault(),
                                    "%s%.2f",
                                    currencySymbol,
                                    price / 4
                            )
                        } else {
                            String.format(
                                    Locale.getDefault(),
                                    "%.2f%s",
                                    price / 4,
                                    currencySymbol
                            )
                        }
                    }
                    // Both one-week ids round up to a whole unit, so 4.99 is shown as 5.
                    oneWeekProductId2022 -> {
                        if (currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format(
                                    Locale.getDefault(),
                                    "%s%d",
                                    currencySymbol,
                                    ceil(price).toInt()
                            )
                        } else {
                            String.format(
                                    Locale.getDefault(),
                                    "%d%s",
                                    ceil(price).toInt(),
                                    currencySymbol
                            )
                        }
                    }
                    threeMonthsProductId2022 -> {
                        if (currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format(
                                    Locale.getDefault(),
                                    "%s%.2f",
                                    currencySymbol,
                                    price / 3 / 4
                            )
                        } else {
                            String.format(
                                    Locale.getDefault(),
                                    "%.2f%s",
                                    price / 3 / 4,
                                    currencySymbol
                            )
                        }
                    }
                    else -> ""
                }

                priceDetailsMap["formattedPrice"] = formattedPrice
                priceDetailsMap["price"] = price.toString()
                priceDetailsMap["monthlyPrice"] = monthlyPrice
                priceDetailsMap["weeklyPrice"] = weeklyPrice
                // Keyed by product id, so the map holds at most one entry per id; a product that
                // threw above is left out.
                pricingMap[sku] = priceDetailsMap
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: UnsupportedOperationException) {
                val stackTrace = StringBuilder()
                if (e.stackTrace.isNotEmpty()) {
                    for (i in e.stackTrace) {
                        stackTrace.append(i.toString())
                        stackTrace.append("\n")
                    }
                } else {
                    stackTrace.append("No Stack trace")
                }
                val message = e.message ?: "no message"

                Timber.e("Message: $message StackTrace: $stackTrace")
            }
        }
        return pricingMap
    }

    /**
     * Fallback labels for the one-week tile in both layouts, taken from string resources for the
     * active price set.
     */
    private fun setOneWeekDefaultPricing() {
        if (newPricingEnabled) {
            binding.subCtnrPaywallA.oneWeek.totalBilledLabel.text =
                resources.getString(R.string.one_week_total_new)
            binding.subCtnrPaywallB.oneWeek.paywallBSquareInclude.totalBilledLabel.text =
                getString(
                    R.string.paywall_premium_week_price,
                    resources.getString(R.string.one_week_total_new)
                )
        } else {
            binding.subCtnrPaywallA.oneWeek.totalBilledLabel.text =
                String.format("%s%s", getString(R.string.new_one_week_each), getString(R.string.per_week_iOS))
            binding.subCtnrPaywallB.oneWeek.paywallBSquareInclude.totalBilledLabel.text =
                String.format("%s%s", getString(R.string.new_one_week_each), getString(R.string.per_week_iOS))
        }
    }

    /**
     * Fallback labels for the one-month tile; with the new prices the B layout's weekly figure is
     * a fixed text.
     */
    private fun setOneMonthDefaultPricing() {
        if (newPricingEnabled) {
            binding.subCtnrPaywallA.oneMonth.totalBilledLabel.text =
                resources.getString(R.string.one_month_total_new)
            binding.subCtnrPaywallB.oneMonth.paywallBSquareInclude.totalBilledLabel.setText(
                String.format(
                    "%s%s",
                    resources.getString(R.string.one_month_total_new),
                    getString(R.string.per_month_iOS)
                )
            )
            // The dollar amount here is fixed text and does not follow the device currency.
            binding.subCtnrPaywallB.oneMonth.paywallBSquareInclude.priceEach.text =
                String.format("(%s)", getString(R.string.paywall_premium_week_price, "$6.25"))
        } else {
            binding.subCtnrPaywallA.oneMonth.totalBilledLabel.text = String.format("%s%s",
                getString(R.string.new_one_month_each),
                getString(R.string.per_month_iOS)
            )
            binding.subCtnrPaywallB.oneMonth.paywallBSquareInclude.totalBilledLabel.setText(
                String.format(
                    "%s%s",
                    getString(R.string.new_one_month_each),
                    getString(R.string.per_month_iOS)
                )
            )
        }
    }

    /**
     * Fallback labels for the three-month tile; the new-price monthly and weekly figures are fixed
     * dollar texts.
     */
    private fun setThreeMonthDefaultPricing() {
        if (newPricingEnabled) {
            binding.subCtnrPaywallA.threeMonth.priceEach.text =
                String.format("%s%s", "$14.99", getString(R.string.per_month_iOS))
            binding.subCtnrPaywallA.threeMonth.totalBilledLabel.text =
                resources.getString(R.string.three_month_total_new)
            binding.subCtnrPaywallB.threeMonth.paywallBSquareInclude.priceEach.text =
                String.format("(%s)", getString(R.string.paywall_premium_week_price, "$3.75"))
            binding.subCtnrPaywallB.threeMonth.paywallBSquareInclude.totalBilledLabel.text =
                resources.getString(R.string.three_month_total_new)
        } else {
            binding.subCtnrPaywallA.threeMonth.priceEach.text =
                String.format("%s%s", getString(R.string.new_three_month_each), getString(R.string.per_month_iOS))
            binding.subCtnrPaywallA.threeMonth.totalBilledLabel.text =
                resources.getString(R.string.new_three_month_total)
            binding.subCtnrPaywallB.threeMonth.paywallBSquareInclude.priceEach.text =
                String.format("%s%s", getString(R.string.new_three_month_each), getString(R.string.per_month_iOS))
            binding.subCtnrPaywallB.threeMonth.paywallBSquareInclude.totalBilledLabel.text =
                resources.getString(R.string.new_three_month_total)
        }
    }

    /**
     * Fallback labels for the six-month tile, built the same way as the three-month fallback.
     */
    private fun setSixMonthDefaultPricing() {
        if (newPricingEnabled) {
            binding.subCtnrPaywallA.sixMonth.priceEach.text = String.format("%s%s", "$11.99", getString(R.string.per_month_iOS))
            binding.subCtnrPaywallA.sixMonth.totalBilledLabel.text =
                resources.getString(R.string.six_month_total_new)
            binding.subCtnrPaywallB.sixMonth.paywallBSquareInclude.priceEach.text =
                String.format("(%s)", getString(R.string.paywall_premium_week_price, "$3.00"))
            binding.subCtnrPaywallB.sixMonth.paywallBSquareInclude.totalBilledLabel.text =
                resources.getString(R.string.six_month_total_new)
        } else {
            binding.subCtnrPaywallA.sixMonth.priceEach.text =
                String.format("%s%s", getString(R.string.new_six_month_each), getString(R.string.per_month_iOS))
            binding.subCtnrPaywallA.sixMonth.totalBilledLabel.text =
                resources.getString(R.string.new_six_month_total)
            binding.subCtnrPaywallB.sixMonth.paywallBSquareInclude.priceEach.text =
                String.format("%s%s", getString(R.string.new_six_month_each), getString(R.string.per_month_iOS))
            binding.subCtnrPaywallB.sixMonth.paywallBSquareInclude.totalBilledLabel.text =
                resources.getString(R.string.new_six_month_total)
        }
    }

    /**
     * Fills every tile in both layouts from resources; used when parsed prices cannot be trusted
     * as a full set.
     */
    private fun setDefaultPricing() {
        setOneWeekDefaultPricing()
        setOneMonthDefaultPricing()
        setThreeMonthDefaultPricing()
        setSixMonthDefaultPricing()
    }

    /**
     * Parses on the UI thread, stores the result in pricingMap and writes prices into both
     * layouts; each tile uses its parsed entry or its own fallback.
     */
    private fun setPricing(skuDetailsList: List<ProductDetails>) {
        this@PaywallActivity.runOnUiThread {

            val parsedProductDetails = parseProductDetails(skuDetailsList)
            pricingMap = parsedProductDetails

            // If any product failed to parse, or ids repeated, every tile gets default labels
            // instead of mixing store and fallback prices; an empty details list passes this check
            // and each tile then falls back on its own.
            if (parsedProductDetails.size != skuDetailsList.size) {
                setDefaultPricing()
                return@runOnUiThread
            }

            // Looks up only the ids of the active price set, so details for the other set would
            // leave these tiles on their defaults.
            if (newPricingEnabled) {
                val oneWeekPricing = parsedProductDetails[oneWeekProductId2022]
                if (oneWeekPricing != null) {
                    setOneWeekPrices(oneWeekPricing)
                } else {
                    setOneWeekDefaultPricing()
                }

                val oneMonthPricing = parsedProductDetails[oneMonthProductId2022]
                if (oneMonthPricing != null) {
                    setOneMonthPrices(oneMonthPricing)
                } else {
                    setOneMonthDefaultPricing()
                }

                val threeMonthPricing = parsedProductDetails[threeMonthsProductId2022]
                if (threeMonthPricing != null) {
                    setThreeMonthPrices(threeMonthPricing)
                } else {
                    setThreeMonthDefaultPricing()
                }

                val sixMonthPricing = parsedProductDetails[sixMonthsProductId2022]
                if (sixMonthPricing != null) {
                    setSixMonthPrices(sixMonthPricing)
                } else {
                    setSixMonthDefaultPricing()
                }
            } else {
                val oneWeekPricing = parsedProductDetails[oneWeekProductId]
                if (oneWeekPricing != null) {
                    setOneWeekPrices(oneWeekPricing)
                } else {
                    setOneWeekDefaultPricing()
                }

                val oneMonthPricing = parsedProductDetails[oneMonthProductId]
                if (oneMonthPricing != null) {
                    setOneMonthPrices(oneMonthPricing)
                } else {
                    setOneMonthDefaultPricing()
                }

                val threeMonthPricing = parsedProductDetails[threeMonthsProductId]
                if (threeMonthPricing != null) {
                    setThreeMonthPrices(threeMonthPricing)
                } else {
                    setThreeMonthDefaultPricing()
                }

                val sixMonthPricing = parsedProductDetails[sixMonthsProductId]
                if (sixMonthPricing != null) {
                    setSixMonthPrices(sixMonthPricing)
                } else {
                    setSixMonthDefaultPricing()
                }
            }
        }
    }

    /**
     * The week tile shows the full price: layout A as is, layout B inside the weekly-price string.
     */
    private fun setOneWeekPrices(prices: Map<String, String>) {
        binding.subCtnrPaywallA.oneWeek.totalBilledLabel.text = prices["formattedPrice"]
        binding.subCtnrPaywallB.oneWeek.paywallBSquareInclude.totalBilledLabel.text =
            getString(R.string.paywall_premium_week_price, prices["formattedPrice"])
    }

    /**
     * Layout A shows the monthly figure as the billed total; layout B adds a per-month suffix and
     * a weekly figure in parentheses.
     */
    private fun setOneMonthPrices(prices: Map<String, String>) {
        binding.subCtnrPaywallA.oneMonth.totalBilledLabel.text = prices["monthlyPrice"]
        binding.subCtnrPaywallB.oneMonth.paywallBSquareInclude.totalBilledLabel.text = String.format("%s%s",
            prices["monthlyPrice"],
            getString(R.string.per_month_iOS)
        )
        binding.subCtnrPaywallB.oneMonth.paywallBSquareInclude.priceEach.text =
            String.format("(%s)", getString(R.string.paywall_premium_week_price, prices["weeklyPrice"]))
    }

    /**
     * The three-month tile shows a per-month figure and the full total in both layouts, with a
     * weekly figure in layout B.
     */
    private fun setThreeMonthPrices(prices: Map<String, String>) {
        binding.subCtnrPaywallA.threeMonth.priceEach.text = String.format("%s%s",
            prices["monthlyPrice"],
            getString(R.string.per_month_iOS)
        )
        binding.subCtnrPaywallA.threeMonth.totalBilledLabel.text = prices["formattedPrice"]
        binding.subCtnrPaywallB.threeMonth.paywallBSquareInclude.priceEach.text =
            String.format("(%s)", getString(R.string.paywall_premium_week_price, prices["weeklyPrice"]))
        binding.subCtnrPaywallB.threeMonth.paywallBSquareInclude.totalBilledLabel.text =
            prices["formattedPrice"]
    }

    /**
     * Same arrangement as the three-month tile, using the six-month entry.
     */
    private fun setSixMonthPrices(prices: Map<String, String>) {
        binding.subCtnrPaywallA.sixMonth.priceEach.text = String.format("%s%s",
            prices["monthlyPrice"],
            getString(R.string.per_month_iOS)
        )
        binding.subCtnrPaywallA.sixMonth.totalBilledLabel.text = prices["formattedPrice"]
        binding.subCtnrPaywallB.sixMonth.paywallBSquareInclude.priceEach.text =
            String.format("(%s)", getString(R.string.paywall_premium_week_price, prices["weeklyPrice"]))
        binding.subCtnrPaywallB.sixMonth.paywallBSquareInclude.totalBilledLabel.text =
            prices["formattedPrice"]
    }

    /**
     * Sends the purchase analytics at most once while the preference flag is false; the flag is
     * set before any event is sent. Prices come from pricingMap for the selected level, and the
     * sku is sent as content id and subscription length.
     */
    private fun logPurchasedEvent(sku: String) {
        // Nothing in this activity sets the flag back to false, so later purchases skip logging
        // while it stays true.
        if (!pref.getBoolean("has_logged_purchased_event_once_per_purchase", false)) {
            val editor = pref.edit()
            editor.putBoolean("has_logged_purchased_event_once_per_purchase", true)
            editor.apply()
            val afEventMap = HashMap<String, Any>()
            // Price data is chosen by level, the tile selected at purchase time, and by the active
            // price set; a missing pricingMap entry leaves af_price and af_revenue out.
            if (newPricingEnabled) {
                when (level) {
                    Level.ONE -> pricingMap?.get(oneMonthProductId2022)?.let { pricing ->
                        afEventMap["af_price"] = pricing["monthlyPrice"].orEmpty()
                        // Revenue is the full price parsed back from its string form; a missing
                        // value sends integer 0.
                        afEventMap["af_revenue"] = pricing["price"]?.toDouble() ?: 0;
                    }
                    Level.THREE -> pricingMap?.get(threeMonthsProductId2022)?.let { pricing ->
                        afEventMap["af_price"] = pricing["monthlyPrice"].orEmpty()
                        afEventMap["af_revenue"] = pricing["price"]?.toDouble() ?: 0;
                    }
                    Level.SIX -> pricingMap?.get(sixMonthsProductId2022)?.let { pricing ->
                        afEventMap["af_price"] = pricing["monthlyPrice"].orEmpty()
                        afEventMap["af_revenue"] = pricing["price"]?.toDouble() ?: 0;
                    }
                    // The week plan reports its full formatted price rather than a monthly figure.
                    Level.ONE_WEEK -> pricingMap?.get(oneWeekProductId2022)?.let { pricing ->
                        afEventMap["af_price"] = pricing["formattedPrice"].orEmpty()
                        afEventMap["af_revenue"] = pricing["price"]?.toDouble() ?: 0;
                    }
                }
            } else {
                when (level) {
                    Level.ONE -> pricingMap?.get(oneMonthProductId)?.let { pricing ->
                        afEventMap["af_price"] = pricing["monthlyPrice"].orEmpty()
                        afEventMap["af_revenue"] = pricing["price"]?.toDouble() ?: 0;
                    }
                    Level.THREE -> pricingMap?.get(threeMonthsProductId)?.let { pricing ->
                        afEventMap["af_price"] = pricing["monthlyPrice"].orEmpty()
                        afEventMap["af_revenue"] = pricing["price"]?.toDouble() ?: 0;
                    }
                    Level.SIX -> pricingMap?.get(sixMonthsProductId)?.let { pricing ->
                        afEventMap["af_price"] = pricing["monthlyPrice"].orEmpty()
                        afEventMap["af_revenue"] = pricing["price"]?.toDouble() ?: 0;
                    }
                    Level.ONE_WEEK -> pricingMap?.get(oneWeekProductId)?.let { pricing ->
                        afEventMap["af_price"] = pricing["formattedPrice"].orEmpty()
                        afEventMap["af_revenue"] = pricing["price"]?.toDouble() ?: 0;
                    }
                }
            }
            val subscriptionId = sku
            afEventMap["af_content_id"] = subscriptionId
            // Sent only to the tracker chosen by the APPSFLYER selector.
            Analytics.track("af_subscribe", afEventMap, AnalyticsTrackerSelector.APPSFLYER)
            Timber.i("subscription_purchased logged")
            // The event name carries the entrance and ad unit, for example "purchased_p_settings";
            // the paywall_type property is "B" or "A".
            Analytics.track(getPaywallAnalyticString("purchased", paywallEntrance), mapOf("subscription_length" to subscriptionId, "paywall_type" to if (paywallBEnabled) "B" else "A"))
            Analytics.track("purchased", mapOf("source" to (paywallEntrance?.name ?: ""), "subscription_length" to subscriptionId, "paywall_type" to if (paywallBEnabled) "B" else "A"))
            Analytics.track("subscription_purchased")

            // Both onboarding sub-entrances also count under the plain onboarding event name,
            // while the source property keeps the actual entrance name.
            if (paywallEntrance == PaywallEntrance.onboarding_start_strong || paywallEntrance == PaywallEntrance.onboarding_best_shot) {
                Analytics.track(getPaywallAnalyticString("purchased", PaywallEntrance.onboarding), mapOf("subscription_length" to subscriptionId, "paywall_type" to if (paywallBEnabled) "B" else "A"))
                Analytics.track("purchased", mapOf("source" to (paywallEntrance?.name ?: ""), "subscription_length" to subscriptionId, "paywall_type" to if (paywallBEnabled) "B" else "A"))
            }
        }
    }

    /**
     * The cache is dropped before the event is posted, so any subscriber that reloads premium data
     * on the event reads past the cache; then the caller gets RESULT_OK and the paywall closes.
     */
    private fun updatePremiumFeatures() {
        premiumRepo.invalidateCacheForUser(signedInUserId)
        OttoBus.instance.post(PremiumPurchasedEvent())
        setResult(RESULT_OK)
        finish()
    }

    // Alternates between true and false so a failed receipt upload is retried once
    private fun shouldRetry(): Boolean {
        // Trace: true flips to false and returns true (retry); the next call flips back to true
        // and returns false (give up); the cycle then repeats.
        shouldRetry = !shouldRetry
        return !shouldRetry
    }

    /**
     * Second upload after a network failure. It repeats the first call's handling, but a failure
     * here dismisses the dialog and shows the error path without trying again.
     */
    private fun sendReceipt(gsonObject: JsonObject) {
        MutualApi.getMutualApi().sendReceipt(gsonObject).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    Timber.d("onResponse: body: " + response.body())
                    val valid = if (response.body() != null) response.body()!!["valid"].asBoolean else false
                    Timber.d("onResponse: valid:$valid")

                    if (valid) {
                        // The product id is read from the uploaded purchase JSON itself, since the
                        // sku from the first attempt is not passed in.
                        logPurchasedEvent(gsonObject["productId"].asString)
                        updatePremiumFeatures()
                    } else {
                        nDialog?.dismiss()
                    }
                } else {
                    val errorMessage = "Send Receipt Failed. (PaywallActivity.sendReceipt) \nMessage: " + response.message() + " \nCode: " + response.code() + ", Body: " + gsonObject.toString()
                    Timber.e(errorMessage)
                    Sentry.captureMessage(errorMessage)
                }
            }

            // Any network failure ends the attempt: the error is reported, the progress dialog
            // closes and the presenter shows the error.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Sentry.captureException(t)
                Timber.e(t, "Send Receipt Failed. (PaywallActivity.sendReceipt) Throwable Message: %s",
                    t.localizedMessage)
                nDialog?.dismiss()
                showErrorAlertDialog(null, t.message)
            }
        })
    }

    /**
     * Reads the peek-height fraction from resources and turns it into pixels for the bottom sheet;
     * bottomSheetBehavior must already exist.
     */
    private fun setPeekHeight() {
        val typedValue = TypedValue()
        resources.getValue(
                R.integer.paywall_peek_height,
                typedValue,
                true
        )
        // The value is stored under an integer resource name but read as a float; resolving the
        // TypedValue returns it in that form.
        val paywallPeekHeightPercent = typedValue.float
        val peekHeight: Int = getPeekHeight(this, paywallPeekHeightPercent.toDouble())
        bottomSheetBehavior?.peekHeight = peekHeight
    }

    /**
     * Prepares the entrance-specific controls, stores the liked-me text, builds the sheet and
     * sends the paywall-view events.
     */
    private fun initializeAndSetUp(likedMeCount: Int, likedMeModel: LikedMeModel?) {
        // From this entrance the paywall offers a way out with basic features and relabels the
        // purchase button.
        if (paywallEntrance === PaywallEntrance.admirers_teaser) {
            binding.continueWithBasicFeatures.visibility = View.VISIBLE
            binding.continueWithBasicFeatures.setOnClickListener { finish() }
            binding.makePurchase.text = getString(R.string.premium_upgrade_to_premium)
        }

        // Must come before setup, which reads seeWhoLikesMeDescription for the first page.
        seeWhoLikesMeDescription = getLikedMeDescription(likedMeCount, this)
        countSet = true

        setup(likedMeModel)

        // The name includes entrance and ad unit; a second, onboarding-sourced copy follows for
        // the onboarding sub-entrances.
        Analytics.track(getPaywallAnalyticString("pwall_view", paywallEntrance), mapOf("source" to (paywallEntrance?.name ?: ""), "paywall_type" to if (paywallBEnabled) "B" else "A"))

        if (paywallEntrance == PaywallEntrance.onboarding_start_strong || paywallEntrance == PaywallEntrance.onboarding_best_shot) {
            Analytics.track(getPaywallAnalyticString("pwall_view", paywallEntrance), mapOf("source" to "onboarding", "paywall_type" to if (paywallBEnabled) "B" else "A"))
        }

        Analytics.track("pwall_view", mapOf("source" to (paywallEntrance?.name ?: ""), "paywall_type" to if (paywallBEnabled) "B" else "A"))

        // Pass the Appsflyer pwall_view event
        Analytics.track("pwall_view", AnalyticsTrackerSelector.APPSFLYER)
    }

    /**
     * Joins event name, entrance name and a non-empty ad unit with underscores: "pwall_view" with
     * p_settings and no ad unit gives "pwall_view_p_settings".
     */
    private fun getPaywallAnalyticString(eventName: String, paywallEntrance: PaywallEntrance?): String {
        var paywallAnalyticString = eventName
        // A null entrance prints as "null", giving names like "pwall_view_null".
        paywallAnalyticString += "_${paywallEntrance?.name}"
        adUnitId?.let { adUnitId ->
            if (adUnitId.isNotEmpty()) {
                paywallAnalyticString += "_$adUnitId"
            }
        }
        return paywallAnalyticString
    }

    /**
     * Errors from the user load are only logged; no further setup is done for them.
     */
    private val subscribeToUserErrorHandler = { error: Throwable ->
        Timber.e(error)
    }

    /**
     * Loads the user on the IO scheduler and handles the result on the UI scheduler; a success
     * stores the user for bug reports and the support dialog, and the first one also loads the
     * liked-me count and builds the paywall.
     */
    private fun subscribeToUser() {
        Single.fromCallable { userRepo.getUserV2(signedInUserId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(object: Consumer<NetworkResponse<User>> {
                override fun accept(response: NetworkResponse<User>) {
                    if (response is NetworkResponse.Success) {
                        user = response.data
                        // countSet keeps setup to one run even if another success arrives.
                        if (!countSet) {
                            // The second argument is passed as true; a failed or empty count still
                            // builds the paywall with a count of zero and no preview.
                            val likedMeCount = userRepo.getLikedMeCount(signedInUserId, true)
                            val likedMeResponseData = likedMeCount.data
                            if (likedMeCount is NetworkResponse.Success<*> && likedMeResponseData != null) {
                                initializeAndSetUp(likedMeResponseData.count, likedMeResponseData)
                            } else {
                                initializeAndSetUp(0, null)
                            }
                        }
                    }
                }
            }, subscribeToUserErrorHandler)
    }

    /**
     * The bus registration is released in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        OttoBus.instance.register(this)
    }

    companion object {
    }

    /**
     * Builds the support dialog description for the presenter; when the user has not loaded, an
     * empty simple user is sent in its place.
     */
    override fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: kotlin.String?, errorMessage: kotlin.String?): SupportAlertDialog {
        // The paywall is shown to users without premium, so the request is sent as a free user's.
        return getSupportDialog(SupportRequest(
            messageId = messageId,
            context = this@PaywallActivity,
            dismissCallback = dismissCallback,
            melviNiaHandler = melviNiaHandler,
            user = user?.toSimpleUser() ?: getEmptySimpleUser(),
            customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
            fragManager = supportFragmentManager,
            isPremium = false,
            errorMessage = errorMessage,
            errorCode = errorCode
        ))
    }

    /**
     * Turns the presenter's dialog description into a builder and shows it only while the activity
     * is running and not finishing.
     */
    private fun showAlertDialog(dialog: SupportAlertDialog) {
        val alertDialog = getAlertDialogBuilder(this, dialog)
        if (!isFinishing && this.isRunning()) {
            alertDialog.showAlertDialogWithDefaultInsets()
        }
    }

    /**
     * The presenter may call from any thread, so the dialog work is posted to the UI thread;
     * states whose dialog is not a SupportAlertDialog show nothing.
     */
    override fun updateState(state: PaywallPresenter.State) {
        runOnUiThread {
            if (state.dialog is SupportAlertDialog) {
                showAlertDialog(state.dialog as SupportAlertDialog)
            }
        }
    }

    /**
     * Looping pager adapter: it reports a near-endless page count and maps each position back onto
     * the real list with a modulo.
     */
    class PremiumFeaturesPagerAdapter(var views: List<View>) : PagerAdapter(), LoopingPagerAdapter {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // For example with 8 views, position 19 shows view 19 % 8 = 3; an empty list would
            // divide by zero here.
            val realPosition = position % views.size
            val view: View = views[realPosition]
            container.addView(view)
            return view
        }

        /**
         * Removes the view this position returned; the same View objects are reused every lap.
         */
        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        /**
         * The real number of pages, which the looping indicator uses for its dots.
         */
        override fun getRealCount(): Int = views.size

        /**
         * A near-endless count lets the pager keep scrolling in either direction through the
         * repeated pages.
         */
        override fun getCount(): Int = Integer.MAX_VALUE

        /**
         * Pages are the views themselves, so identity is the right test.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean = view === any
    }

    /**
     * Where the paywall was opened from; the names go verbatim into analytics event names and
     * source properties, so renaming a value changes the reported events.
     */
    enum class PaywallEntrance {
        p_settings,
        filters_see_who_likes_me,
        filters_wardhop,
        filters_height,
        settings_ninja_mode,
        chat_see_who_likes_me,
        chat_read_receipt,
        chat_vid_chat,
        internal_ad,
        free_double_take_panel,
        delete_flow,
        notes_purchase,
        boosts_purchase,
        onboarding,
        onboarding_start_strong,
        onboarding_best_shot,
        oop_ward_hop,
        admirers_teaser,
        new_settings,
        see_who_likes_me_locked,
        notes_tab_locked,
        swlm_oop_profile_boost,
        out_of_swipes,
        ad_mob_no_ads,
    }

    /**
     * Subscription durations shown as tiles; each maps to one legacy and one 2022 product id in
     * the purchase handler and in logPurchasedEvent.
     */
    enum class Level {
        ONE,
        THREE,
        SIX,
        ONE_WEEK,
    }
}
