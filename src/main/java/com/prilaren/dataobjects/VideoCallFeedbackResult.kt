/*
 * Reports feedback success; as a plain class, its equality compares references, not values.
 */
package com.prilaren.dataobjects

class VideoCallFeedbackResult(val success: Boolean)
