package com.prilaren

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher

/**
 * The switch of a Compose list row (in the unmerged tree, where a lazy list's rows are all siblings):
 * the toggleable node that has [title] among the texts between it and the switch before it.
 */
fun switchOfRow(title: String) = SemanticsMatcher("the switch of the row \"$title\"") { node ->
    val siblings = node.parent?.children.orEmpty()
    val before = siblings.take(siblings.indexOfFirst { it.id == node.id }.coerceAtLeast(0))
        .takeLastWhile { !it.config.contains(SemanticsProperties.ToggleableState) }
    node.config.contains(SemanticsProperties.ToggleableState) &&
        before.any { sibling -> sibling.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == title } }
}
