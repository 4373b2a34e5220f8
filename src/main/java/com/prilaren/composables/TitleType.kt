/*
 * Enumerates two title placements, CENTERED and LEFT, in that ordinal order.
 */
package com.prilaren.composables

enum class TitleType {

    CENTERED,
    LEFT

}
