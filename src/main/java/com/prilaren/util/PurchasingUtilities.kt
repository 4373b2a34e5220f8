/*
 * Turns Play Billing product details into a map keyed by product id, with each entry holding a
 * numeric price string and a per-unit price string. The currency symbol is first pulled out of the
 * store-formatted price. A second pattern then decides whether the symbol sits before, after or
 * between the digits. The price comes from the micros amount, and known pack products have it
 * divided by their unit count. A product that throws a handled exception is left out while the
 * rest go on.
 */
package com.prilaren.util

import com.android.billingclient.api.ProductDetails
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.CurrencySymbolPosition
import com.prilaren.helper.mutualcommonandnetworking.utils.roundToSpecificDecimal
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment.ConsumablesCount

import java.math.BigDecimal
import java.util.HashMap
import java.util.regex.Pattern

import org.json.JSONException

fun parseInAppPurchasesProductDetails(productDetailsList: List<ProductDetails>): Map<String, Map<String, String>> {
    val inAppSkuPriceMap = HashMap<String, Map<String, String>>()
    for (detail in productDetailsList) {
        try {

            val sku = detail.productId
            val inAppInfosMap = HashMap<String, String>()

            // Extracts the currency symbol from the formatted price
            val regex = "[^\\d\\s.]*\\p{Sc}?[^\\d\\s.]*"
            // With no one-time offer, the price text is null and an empty string is matched, so
            // the symbol stays empty.
            val priceText = detail.oneTimePurchaseOfferDetails?.formattedPrice
            val pat = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
            val priceMatch = pat.matcher(priceText ?: "")
            var currencySymbol = ""
            // The pattern can match the empty string, so find() returns many empty matches. Those,
            // and lone "," or "." matches, are skipped, and the first other match wins. Example:
            // "4,99 €" yields "", ",", "" and then "€".
            while (priceMatch.find()) {
                val curString: String = priceMatch.group()
                currencySymbol = curString.trim()
                if (currencySymbol.isNotEmpty() && currencySymbol != "," && currencySymbol != ".") break
                currencySymbol = ""
            }

            var symbolPosition = CurrencySymbolPosition.BEGINNING
            // Determines where the currency symbol sits relative to the amount
            val regexTwo =
                "([0-9.,]*)[\\s]*[A-Za-z]*[\\s]*[$currencySymbol][\\s]*[A-Za-z]*[\\s]*([0-9.,]*)"
            val symbolPosPattern = Pattern.compile(regexTwo, Pattern.CASE_INSENSITIVE)
            val symbolPosTest = symbolPosPattern.matcher(priceText ?: "")
            // The last match decides the position. Examples: "$4.99" has empty group 1, giving
            // BEGINNING. "4,99 €" has empty group 2, giving END. Digits on both sides give MIDDLE.
            while (symbolPosTest.find()) {
                if (!symbolPosTest.group(1)
                        .isNullOrEmpty() && !symbolPosTest.group(2).isNullOrEmpty()
                ) {
                    symbolPosition = CurrencySymbolPosition.MIDDLE
                }
                else if (symbolPosTest.group(1).isNullOrEmpty()) {
                    symbolPosition = CurrencySymbolPosition.BEGINNING
                }
                else if (symbolPosTest.group(2).isNullOrEmpty()) {
                    symbolPosition = CurrencySymbolPosition.END
                }
            }
            val priceMicros = detail.oneTimePurchaseOfferDetails?.priceAmountMicros?.toDouble() ?: 0.0
            val priceModifier = 1000000
            // Example: 4,990,000 micros / 1,000,000 = 4.99. A missing offer gives 0.0.
            val realPrice: Double = priceMicros/priceModifier

            val bigDecimal2 = BigDecimal(realPrice.toString())

            var pricePerConsumable: String = ""
            // Only these product ids get a per-unit string; any other product keeps "".
            when(sku){
                ConsumablesCount.NOTES_SIXTY.productId -> {
                    pricePerConsumable = getPricePerConsumable(bigDecimal2, ConsumablesCount.NOTES_SIXTY.count, symbolPosition, currencySymbol)
                }

                ConsumablesCount.NOTES_FIFTEEN.productId -> {
                    pricePerConsumable = getPricePerConsumable(bigDecimal2, ConsumablesCount.NOTES_FIFTEEN.count, symbolPosition, currencySymbol)
                }

                ConsumablesCount.NOTES_THREE.productId -> {
                    pricePerConsumable = getPricePerConsumable(bigDecimal2, ConsumablesCount.NOTES_THREE.count, symbolPosition, currencySymbol)
                }

                ConsumablesCount.BOOSTS_SIXTY.productId -> {
                    pricePerConsumable = getPricePerConsumable(bigDecimal2, ConsumablesCount.BOOSTS_SIXTY.count, symbolPosition, currencySymbol)
                }

                ConsumablesCount.BOOSTS_THIRTY.productId -> {
                    pricePerConsumable = getPricePerConsumable(bigDecimal2, ConsumablesCount.BOOSTS_THIRTY.count, symbolPosition, currencySymbol)
                }

                ConsumablesCount.BOOSTS_SIX.productId -> {
                    pricePerConsumable = getPricePerConsumable(bigDecimal2, ConsumablesCount.BOOSTS_SIX.count, symbolPosition, currencySymbol)
                }

                "app.mutual.android.profileboost.1day.2025.1" -> {
                    // This single-item product is divided by 1, so its per-unit string is just the
                    // formatted price with the symbol.
                    pricePerConsumable = getPricePerConsumable(bigDecimal2, 1.0, symbolPosition, currencySymbol)
                }
            }

            // Stored without a symbol, as Double.toString, for example "4.99".
            inAppInfosMap["price"] = realPrice.toString()

            inAppInfosMap["pricePerConsumable"] = pricePerConsumable

            // If a product id appears twice, the later entry replaces the earlier one.
            inAppSkuPriceMap[sku] = inAppInfosMap


        } catch (e: JSONException) {
            e.printStackTrace()
        }
        catch (e: UnsupportedOperationException) {
            // The stack trace is flattened into the message text, so Crashlytics receives it as
            // part of a new Exception's message.
            val output = StringBuilder()
            val stackTrace = e.stackTrace

            if (stackTrace.isNotEmpty()) {
                for (element in e.stackTrace) {
                    output.append("$element\n")
                }
            } else {
                output.append("No Stack trace")
            }

            FirebaseCrashlytics.getInstance().recordException(
                Exception("Message: " + (e.message ?: "no message") + "StackTrace: " + output)
            )
        }
    }

    return inAppSkuPriceMap
}

/**
 * Builds a per-unit price label from the total and the unit count. Example: 29.99 over 60 gives
 * 0.49983, which is rounded, formatted to two decimals and gives "$0.50" at BEGINNING or "0.50€"
 * otherwise.
 */
private fun getPricePerConsumable(bigDecimalPrice: BigDecimal, count: Double, symbolPosition: CurrencySymbolPosition, currencySymbol: String): String {

    val bigDecimalCount = BigDecimal(count.toString())

    // The division is done in double, not BigDecimal, so the result carries floating-point error
    // before rounding.
    val costPerConsumable = bigDecimalPrice.toDouble()/(bigDecimalCount.toDouble())

    var pricePerConsumable: String

    val roundedCost = roundToSpecificDecimal(costPerConsumable,2, 3)

    if(symbolPosition == CurrencySymbolPosition.BEGINNING){
        // String.format uses the default locale, so the decimal separator may be a comma.
        pricePerConsumable = String.format("%s%.2f", currencySymbol, roundedCost)
    }
    else{
        // MIDDLE and END both land here, with the symbol appended and no space.
        pricePerConsumable = String.format("%.2f%s", roundedCost, currencySymbol)
    }
    return pricePerConsumable
}
