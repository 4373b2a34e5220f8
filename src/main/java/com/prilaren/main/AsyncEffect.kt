/*
 * A side effect that the main activity's composition starts in a LaunchedEffect: it runs in that
 * effect's coroutine scope and is cancelled with it.
 */
package com.prilaren.main

import kotlinx.coroutines.CoroutineScope

interface AsyncEffect {
    suspend fun invoke(scope: CoroutineScope)
}
