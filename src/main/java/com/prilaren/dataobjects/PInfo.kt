/*
 * Declares an abstract base with no members; only subclasses can be instantiated.
 */
package com.prilaren.dataobjects

abstract class PInfo
