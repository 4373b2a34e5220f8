/*
 * Base type for list entries; subclasses supply a replaceable, nullable click callback.
 */
package com.prilaren.seeWhoLikesMe

abstract class SWLMListState{
    abstract var onClick: (() -> Unit)?
}
