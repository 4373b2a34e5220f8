/*
 * Drives a checkout review screen: it loads the user's credit balance, then builds price, tax,
 * promo-code and credit rows from the experience the view supplies, and pushes each new immutable
 * State to the view while the view is started. Construction starts the chain: getMutualCredit
 * finishes, on success or failure, in setInitialState, which also starts getSavedPayments to pick
 * the card fragment and validates any preset promoCode. Totals flow through setTotalAndTaxes, then
 * setMutualCredit, and then loadList turns the state into display rows. That order matters because
 * each step reads the fields the previous one wrote. Checkout sends a PurchaseDateBody to the
 * repository and hands any client secret back to the view, and Google Pay requests are built as
 * JSON from the same totals.
 */
package com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase

import android.view.View.GONE
import android.view.View.VISIBLE
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.getCreditCardError
import com.prilaren.dates.datessdk.isPromoCodeError
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.CheckoutExperience
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceAddOnModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchaseDateBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ValidatePromoCodesBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.priceAsDollars
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ErrorResponseModel
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.roundToSpecificDecimal
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.round
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber.Forest.e
import timber.log.Timber.Forest.i

/**
 * Every change goes through the state setter, so each mutation reaches the view as one updateState
 * call when started. Network work runs on the IO scheduler and results are handled on the UI
 * scheduler.
 */
class ReviewPurchasePresenter @Inject constructor(
		private val view: View,
		private val repo: ExperiencesRepository,
		private val res: ResourceProvider,
		@Named("user__id") val userId: String
) {

	/**
	 * Immutable snapshot rendered by the view. Money fields mix units: totalDouble and
	 * totalBeforeTaxesDouble are dollars, while discount, mutualCreditAvailable and
	 * mutualCreditUsed are cents. totalString can differ from totalDouble because setMutualCredit
	 * rewrites only the string after subtracting credit. promoCodeResponses maps each code to
	 * either an error message or, when the code is valid, the code itself. copy() keeps the same
	 * HashMap instance, so in-place writes are shared by every State built from it.
	 */
	data class State(
			val dialog: Dialog? = null,

			val loaderVisibility: Int = VISIBLE,

			val title: String = "",
			val description: String = "",
			val image: Photo? = null,
			val imageSet: Boolean = false,
			val purchaseList: List<DatesCheckoutItem> = emptyList(),

			val selectedAddOns: List<ExperienceAddOnModel> = emptyList(),
			val addOnsListVisibility: Int = VISIBLE,
			val priceString: String = "",

			val taxString: String = "",

			val promoCodeResponses: HashMap<String, String?> = HashMap(),

			val totalString: String = "",
			val totalDouble: Double = 0.0,

			val totalBeforeTaxesDouble: Double = 0.0,

			val mutualCreditAvailable: Int = 0,
			val promoCodes: List<String> = emptyList(),
			val mutualCreditUsed: Int = 0,
			val mutualCreditUsedString: String = "",
			val discountString: String = "",
			val discount: Int = 0,
			val mutualCreditVisibility: Int = GONE,
			val addCardBackButtonVisibility: Int = GONE,
			val hasMadePurchaseBefore: Boolean = false,
			val visibleFrag: Frag = Frag.ADD_CARD
	)

	/**
	 * Presenter-side copy of the CheckoutExperience with nulls replaced by defaults. price is in
	 * dollars, and taxRate is a fraction multiplied directly into the pre-tax total.
	 */
	data class Experience(
			val id: String? = null,
			val title: String? = null,
			val description: String? = null,
			val image: Photo? = null,
			val selectedAddOns: List<ExperienceAddOnModel> = emptyList(),
			val price: Double = 0.0,
			val taxRate: Double = 0.0,
			val limitedPerUser: Boolean = false,
			val limitedTotalQuantity: Boolean = false,

			val locationId: String? = null
	)

	/**
	 * A code to apply automatically: if it is set before setInitialState runs, it is added to the
	 * list and validated.
	 */
	var promoCode: String? = null

	/**
	 * Gates every view call. While it is false, state changes are stored but not pushed, and
	 * fragment choices are queued for onStart.
	 */
	var started = false
	var isCheckingOut = false
	/**
	 * Filled from the payment-intent response in onCheckout.
	 */
	var paymentIntentId = ""
	var clientSecret = ""

	/**
	 * Each assignment replaces the whole snapshot and forwards it to the view only when started.
	 */
	var state: State = State()
		set(value) {
			field = value
			if (started) view.updateState(state)
		}

	var experience: Experience = Experience()
	/**
	 * Pending fragment choice recorded while stopped. The two flags are kept mutually exclusive,
	 * so the latest choice wins.
	 */
	private var savedPaymentsFragShouldShowOnStart = false
	private var addFragShouldShowOnStart = false

	/**
	 * Loading starts at construction, so the view's checkoutExperience must be readable when the
	 * credit request completes.
	 */
	init {
		getMutualCredit()
	}

	/**
	 * Sends every entered code in one request. For each returned code with an error, the error
	 * code maps to a localized message. A code without an error stores its own text as its
	 * response, which is how getPurchaseList shows an accepted code. Any non-success response or
	 * thrown error marks every code with the generic message. loadList runs at the end of every
	 * path, so the rows reflect the new responses.
	 */
	fun validatePromoCodes() {
		Single.fromCallable {
			repo.validatePromoCode(
					ValidatePromoCodesBody(promoCodes = state.promoCodes, experienceId = experience.id ?: "")
			)
		}
				.subscribeOn(AppSchedulers.IO)
				.observeOn(AppSchedulers.UI)
				.subscribe({
					when (it) {
						is Response.Success -> {
							for (code in it.data.promoCodes) {
								code.error?.let { error ->
									val temp = state.promoCodeResponses
									when (error.code) {
										"promo_code_max_redemption_per_user" -> temp[code.promoCode] = res.getString(R.string.promo_code_max_redemption_per_user)
										"duplicated_promo_code" -> temp[code.promoCode] = res.getString(R.string.duplicated_promo_code)
										"promo_code_invalid_experience_id" -> temp[code.promoCode] = res.getString(R.string.does_not_qualify)
										"promo_code_expired" -> temp[code.promoCode] = res.getString(R.string.promo_code_expired)
										"promo_code_not_found" -> temp[code.promoCode] = res.getString(R.string.promo_code_not_found)
										"promo_code_max_redemption" -> temp[code.promoCode] = res.getString(R.string.promo_code_max_redemption)
										"promo_code_cannot_be_stacked" -> temp[code.promoCode] = res.getString(R.string.does_not_qualify)
										else -> temp[code.promoCode] = res.getString(R.string.promo_code_error)
									}
									state = state.copy(promoCodeResponses = temp)
								} ?: run {
									val temp = state.promoCodeResponses
									temp[code.promoCode] = code.promoCode
									state = state.copy(promoCodeResponses = temp)
									// A non-zero percent takes precedence over the flat amount.
									// Example: 10 percent on a 25.00 pre-tax total gives 0.1 *
									// 25.0 * 100 = 250 cents, shown as -$2.50. Totals are
									// recomputed from the base price each time, so repeating this
									// for several valid codes does not stack the discount.
									if (it.data.discountPercent != 0) {
										val discountPoint = it.data.discountPercent.toFloat() / 100f
										val discountTotal = (state.totalBeforeTaxesDouble * discountPoint * 100f).toInt()
										setTotalAndTaxes(discountTotal)
										// Credit is reapplied after totals change because
										// setMutualCredit reads the new totalDouble.
										setMutualCredit()
										state = state.copy(
												discountString = String.format("-$%.2f", discountTotal / 100F),
												discount = discountTotal
										)
									} else {
										// discountAmount is taken as cents, matching
										// setTotalAndTaxes, which divides its argument by 100.
										setTotalAndTaxes(it.data.discountAmount)
										setMutualCredit()
										state = state.copy(
												discountString = String.format("-$%.2f", it.data.discountAmount / 100F),
												discount = it.data.discountAmount
										)
									}
								}
							}
						}
						else -> {
							for (promoCode in state.promoCodes) {
								val temp = state.promoCodeResponses
								temp[promoCode] = res.getString(R.string.promo_code_error)
								state = state.copy(promoCodeResponses = temp)
							}
						}
					}
					loadList()
				}, {
					for (promoCode in state.promoCodes) {
						val temp = state.promoCodeResponses
						temp[promoCode] = res.getString(R.string.promo_code_error)
						state = state.copy(promoCodeResponses = temp)
					}
					loadList()
					e(it)
				})
	}

	/**
	 * Fetches the available credit in cents. A failure leaves mutualCreditAvailable at 0, which
	 * makes setMutualCredit change nothing. Either way setInitialState runs next, so the screen
	 * still loads.
	 */
	fun getMutualCredit() {
		Single.fromCallable {
			repo.getMutualCredit()
		}
				.subscribeOn(AppSchedulers.IO)
				.observeOn(AppSchedulers.UI)
				.subscribe({
					when (it) {
						is Response.Success -> {
							state = state.copy(mutualCreditAvailable = it.data.mutualCredit)
						}
						else -> {
							// Do Nothing. They just will NOT have the ability to use Mutual Credit
						}
					}
					setInitialState(view.checkoutExperience)
				}, {
					setInitialState(view.checkoutExperience)
					e(it)
				})
	}

	/**
	 * Recomputes totals from the experience, not from the current state, so calling it again
	 * replaces any earlier discount rather than adding to it. Tax is charged on the undiscounted
	 * pre-tax total, and then the discount (in cents) is subtracted. Example: price 20.00, one
	 * add-on at 5.00 and taxRate 0.08 give 25.00 pre-tax, tax 2.00 and total 27.00. A 500-cent
	 * discount then makes totalDouble 22.00 and totalString "$22.00".
	 */
	private fun setTotalAndTaxes(discount: Int) {
		var addOnPrices = 0.0
		for (addOn in experience.selectedAddOns) {
			addOnPrices += addOn.priceAsDollars
		}

		val totalWithoutTax = experience.price + addOnPrices
		state = state.copy(totalBeforeTaxesDouble = totalWithoutTax)

		val taxRate = BigDecimal(experience.taxRate.toString())
		val bigDec = BigDecimal(totalWithoutTax.toString())
		val taxTotalDouble = roundToSpecificDecimal(bigDec.toDouble() * taxRate.toDouble(), 2, 4/*Bigdecimal.roundingmode.ROUND_HALF_UP*/)
		i("Example Co - checkout tax total double: $taxTotalDouble")
		val totalDouble = totalWithoutTax + taxTotalDouble
		i("Example Co - checkout total double: $totalDouble")

		val taxTotalString = String.format("$%.2f", taxTotalDouble)
		i("Example Co - checkout tax string: $taxTotalString")
		val finalTotal = totalDouble - (discount.toFloat() / 100F)
		val totalString = String.format("$%.2f", finalTotal)
		i("Example Co - checkout total string: $totalString")

		state = state.copy(
				taxString = taxTotalString,
				totalString = totalString,
				totalDouble = finalTotal
		)
	}

	/**
	 * A null experience shows the no-date dialog and leaves loaderVisibility at its default.
	 * Otherwise the saved-payments lookup starts first. Totals, display fields and credit are then
	 * set, any preset promo code is added and validated, and the list is built.
	 */
	private fun setInitialState(checkoutExperience: CheckoutExperience?) {
		if (checkoutExperience != null) {
			getSavedPayments()
			experience = checkoutExperience.toPresenterExperience()

			setTotalAndTaxes(0)

			val title = experience.title ?: ""
			val description = experience.description ?: ""
			val image = experience.image
			val selectedAddOns = experience.selectedAddOns
			val numberOfAddOns = if (selectedAddOns.isNotEmpty()) VISIBLE else GONE
			val priceString = String.format("$%.2f", experience.price)


			state = state.copy(
					loaderVisibility = GONE,

					title = title,
					description = description,
					image = image,
					selectedAddOns = selectedAddOns,
					addOnsListVisibility = numberOfAddOns,
					priceString = priceString
			)

			setMutualCredit()

			// validatePromoCodes finishes asynchronously and calls loadList again, so the list
			// built just below first shows the code as pending.
			promoCode?.let {
				onPromoCodeChanged(it)
				validatePromoCodes()
			}

			loadList()


		} else {
			onNoExperienceReceived()
		}
	}

	/**
	 * Builds rows in a fixed order: experience, each add-on, tax, promo-code rows, discount (only
	 * when non-zero) and credit (only when its visibility is VISIBLE). With no codes there is one
	 * empty promo placeholder. With codes, each code gets a row, followed by an add-another row
	 * unless isPromoCodeError judges any stored response to be an error.
	 */
	private fun getPurchaseList(): List<DatesCheckoutItem> {
		val items = ArrayList<DatesCheckoutItem>()
		val experienceTitle = DatesCheckoutItem(state.title, state.priceString, isCredit = false, isPromoCodeCell = false, previousText = null)
		val mutualCredit = DatesCheckoutItem(res.getString(R.string.mutual_dates_credit), state.mutualCreditUsedString, isCredit = true, isPromoCodeCell = false, previousText = null)
		val tax = DatesCheckoutItem(res.getString(R.string.tax), state.taxString, isCredit = false, isPromoCodeCell = false, previousText = null)

		val promoCodePlaceholder = DatesCheckoutItem(res.getString(R.string.promotional_code), "", isCredit = false, isPromoCodeCell = true, previousText = null)
		val addPromoCodePlaceholder = DatesCheckoutItem(res.getString(R.string.add_another_promotional_code), "", isCredit = false, isPromoCodeCell = true, previousText = null)

		items.add(experienceTitle)

		for (addOn in state.selectedAddOns) {
			// The label gets a trailing space and the format adds another, so two spaces separate
			// the label from the add-on title.
			val mainText = String.format("%s %s", res.getString(R.string.add_on_dash) + " ", addOn.title)
			val value = String.format("+$%.2f", addOn.priceAsDollars)
			items.add(DatesCheckoutItem(mainText, value, isCredit = false, isPromoCodeCell = false, previousText = null))
		}

		items.add(tax)

		var duplicatePromoCodeFound = false

		if (state.promoCodes.isEmpty()) {
			items.add(promoCodePlaceholder)
		} else {
			for (promoCode in state.promoCodes) {
				// A code with a response shows that response and keeps the entered code in
				// previousText. A code not yet validated shows the code itself with no
				// previousText.
				if (state.promoCodeResponses.containsKey(promoCode)) {
					items.add(DatesCheckoutItem(res.getString(R.string.promotional_code), state.promoCodeResponses[promoCode]
							?: "", isCredit = false, isPromoCodeCell = true, previousText = promoCode))
					if (isPromoCodeError(state.promoCodeResponses[promoCode] ?: "", null, res)) {
						duplicatePromoCodeFound = true
					}
				} else {
					items.add(DatesCheckoutItem(res.getString(R.string.promotional_code), promoCode, isCredit = false, isPromoCodeCell = true, previousText = null))
				}
			}
			if (!duplicatePromoCodeFound) {
				items.add(addPromoCodePlaceholder)
			}
		}

		if (state.discount != 0) {
			val discount = DatesCheckoutItem(res.getString(R.string.discount), state.discountString, isCredit = true, isPromoCodeCell = false, previousText = null)
			items.add(discount)
		}

		if (state.mutualCreditVisibility == VISIBLE) {
			items.add(mutualCredit)
		}

		return items.toList()
	}

	/**
	 * Null add-ons, price and tax rate become an empty list or 0.0. The two limit fields become
	 * true for any value other than 0.
	 */
	private fun CheckoutExperience.toPresenterExperience() = Experience(
			id = id,
			title = title,
			description = description,
			image = image,
			selectedAddOns = selectedAddOns ?: emptyList(),
			price = price ?: 0.0,
			taxRate = taxRate ?: 0.0,
			limitedPerUser = limitPerUser != 0,
			limitedTotalQuantity = limitTotalQuantity != 0,

			locationId = locationId
	)


	/**
	 * Chooses which card fragment to show. An empty saved list shows the add-card fragment; a
	 * non-empty list, an error response or a thrown error all show the saved-payments fragment.
	 */
	fun getSavedPayments() {
		Single.fromCallable {
			repo.listPaymentMethods()
		}
				.subscribeOn(AppSchedulers.IO)
				.observeOn(AppSchedulers.UI)
				.subscribe({
					when (it) {
						is Response.Success -> {
							if (it.data.isNotEmpty()) {
								showSavedPaymentsFrag()
							} else {
								showAddFrag()
							}
						}
						else -> {
							showSavedPaymentsFrag()
						}
					}
				}, {
					showSavedPaymentsFrag()

					e(it)
				})
	}

	/**
	 * Also sets hasMadePurchaseBefore, including on the error paths that route here. When stopped,
	 * the choice is queued and replayed by onStart.
	 */
	private fun showSavedPaymentsFrag() {
		state = state.copy(hasMadePurchaseBefore = true)
		if (started) {
			view.showSavedPaymentsFrag()
		} else {
			savedPaymentsFragShouldShowOnStart = true
			addFragShouldShowOnStart = false
		}
	}

	private fun showAddFrag() {
		if (started) {
			view.showAddFrag()
		} else {
			addFragShouldShowOnStart = true
			savedPaymentsFragShouldShowOnStart = false
		}
	}

	fun showAddCardBackButton() {
		state = state.copy(addCardBackButtonVisibility = VISIBLE)
	}

	fun hideAddCardBackButton() {
		state = state.copy(addCardBackButtonVisibility = GONE)
	}

	/**
	 * Builds the purchase request from current state. total is totalDouble in cents, before mutual
	 * credit is subtracted, and the credit is sent separately as creditAmount. Example:
	 * totalDouble 22.00 gives 2200, and with 1000 cents of credit available, creditAmount is 1000.
	 */
	fun getPurchaseDateBody(paymentMethodId: String?): PurchaseDateBody {
		// Each selected add-on is sent once; a missing id is sent as an empty string.
		val addOnIds = experience.selectedAddOns.asSequence()
				.map { it.addOnId ?: "" }
				.toList()
		val totalBeforeCents = round(state.totalDouble * 100).toInt()
		i("Example Co - onPurchase: total cents is $totalBeforeCents")

		val body = PurchaseDateBody(
				experienceId = experience.id ?: "",
				locationId = experience.locationId ?: "",
				total = totalBeforeCents,
				paymentMethodId = paymentMethodId,
				addOns = addOnIds,
				promoCodes = state.promoCodes,
				creditAmount = state.mutualCreditUsed
		)
		return body
	}

	/**
	 * Asks Google Pay, API version 2.0, whether card payment is possible with either auth method
	 * across the four listed networks. The card settings match those in createPaymentDataRequest.
	 */
	fun createIsReadyToPayRequest(): IsReadyToPayRequest {
		return IsReadyToPayRequest.fromJson(
				JSONObject()
						.put("apiVersion", 2)
						.put("apiVersionMinor", 0)
						.put(
								"allowedPaymentMethods",
								JSONArray().put(
										JSONObject()
												.put("type", "CARD")
												.put(
														"parameters",
														JSONObject()
																.put(
																		"allowedAuthMethods",
																		JSONArray()
																				.put("PAN_ONLY")
																				.put("CRYPTOGRAM_3DS")
																)
																.put(
																		"allowedCardNetworks",
																		JSONArray()
																				.put("AMEX")
																				.put("DISCOVER")
																				.put("MASTERCARD")
																				.put("VISA")
																)
												)
								)
						).toString()
		)
	}

	/**
	 * Adds the view's tokenization specification, which may throw JSONException, and a FINAL price
	 * in USD. totalPrice uses Locale.US, so the decimal separator is a dot on any device. It comes
	 * from totalDouble, so it does not reflect mutual credit. Example: 22.0 becomes "22.00".
	 */
	fun createPaymentDataRequest(): PaymentDataRequest {
		val cardPaymentMethod = JSONObject()
				.put("type", "CARD")
				.put(
						"parameters",
						JSONObject()
								.put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
								.put(
										"allowedCardNetworks", JSONArray()
										.put("AMEX")
										.put("DISCOVER")
										.put("MASTERCARD")
										.put("VISA")
								)

								.put("billingAddressRequired", false)
				)

				.put("tokenizationSpecification", view.getTokenizationSpecification())

		// create PaymentDataRequest
		val paymentDataRequest = JSONObject()
				.put("apiVersion", 2)
				.put("apiVersionMinor", 0)
				.put(
						"allowedPaymentMethods",
						JSONArray().put(cardPaymentMethod)
				)
				.put(
						"transactionInfo", JSONObject()
						.put("totalPrice", String.format(Locale.US, "%.2f", state.totalDouble))
						.put("totalPriceStatus", "FINAL")
						.put("currencyCode", "USD")
				)
				.put("merchantInfo", JSONObject().put("merchantName", "Example Co"))
				.put("emailRequired", true)
				.toString()

		return PaymentDataRequest.fromJson(paymentDataRequest)
	}

	/**
	 * Shows the loader and creates a payment intent. paymentMethodId is not part of the request
	 * body; it is passed to the view together with the returned client secret. A success with no
	 * client secret counts as a completed purchase and is tracked. View calls are skipped when
	 * stopped.
	 */
	fun onCheckout(paymentMethodId: String) {
		showLoader()

		val purchaseDateBody = getPurchaseDateBody(null)

		Single.fromCallable {
			repo.createPaymentIntent(purchaseDateBody)
		}
				.subscribeOn(AppSchedulers.IO)
				.observeOn(AppSchedulers.UI)
				.subscribe({
					when (it) {
						is Response.Success -> {
							it.data.paymentIntentId?.let {
								paymentIntentId = it
							}

							it.data.clientSecret?.let {
								clientSecret = it
								if (started) {
									view.completePurchaseWithStripe(clientSecret, paymentMethodId)
								}
							} ?: run {
								Analytics.track("dates_date_purchased")
								if (started) {
									view.onPurchaseSuccess()
								}
							}
						}
						else -> {
							var errorResponseModel: ErrorResponseModel? = null

							// Only OtherError carries a body. It is parsed with Jackson into
							// ErrorResponseModel; an IOException leaves the model null, so the
							// generic failure text is used.
							if (it is Response.Error.OtherError) {
								it.errorBody?.let {
									try {
										errorResponseModel = ObjectMapper().readValue(it, ErrorResponseModel::class.java)
										e(
												"Create Payment Intent Error: \n" +
														"Code: ${errorResponseModel!!.code} \n" +
														"Status Text:  ${errorResponseModel!!.status_text} \n" +
														"Message: ${errorResponseModel!!.message}"
										)
									} catch (e: IOException) {
										e.printStackTrace()
									}
								}
							}


							// Both failure paths reset isCheckingOut and hide the loader before
							// showing the failure dialog.
							isCheckingOut = false
							hideLoader()
							when (errorResponseModel?.code) {
								else -> {
									onPurchaseFailed(errorResponseModel?.code, errorResponseModel?.message)

								}
							}
						}
					}
				}, {
					isCheckingOut = false
					hideLoader()
					onPurchaseFailed(null, null)
					e(it)
				})
	}

	/**
	 * Fire-and-forget cancel; the response is not inspected.
	 */
	fun cancelPaymentIntent(paymentIntentId: String) {
		Single.fromCallable {
			repo.cancelPaymentIntent(paymentIntentId)
		}
				.subscribeOn(AppSchedulers.IO)
				.observeOn(AppSchedulers.UI)
				.subscribe()
	}

	/**
	 * Adds the code upper-cased with Locale.ROOT, so "save10" becomes "SAVE10" on any device
	 * locale. No duplicate check is made here.
	 */
	fun onPromoCodeChanged(promoCode: String) {
		val promoCodeList = state.promoCodes.toArrayList()
		val newPromoString = promoCode.uppercase(Locale.ROOT)
		promoCodeList.add(newPromoString)
		state = state.copy(promoCodes = promoCodeList.toList())
	}

	/**
	 * Matching ignores case through the same upper-casing. ArrayList.remove drops only the first
	 * matching entry, so a code entered twice leaves one copy.
	 */
	fun removePromoCode(promoCode: String) {
		val promoCodeList = state.promoCodes.toArrayList()
		val oldPromoString = promoCode.uppercase(Locale.ROOT)
		if (promoCodeList.contains(oldPromoString)) {
			val newPromoString = promoCode.uppercase(Locale.ROOT)
			promoCodeList.remove(newPromoString)
			state = state.copy(promoCodes = promoCodeList.toList())
		}
	}

	/**
	 * Must run after totals, credit and promo responses are updated, since the rows copy their
	 * strings from state.
	 */
	fun loadList() {
		state = state.copy(purchaseList = getPurchaseList())
	}

	/**
	 * Resets the discount, recomputes totals with zero discount and reapplies credit. purchaseList
	 * keeps the old rows until loadList runs.
	 */
	fun removeDiscount() {
		state = state.copy(discountString = "", discount = 0)
		setTotalAndTaxes(0)
		setMutualCredit()
	}

	/**
	 * Applies credit in cents against totalDouble rounded to cents. This changes totalString,
	 * mutualCreditUsed and its string, but not totalDouble. Example: a total of 22.00 is 2200;
	 * with 1000 available, totalString becomes $12.00 and 1000 is used, and with 3000 available,
	 * totalString becomes $0.00 and only 2200 is used. With zero credit nothing changes.
	 */
	private fun setMutualCredit() {

		if (state.mutualCreditAvailable != 0) {
			val totalDoubleRounded = round(state.totalDouble * 100).toInt()

			if (state.mutualCreditAvailable < totalDoubleRounded) {
				val mutualCreditLeft = ((totalDoubleRounded - state.mutualCreditAvailable).toFloat()) / 100f
				val mutualCreditAvailableString = String.format("-$%.2f", state.mutualCreditAvailable.toFloat() / 100f)
				val mutualCreditLeftString = String.format("$%.2f", mutualCreditLeft)

				state = state.copy(
						totalString = mutualCreditLeftString,
						mutualCreditUsed = state.mutualCreditAvailable,
						mutualCreditUsedString = mutualCreditAvailableString,
						mutualCreditVisibility = VISIBLE
				)

			} else {
				val mutualCreditAvailableString = String.format("-$%.2f", totalDoubleRounded.toFloat() / 100f)
				state = state.copy(

						totalString = String.format("$%.2f", 0.0f),
						mutualCreditUsed = totalDoubleRounded,
						mutualCreditUsedString = mutualCreditAvailableString,
						mutualCreditVisibility = VISIBLE

				)
			}
		}
	}

	fun invalidateListOfLimitedQuantityPurchasesCache() {
		repo.invalidateListOfLimitedQuantityPurchases()
	}

	fun markImageSet() {
		state = state.copy(
				imageSet = true
		)
	}

	fun markSavedPaymentsVisible() {
		state = state.copy(visibleFrag = Frag.SAVED_PAYMENTS)
	}

	fun markAddCardVisible() {
		state = state.copy(visibleFrag = Frag.ADD_CARD)
	}

	/**
	 * Replays a fragment choice queued while stopped. Since the flags are exclusive and cleared
	 * before the call, at most one fragment is shown.
	 */
	fun onStart() {
		started = true

		if (savedPaymentsFragShouldShowOnStart) {
			addFragShouldShowOnStart = false
			savedPaymentsFragShouldShowOnStart = false
			showSavedPaymentsFrag()
		}
		if (addFragShouldShowOnStart) {
			addFragShouldShowOnStart = false
			savedPaymentsFragShouldShowOnStart = false
			showAddFrag()
		}
	}

	fun onStop() {
		started = false
	}

	fun showLoader() {
		state = state.copy(loaderVisibility = VISIBLE)
	}

	fun hideLoader() {
		state = state.copy(loaderVisibility = GONE)
	}

	private fun onNoExperienceReceived() {
		onError(null, null, R.string.dates_no_date_received, null, "no date received while trying to check out")
	}

	fun onDuplicatePromoCode() {
		state = state.copy(
				dialog = AlertDialog(
						title = res.getString(R.string.notes_purchase_error_oops),
						message = res.getString(R.string.promo_code_duplicate),
						positiveText = res.getString(R.string.ok),
						positiveCallback = { state = state.copy(dialog = null) },
						dismissCallback = { state = state.copy(dialog = null) }
				)
		)
		state = state.copy(dialog = null)
	}


	/**
	 * Known codes get their own title and message. Any other non-null code gets the card error
	 * text plus the issue-persists line, and a null code keeps the generic title and message. The
	 * raw code and message are passed on for the support modal.
	 */
	fun onPurchaseFailed(errorCode: String?, message: String?) {
		var dialogMessage = res.getString(R.string.dates_purchase_failed)
		var title = res.getString(R.string.unable_to_process_title)

		errorCode?.let {
			when (it) {
				"sold_out" -> {
					title = res.getString(R.string.sold_out)
					dialogMessage = res.getString(R.string.sold_out_message)
				}
				"invalid_purchase_error" -> {
					title = res.getString(R.string.limited_per_user_error_title)
					dialogMessage = res.getString(R.string.limited_per_user_error_message)
				}
				else -> dialogMessage = "${getCreditCardError(errorCode, res, message ?: "")}\n${res.getString(R.string.error_issue_persists)}"
			}
		}
		onError(title, dialogMessage, null, errorCode, message)
	}

	fun onGenericError(errorMessage: String) {
		onError(null, null, R.string.error_issue_persists, null, errorMessage)
	}

	/**
	 * The view builds the modal, and its dismiss callback clears the dialog from state.
	 */
	fun onError(title: String?, message: String?, messageId: Int?, errorCode: String?, errorMessage: String?) {
		state = state.copy(
				dialog = view.getSupportModal(
						title, message, messageId,
						dismissCallback = { state = state.copy(dialog = null) },
						errorCode, errorMessage
				)
		)
	}

	enum class Frag {
		SAVED_PAYMENTS, ADD_CARD
	}

	/**
	 * Callbacks the presenter needs from the screen. checkoutExperience is read once the credit
	 * request finishes, and getTokenizationSpecification only when a payment data request is
	 * built.
	 */
	interface View {

		fun showAddFrag()
		fun showSavedPaymentsFrag()

		fun finish()

		fun updateState(state: State)

		val checkoutExperience: CheckoutExperience?

		fun completePurchaseWithStripe(clientSecret: String, paymentMethodId: String)

		fun getSupportModal(title: String?, message: String?, messageId: Int?, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog?

		fun onPurchaseSuccess()

		@Throws(JSONException::class)
		fun getTokenizationSpecification(): JSONObject
	}

}
