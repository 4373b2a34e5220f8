/*
 * Flexbox layout manager for the interests list, with predictive item animations turned off.
 */
package com.prilaren.editVersion3.interests

import android.content.Context

import com.google.android.flexbox.FlexboxLayoutManager

class InterestsFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean = false

}
