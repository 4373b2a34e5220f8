package com.prilaren.editProfile.personalInformation

/**
 * This version's personal-information screen is the one in editVersion3: its fragment and view
 * model stand there under the same names, and these names join the callers of this package to them.
 */
typealias PersonalInfoFragment = com.prilaren.editVersion3.personalInformation.PersonalInfoFragment

typealias PersonalInfoViewModel = com.prilaren.editVersion3.personalInformation.PersonalInfoViewModel
