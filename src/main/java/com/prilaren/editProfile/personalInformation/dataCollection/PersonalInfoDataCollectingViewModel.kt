package com.prilaren.editProfile.personalInformation.dataCollection

/**
 * The personal-information data collection view model stands in editVersion3 under the same name;
 * this name joins the callers of this package to it.
 */
typealias PersonalInfoDataCollectingViewModel =
    com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
