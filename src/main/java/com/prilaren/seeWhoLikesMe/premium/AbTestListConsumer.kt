/*
 * RxJava consumer that accepts a Unit emission and does nothing with it.
 */
package com.prilaren.seeWhoLikesMe.premium

import io.reactivex.rxjava3.functions.Consumer

object AbTestListConsumer : Consumer<Unit> {
    override fun accept(response: Unit) {}
}
