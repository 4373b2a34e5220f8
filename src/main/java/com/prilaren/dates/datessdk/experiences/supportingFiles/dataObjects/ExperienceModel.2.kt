package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import android.content.Context
import com.prilaren.dates.datessdk.R
import com.prilaren.util.ResourceProvider
import java.util.Locale

/**
 * Inverse of ExperienceType.num. Any other value, including 3, maps to UNKNOWN.
 */
fun getExperienceType(num: Int): ExperienceType {
    return when (num) {
        0 -> ExperienceType.FOOD
        1 -> ExperienceType.ATTRACTION
        2 -> ExperienceType.EVENT
        else -> ExperienceType.UNKNOWN
    }
}

/**
 * Returns the current price first and the uppercased "was" original price second. A discounted
 * price of exactly 0.0 shows the free label instead of "$0.00".
 */
fun ExperienceModel.getPricesStrings(res: ResourceProvider): Pair<String, String> {
    return if (discountedPrice == 0.0) {
        Pair(
            res.getString(R.string.free),
            String.format("%s $%.2f", res.getString(R.string.was).toUpperCase(Locale.getDefault()), price)
        )
    } else {
        if (promoCode.isNullOrEmpty()) {
            Pair(
                String.format("$%.2f", discountedPrice),
                String.format("%s $%.2f", res.getString(R.string.was).toUpperCase(Locale.getDefault()), price)
            )
        } else {
            // With a promo code the discounted price gets a trailing "+", so 12.5 shows as
            // "$12.50+".
            Pair(
                String.format("$%.2f+", discountedPrice),
                String.format("%s $%.2f", res.getString(R.string.was).toUpperCase(Locale.getDefault()), price)
            )
        }
    }
}

fun ExperienceModel.getLimitedTotalQuantityText(context: Context): String {
    return String.format(
        "%s %d %s",
        context.getString(R.string.only),
        availableQuantity,
        context.getString(R.string.left_emphatic)
    )
}

fun ExperienceModel.getLimitedQuantityPerUserText(context: Context): String {
    return String.format(
        "%s %s",
        context.getString(R.string.limit),
        limitPerUser
    )
}
