/*
 * Card-number helpers: CardType pairs each brand with a full-match regex, matchesRegex tests text
 * against one such pattern, and luhnCheck validates the checksum digits. allCards lists every
 * brand except Unknown for iterating over the patterns.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.util

class CreditCardHelper {
    enum class CardType (val regex : String) {
        Unknown("")
        , Amex("^3[47][0-9]{5,}\$")
        , Visa("^4[0-9]{6,}([0-9]{3})?\$")
        , MasterCard("^(5[1-5][0-9]{4}|677189)[0-9]{5,}\$")
        , Diners("^3(?:0[0-5]|[68][0-9])[0-9]{4,}\$")
        , Discover("^6(?:011|5[0-9]{2})[0-9]{3,}\$")
        , JCB("^(?:2131|1800|35[0-9]{3})[0-9]{3,}\$")
        , Elo("^((((636368)|(438935)|(504175)|(451416)|(636297))[0-9]{0,10})|((5067)|(4576)|(4011))[0-9]{0,12})$")
        , Hipercard("^(606282|3841)[0-9]{5,}\$")
        , UnionPay("^(62|88)[0-9]{5,}\$")
    }

    companion object {
        /**
         * A new Regex is compiled on each call, and matches requires the entire text to fit the
         * pattern.
         */
        fun matchesRegex(regex: String, text: String): Boolean {
            return Regex(regex).matches(text)
        }
        fun luhnCheck(number: String): Boolean{
            // Spaces are dropped so grouped input like "4111 1111 1111 1111" passes, but a dash or
            // any other non-digit lands in Nondigits and forces false.
            val numberWhiteTrimmed = number.filterNot { it.isWhitespace() }
            val Nondigits = StringBuilder()
            val numbers = StringBuilder()
            numberWhiteTrimmed.forEach {
                if(it.isDigit()){
                    numbers.append(it)
                } else {
                    Nondigits.append(it)
                }
            }
            val n = numbers.toString()
            val nd = Nondigits.toString()
            // At least two digits are needed, so an empty or one-digit input returns false.
            if (n.length > 1 && nd.isEmpty()) {
                val  digits = n.map { it - '0' }
                // Every second digit from the right is doubled; "% 9" folds results above 9 back to a single digit
                val tmp = digits.reversed().mapIndexed { idx, elem ->
                    if((idx % 2) == 1 && elem < 9) (elem * 2) % 9 else elem
                }.sum()
                if (tmp % 10 == 0) return true;
            }
            return false
        }
        /**
         * Patterns overlap: a number starting 4011 fits both Elo and Visa. Any search that takes
         * the first match therefore depends on this order.
         */
        val allCards: List<CardType> = listOf(
            CardType.Amex,
            CardType.Visa,
            CardType.MasterCard,
            CardType.Diners,
            CardType.Discover,
            CardType.JCB,
            CardType.Elo,
            CardType.Hipercard,
            CardType.UnionPay
        ).toList()

    }
}
