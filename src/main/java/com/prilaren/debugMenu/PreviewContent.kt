package com.prilaren.debugMenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

private class PreviewContent(private val fragment: DebugMenuFragment) {

    @Composable
    fun Content() {
        // observeAsState yields null until the LiveData holds a value.
        val list = fragment.debugMenuViewModel.list.observeAsState()
        val loaderIsVisible = fragment.debugMenuViewModel.loaderIsVisible.observeAsState()
        // The live data holds MutableState values, so unwrap them before passing them on
        fragment.Screen(list.value?.value ?: listOf(), loaderIsVisible.value?.value ?: false)
    }
}
