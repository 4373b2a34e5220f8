/*
 * Stand-in for the Play Store's in-app billing service (package com.android.vending), which this host
 * does not have: the binder that the served billing library (com.android.billingclient:billing)
 * binds to with the action com.android.vending.billing.InAppBillingService.BIND and calls over its
 * interface com.android.vending.billing.IInAppBillingService (the calls and Bundle keys are the ones
 * the library's classes send and read). It answers from its catalogue, the products its operator
 * puts in (the start and the tests, by code; empty at first), and it never sells: a purchase flow
 * answers that the user did not buy, no purchase is owned, and so nothing can be consumed or
 * acknowledged.
 */
package com.android.vending.billing

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class PlayBillingService : Binder() {
    /**
     * A product on sale: [type] is "inapp" (a one-time product) or "subs" (a subscription, renewed
     * each [billingPeriod], an ISO 8601 period such as "P1M", after a free [freeTrialPeriod] if it
     * has one). The price is in micros of the ISO 4217 [currency].
     */
    class Product(
        val id: String,
        val type: String,
        val title: String,
        val priceMicros: Long,
        val currency: String = "USD",
        val billingPeriod: String? = null,
        val freeTrialPeriod: String? = null,
    )

    /** The products on sale by id: the store's state, which its operator fills. */
    val catalogue: MutableMap<String, Product> = java.util.Collections.synchronizedMap(LinkedHashMap())

    /** The product ids whose purchase flow was asked for, in order. */
    val purchaseFlows: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code !in ANSWERED) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        val apiVersion = data.readInt()
        data.readString() // the calling package
        val answer: Any = when (code) {
            IS_BILLING_SUPPORTED -> {
                val type = data.readString()
                if (apiVersion in 3..HIGHEST_API_VERSION && (type == INAPP || type == SUBS)) OK else BILLING_UNAVAILABLE
            }
            GET_DETAILS -> {
                val type = data.readString()
                val ids = readBundle(data)?.getStringArrayList("ITEM_ID_LIST").orEmpty()
                val productDetailsFormat = readBundle(data)?.getString("SKU_DETAILS_RESPONSE_FORMAT") == "PRODUCT_DETAILS"
                val held = synchronized(catalogue) { ids.mapNotNull { catalogue[it] } }.filter { it.type == type }
                response(OK).apply {
                    putStringArrayList("DETAILS_LIST", ArrayList(held.map {
                        (if (productDetailsFormat) productDetails(it) else skuDetails(it)).toString()
                    }))
                }
            }
            GET_BUY_INTENT -> {
                val id = data.readString().orEmpty()
                val type = data.readString()
                purchaseFlows.add(id)
                // The user did not buy: no purchase and no token come back.
                if (catalogue[id]?.type == type) response(USER_CANCELED, "The user did not buy.")
                else response(ITEM_UNAVAILABLE, "The item is not on sale.")
            }
            GET_PURCHASES -> response(OK).apply {
                putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList())
                putStringArrayList("INAPP_PURCHASE_DATA_LIST", ArrayList())
                putStringArrayList("INAPP_DATA_SIGNATURE_LIST", ArrayList())
            }
            else -> response(ITEM_NOT_OWNED, "No purchase has that token.") // consume, acknowledge
        }
        reply?.writeNoException()
        if (answer is Int) reply?.writeInt(answer)
        else { reply?.writeInt(1); (answer as Bundle).writeToParcel(reply, 0) }
        return true
    }

    private fun readBundle(data: Parcel): Bundle? =
        if (data.readInt() == 0) null else Bundle.CREATOR.createFromParcel(data)

    private fun response(code: Int, message: String = "") =
        Bundle().apply { putInt("RESPONSE_CODE", code); putString("DEBUG_MESSAGE", message) }

    /** The price as the store shows it to the device's locale. */
    private fun formatted(micros: Long, currency: String): String =
        NumberFormat.getCurrencyInstance(Locale.getDefault()).apply { this.currency = Currency.getInstance(currency) }
            .format(micros / 1_000_000.0)

    /** A product in the form the library reads into its ProductDetails. */
    private fun productDetails(product: Product): JSONObject {
        val json = JSONObject().put("productId", product.id).put("type", product.type)
            .put("title", product.title).put("name", product.title).put("description", product.title)
        val price = JSONObject().put("priceAmountMicros", product.priceMicros).put("priceCurrencyCode", product.currency)
            .put("formattedPrice", formatted(product.priceMicros, product.currency))
        if (product.type == INAPP) return json.put("oneTimePurchaseOfferDetails", price)
        val phases = JSONArray()
        product.freeTrialPeriod?.let { trial ->
            phases.put(JSONObject().put("billingPeriod", trial).put("priceAmountMicros", 0).put("priceCurrencyCode", product.currency)
                .put("formattedPrice", "Free").put("billingCycleCount", 1).put("recurrenceMode", FINITE_RECURRING))
        }
        phases.put(price.put("billingPeriod", product.billingPeriod).put("billingCycleCount", 0).put("recurrenceMode", INFINITE_RECURRING))
        val basePlan = product.billingPeriod.orEmpty().lowercase()
        return json.put("subscriptionOfferDetails", JSONArray().put(JSONObject().put("basePlanId", basePlan)
            .put("offerIdToken", "${product.id}:$basePlan").put("offerTags", JSONArray()).put("pricingPhases", phases)))
    }

    /** A product in the older form the library reads into its SkuDetails. */
    private fun skuDetails(product: Product) = JSONObject().put("productId", product.id).put("type", product.type)
        .put("title", product.title).put("description", product.title)
        .put("price", formatted(product.priceMicros, product.currency)).put("price_amount_micros", product.priceMicros)
        .put("price_currency_code", product.currency)
        .apply {
            product.billingPeriod?.let { put("subscriptionPeriod", it) }
            product.freeTrialPeriod?.let { put("freeTrialPeriod", it) }
        }

    companion object {
        const val PACKAGE = "com.android.vending"
        const val BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND"
        const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        const val INAPP = "inapp"
        const val SUBS = "subs"
        /** The newest interface version this store serves. */
        const val HIGHEST_API_VERSION = 17

        // The calls the library makes at that version, by transaction code.
        private const val IS_BILLING_SUPPORTED = 1
        private const val GET_BUY_INTENT = 8
        private const val GET_PURCHASES = 11
        private const val CONSUME_PURCHASE = 12
        private const val GET_DETAILS = 901
        private const val ACKNOWLEDGE_PURCHASE = 902
        private val ANSWERED = setOf(IS_BILLING_SUPPORTED, GET_BUY_INTENT, GET_PURCHASES, CONSUME_PURCHASE, GET_DETAILS, ACKNOWLEDGE_PURCHASE)

        // Response codes, as the library's BillingClient.BillingResponseCode names them.
        private const val OK = 0
        private const val USER_CANCELED = 1
        private const val BILLING_UNAVAILABLE = 3
        private const val ITEM_UNAVAILABLE = 4
        private const val ITEM_NOT_OWNED = 8

        private const val INFINITE_RECURRING = 1
        private const val FINITE_RECURRING = 2
    }
}
