/*
 * Sorts prompts by `order`, smallest first, and compareValues places a null order before any
 * non-null one.
 */
package com.prilaren.moreInfo.aboutUser

import com.prilaren.models.Prompt
import kotlin.comparisons.compareValues

internal class PromptOrderComparator : Comparator<Prompt> {
    override fun compare(o1: Prompt, o2: Prompt): Int = compareValues(o1.order, o2.order)
}
