/*
 * Types destinations that take no arguments, so each object can serve as its own navigation
 * Direction.
 */
package com.prilaren.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec
