/*
 * Classifies a card number string: it strips non-digits, takes the first known card type whose
 * regex matches, and pairs that type with a Luhn check result.
 */
package com.prilaren.extensions

import com.prilaren.experiences.supportingFiles.util.CreditCardHelper

/**
 * Get credit card type and check its validity
 */
fun String.validateCreditCardFormat(): Pair<CreditCardHelper.CardType, Boolean> {
    // So "4111 1111-1111" becomes "411111111111" before matching and checking.
    val cleanStr = replace("[^0-9]".toRegex(), "")

    val cardType = CreditCardHelper.getAllCards().firstOrNull { card ->
        CreditCardHelper.matchesRegex(
            card.regex,
            cleanStr
        )
    }
        ?: CreditCardHelper.CardType.Unknown

    val isLuhnValid = CreditCardHelper.luhnCheck(cleanStr)

    var fmt = ""
    var digitGroup = ""
    cleanStr.toCharArray().forEach {
        if (digitGroup.toCharArray().size == 4) {
            fmt += "$digitGroup "
            digitGroup = ""
        }
        digitGroup += it
    }
    return Pair(cardType, isLuhnValid)
}
