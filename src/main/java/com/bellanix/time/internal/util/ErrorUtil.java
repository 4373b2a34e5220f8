package com.bellanix.time.internal.util;

import java.time.format.DateTimeParseException;

/**
 * Builds the parse errors of the date-time tokens.
 */
public final class ErrorUtil
{
    private ErrorUtil()
    {
    }

    /**
     * Always throws: the character at index is none of the expected ones.
     */
    public static void raiseUnexpectedCharacter(final String value, final int index, final char... expected)
    {
        final StringBuilder chars = new StringBuilder();
        for (final char c : expected)
        {
            if (chars.length() > 0)
            {
                chars.append(", ");
            }
            chars.append('\'').append(c).append('\'');
        }
        throw new DateTimeParseException(String.format("Unexpected character %s at position %d, expected one of [%s]: %s",
                value.charAt(index), index + 1, chars, value), value, index);
    }
}
