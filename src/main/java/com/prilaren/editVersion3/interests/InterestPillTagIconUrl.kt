/*
 * Reads the held interest's tag icon URL, which may be null, each time it is called.
 */
package com.prilaren.editVersion3.interests

import com.prilaren.dataobjects.Interest

internal class InterestPillTagIconUrl(private val interest: Interest) : Function0<String?> {
    override fun invoke(): String? = interest.tagIconUrl
}
