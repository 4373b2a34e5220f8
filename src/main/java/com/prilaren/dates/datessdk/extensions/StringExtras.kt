/*
 * Classifies a card number string by brand and checks its Luhn checksum. Non-digits are stripped
 * first, the cleaned digits are matched against CreditCardHelper.allCards, and the first brand
 * found, or CardType.Unknown, is paired with the checksum result.
 */
package com.prilaren.dates.datessdk.extensions

import com.prilaren.dates.datessdk.experiences.supportingFiles.util.CreditCardHelper
import com.prilaren.dates.datessdk.experiences.supportingFiles.util.CreditCardHelper.CardType

fun String.validateCreditCardFormat(): Pair<CardType, Boolean> {
    val creditCardNumber = this.replace("[^0-9]".toRegex(), "")
    var cardType: CardType = CardType.Unknown

    // The first card whose regex matches wins, so list order decides overlaps.
    for (card in CreditCardHelper.allCards) {
        if (CreditCardHelper.matchesRegex(card.regex, creditCardNumber)) {
            cardType = card
            break
        }
    }

    val isValid = CreditCardHelper.luhnCheck(creditCardNumber)

    //MAKE CARD NUMBER NICELY FORMATTED
    var newCreditCardNumber: String = ""
    var tempString: String = ""
    for (char_ in creditCardNumber.toCharArray()){
        // Digits are grouped in fours, so 1234567890 becomes 1234 5678 90.
        if(tempString.toCharArray().count() == 4){
            newCreditCardNumber += tempString + " "
            tempString = ""
        }

        tempString += char_
    }
    newCreditCardNumber += tempString

    return Pair(cardType, isValid)
}
