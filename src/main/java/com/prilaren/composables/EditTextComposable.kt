/*
 * Builds a card-shaped text input whose typed value, character counter and counter colour all live
 * in remembered Compose state. The card, the title and the text field sit in one column, and a
 * second full-size column layered over it inside a Box shows the remaining-character counter. The
 * callbacks passed in, maxChar and pinkCharLimit are handed to textChangeHandler,
 * interactionEffect and editTextDecoration together with that state, so those helpers drive the
 * behaviour once the field is composed.
 */
package com.prilaren.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp

import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/*
A common EditText with a hint that will be over written when user starts entering details
User can get final entered value from the [completion]
* */
@Composable
fun EditTextComposable(pinkCharLimit:Int,title:String?, startingText: String,borderColor: Color?=null,color: Color=AppTheme.colors.grey50,maxChar:Int,textFieldHeight:Dp,hint:String,onClickCompletion:()->Unit={},completion:(TextFieldValue)->Unit) {

    // Clicking anywhere on the card calls requestFocus on this requester, which is attached to the
    // text field below, so the whole card acts as the tap target that focuses the field.
    val focusRequester = remember { FocusRequester() }
    // remember has no key, so the field takes startingText only on first composition, and later
    // changes to startingText are not picked up.
    val textFieldValueState = remember { mutableStateOf(TextFieldValue(text = startingText)) }
    Card(modifier = Modifier
        .height(textFieldHeight)
        .clickable { focusRequester.requestFocus() }
        .padding(
            start = AppTheme.spaces.xxL,
            top = AppTheme.spaces.large,
            end = AppTheme.spaces.xxL,
        ), backgroundColor = color, borderColor = borderColor ?: color) {


        // The counter text and colour flag are seeded once from the starting text. With maxChar
        // 200, a 15-character start and pinkCharLimit 20, the counter reads "185" and the flag is
        // false because 185 is above 20. After that, the only code here that receives these states
        // is textChangeHandler.
        val charsLeftState = remember { mutableStateOf((maxChar - textFieldValueState.value.text.length).toString()) }
        val isWithinLimitState = remember { mutableStateOf(maxChar - textFieldValueState.value.text.length<=pinkCharLimit) }

        Box(contentAlignment = Alignment.TopStart) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                if (title != null) {
                    Text(
                        text = title,
                        style = AppTheme.typography.subtitle3,
                        color = AppTheme.colors.textPrimary,
                        modifier = Modifier.padding(
                            start = AppTheme.spaces.extraLarge,
                            top = AppTheme.spaces.extraLarge,
                            end = AppTheme.spaces.extraLarge,
                        ),
                    )
                }

                val interactionSource = remember { MutableInteractionSource()}
                // The effect is keyed on a remembered interaction source, so interactionEffect is
                // launched once for the composable's lifetime. It works on the same source the
                // text field reports its interactions to.
                LaunchedEffect(interactionSource){interactionEffect(interactionSource,onClickCompletion,textFieldValueState)}
                // Every edit goes through textChangeHandler, which is given the completion
                // callback, both limits and all three states. The decorationBox gets the hint and
                // the current value.
                BasicTextField(
                    enabled = true,
                    value = textFieldValueState.value,
                    onValueChange = textChangeHandler(completion,maxChar,pinkCharLimit,textFieldValueState, isWithinLimitState, charsLeftState),
                    modifier = Modifier
                        .padding(
                            start = AppTheme.spaces.extraLarge,
                            top = AppTheme.spaces.medium,
                            end = AppTheme.spaces.extraLarge,
                        )
                        .height(textFieldHeight)
                        .focusRequester(focusRequester),
                    textStyle = AppTheme.typography.body5.copy(color= AppTheme.colors.textSecondary),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    cursorBrush = SolidColor(MaterialTheme.colors.primary),
                    interactionSource = interactionSource,
                    decorationBox = editTextDecoration(hint, textFieldValueState)

                )

            }
            // This full-size column is drawn over the first one inside the Box, and its weighted
            // spacers push the counter to the bottom-right corner.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.weight(1f))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    // The counter shows the primary colour once the remaining characters are at or
                    // below pinkCharLimit, and textDisabled otherwise.
                    Text(text = charsLeftState.value, style = AppTheme.typography.body5, color = if (isWithinLimitState.value ) AppTheme.colors.primary else AppTheme.colors.textDisabled, modifier = Modifier.padding(
                        end = AppTheme.spaces.extraLarge,
                        bottom = AppTheme.spaces.extraLarge,
                    ))
                }
            }
        }
    }
}
