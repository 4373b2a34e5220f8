/*
 * Load states of a list, telling a first load from loading more pages.
 */
package com.prilaren.dataobjects

enum class ListState {
    IDLE,
    LOADING,
    PAGINATING,
    ERROR,
    PAGINATION_EXHAUST
}
