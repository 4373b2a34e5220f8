/*
 * Singleton callback that takes a MatchRequestedEvent, ignores it, and returns Unit.
 */
package com.prilaren.composables

import com.prilaren.dataobjects.MatchRequestedEvent

internal object HandleIncomingRequestBannerLambda1 : Function1<MatchRequestedEvent, Unit> {

    override fun invoke(event: MatchRequestedEvent) {}

}
