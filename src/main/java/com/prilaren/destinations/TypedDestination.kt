/*
 * A sealed spec typed by argument type; implementors must share this package and module.
 */
package com.prilaren.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

sealed interface TypedDestination<T : Any> : DestinationSpec<T>
