/*
 * Three header variants, CLEAR, NORMAL and UPGRADE, chosen through HeaderItem.type.
 */
package com.prilaren.dataobjects

enum class HeaderOptions {
    CLEAR,
    NORMAL,
    UPGRADE
}
