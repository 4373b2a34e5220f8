/*
 * Reads a zone offset at the parse position and returns it as signed seconds, moving the position
 * past the characters it used. Only Z or z, or a sign followed by two hour digits, one separator
 * character and two minute digits, is accepted.
 */
package com.ethlo.time.internal.token;

import com.ethlo.time.Field;
import com.ethlo.time.internal.util.ErrorUtil;
import com.ethlo.time.internal.util.LimitedCharArrayIntegerUtil;
import com.ethlo.time.token.DateTimeToken;

import java.text.ParsePosition;
import java.time.format.DateTimeParseException;

public class ZoneOffsetToken implements DateTimeToken
{
    @Override
    public int read(final String value, final ParsePosition position)
    {
        int index = position.getIndex();
        int len = value.length() - index;

        // Nothing is left to read, so -1 is returned and the position stays where it was.
        if (len < 1)
        {
            return -1;
        }

        int sign;

        final char x = value.charAt(index);
        if (x == 'Z' || x == 'z')
        {
            // Zulu time (UTC)
            position.setIndex(index + 1);
            // Z stands for an offset of zero and uses exactly one character.
            return 0;
        }
        else if (value.charAt(index) == '+')
        {
            sign = 1;
        }
        else if (value.charAt(index) == '-')
        {
            sign = -1;
        }
        else
        {
            sign = 1;
            // sign gets a value first because the compiler cannot tell that this call never
            // returns normally.
            ErrorUtil.raiseUnexpectedCharacter(value, index, 'Z', 'z', '+', '-');
        }

        // we do not support +/-hh
        if (len < 6)
        {
            // Six characters are needed, as in "+05:30". The character at index+3 is skipped and
            // never read.
            throw new DateTimeParseException(String.format("Invalid timezone offset: %s", value), value, index);
        }

        final int offsetHours = LimitedCharArrayIntegerUtil.parsePositiveInt(value, index + 1, index + 3);

        int offsetMinutes = LimitedCharArrayIntegerUtil.parsePositiveInt(value, index + 4, index + 6);

        if (sign == -1)
        {
            // "-00:00" is rejected, while "+00:00" and Z both give zero.
            if (offsetHours == 0 && offsetMinutes == 0)
            {
                throw new DateTimeParseException("Unknown 'Local Offset Convention' date-time not allowed", value, index);
            }
        }
        position.setIndex(index + 6);
        // For "+05:30" this is 5*3600 + 30*60 = 19800, and "-05:30" gives -19800.
        return sign * (offsetHours * 3600 + offsetMinutes * 60);
    }

    @Override
    public Field getField()
    {
        return Field.ZONE_OFFSET;
    }
}
