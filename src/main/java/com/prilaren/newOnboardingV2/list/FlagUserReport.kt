package com.prilaren.newOnboardingV2.list

import com.prilaren.dataobjects.ReportUserModel

// Body of the coroutine started by OnboardingListPresenter.flagUser.
internal suspend fun flagUserReport(presenterInstance: OnboardingListPresenter,
        reportModel: ReportUserModel)
{
    // Exceptions from reportUser are not caught here and reach the launching coroutine.
    presenterInstance.userRepo.reportUser(reportModel)
}
