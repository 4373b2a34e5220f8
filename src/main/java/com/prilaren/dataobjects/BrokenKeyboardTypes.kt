/*
 * Enumerates three keyboard kinds; the constants carry no data or behaviour.
 */
package com.prilaren.dataobjects

enum class BrokenKeyboardTypes {
    NATIVE, SWIFTKEY, GBOARD
}
