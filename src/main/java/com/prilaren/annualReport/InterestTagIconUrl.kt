/*
 * Returns the interest's tag icon URL unchanged, typed as Any?.
 */
package com.prilaren.annualReport

import com.prilaren.dataobjects.Interest

class InterestTagIconUrl(private val interest: Interest) {

    operator fun invoke(): Any? {
        return interest.tagIconUrl
    }
}
