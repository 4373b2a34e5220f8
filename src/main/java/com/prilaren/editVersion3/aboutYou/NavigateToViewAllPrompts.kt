/*
 * Sends the fragment's nav controller to the view_all_prompts route, skipping when it is null.
 */
package com.prilaren.editVersion3.aboutYou

class NavigateToViewAllPrompts(private val fragment: AboutYouFragment) {

    suspend operator fun invoke() = fragment.run {
        animatedNavController?.navigate(
            "view_all_prompts"
        )
    }
}
