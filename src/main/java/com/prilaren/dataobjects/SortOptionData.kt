/*
 * Subclasses AFilters without adding any members of its own.
 */
package com.prilaren.dataobjects

class SortOptionData : AFilters() {}
