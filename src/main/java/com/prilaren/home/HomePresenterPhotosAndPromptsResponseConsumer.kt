package com.prilaren.home

import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

internal object HomePresenterPhotosAndPromptsResponseConsumer : Consumer<Unit> {
    /**
     * A Unit response carries no data, so success needs no state change.
     */
    override fun accept(response: Unit) {
        // Nothing to do on success
    }
}
