package com.prilaren.dates.datessdk.extensions

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

// insuring a string follow the credit card number format
fun AppCompatEditText.makeCreditCardField(digitSeparator: Char = ' ', completion: (String) -> Unit) {
    // Reformatting runs only in afterTextChanged; the other two callbacks are required by
    // TextWatcher and left empty.
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // number of digits in credit card (without separators)
        private val TOTAL_DIGITS = 16
        // number of digits in credit card + spaces
        private val TOTAL_SYMBOLS = TOTAL_DIGITS + (TOTAL_DIGITS / 4) - 1
        // index of character, from which we start to check modulo and insert separator
        private val DIVIDER_POSITION = 5 - 1
        // used to make condition to insert separator
        private val DIVIDER_MODULO = 5
        private val DIVIDER = digitSeparator

        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                // first condition checks exceeding characters length
                // second condition checks format of an input
                if (s.length <= TOTAL_SYMBOLS && !isInputCorrect(s, TOTAL_SYMBOLS, DIVIDER_MODULO, DIVIDER)) {
                    // Replacing the Editable makes afterTextChanged run again on the new text.
                    s.replace(0, s.length, buildCorrectString(getDigitArray(s, TOTAL_DIGITS), DIVIDER_POSITION, DIVIDER))
                }
                // Called on every change, after any reformatting, with the current field text.
                completion(s.run { toString() })
            }
        }

        private fun isInputCorrect(s: Editable, totalSymbols: Int, dividerModulo: Int, divider: Char): Boolean {
            var isCorrect = s.length <= totalSymbols
            for (i in 0 until s.length) {
                // make check that every 5th character is a divider
                isCorrect = if (i > 0 && (i + 1) % dividerModulo == 0) {
                    isCorrect and (divider == s[i])
                } else {
                    // make check that all digits are valid
                    isCorrect and Character.isDigit(s[i])
                }
            }
            return isCorrect
        }

        private fun buildCorrectString(digits: CharArray, dividerPosition: Int, divider: Char): String {
            val formatted = StringBuilder()

            digits.forEachIndexed { index, c ->
                if (c != Char.MIN_VALUE) {
                    formatted.append(c)
                    // check if we have reached the final character
                    // check if we have to add a separator
                    if (index > 0 && index < digits.size - 1 && (index + 1) % dividerPosition == 0) {
                        formatted.append(divider)
                    }
                }
            }
            return formatted.toString()
        }

        // keeps only the digits of the input; size is not applied
        private fun getDigitArray(s: Editable, size: Int): CharArray {
            return s.filter { Character.isDigit(it) }.toString().toCharArray()
        }
    })
}
