/*
 * Wraps a plain function as a LiveData observer whose equality and hash follow the wrapped
 * function, so two wrappers of one function compare equal.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter can match, not only this class, provided its
        // delegate is equal.
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
