/*
 * Callable that opens a fixed blog article through the activity's openUrl extension, passing null
 * as the second argument.
 */
package com.prilaren.main

import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl

internal class OpenProfileBlogAction(
    private val activity: NewMainActivity,
) : () -> Unit {
    override fun invoke() {
        openUrl(activity, "https://blog.sample-app.example/2023/05/03/the-profile-cheat-code-for-getting-quality-matches/", null)
    }
}
