/*
 * Validates card numbers. luhnCheck strips whitespace, rejects any remaining non-digit or anything
 * shorter than two digits, then applies the Luhn checksum. matchesRegex tests text against a
 * pattern such as a CardType regex, and getAllCards lists every CardType except Unknown.
 */
package com.prilaren.experiences.supportingFiles.util

class CreditCardHelper {
    companion object {

        fun matchesRegex(regex: String, text: String): Boolean {
            // String.matches needs the whole text to match, not just a substring, and an invalid
            // pattern throws.
            return text.matches(regex.toRegex())
        }

        fun luhnCheck(number: String): Boolean {
            var number = number
            // get rid of spaces
            var temp = ""
            number = number.filterNot { it.isWhitespace() }

            var noneDigits = ""
            number.forEach {
                if (it.isDigit()) {
                    temp += it
                } else {
                    noneDigits += it
                }
            }

            number = temp
            // An empty or one-digit string fails here, as does anything still holding a letter or
            // dash after whitespace was removed.
            if (number.length <= 1 || noneDigits.isNotEmpty()) {
                return false
            }

            // every second digit from the right is doubled; its digit sum equals digit * 2 % 9, and 9 stays 9
            val sum = number.map { it - '0' }
                .reversed()
                .mapIndexed { index, digit ->
                    if (index % 2 == 1 && digit < 9) digit * 2 % 9 else digit
                }
                .sum()
            // For 79927398713, the reversed digits 3,1,7,8,9,3,7,2,9,9,7 become
            // 3,2,7,7,9,6,7,4,9,9,7, which sum to 70, so the number passes.
            return (sum % 10 == 0)
        }

        fun getAllCards(): List<CardType> {
            return listOf(
                CardType.Amex,
                CardType.Visa,
                CardType.MasterCard,
                CardType.Diners,
                CardType.Discover,
                CardType.JCB,
                CardType.Elo,
                CardType.Hipercard,
                CardType.UnionPay,
            )
        }

    }

    /**
     * Unknown's empty pattern matches only empty text. The patterns overlap: 4011 followed by
     * twelve digits matches both Visa and Elo, and getAllCards lists Visa first.
     */
    enum class CardType(val regex: String) {
        Unknown(""), Amex("^3[47][0-9]{5,}$"), Visa("^4[0-9]{6,}([0-9]{3})?$"), MasterCard("^(5[1-5][0-9]{4}|677189)[0-9]{5,}$"), Diners(
            "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$"
        ),
        Discover("^6(?:011|5[0-9]{2})[0-9]{3,}$"), JCB("^(?:2131|1800|35[0-9]{3})[0-9]{3,}$"), Elo("^((((636368)|(438935)|(504175)|(451416)|(636297))[0-9]{0,10})|((5067)|(4576)|(4011))[0-9]{0,12})$"), Hipercard(
            "^(606282|3841)[0-9]{5,}$"
        ),
        UnionPay("^(62|88)[0-9]{5,}$")
    }
}
