/*
 * Carries a version string and the oldest valid version; either may be null.
 */
package com.prilaren.dataobjects

data class Version (val version: String?, val oldestValidVersion : String?)
