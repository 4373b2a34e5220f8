/*
 * Stores a filter count in the presenter's state by copying it, and makes the count visible only
 * when positive, so 0 maps to GONE.
 */
package com.prilaren.home

import android.view.View

internal class HomePresenterFilterLambda(private val presenter: HomePresenter) : (Int) -> Unit {
    override fun invoke(size: Int) {
        presenter.state = presenter
                .state
                .copy(
                        filtersCount = size,
                        filtersCountVisibility = if (size > 0) View.VISIBLE else View.GONE,
                )
    }
}
