package com.prilaren.editProfile.interests

/**
 * The interests view model stands in editVersion3 under the same name; this name joins the callers
 * of this package to it.
 */
typealias InterestsViewModel = com.prilaren.editVersion3.interests.InterestsViewModel
