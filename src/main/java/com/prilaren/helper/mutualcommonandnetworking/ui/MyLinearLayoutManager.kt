/*
 * LinearLayoutManager that reports no support for predictive item animations, so RecyclerView
 * skips its pre-layout pass and animates item changes without predicting off-screen positions.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class MyLinearLayoutManager : LinearLayoutManager {
    constructor(
        context: Context, attrs: AttributeSet,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
    }

    constructor(context: Context) : super(context) {
    }

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
