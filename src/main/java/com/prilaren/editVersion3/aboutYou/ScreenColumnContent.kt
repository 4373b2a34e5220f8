/*
 * Builds the full-screen column for the about-you flow. It creates a navigation controller, stores
 * it on AboutYouFragment so code there can reach it, and builds the nav graph from list. The graph
 * always starts at "view_all_prompts". startDestination only decides whether a single navigation
 * then moves to "view_all_prompts" or to "answer_prompt".
 */
package com.prilaren.editVersion3.aboutYou

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController

internal class ScreenColumnContent(
    private val fragment: AboutYouFragment,
    private val list: List<AboutYouItem>,
    private val startDestination: String
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Create the navigation controller
            fragment.animatedNavController = rememberNavController()

            fragment.animatedNavController?.let { animatedNavHost ->
                // Setup the navigation graph
                fragment.SetupNavGraph(
                    modifier = Modifier,
                    navController = animatedNavHost,
                    startDestination = "view_all_prompts",
                    list = list
                )

                // A startDestination other than these two routes leaves the graph on its start
                // route.
                if (startDestination == "view_all_prompts") {
                    if (fragment.animatedNavController?.currentDestination?.route != "view_all_prompts") {
                        // LaunchedEffect(Unit) runs once while this branch stays in the
                        // composition. For example, if "answer_prompt" is requested while the
                        // graph shows "view_all_prompts", one navigate call pushes the answer
                        // screen, and later recompositions skip it because the route then matches.
                        LaunchedEffect(Unit) {
                            fragment.animatedNavController?.navigate("view_all_prompts")
                        }
                    }
                } else if (startDestination == "answer_prompt") {
                    if (fragment.animatedNavController?.currentDestination?.route != "answer_prompt") {
                        LaunchedEffect(Unit) {
                            fragment.animatedNavController?.navigate("answer_prompt")
                        }
                    }
                }
            }
        }
    }
}
