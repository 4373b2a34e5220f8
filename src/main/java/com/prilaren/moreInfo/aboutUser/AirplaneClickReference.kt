/*
 * Wraps AboutUserFragment.onAirplaneClicked as a no-argument function object tied to one fragment.
 * Invoking it calls that method on the stored fragment.
 */
package com.prilaren.moreInfo.aboutUser

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [AboutUserFragment.onAirplaneClicked].
 */
private class AirplaneClickReference(fragment: AboutUserFragment) : FunctionReferenceImpl(0, fragment, AboutUserFragment::class.java, "onAirplaneClicked", "onAirplaneClicked()V", 0), Function0<Any?> {
    override fun invoke(): Any? {
        return (this.receiver as AboutUserFragment).onAirplaneClicked()
    }

}
