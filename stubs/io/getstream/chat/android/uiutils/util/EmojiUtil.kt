/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): emoji counting, a plain replacement so
 * the app's code runs.
 */
package io.getstream.chat.android.uiutils.util

import io.getstream.chat.android.models.Message

object EmojiUtil {
    private fun isEmoji(codePoint: Int): Boolean =
        Character.getType(codePoint) == Character.OTHER_SYMBOL.toInt() ||
            codePoint in 0x1F000..0x1FAFF || codePoint in 0x2600..0x27BF

    // Joiners, variation selectors and skin tones belong to the emoji before them.
    private fun isModifier(codePoint: Int): Boolean =
        codePoint == 0x200D || codePoint in 0xFE00..0xFE0F || codePoint in 0x1F3FB..0x1F3FF || codePoint == 0x20E3

    /** The number of emoji in the text, or -1 when it holds anything else (blank spaces aside). */
    private fun count(text: String): Int {
        var count = 0
        var joined = false
        val cps = text.trim().codePoints().toArray()
        if (cps.isEmpty()) return -1
        for (cp in cps) {
            when {
                Character.isWhitespace(cp) -> joined = false
                isModifier(cp) -> joined = cp == 0x200D
                isEmoji(cp) -> { if (!joined) count++; joined = false }
                else -> return -1
            }
        }
        return count
    }

    fun isEmojiOnly(message: Message): Boolean = count(message.text) > 0
    fun isSingleEmoji(message: Message): Boolean = count(message.text) == 1
    fun getEmojiCount(message: Message): Int = count(message.text).coerceAtLeast(0)
}
