/*
 * An empty abstract base type with no members, so subclasses inherit only the type.
 */
package com.prilaren.dataobjects

abstract class AFilters
