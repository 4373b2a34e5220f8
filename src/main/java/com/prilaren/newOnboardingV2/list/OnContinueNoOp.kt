/*
 * Supplies a continue callback that does nothing, as one shared singleton.
 */
package com.prilaren.newOnboardingV2.list

internal object OnContinueNoOp : () -> Unit {
    override fun invoke() = Unit
}
