/*
 * The checkout screen is driven by its presenter: onCreate injects it, attaches the views and
 * passes it the date from the intent, and the presenter then redraws everything through
 * updateState. The two card fragments reach back through the PayWithCardInteractor methods to get
 * the purchase body, confirm a payment with Stripe and switch pages. showAddFrag and
 * showSavedPaymentsFrag hide one fragment, show the other and tell the presenter which page is
 * visible.
 */
package com.prilaren.experiences.checkout.reviewPurchase

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.prilaren.R
import com.prilaren.dates.datessdk.databinding.ActivityReviewPurchaseBinding
import com.prilaren.experiences.checkout.pay.addCard.AddCardFragment
import com.prilaren.experiences.checkout.pay.addCard.PayWithCardInteractor
import com.prilaren.experiences.checkout.pay.savedPayments.SavedPaymentsFragment
import com.prilaren.experiences.supportingFiles.dataObjects.CheckoutExperience
import com.prilaren.experiences.supportingFiles.dataObjects.PurchaseDateBody
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.showFragment
import com.stripe.android.GooglePayConfig
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import dagger.android.AndroidInjection
import org.json.JSONObject
import javax.inject.Inject

/**
 * The checkout of the experiences screens (another version of the dates checkout): the date, its
 * add-ons and totals from the presenter, and the pay sheet that holds the saved-cards and add-card
 * pages. The date comes as the "checkout_experience" extra; a completed purchase answers the full
 * detail screen with result 10006, which closes it too.
 */
class ReviewPurchaseActivity : AppCompatActivity(), ReviewPurchasePresenter.View, PayWithCardInteractor {

    /**
     * Set by AndroidInjection.inject at the very start of onCreate, so it is ready before any
     * presenter call below.
     */
    @Inject
    lateinit var presenter: ReviewPurchasePresenter

    private lateinit var binding: ActivityReviewPurchaseBinding
    private val addOnsAdapter = SelectedAddOnsAdapter()
    /**
     * Stays null until onCreate, and completePurchaseWithStripe does nothing while it is null.
     */
    private var stripe: Stripe? = null

    /**
     * Read from the launching intent on every access; it is null when the extra is missing.
     */
    override val checkoutExperience: CheckoutExperience?
        get() = intent.getParcelableExtra("checkout_experience")

    /**
     * A new GooglePayConfig is built on every read.
     */
    override val tokenizationSpecification: JSONObject
        get() = GooglePayConfig(this).tokenizationSpecification

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before super.onCreate so the presenter exists before restored
        // fragments can call into this activity.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityReviewPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // PaymentConfiguration must already hold a publishable key when this line runs.
        stripe = Stripe(applicationContext, PaymentConfiguration.getInstance(applicationContext).publishableKey)
        binding.purchaseList.adapter = addOnsAdapter
        (supportFragmentManager.findFragmentById(R.id.add_or_edit_card_fragment) as? AddCardFragment)?.containingActivity = this
        (supportFragmentManager.findFragmentById(R.id.saved_payments_fragment) as? SavedPaymentsFragment)?.containingActivity = this
        binding.close.setOnClickListener { finish() }
        // The back button on the add-card page returns to the saved cards, and that switch also
        // hides the button itself.
        binding.addCardBack.setOnClickListener { showSavedPaymentsFrag() }
        // After this the presenter pushes each State through updateState.
        presenter.setInitialState(checkoutExperience)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    /**
     * Each call rewrites every field from one State. The header image is loaded only when
     * state.image is non-null, so a null image leaves the current picture in place.
     */
    override fun updateState(state: ReviewPurchasePresenter.State) {
        binding.header.experienceTitle.text = state.title
        binding.header.experienceDesc.text = state.description
        state.image?.let { Glide.with(this).load(it.getBestUrl()).into(binding.header.experiencePreview) }
        addOnsAdapter.list = state.selectedAddOns
        binding.purchaseList.visibility = state.addOnsListVisibility
        binding.subtotalLabel.text = state.priceString
        binding.totalPriceLabel.text = state.totalString
        binding.loader.visibility = state.loaderVisibility
        binding.addCardBack.visibility = state.addCardBackButtonVisibility
    }

    /**
     * The card fragments get the request body here, and the presenter builds it with the chosen
     * payment method id, which may be null.
     */
    override fun getPurchaseDateBody(paymentMethodId: String?): PurchaseDateBody = presenter.getPurchaseDateBody(paymentMethodId)

    override fun completePurchaseWithStripe(clientSecret: String, paymentMethodId: String) {
        // Confirms the payment intent with the given method and passes false for saving that
        // method.
        stripe?.confirmPayment(this, ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId, clientSecret, false))
    }

    override fun onPurchaseSuccess() {
        // The caller receives result code 10006, and finish closes the checkout.
        setResult(10006)
        finish()
    }

    override fun showAddFrag() {
        // The way back to the saved cards is offered only to someone who has paid before.
        if (presenter.state.hasMadePurchaseBefore) presenter.showAddCardBackButton()
        // The saved cards are hidden before the add-card page is shown, so only one page is
        // visible at a time.
        supportFragmentManager.findFragmentById(R.id.saved_payments_fragment)?.let { hideFragment(it, supportFragmentManager) }
        supportFragmentManager.findFragmentById(R.id.add_or_edit_card_fragment)?.let { showFragment(it, supportFragmentManager) }
        presenter.markAddCardVisible()
    }

    override fun showSavedPaymentsFrag() {
        // The back button is hidden first, because the saved cards are where it leads.
        presenter.hideAddCardBackButton()
        supportFragmentManager.findFragmentById(R.id.add_or_edit_card_fragment)?.let { hideFragment(it, supportFragmentManager) }
        supportFragmentManager.findFragmentById(R.id.saved_payments_fragment)?.let { showFragment(it, supportFragmentManager) }
        presenter.markSavedPaymentsVisible()
    }
}
