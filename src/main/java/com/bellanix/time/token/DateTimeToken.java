package com.bellanix.time.token;

import com.bellanix.time.Field;

import java.text.ParsePosition;

/**
 * Reads one part of a date-time string at the parse position and moves the position past it.
 */
public interface DateTimeToken
{
    /**
     * @return the value read, or -1 when nothing is left to read
     */
    int read(String value, ParsePosition position);

    Field getField();
}
