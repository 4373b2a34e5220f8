/*
 * Singleton no-argument callback whose invocation does nothing and returns Unit.
 */
package com.prilaren.composables

internal object HandleIncomingRequestBannerNestedLambda : Function0<Unit> {

    override fun invoke() {}

}
