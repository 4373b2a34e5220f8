/*
 * Lists the user's saved payment methods and confirms a checkout payment with one of them through
 * Stripe. The injected presenter pushes screen State into updateState and asks for confirmation
 * through completePurchaseWithStripe, while adapter and dialog callbacks are passed back to it.
 * Stripe returns the confirmation outcome through onActivityResult. If the status is still
 * Processing, retrievePaymentIntent polls the intent every 2 seconds on a main-looper Handler,
 * using a shared attempt counter. presenter.isCheckingOut gates polling and late callbacks, and
 * the cancel button, failure paths and onDestroyView stop it.
 */
package com.prilaren.experiences.checkout.pay.savedPayments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.analytics.Analytics
import com.prilaren.databinding.FragmentSavedPaymentsBinding
import com.prilaren.dialogFragments.experiences.SavedPaymentMoreOptionsDialogFragment
import com.prilaren.experiences.checkout.pay.addCard.PayWithCardInteractor
import com.prilaren.experiences.supportingFiles.dataObjects.PaymentMethodModel
import com.prilaren.experiences.supportingFiles.dataObjects.PurchaseDateBody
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

class SavedPaymentsFragment : Fragment(), SavedPaymentsPresenter.View, SavedPaymentsAdapter.Fragment, PaymentMethodMoreOptionsInteractor{
    @Inject lateinit var presenter: SavedPaymentsPresenter
    @Inject lateinit var adapter: SavedPaymentsAdapter
    /**
     * One dialog instance is reused for every card, so openMoreOptionsDialog refreshes its fields
     * and dismissMoreOptionsDialog always targets the same object.
     */
    private val moreOptionsFrag = SavedPaymentMoreOptionsDialogFragment()
    lateinit var binding: FragmentSavedPaymentsBinding
    /**
     * Assigned only in onAttach when the host implements PayWithCardInteractor, so every use
     * checks isInitialized first.
     */
    lateinit var containingActivity: PayWithCardInteractor
    /**
     * Stays null until onCreateView, so the Stripe calls on it use safe calls and do nothing
     * before the view exists.
     */
    private var stripe: Stripe? = null
    /**
     * Counts polls in the current Processing round; onActivityResult resets it to 0 before the
     * first poll.
     */
    private var retrievePaymentIntentCount = 0
    /**
     * Handler and runnable for the single pending poll; each round replaces both, so only the
     * latest is kept for removal.
     */
    private var retrievePaymentIntentHandler: Handler? = null
    private var retreivePaymentIntentRunnable: Runnable? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection must run before the adapter and presenter are used below.
        AndroidSupportInjection.inject(this)
        binding = FragmentSavedPaymentsBinding.inflate(inflater, container, false)
        stripe = Stripe(requireContext(), PaymentConfiguration.getInstance(requireContext()).publishableKey)

        setupClickListeners()

        binding.savedPaymentsList.layoutManager?.supportsPredictiveItemAnimations()
        binding.savedPaymentsList.adapter = adapter

        return binding.root
    }

    override fun onAttach(context: Context) {
        if(context is PayWithCardInteractor) containingActivity = context
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // Drops a pending poll so it cannot reach binding after the view is gone.
        retreivePaymentIntentRunnable?.let { retrievePaymentIntentHandler?.removeCallbacks(it) }
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the authentication result to the Stripe object
        stripe?.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                val paymentIntent = result.intent
                val status = paymentIntent.status
                if (status == StripeIntent.Status.Succeeded) {
                    handleSavedPaymentPurchaseSuccess()
                } else if (status == StripeIntent.Status.Processing) {
                    // Resetting here gives each Processing result a full set of poll attempts.
                    retrievePaymentIntentCount = 0
                    retrievePaymentIntent()
                } else {
                    // payment failed
                    handleConfirmPaymentFail(paymentIntent)
                }
            }

            override fun onError(e: Exception) {
                handleConfirmPaymentOnError(e)
            }
        })
    }

    private fun setupClickListeners(){
        binding.apply {
            savedPaymentsCheckoutButton.setOnClickListener {
                Analytics.track("checkout_date_clicked")
                presenter.onCheckout()
            }
            addNewCard.setOnClickListener {
                if (this@SavedPaymentsFragment::containingActivity.isInitialized && isAdded) containingActivity.showAddFrag()
            }
            retryLoad.setOnClickListener {
                presenter.getSavedPayments()
            }
            poweredByStripe.setOnClickListener {
                if(!openUrl(requireContext(), "https://stripe.com", "stripe_website_visited")) showCantOpenLinkError()
            }
            cancelPurchase.setOnClickListener {
                // Cancelling removes the pending poll and clears isCheckingOut so an in-flight
                // retrieve callback returns early, then cancels the intent.
                retreivePaymentIntentRunnable?.let {
                    retrievePaymentIntentHandler?.removeCallbacks(it)
                }
                presenter.isCheckingOut = false
                presenter.cancelPaymentIntent(presenter.paymentIntentId)
                presenter.hidePurchasingLoader()
                hideProcessingGroup()
            }
        }
    }

    private fun showCantOpenLinkError(){
        Toast.makeText(requireContext(), getString(R.string.cant_open_url_error), Toast.LENGTH_LONG).show()
    }

    private fun showAlertDialog(dialog: AlertDialog){
        activity?.let {
            val builder = getAlertDialogBuilder(it, dialog)
            // Skips showing the dialog while the activity is finishing.
            if (!it.isFinishing) builder.show()
        }
    }

    internal fun handleSavedPaymentPurchaseSuccess() {
        Analytics.track("date_purchased")
        onPurchaseSuccess()
    }

    /**
     * Clears the checkout flag, cancels the intent and reports the exception message, or an empty
     * string if there is none.
     */
    internal fun handleConfirmPaymentOnError(e: Exception) {
        presenter.isCheckingOut = false
        presenter.cancelPaymentIntent(presenter.paymentIntentId)
        presenter.onError(e.message ?: "")
        presenter.hidePurchasingLoader()
    }

    /**
     * With an error code the failure goes to onPurchaseFailed and the intent is not cancelled
     * here; without one, the intent is cancelled and a generic error is reported.
     */
    internal fun handleConfirmPaymentFail(paymentIntent: PaymentIntent) {
        presenter.isCheckingOut = false
        val code = paymentIntent.lastPaymentError?.code
        if (code != null) {
            presenter.onPurchaseFailed(code, paymentIntent.lastPaymentError?.message)
        } else {
            presenter.cancelPaymentIntent(presenter.paymentIntentId)
            presenter.onError(paymentIntent.lastPaymentError?.message ?: "")
        }
        presenter.hidePurchasingLoader()
    }

    /**
     * Trace: after a reset the first call makes the count 1 and posts a poll 2 s later. Each
     * further Processing result calls this again, so calls 1 to 11 post polls and call 12 (count
     * 12 > 11) takes the cancel branch. That is at most 11 retrievals, about 22 s. The else branch
     * also runs when isCheckingOut is already false.
     */
    internal fun retrievePaymentIntent() {
        retrievePaymentIntentCount++
        if (presenter.isCheckingOut && retrievePaymentIntentCount <= 11) {
            showProcessingGroup()
            // A new main-looper Handler is created each round, so the runnable runs on the main
            // thread.
            retrievePaymentIntentHandler = Handler(Looper.getMainLooper())
            //Retrieve the payment intent again to check for status change
            retreivePaymentIntentRunnable =  Runnable {
                stripe?.retrievePaymentIntent(presenter.clientSecret, callback = object : ApiResultCallback<PaymentIntent> {

                    override fun onError(e: Exception) {
                        // Ignores errors that arrive after checkout was cancelled.
                        if (!presenter.isCheckingOut) return
                        hideProcessingGroup()
                        handleConfirmPaymentOnError(e)
                        Timber.e("error retrieving PaymentIntent while processing ${e.message}")
                    }

                    override fun onSuccess(result: PaymentIntent) {
                        // A Succeeded result is still processed after cancellation, but any other
                        // status is dropped once isCheckingOut is false.
                        if (!presenter.isCheckingOut && result.status != StripeIntent.Status.Succeeded) return
                        if (result.status == StripeIntent.Status.Succeeded) {
                            hideProcessingGroup()
                            handleSavedPaymentPurchaseSuccess()
                        } else if (result.status == StripeIntent.Status.Processing) {
                            Timber.i("retrievePaymentIntent got status ${result.status}")
                            // Recursing increments the counter, which bounds the loop.
                            retrievePaymentIntent()
                        } else {
                            hideProcessingGroup()
                            handleConfirmPaymentFail(result)
                        }
                    }
                })
            }

            // The runnable was assigned just above, so the non-null assertion holds.
            retrievePaymentIntentHandler?.postDelayed(retreivePaymentIntentRunnable!!, 2000)
        } else {
            presenter.isCheckingOut = false
            hideProcessingGroup()
            presenter.cancelPaymentIntent(presenter.paymentIntentId)
            presenter.onError("Have retried 10 times, payment still processing, so we're canceling the purchase")
            presenter.hidePurchasingLoader()
        }
    }

    private fun showProcessingGroup() {
        // Switches the label to the processing text and shows the cancel button;
        // hideProcessingGroup hides only the button.
        binding.purchasingLabel.text = resources.getString(R.string.processing)
        binding.cancelPurchase.visibility = View.VISIBLE
    }

    internal fun hideProcessingGroup() {
        binding.cancelPurchase.visibility = View.GONE
    }

    override fun updateState(state: SavedPaymentsPresenter.State){
        // Applies state on the UI thread; if there is no activity, the update is dropped.
        activity?.runOnUiThread {
            if (state.dialog is AlertDialog) showAlertDialog(state.dialog)
            binding.apply {
                savedPaymentsList.visibility = state.listVisibility
                retryLoad.visibility = state.retryLoadVisibility
                // Reassigns the adapter list only when it differs by equals, so unchanged states
                // do not reset it.
                if (adapter.list != state.savedPaymentsList) adapter.list = state.savedPaymentsList
                // The label is hidden only when both the list and retry are hidden; nothing here
                // makes it visible again.
                if (state.listVisibility == View.GONE && state.retryLoadVisibility == View.GONE) savedPaymentMethodsLabel.visibility = View.GONE
                purchasingSpinner.visibility = state.loaderVisibility
                purchasingLabel.visibility = state.purchasingVisibility
            }
        }
    }

    /**
     * Returns null when there is no usable host, so the presenter must handle a missing body.
     */
    override fun getPurchaseDateBody(paymentMethodId: String): PurchaseDateBody? {
        return if (this::containingActivity.isInitialized && isAdded) {
            containingActivity.getPurchaseDateBody(paymentMethodId)
        } else null
    }

    override fun onPurchaseSuccess() {
        if (this::containingActivity.isInitialized && isAdded) containingActivity.onPurchaseSuccess()
    }

    override fun dismissMoreOptionsDialog() {
        moreOptionsFrag.dismiss()
    }

    /**
     * Does nothing if Stripe is not yet created. The false flag asks Stripe not to save the
     * payment method again, and the result returns through onActivityResult.
     */
    override fun completePurchaseWithStripe(clientSecret: String, paymentMethodId: String) {
        stripe?.let {
            val cardConfirm = ConfirmPaymentIntentParams.createWithPaymentMethodId(
                paymentMethodId,
                clientSecret,
                false
            )
            it.confirmPayment(this, cardConfirm)
        }
    }

    override fun onCardSelected(payMethod: PaymentMethodModel) {
        presenter.onCardSelected(payMethod)
    }

    override fun openMoreOptionsDialog(payMethod: PaymentMethodModel) {
        activity?.let {
            // The shared dialog gets this fragment and the tapped card before it is shown.
            moreOptionsFrag.apply {
                interactor = this@SavedPaymentsFragment
                this.payMethod = payMethod
            }
            // The isAdded check stops a second show of the same instance on repeated taps.
            if (!moreOptionsFrag.isAdded) moreOptionsFrag.show(it.supportFragmentManager, "more_options")
        }
    }

    override fun removePaymentMethod(payMethod: PaymentMethodModel) {
        // Removal is left to the presenter, which reports the new list back through updateState.
        presenter.onRemovePaymentMethod(payMethod)
    }
}
