/*
 * Declares the Cache interface, whose only member is a no-argument, Unit-returning clear method.
 */
package com.prilaren.cache

interface Cache {
    fun clear()
}
