package com.bellanix.time.internal.util;

import java.time.format.DateTimeParseException;

/**
 * Reads small unsigned decimal numbers out of a date-time string without making substrings.
 */
public final class LimitedCharArrayIntegerUtil
{
    private LimitedCharArrayIntegerUtil()
    {
    }

    /**
     * Parses the digits from beginIndex (inclusive) to endIndex (exclusive). Anything other than
     * an ASCII digit in that range, or a range past the end of the text, throws
     * DateTimeParseException.
     */
    public static int parsePositiveInt(final String value, final int beginIndex, final int endIndex)
    {
        if (beginIndex >= endIndex || endIndex > value.length())
        {
            throw new DateTimeParseException(String.format("Expected digits at position %d: %s", beginIndex + 1, value), value, Math.min(beginIndex, value.length()));
        }
        int result = 0;
        for (int i = beginIndex; i < endIndex; i++)
        {
            final char c = value.charAt(i);
            if (c < '0' || c > '9')
            {
                throw new DateTimeParseException(String.format("Character %s is not a digit at position %d: %s", c, i + 1, value), value, i);
            }
            result = result * 10 + (c - '0');
        }
        return result;
    }
}
