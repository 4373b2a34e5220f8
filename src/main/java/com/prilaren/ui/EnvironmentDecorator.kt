/*
 * decorate takes a logo image view and, with its empty body, leaves it unchanged.
 */
package com.prilaren.ui

import androidx.appcompat.widget.AppCompatImageView

object EnvironmentDecorator {
    fun decorate(logo: AppCompatImageView) {
    }
}
