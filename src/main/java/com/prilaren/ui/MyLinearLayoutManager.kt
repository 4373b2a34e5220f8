/*
 * A LinearLayoutManager that reports predictive item animations as unsupported, so RecyclerView
 * uses only simple item animations.
 */
package com.prilaren.ui

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

class MyLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context) : super(context){

    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

}
