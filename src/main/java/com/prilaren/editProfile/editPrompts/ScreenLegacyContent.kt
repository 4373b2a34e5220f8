/*
 * Builds the prompt-editing screen from a flat list of items, as a full-size column that hosts the
 * fragment's legacy navigation graph. It stores a remembered nav controller on the fragment, so
 * the graph setup and later callers share it, then moves to the requested screen once.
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
 * Only "view_all_prompts" and "answer_prompt" trigger navigation; any other startDestination stays
 * on the graph's start route.
 */
open class ScreenLegacyContent(private val fragment: EditPromptsFragment, private val list: List<AboutYouItem>,private val startDestination: String) {
    @Composable
    internal operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // rememberNavController hands back the same controller across recompositions, so this
            // reassignment keeps a single instance.
            fragment.animatedNavController = rememberNavController()

            fragment.animatedNavController?.let { navController ->
                fragment.SetupNavGraphLegacy(
                    Modifier, navController, startDestination = "view_all_prompts",
                    list = list
                )
                // Navigate to the appropriate screen based on the startDestination
                if (startDestination == "view_all_prompts") {
                    val currentDestination =
                        fragment.animatedNavController?.currentDestination?.route
                    if (currentDestination != "view_all_prompts") {
                        // Keyed on Unit, this navigates once per entry into composition; a null or
                        // different current route both count as "not there yet".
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
