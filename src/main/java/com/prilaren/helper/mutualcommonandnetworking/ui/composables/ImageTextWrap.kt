/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.composables

class ImageTextWrap
