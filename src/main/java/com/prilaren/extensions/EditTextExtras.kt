package com.prilaren.extensions

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

fun AppCompatEditText.makeCreditCardField(
    digitSeparator: Char = ' ',
    completion: (String) -> Unit
) {
    // s.replace below fires afterTextChanged again. On that second pass the text is already well
    // formed, so the check fails to trigger and the recursion stops.
    this.addTextChangedListener(object : TextWatcher {

        private val TOTAL_SYMBOLS = 19 // size of pattern 0000-0000-0000-0000
        private val TOTAL_DIGITS = 16 // max numbers of digits in pattern: 0000 x 4
        private val DIVIDER_MODULO = 5 // means divider position is every 5th symbol beginning with 1
        private val DIVIDER_POSITION = 5 - 1 // means divider position is every 4th symbol beginning with 0
        private val DIVIDER = digitSeparator

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // Text longer than 19 symbols is left as typed. completion still receives it on
                // every change.
                if (s.length <= TOTAL_SYMBOLS) {
                    // Example with ' ': "12345" fails at index 4, where a divider is required. It
                    // is rebuilt from digits 1-5 as "1234 5".
                    if (!isInputCorrect(s, TOTAL_SYMBOLS, DIVIDER_MODULO, DIVIDER)) {
                        s.replace(
                            0,
                            s.length, buildCorrectString(
                                getDigitArray(s, TOTAL_DIGITS),
                                DIVIDER_POSITION,
                                DIVIDER
                            )
                        )
                    }
                }
                completion.invoke(s.toString())
            }
        }

        /**
         * Check digit position depending on amount and divider positions.
         * @return true if format is correct
         */
        private fun isInputCorrect(
            s: Editable,
            totalSymbols: Int,
            dividerModulo: Int, divider: Char
        ): Boolean {
            // Indices 4, 9 and 14 must hold the divider, and every other index a digit. An empty
            // text counts as correct.
            var isCorrect = s.length <= totalSymbols // check size of entered string
            for (i in 0 until s.length) { // check that every element is right
                isCorrect = if (i > 0 && (i + 1) % dividerModulo == 0) {
                    isCorrect and (divider == s[i])
                } else {
                    isCorrect and Character.isDigit(s[i])
                }
            }
            return isCorrect
        }

        /**
         * @return the characters joined, with the divider inserted after every group
         */
        private fun buildCorrectString(
            digits: CharArray,
            dividerPosition: Int,
            divider: Char
        ): String {
            val formatted = StringBuilder()
            for (i in digits.indices) {
                // Zero chars are skipped and never counted toward a group.
                if (digits[i].code != 0) {
                    formatted.append(digits[i])
                    // The i < size - 1 check stops a divider after the last char, so "1234" stays
                    // "1234", not "1234 ".
                    if ((i > 0) && (i < (digits.size - 1)) && (((i + 1) % dividerPosition) == 0)) {
                        formatted.append(divider)
                    }
                }
            }
            return formatted.toString()
        }

        /**
         * @return the digits of the input; size is not applied
         */
        private fun getDigitArray(s: Editable, size: Int): CharArray {
            return s.filter { Character.isDigit(it) }.toString().toCharArray()
        }

    })
}
