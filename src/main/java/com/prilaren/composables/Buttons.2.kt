package com.prilaren.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/*
* Button group is a composable that accepts a list of ButtonItem and an optional [modifier]
* it will show the buttons in [ButtonItem] list with spacing based on [shouldHaveSpaceBetween]
* and it will show the first button [buttonsList.first()] with [modifier] and the last button [buttonsList.last()]
* with [lastButtonModifier]
* */
@Composable
fun ButtonGroup(
    buttonsList: List<ButtonItem>,
    modifier: Modifier = Modifier,
    lastButtonModifier: Modifier = Modifier,
    shouldHaveSpaceBetween: Boolean = true,
) {
    // spacedBy only adds gaps between buttons, never before the first or after the last one, and
    // 0.dp stacks them flush.
    Column(
        verticalArrangement = Arrangement.spacedBy(
            if (shouldHaveSpaceBetween) AppTheme.spaces.large else 0.dp
        )
    ) {
        // The first-index check runs before the last-index check, so a one-item list gets
        // [modifier] and never [lastButtonModifier]. An empty list renders an empty column.
        buttonsList.forEachIndexed { index, button ->
            if (index == 0)
                button?.let { ButtonBasedOnType(it, modifier) }
            else {
                if (index == buttonsList.size - 1) {
                    button?.let { ButtonBasedOnType(it, lastButtonModifier) }
                } else {
                    // Middle buttons get neither modifier, so with three items only the first and
                    // third are customised.
                    button?.let { ButtonBasedOnType(it) }
                }
            }
        }
    }
}

@Preview
@Composable
private fun PrimaryColorButtonPreview() = AppPreview {
    // enable = false previews the disabled state rather than the default one.
    PrimaryColorButton(
        label = "Primary Button",
        icon = "HelloWorld",
        onClick = {},
        enable = false
    )
}

@Preview
@Composable
private fun PrimaryColorBorderButtonPreview() = AppPreview {
    PrimaryColorBorderButton(
        label = "Primary Border Button",
        onClick = {}
    )
}

@Preview
@Composable
private fun SecondaryColorButtonPreview() = AppPreview {
    SecondaryColorButton(
        label = "Secondary Button",
        onClick = {}
    )
}

@Preview
@Composable
private fun SecondaryColorBorderButtonPreview() = AppPreview {
    SecondaryColorBorderButton(label = "Secondary Border Button", onClick = {})
}

@Preview
@Composable
private fun AccentColorButtonPreview() = AppPreview {
    AccentColorButton(label = "Accent Color Button", onClick = {})
}

@Preview
@Composable
private fun AccentColorBorderButtonPreview() = AppPreview {
    AccentColorBorderButton(label = "Accent color Border Button", onClick = {})
}

@Preview
@Composable
private fun AccentColor2ButtonPreview() = AppPreview {
    AccentColor2Button(label = "Accent color 2 Button", onClick = {})
}

@Preview
@Composable
private fun AccentColor2BorderButtonPreview() = AppPreview {
    AccentColor2BorderButton(label = "Accent color 2 Border Button", onClick = {})
}
