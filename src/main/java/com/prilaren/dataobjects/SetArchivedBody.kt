/*
 * Wraps one Boolean flag; true asks for archiving, false for unarchiving.
 */
package com.prilaren.dataobjects

data class SetArchivedBody(val shouldArchive: Boolean)
