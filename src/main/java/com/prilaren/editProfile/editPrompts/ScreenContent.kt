/*
 * Builds the prompt-editing screen as a full-size column that hosts a navigation graph fed by a
 * string-keyed map of items. It stores a remembered nav controller on the fragment, so the
 * fragment's graph setup and later callers share it, then moves to the requested screen once.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController

/**
 * Only "view_all_prompts" and "answer_prompt" trigger navigation; any other startDestination
 * leaves the graph on its own start route.
 */
open class ScreenContent(private val fragment: EditPromptsFragment, private val map: Map<String, List<AboutYouItem>>,
                         private val startDestination: String) {
    @Composable
    internal operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // rememberNavController returns the same controller on every recomposition, so
            // reassigning the fragment property keeps one controller.
            fragment.animatedNavController = rememberNavController()

            fragment.animatedNavController?.let { navController ->
                fragment.SetupNavGraph(Modifier, navController, startDestination = "view_all_prompts",
                    map = map)
                // Navigate to the appropriate screen based on the startDestination
                if (startDestination == "view_all_prompts") {
                    val currentDestination =
                        fragment.animatedNavController?.currentDestination?.route
                    if (currentDestination != "view_all_prompts") {
                        // Because the effect is keyed on Unit, it runs once while this composable
                        // stays in composition, and recompositions never navigate again.
                        LaunchedEffect(Unit) {
                            fragment.animatedNavController?.navigate("view_all_prompts")
                        }
                    }
                } else if (startDestination == "answer_prompt") {
                    val currentDestination =
                        fragment.animatedNavController?.currentDestination?.route
                    if (currentDestination != "answer_prompt") {
                        LaunchedEffect(Unit) {
                            fragment.animatedNavController?.navigate("answer_prompt")
                        }
                    }
                }
            }
        }
    }
}
