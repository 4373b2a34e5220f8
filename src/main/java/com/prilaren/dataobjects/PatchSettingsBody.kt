/*
 * Holds three boolean date-notification flags: new, reminders and email.
 */
package com.prilaren.dataobjects

data class PatchSettingsBody(val notifDatesNew: Boolean, val notifDatesReminders: Boolean, val notifDatesEmail: Boolean)
