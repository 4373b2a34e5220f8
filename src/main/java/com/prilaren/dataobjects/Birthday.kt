/*
 * A PInfo holding an age and a birthdate, which may be null.
 */
package com.prilaren.dataobjects

import java.util.Date

data class Birthday(val age: Int,
                    val birthdate: Date?) : PInfo()
