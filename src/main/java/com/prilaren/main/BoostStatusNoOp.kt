/*
 * Singleton callback taking an Int argument, which it ignores.
 */
package com.prilaren.main

object BoostStatusNoOp: ((Int) -> Unit) {
    override fun invoke(p1: Int) {
        // do nothing
    }
}
