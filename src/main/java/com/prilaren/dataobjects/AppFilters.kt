package com.prilaren.dataobjects

/*
 * Marker base class for app filters
 */

abstract class AppFilters
