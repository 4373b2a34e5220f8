package com.bellanix.time;

/**
 * The part of a date-time that a token reads.
 */
public enum Field
{
    ZONE_OFFSET
}
