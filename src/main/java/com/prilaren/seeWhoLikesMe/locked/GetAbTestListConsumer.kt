/*
 * Subscriber for a Unit stream that does nothing with each emitted value.
 */
package com.prilaren.seeWhoLikesMe.locked

import io.reactivex.rxjava3.functions.Consumer

private object GetAbTestListConsumer: Consumer<Unit> {
    override fun accept(response: Unit) {
        // The result is ignored.
    }
}
