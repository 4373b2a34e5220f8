/*
 * Runs the final checkout screen for a dates purchase: it shows the experience header, the price
 * list and the total, and takes payment by card or Google Pay through Stripe.
 * ReviewPurchasePresenter holds the state and the business calls, and it pushes each new State
 * into updateState. The card and saved-payment child fragments call back into this fragment
 * through PayWithCardInteractor. A Google Pay payment goes from loadPaymentData to
 * onActivityResult, then to a Stripe PaymentMethod and presenter.onCheckout. A Stripe confirmation
 * returns through onActivityResult again, where a Processing status starts timed polling.
 * presenter.isCheckingOut is the shared flag that blocks a second checkout and makes late
 * callbacks drop their results.
 */
package com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.databinding.ActivityReviewPurchaseBinding
import com.prilaren.dates.datessdk.experiences.checkout.pay.addCard.AddCardFragment
import com.prilaren.dates.datessdk.experiences.checkout.pay.addCard.PayWithCardInteractor
import com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments.SavedPaymentsFragment
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.CheckoutExperience
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchaseDateBody
import com.prilaren.dates.datessdk.interactors.DatesInteractor
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.ConfigFile
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfDatesFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrlExpanded
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.showFragment
import com.stripe.android.ApiResultCallback
import com.stripe.android.GooglePayConfig
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Acts as the presenter's view, as the payment host for the child card fragments (each gets
 * `containingActivity = this`) and as the callback target of PurchaseListAdapter.
 */
class ReviewPurchaseFragment : Fragment(), ReviewPurchasePresenter.View, PayWithCardInteractor, PurchaseListAdapter.Fragment {

    @Inject
    lateinit var premiumHandler: PremiumInteractor
    @Inject
    lateinit var melviNiaHandler: MelviNiaInteractor
    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor
    @Inject
    lateinit var configFile: ConfigFile

    /**
     * Assigned only when the getUser callback in setup runs, so readers must check
     * `::user.isInitialized` first, as getSupportModal does.
     */
    lateinit var user: SimpleUser

    @Inject
    lateinit var presenter: ReviewPurchasePresenter

    @Inject
    lateinit var datesInteractor: DatesInteractor
    /**
     * Both child fragments are looked up from childFragmentManager in setup. They must exist there
     * after inflation, or the non-null cast fails.
     */
    private lateinit var savedPaymentFragment: SavedPaymentsFragment
    private lateinit var addCardFragment: AddCardFragment
    /**
     * Stays null if setup had no activity or payScroll, and every use goes through a null check.
     */
    private var payBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * The runnable and handler of the latest scheduled poll. They are kept so that the cancel
     * button and onDestroyView can remove the pending callback.
     */
    private var retreivePaymentIntentRunnable: Runnable? = null
    private var retrievePaymentIntentHandler: Handler? = null
    /**
     * Counts the polls of one Processing payment. It is reset to 0 in onActivityResult before the
     * first poll.
     */
    private var retrievePaymentIntentCount = 0
    var experience: CheckoutExperience? = null
    lateinit var navController: NavController
    private val reviewPurchaseViewModel by activityViewModels<ReviewPurchaseViewModel>()
    private val purchaseListAdapter = PurchaseListAdapter()
    /**
     * Nulled in onDestroyView. Every access uses safe calls, so view updates that arrive after
     * that do nothing.
     */
    var binding: ActivityReviewPurchaseBinding? = null

    /**
     * Created in setup from the publishable key that PaymentConfiguration holds.
     */
    private var stripe: Stripe? = null
    /**
     * Built on first use, which is the isReadyToGooglePay call in setup, so the context must be
     * attached by then. Only API_TYPE "staging" selects the test wallet environment; any other
     * value selects production.
     */
    private val paymentsClient: PaymentsClient by lazy {
        if (configFile.API_TYPE == "staging") {
            Wallet.getPaymentsClient(requireContext(), Wallet.WalletOptions.Builder().setEnvironment(
                WalletConstants.ENVIRONMENT_TEST).build())
        } else {
            Wallet.getPaymentsClient(requireContext(), Wallet.WalletOptions.Builder().setEnvironment(
                WalletConstants.ENVIRONMENT_PRODUCTION).build())
        }
    }

    /**
     * Injection has to run before setup, because setup reads the injected interactors and the
     * presenter right away. setup runs after inflation so that the layout's child fragments can be
     * found.
     */
    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        AndroidSupportInjection.inject(this)
        binding = ActivityReviewPurchaseBinding.inflate(inflater, container, false)
        setup()
        return binding?.root
    }

    /**
     * The steps run in this order: navigation, arguments, promo code, result listener, Stripe,
     * Google Pay readiness, bottom sheet, child fragments, list adapter, clicks, header icon, user
     * and premium state.
     */
    private fun setup() {
        navController = findNavController()
        // React to arguments passed to this fragment
        arguments?.let {
            datesInteractor.getReviewPurchaseArguments(it) { checkoutExperience ->
                experience = checkoutExperience
            }
        }
        // The promo code lives in an activity-scoped ViewModel, so it comes from earlier screens.
        // It is copied only when that value is non-null.
        reviewPurchaseViewModel.promoCode.value?.let { presenter.promoCode = it }

        // When the purchase completes, pass the result on to the previous screen and close this one
        setFragmentResultListener(FRAGMENT_RESULT_DATE_PURCHASED_PURCHASE_COMPLETE) { _, result ->
            if (result.getString(FRAGMENT_RESULT_DATE_PURCHASED_PURCHASE_COMPLETE) != null) {
                // Any non-null string under the purchase-complete key counts as completion. The
                // parent screen then gets a result under the review-purchase key, and this screen
                // pops itself off the back stack.
                setFragmentResult(FRAGMENT_RESULT_DATE_PURCHASED_REVIEW_PURCHASE,
                    bundleOf(FRAGMENT_RESULT_DATE_PURCHASED_REVIEW_PURCHASE to FRAGMENT_RESULT_DATE_PURCHASED_REVIEW_PURCHASE))
                finish()
            }
        }

        // Setup Stripe object
        val publishableKey: String? = if (configFile.API_TYPE == "staging") {
            getString(R.string.stripe_publishable_test_key)
        } else {
            getString(R.string.stripe_publishable_prod_key)
        }
        // init has to run before getInstance, which reads back the key that was just stored.
        PaymentConfiguration.init(requireContext(), publishableKey!!)
        val paymentConfiguration = PaymentConfiguration.getInstance(requireContext())
        stripe = Stripe(requireContext(), paymentConfiguration.publishableKey)

        // Runs asynchronously; the Google Pay button's visibility is set when the readiness task
        // completes.
        isReadyToGooglePay()

        val activity = activity
        val payScroll = binding?.payScroll
        if (activity != null && payScroll != null) {
            // The first lambda hides the pay sheet container; the trailing lambda does nothing.
            payBottomSheetBehavior = setupBottomSheetBehavior(0.77, payScroll, activity, null,
                {
                    binding?.payScrollContainer?.visibility = View.INVISIBLE
                }) {}
        }

        addCardFragment =
            childFragmentManager.findFragmentById(R.id.add_or_edit_card_fragment) as AddCardFragment
        // Lets the card fragment reach this fragment's PayWithCardInteractor methods, such as
        // getPurchaseDateBody and showSavedPaymentsFrag.
        addCardFragment.containingActivity = this

        savedPaymentFragment =
            childFragmentManager.findFragmentById(R.id.saved_payments_fragment) as SavedPaymentsFragment
        savedPaymentFragment.containingActivity = this

        purchaseListAdapter.view = this
        purchaseListAdapter.activity = activity
        binding?.purchaseList?.adapter = purchaseListAdapter

        setupClickListeners()

        val context = context
        if (context != null) {
            val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_cart)
            binding?.header?.header?.icon?.setImageDrawable(drawable)
            binding?.header?.header?.icon?.visibility = View.VISIBLE
        }

        // The callback may run later. Until then user stays uninitialized, and the support dialog
        // falls back to an empty user.
        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }

        // Loads premium state for the support dialog's isPremium flag. onStop calls the matching
        // premiumHandler.onStop.
        premiumHandler.getPremium()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Any entries already placed in outState are removed before the superclass call.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        activity?.let { Analytics.setCurrentScreen(it, "Review Dates Purchase", null) }
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending status poll, so that no Stripe retrieval starts after the view is gone.
        retreivePaymentIntentRunnable?.let {
            retrievePaymentIntentHandler?.removeCallbacks(it)
        }
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google Pay results come back under LOAD_PAYMENT_DATA_REQUEST_CODE. Every other request
        // code goes to Stripe, which picks out the result of the confirmPayment call made in
        // completePurchaseWithStripe.
        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> if (data != null) {
                    onGooglePayResult(data)
                }
                // Each non-OK branch clears isCheckingOut and hides the loader, so the user can
                // start payWithGoogle again.
                Activity.RESULT_CANCELED -> {
                    presenter.isCheckingOut = false
                    presenter.hideLoader()
                }
                AutoResolveHelper.RESULT_ERROR -> {
                    presenter.isCheckingOut = false
                    presenter.hideLoader()
                    val status = AutoResolveHelper.getStatusFromIntent(data)
                    Timber.e(status?.statusMessage)
                }
                else -> {
                    presenter.isCheckingOut = false
                    presenter.hideLoader()
                }
            }
            else -> stripe?.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {

                    val paymentIntent = result.intent
                    val status = paymentIntent.status
                    // Succeeded completes the purchase at once. Processing starts polling with a
                    // fresh count of 0. Any other status, such as a payment that needs a new
                    // method, goes to the failure handler.
                    when (status) {
                        StripeIntent.Status.Succeeded -> handleGooglePayPurchaseSuccess()
                        StripeIntent.Status.Processing -> {
                            retrievePaymentIntentCount = 0
                            retrievePaymentIntent()
                        }
                        else -> handleConfirmPaymentFail(paymentIntent)
                    }
                }

                override fun onError(error: Exception) {
                    // Stripe reported an exception instead of a result. The handler also cancels
                    // the server-side payment intent.
                    handleConfirmPaymentOnError(error)
                }
            })
        }
    }

    /**
     * Sets up the onClick listeners for different UI elements in our fragment
     */
    private fun setupClickListeners() {
        binding?.header?.header?.backnav?.setOnClickListener {
            // Leaving is ignored while a checkout runs, so an in-flight payment cannot be left
            // without a handler.
            if (!presenter.isCheckingOut) {
                finish()
            }
        }

        binding?.payWithCreditDebitButton?.setOnClickListener {
            // Reopens whichever child the presenter last marked visible. A child that is already
            // visible is not shown again.
            when (presenter.state.visibleFrag) {
                ReviewPurchasePresenter.Frag.ADD_CARD -> if (!addCardFragment.isVisible)
                    showAddFrag()
                ReviewPurchasePresenter.Frag.SAVED_PAYMENTS -> if (!savedPaymentFragment.isVisible)
                    showSavedPaymentsFrag()
                else -> {}
            }
            binding?.payScrollContainer?.visibility = View.VISIBLE
            val payScroll = binding?.payScroll
            val payBottomSheetBehavior = payBottomSheetBehavior
            if (payScroll != null && payBottomSheetBehavior != null) {
                payBottomSheetBehavior.open(payScroll)
            }
        }

        // Closes the sheet, hides the keyboard and hides both children. The presenter's
        // visibleFrag is left as it was, so the next open restores the same child.
        binding?.close?.setOnClickListener {
            payBottomSheetBehavior?.let { it.close() }
            activity?.let { hideKeyboard(it) }
            hideFragment(savedPaymentFragment, childFragmentManager)
            hideFragment(addCardFragment, childFragmentManager)
        }

        binding?.addCardBack?.setOnClickListener {
            showSavedPaymentsFrag()
        }

        binding?.poweredByStripe?.setOnClickListener {
            context?.let { context ->
                if (!openUrl(context, "https://stripe.com", "stripe_website_visited")) {
                    showCantOpenLinkError()
                }
            }
        }

        binding?.payWithGooglePay?.setOnClickListener {
            Analytics.track("dates_google_pay_clicked")
            payWithGoogle()
        }

        binding?.loader?.setOnClickListener {
            presenter.hideLoader()
        }

        // Removes the pending poll first. Clearing isCheckingOut then makes any Stripe callback
        // already in flight return early. After that the intent is cancelled and the processing UI
        // is hidden.
        binding?.cancelPurchase?.setOnClickListener {
            retreivePaymentIntentRunnable?.let {
                retrievePaymentIntentHandler?.removeCallbacks(it)
            }
            presenter.isCheckingOut = false
            presenter.cancelPaymentIntent(presenter.paymentIntentId)
            presenter.hideLoader()
            hideProcessingGroup()
        }

        binding?.datesTerms?.setOnClickListener {
            context?.let { context ->
                openUrlExpanded(context, "https://app.example/datesterms", "terms_of_service_visited")
            }
        }
    }

    /**
     * Pops this destination off the navigation back stack. The back button and the
     * purchase-complete result listener both use it.
     */
    override fun finish() {
        navController.popBackStack()
    }

    private fun showCantOpenLinkError() {
        // The nulls leave title, message and error code unset; the presenter is given the string
        // resource and a description for logging.
        presenter.onError(null, null, R.string.error_cant_open_url, null, "can't open powered by stripe link")
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        context?.let { context ->
            val builder: android.app.AlertDialog.Builder = getAlertDialogBuilder(context, dialog)
            // The dialog is built whenever a context exists, but it is shown only while the host
            // activity is running and not finishing.
            getActivity()?.takeIf { !it.isFinishing && it.isRunning() }
                ?.run {
                    builder.showAlertDialogWithDefaultInsets()
                }
        }
    }

    private fun isReadyToGooglePay() {
        val request = presenter.createIsReadyToPayRequest()
        val task = paymentsClient.isReadyToPay(request)
        task.addOnCompleteListener { completedTask ->
            try {
                // getResult with ApiException rethrows a task failure of that type. The button
                // shows only when the task succeeded and returned true; null and false both hide
                // it.
                if (completedTask.isSuccessful && completedTask.getResult(ApiException::class.java) == true) {
                    binding?.payWithGooglePay?.visibility = View.VISIBLE
                } else {
                    binding?.payWithGooglePay?.visibility = View.GONE
                }
            } catch (e: ApiException) {
                Timber.e(e)
                binding?.payWithGooglePay?.visibility = View.GONE
            }
        }
    }

    /**
     * The isCheckingOut guard turns repeated taps into no-ops until one of the result paths clears
     * it.
     */
    private fun payWithGoogle() {
        if (!presenter.isCheckingOut) {
            presenter.isCheckingOut = true
            presenter.showLoader()
            val request = presenter.createPaymentDataRequest()
            // resolveTask starts the Google Pay sheet. Its outcome arrives in onActivityResult
            // under LOAD_PAYMENT_DATA_REQUEST_CODE.
            activity?.let { AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), it, LOAD_PAYMENT_DATA_REQUEST_CODE) }
        }
    }

    /**
     * A failure that carries an error code goes to onPurchaseFailed, and the intent is not
     * cancelled here. With no error code, the intent is cancelled and a generic error shows the
     * message, or "" when it is missing. Both branches hide the loader.
     */
    internal fun handleConfirmPaymentFail(paymentIntent: PaymentIntent) {
        presenter.isCheckingOut = false
        val errorCode = paymentIntent.lastPaymentError?.code
        if (errorCode != null) {
            val message = paymentIntent.lastPaymentError?.message
            presenter.onPurchaseFailed(errorCode, message)
        } else {
            presenter.cancelPaymentIntent(presenter.paymentIntentId)
            val message = paymentIntent.lastPaymentError?.message ?: ""
            presenter.onGenericError(message)
        }
        presenter.hideLoader()
    }

    /**
     * Unlike a failed status, an exception always cancels the intent and passes the exception's
     * message, or "" when it has none.
     */
    internal fun handleConfirmPaymentOnError(error: Exception) {
        presenter.isCheckingOut = false
        presenter.cancelPaymentIntent(presenter.paymentIntentId)
        presenter.onGenericError(error.message ?: "")
        presenter.hideLoader()
    }

    /**
     * Shared by the immediate Succeeded result and by a poll that finds Succeeded. It records two
     * analytics events before the navigation in onPurchaseSuccess.
     */
    internal fun handleGooglePayPurchaseSuccess() {
        Analytics.track("date_paid_with_google_pay", AnalyticsTrackerSelector.FIREBASE)
        Analytics.track("dates_date_purchased")
        onPurchaseSuccess()
    }

    /**
     * Each call counts one poll. The count is reset when a confirmed payment first reports
     * Processing, so the limit covers the polls of one payment. While checkout is still active and
     * the count is at most 11, another status check is scheduled 2000 ms later. That allows about
     * 22 seconds of polling after the first Processing result.
     */
    internal fun retrievePaymentIntent() {
        // The increment comes before the check. With the count at 11, this call makes it 12, the
        // test fails, and the else branch ends the checkout.
        retrievePaymentIntentCount++
        if (presenter.isCheckingOut && retrievePaymentIntentCount <= 11) {
            showProcessingGroup()
            // A new main-thread handler is made for each poll, and only the latest handler and
            // runnable are stored for removal.
            retrievePaymentIntentHandler = Handler(Looper.getMainLooper())
            val runnable = Runnable {
                // Fetches the intent again with the presenter's client secret. Each Processing
                // result comes back through retrievePaymentIntent and raises the count.
                stripe?.retrievePaymentIntent(presenter.clientSecret, null, callback =
                    object : ApiResultCallback<PaymentIntent> {
                        override fun onSuccess(result: PaymentIntent) {
                            // The user may have cancelled while the request was pending. The
                            // result is then ignored, so the cancelled purchase is not completed
                            // or failed again.
                            if (!presenter.isCheckingOut) return
                            if (result.status == StripeIntent.Status.Succeeded) {
                                hideProcessingGroup()
                                handleGooglePayPurchaseSuccess()
                            } else if (result.status == StripeIntent.Status.Processing) {
                                Timber.i("retrievePaymentIntent got status ${result.status}")
                                retrievePaymentIntent()
                            } else {
                                hideProcessingGroup()
                                handleConfirmPaymentFail(result)
                            }
                        }

                        override fun onError(e: Exception) {
                            if (!presenter.isCheckingOut) return
                            hideProcessingGroup()
                            handleConfirmPaymentOnError(e)
                            Timber.e("error retrieving PaymentIntent while processing ${e.message}")
                        }
                    })
            }
            retreivePaymentIntentRunnable = runnable
            retrievePaymentIntentHandler?.postDelayed(runnable, 2000)
        } else {
            // Reached when the poll limit is passed or checkout is no longer active. The flag is
            // reset, the processing UI hidden and the intent cancelled, in that order, before the
            // error shows.
            presenter.isCheckingOut = false
            hideProcessingGroup()
            presenter.cancelPaymentIntent(presenter.paymentIntentId)
            presenter.onGenericError("Have retried 10 times, payment still processing, so we're canceling the purchase")
            presenter.hideLoader()
        }
    }

    private fun showProcessingGroup() {
        binding?.processingGroup?.visibility = View.VISIBLE
    }

    internal fun hideProcessingGroup() {
        binding?.processingGroup?.visibility = View.GONE
    }

    /**
     * A missing PaymentData returns without further handling. Otherwise the Google Pay JSON
     * becomes Stripe PaymentMethod params.
     */
    private fun onGooglePayResult(data: Intent) {
        val paymentData = PaymentData.getFromIntent(data) ?: return
        val paymentDataJson = JSONObject(paymentData.toJson())
        val params = PaymentMethodCreateParams.createFromGooglePay(paymentDataJson)
        stripe?.createPaymentMethod(params, null, null, object : ApiResultCallback<PaymentMethod> {
            override fun onError(e: Exception) {
                presenter.hideLoader()
                presenter.isCheckingOut = false
                presenter.onGenericError(e.localizedMessage ?: "")
            }

            override fun onSuccess(result: PaymentMethod) {
                // Only a non-null PaymentMethod id goes on to presenter.onCheckout; a null id ends
                // the checkout with an error.
                result.id?.let { presenter.onCheckout(it) } ?: run {
                    presenter.isCheckingOut = false
                    presenter.hideLoader()
                    presenter.onGenericError("stripe token is null")
                }
            }
        })
    }

    /**
     * Passing this fragment to confirmPayment makes Stripe report its result through
     * onActivityResult, in the branch for request codes other than Google Pay's.
     */
    override fun completePurchaseWithStripe(clientSecret: String, paymentMethodId: String) {
        val params = ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId, clientSecret, false)
        stripe?.confirmPayment(this, params)
    }

    override fun updateState(state: ReviewPurchasePresenter.State) {
        activity?.let { activity ->
            activity.runOnUiThread {
                state.image?.let { image ->
                    if (!state.imageSet) {
                        binding?.header?.experiencePreview?.let { experiencePreview ->
                            getActivity()?.let { currentActivity ->
                                Glide.with(currentActivity)
                                    .load(image.getSmallestUrl())
                                    .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(30)))
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .listener(object : RequestListener<Drawable> {
                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<Drawable>,
                                            isFirstResource: Boolean,
                                        ): Boolean {
                                            // Returning false lets Glide handle the failure
                                            // itself; imageSet stays false, so the next state
                                            // update tries the load again.
                                            return false
                                        }

                                        override fun onResourceReady(
                                            resource: Drawable,
                                            model: Any,
                                            target: Target<Drawable>,
                                            dataSource: DataSource,
                                            isFirstResource: Boolean,
                                        ): Boolean {
                                            // Marks the image as set on the first resource that is
                                            // ready. Returning false still lets Glide put the
                                            // drawable into the target.
                                            presenter.markImageSet()
                                            experiencePreview.setImageDrawable(resource)
                                            return false
                                        }
                                    })
                                    .into(experiencePreview)
                            }
                        }
                    }
                }

                binding?.header?.experienceTitle?.text = state.title
                binding?.header?.experienceDesc?.text = state.description
                // The adapter's list is assigned only when it differs from the state's list, so
                // unchanged updates do not reset it.
                if (purchaseListAdapter.list != state.purchaseList) {
                    purchaseListAdapter.list = state.purchaseList
                }
                binding?.totalPriceLabel?.text = state.totalString
                binding?.addCardBack?.visibility = state.addCardBackButtonVisibility
                // Only an AlertDialog is shown; other dialog values or null are ignored.
                if (state.dialog is AlertDialog) {
                    showAlertDialog(state.dialog)
                }
                binding?.loader?.visibility = state.loaderVisibility
            }
        }
    }

    /**
     * Returns the CheckoutExperience read from this fragment's arguments, or null if none was set.
     */
    override val checkoutExperience: CheckoutExperience?
        get() = experience

    /**
     * Used to assist in Google pay
     */
    @Throws(JSONException::class)
    override fun getTokenizationSpecification(): JSONObject {
        // With no context attached, an empty JSONObject is returned instead of the Stripe Google
        // Pay tokenization settings.
        context?.let { context ->
            return GooglePayConfig(context).tokenizationSpecification
        }
        return JSONObject()
    }

    override fun showAddFrag() {
        // The back button, which leads to saved payments, is shown only for users who have
        // purchased before.
        if (presenter.state.hasMadePurchaseBefore) {
            presenter.showAddCardBackButton()
        }
        // The fragment swap needs a running activity. The presenter is marked in every case, so
        // that the pay button reopens this child later.
        activity?.takeIf { !it.isFinishing && it.isRunning() }?.run {
            hideFragment(savedPaymentFragment, childFragmentManager)
            showFragment(addCardFragment, childFragmentManager)
        }
        presenter.markAddCardVisible()
    }

    override fun showSavedPaymentsFrag() {
        // The back button is always hidden here. The swap has the same running-activity guard as
        // showAddFrag.
        presenter.hideAddCardBackButton()
        activity?.takeIf { !it.isFinishing && it.isRunning() }?.run {
            hideFragment(addCardFragment, childFragmentManager)
            showFragment(savedPaymentFragment, childFragmentManager)
        }
        presenter.markSavedPaymentsVisible()
    }

    override fun getPurchaseDateBody(paymentMethodId: String?): PurchaseDateBody {
        // Forwards to the presenter, which builds the request body from its own state plus the
        // optional payment method id.
        return presenter.getPurchaseDateBody(paymentMethodId)
    }

    override fun onPurchaseSuccess() {
        // The limited-quantity cache is cleared before navigation, so later screens reload it.
        // Only one limit event is tracked; limitedPerUser wins when both flags are true.
        presenter.invalidateListOfLimitedQuantityPurchasesCache()
        if (presenter.experience.limitedPerUser) {
            Analytics.track("limited_per_user_purchase", AnalyticsTrackerSelector.FIREBASE)
        } else if (presenter.experience.limitedTotalQuantity) {
            Analytics.track("limited_total_quantity_purchase", AnalyticsTrackerSelector.FIREBASE)
        }

        // Navigation to the purchase-complete screen happens only when the state holds an image.
        // With no image the user stays on this screen.
        presenter.state.image?.let { image ->
            datesInteractor.openPurchaseCompleteFromReviewPurchase(navController, image)
        }
    }

    override fun validatePromoCode(promoCode: String?) {
        // A null code skips the update, but the codes already held are still validated.
        promoCode?.let { presenter.onPromoCodeChanged(it) }
        presenter.validatePromoCodes()
    }

    override fun removePromoCode(promoCode: String?) {
        promoCode?.let { presenter.removePromoCode(it) }
        // After removal, any codes that remain are validated again. When none remain, the discount
        // is removed and the price list is reloaded.
        if (presenter.state.promoCodes.isNotEmpty()) {
            presenter.validatePromoCodes()
        } else {
            presenter.removeDiscount()
            presenter.loadList()
        }
    }

    override fun onDuplicatePromoCode() {
        presenter.onDuplicatePromoCode()
    }

    /**
     * Builds the support dialog for errors. The user falls back to an empty SimpleUser when
     * getUser has not returned yet.
     */
    override fun getSupportModal(
        title: String?,
        message: String?,
        messageId: Int?,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?,
    ): AlertDialog? {
        context?.let { context ->
            val listOfDatesFAQArticleIds = getListOfDatesFAQArticleIds()
            val simpleUser = if (::user.isInitialized) user else getEmptySimpleUser()
            // This return leaves the function from inside let. The null return below is reached
            // only when no context is attached, after the error is logged.
            return getSupportDialog(
                SupportRequest(title,
                    message,
                    messageId,
                    context,
                    dismissCallback,
                    melviNiaHandler,
                    simpleUser,
                    listOfDatesFAQArticleIds,
                    childFragmentManager,
                    premiumHandler.isPremium(),
                    errorCode,
                    errorMessage = errorMessage))
        } ?: run {
            Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        }
        return null
    }

    /**
     * The request code separates Google Pay results from Stripe results in onActivityResult. The
     * purchase-complete key is listened for on this fragment, and the review-purchase key is the
     * result sent on to the previous screen.
     */
    companion object {
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 1265
        private const val FRAGMENT_RESULT_DATE_PURCHASED_PURCHASE_COMPLETE = "result_date_purchased_purchase_complete"
        private const val FRAGMENT_RESULT_DATE_PURCHASED_REVIEW_PURCHASE = "result_date_purchased_review_purchase"
    }
}
