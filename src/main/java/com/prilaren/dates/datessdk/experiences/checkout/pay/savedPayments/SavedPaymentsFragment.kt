/*
 * Shows a user's saved cards, lets them pick one, and completes the purchase through Stripe, while
 * a presenter holds the checkout state. The presenter drives the screen through updateState and
 * calls completePurchaseWithStripe. Stripe's confirmation result returns in onActivityResult,
 * which reports success, reports failure, or starts polling the PaymentIntent every two seconds
 * with a main-thread Handler and RetrievePaymentIntentCallback. presenter.isCheckingOut is the
 * shared flag that each polling step checks. The cancel button, the error paths and the retry
 * limit clear it to stop the loop.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.databinding.FragmentSavedPaymentsBinding
import com.prilaren.dates.datessdk.dialogFragments.SavedPaymentMoreOptionsDialogFragment
import com.prilaren.dates.datessdk.experiences.checkout.pay.addCard.PayWithCardInteractor
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PaymentMethodModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchaseDateBody
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfDatesFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrlExpanded
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.StripeIntent

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import timber.log.Timber

/**
 * Serves as the presenter's View, the adapter's callback target and the more-options dialog's
 * interactor, and forwards each user action to the presenter.
 */
class SavedPaymentsFragment() : Fragment(), SavedPaymentsPresenter.View, SavedPaymentsAdapter.Fragment, PaymentMethodMoreOptionsInteractor {

    @Inject
    lateinit var adapter: SavedPaymentsAdapter

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    lateinit var binding: FragmentSavedPaymentsBinding

    @Inject
    lateinit var presenter: SavedPaymentsPresenter

    /**
     * Never assigned in this class, so each use checks isInitialized and isAdded before calling
     * it.
     */
    lateinit var containingActivity: PayWithCardInteractor

    /**
     * Stays null until setup runs, so the stripe?. calls do nothing before onCreateView.
     */
    private var stripe: Stripe? = null

    /**
     * Filled asynchronously by simpleUserHandler in setup; getSupportModal substitutes an empty
     * user while it is still unset.
     */
    lateinit var user: SimpleUser

    @Inject
    lateinit var premiumHandler: PremiumInteractor

    /**
     * One dialog instance is reused for every card, with its payMethod swapped before each show.
     */
    private val moreOptionsFrag = SavedPaymentMoreOptionsDialogFragment()

    @Inject
    lateinit var melviNiaHandler: MelviNiaInteractor

    private var retrievePaymentIntentHandler: Handler? = null
    private var retreivePaymentIntentRunnable: Runnable? = null
    /**
     * Counts polling attempts for the current purchase; onActivityResult resets it to 0, and
     * retrievePaymentIntent increments it before checking the limit.
     */
    private var retrievePaymentIntentCount = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection must come before setup, which reads the injected adapter, presenter and
        // handlers.
        AndroidSupportInjection.inject(this)

        binding = FragmentSavedPaymentsBinding.inflate(inflater, container, false)

        setup()

        return binding.root
    }

    private fun setup() {
        // Relies on PaymentConfiguration having been initialized with a publishable key before
        // this fragment is created.
        stripe = Stripe(requireContext(), PaymentConfiguration.getInstance(requireContext()).publishableKey)

        setupClickListeners()

        this.binding.savedPaymentsList.layoutManager?.supportsPredictiveItemAnimations()
        binding.savedPaymentsList.adapter = adapter

        // The user arrives through a callback, so it may still be unset when a support modal is
        // built.
        simpleUserHandler.getUser(presenter.userId) { this.user = it }
        premiumHandler.getPremium()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending poll so that it cannot fire after the view is gone and reach binding
        // through its callback.
        retreivePaymentIntentRunnable?.let {
            retrievePaymentIntentHandler?.removeCallbacks(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handle the result of stripe.confirmPayment
        stripe?.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            // Succeeded ends the purchase, Processing starts a new polling cycle of at most 11
            // retrievals, and any other status goes to the failure path.
            override fun onSuccess(result: PaymentIntentResult) {
                val paymentIntent = result.intent
                val status = paymentIntent.status
                if (status == StripeIntent.Status.Succeeded) {
                    handleSavedPaymentPurchaseSuccess()

                } else if (status == StripeIntent.Status.Processing) {
                    // The reset comes first because retrievePaymentIntent increments before
                    // comparing. This call makes the count 1, and the eleventh scheduled retrieval
                    // makes it 11. The next call, at 12, gives up.
                    retrievePaymentIntentCount = 0
                    retrievePaymentIntent()

                } else {
                    handleConfirmPaymentFail(paymentIntent)
                }
            }

            override fun onError(e: Exception) {
                handleConfirmPaymentOnError(e)
            }
        })
    }


    private fun setupClickListeners() {
        binding.savedPaymentsCheckoutButton.setOnClickListener {
            Analytics.track("dates_checkout_date_clicked")
            presenter.onCheckout()
        }
        binding.addNewCard.setOnClickListener {
            // Ignored when the fragment is detached or containingActivity was never set.
            if (::containingActivity.isInitialized && isAdded) {
                containingActivity.showAddFrag()
            }
        }
        binding.retryLoad.setOnClickListener { presenter.getSavedPayments() }

        binding.poweredByStripe.setOnClickListener {
            context?.let { safeContext ->
                if(!openUrl(safeContext, "https://stripe.com", "stripe_website_visited")) showCantOpenLinkError()
            }
        }

        binding.cancelPurchase.setOnClickListener {
            //So we can cancel the purchase even if attempting to retrievePaymentIntent
            retreivePaymentIntentRunnable?.let { runnable ->
                retrievePaymentIntentHandler?.let { handler ->
                    handler.removeCallbacks(runnable)
                }
            }

            // Clearing isCheckingOut also makes RetrievePaymentIntentCallback ignore a retrieval
            // already in flight.
            presenter.isCheckingOut = false

            // Cancels the PaymentIntent whose id the presenter holds, then hides both the loader
            // and the cancel button.
            presenter.cancelPaymentIntent(presenter.paymentIntentId)

            presenter.hidePurchasingLoader()
            hideProcessingGroup()
        }

        binding.datesTerms.setOnClickListener {
            context?.let { context ->
                openUrlExpanded(context, "https://app.example/datesterms", "terms_of_service_visited")
            }
        }
    }

    private fun showCantOpenLinkError() {
        presenter.onError(null, null, R.string.error_cant_open_url, null, "can't open powered by stripe link")
    }

    /**
     * SavedPaymentsPresenter.View
     */

    override fun updateState(state: SavedPaymentsPresenter.State) {
        // runOnUiThread lets the presenter call this from any thread; if the fragment has no
        // activity, the update is dropped.
        activity?.runOnUiThread {
            if (state.dialog is AlertDialog) showAlertDialog(state.dialog)
            binding.apply {
                savedPaymentsList.visibility = state.listVisibility
                retryLoad.visibility = state.retryLoadVisibility
                // Skips the assignment when the new list equals the current one, so an unchanged
                // state does not reset the adapter's list.
                if (adapter.list != state.savedPaymentsList) {
                    adapter.list = state.savedPaymentsList
                }

                //only want to hide the label if we're not showing the list/retry button
                if (state.listVisibility == View.GONE && state.retryLoadVisibility == View.GONE) {
                    // The label is only ever hidden here; nothing in this method shows it again.
                    savedPaymentMethodsLabel.visibility = View.GONE
                }

                purchasingSpinner.visibility = state.loaderVisibility
            }
        }
    }

    /**
     * Returns null when containingActivity is unset or the fragment is detached.
     */
    override fun getPurchaseDateBody(paymentMethodId: String): PurchaseDateBody? {
        return when {
            ::containingActivity.isInitialized && isAdded -> containingActivity.getPurchaseDateBody(paymentMethodId)

            else -> null
        }
    }

    override fun onPurchaseSuccess() {
        if (::containingActivity.isInitialized && isAdded) {
            containingActivity.onPurchaseSuccess()
        }
    }

    override fun dismissMoreOptionsDialog() {
        moreOptionsFrag.dismiss()
    }

    override fun completePurchaseWithStripe(
        clientSecret: String,
        paymentMethodId: String
    ) {
        // Confirms with the chosen card's payment method id and does not ask Stripe to save the
        // method.
        val confirmParamsBuilder = ConfirmPaymentIntentParams.createWithPaymentMethodId(
            paymentMethodId,
            clientSecret,
            savePaymentMethod = false
        )
        // Stripe runs any confirmation step itself and returns the outcome through this fragment's
        // onActivityResult, which passes it to onPaymentResult.
        stripe?.confirmPayment(this@SavedPaymentsFragment, confirmParamsBuilder)
    }

    override fun onCardSelected(payMethod: PaymentMethodModel) {
        presenter.onCardSelected(payMethod)
    }

    override fun openMoreOptionsDialog(payMethod: PaymentMethodModel) {
        activity?.let {
            moreOptionsFrag.interactor = this
            moreOptionsFrag.payMethod = payMethod
            // The isAdded check prevents a second show of the same dialog instance while it is
            // already on screen.
            if (!moreOptionsFrag.isAdded) moreOptionsFrag.show(it.supportFragmentManager, "more_options")
        }
    }

    override fun removePaymentMethod(payMethod: PaymentMethodModel) {
        presenter.onRemovePaymentMethod(payMethod)
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        activity?.let { activity ->
            val builder = getAlertDialogBuilder(activity, dialog)
            // Shows nothing if the activity is finishing or not running, so no dialog appears over
            // a closing screen.
            if (!activity.isFinishing && activity.isRunning()) {
                builder.showAlertDialogWithDefaultInsets()
            }
        }
    }

    /**
     * Reached both from onActivityResult and from RetrievePaymentIntentCallback once the intent
     * reports Succeeded.
     */
    internal fun handleSavedPaymentPurchaseSuccess() {
        Analytics.track("dates_date_purchased")
        onPurchaseSuccess()
    }

    /**
     * Clearing isCheckingOut first stops any polling callback still in flight from acting. This
     * path always cancels the PaymentIntent and shows a generic error, with empty text when the
     * exception has no message.
     */
    internal fun handleConfirmPaymentOnError(e: Exception) {
        presenter.isCheckingOut = false
        presenter.cancelPaymentIntent(presenter.paymentIntentId)
        presenter.onGenericError(e.message ?: "")
        presenter.hidePurchasingLoader()
    }

    internal fun handleConfirmPaymentFail(paymentIntent: PaymentIntent) {
        presenter.isCheckingOut = false
        // With a Stripe error code, the presenter reports a coded failure and the intent is not
        // cancelled here. Without a code, the intent is cancelled and a generic error is shown.
        paymentIntent.lastPaymentError?.code?.let { code ->
            presenter.onPurchaseFailed(code, paymentIntent.lastPaymentError?.message)
            // Makes the let block non-null so the run branch does not also execute after a coded
            // failure.
            Unit
        } ?: run {
            presenter.cancelPaymentIntent(presenter.paymentIntentId)
            presenter.onGenericError(paymentIntent.lastPaymentError?.message ?: "")
        }

        presenter.hidePurchasingLoader()
    }


    internal fun retrievePaymentIntent() {
        retrievePaymentIntentCount++

        if (presenter.isCheckingOut && retrievePaymentIntentCount <= 11) {
            showProcessingGroup()

            //call stripe.retrievePaymentIntent every 2 seconds while the payment is still processing
            retrievePaymentIntentHandler = Handler(Looper.getMainLooper()).apply {
                retreivePaymentIntentRunnable = Runnable {
                    stripe?.retrievePaymentIntent(
                        presenter.clientSecret,
                        callback = RetrievePaymentIntentCallback(this@SavedPaymentsFragment)
                    )
                }.also { postDelayed(it, 2_000) }
            }

        } else {
            // Also reached when isCheckingOut is already false; it cancels the intent, reports a
            // generic error and hides both progress indicators.
            presenter.isCheckingOut = false
            hideProcessingGroup()
            presenter.cancelPaymentIntent(presenter.paymentIntentId)
            presenter.onGenericError("Have retried 10 times, payment still processing, so we're canceling the purchase")
            presenter.hidePurchasingLoader()
        }
    }

    private fun showProcessingGroup() {
        // cancelPurchase is the only view in the processing group and stays visible while polling
        // runs.
        binding.cancelPurchase.visibility = View.VISIBLE
    }

    internal fun hideProcessingGroup() {
        binding.cancelPurchase.visibility = View.GONE
    }

    override fun getSupportModal(
        title: String?,
        message: String?,
        messageId: Int?,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        // Without a context no dialog can be built, so the error code and message are only logged
        // and null is returned.
        return context?.let { localContext ->
            getListOfDatesFAQArticleIds().let { faqIds ->
                getSupportDialog(
                    SupportRequest(
                        title,
                        message,
                        messageId,
                        localContext,
                        dismissCallback,
                        melviNiaHandler,
                        if (::user.isInitialized) user else getEmptySimpleUser(),
                        faqIds,
                        childFragmentManager,
                        premiumHandler.isPremium(),
                        errorCode,
                        errorMessage = errorMessage
                    )
                )
            }
        } ?: run {
            Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
            null
        }
    }
}
