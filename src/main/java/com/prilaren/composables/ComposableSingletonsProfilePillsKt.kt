/*
 * Gathers three composable lambdas from separate holder objects into one object, so callers find
 * them together.
 */
package com.prilaren.composables

internal object ComposableSingletonsProfilePillsKt {
    internal val `lambda-1` = ComposableSingletonsProfilePillsKt1.`lambda-1`
    internal val `lambda-2` = ComposableSingletonsProfilePillsKt2.`lambda-2`
    internal val `lambda-3` = ComposableSingletonsProfilePillsKt3.`lambda-3`
}
