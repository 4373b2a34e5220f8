/*
 * Renders the free-text "more info" bubble as lazy list item content: the title and hint come from
 * the profile screen, the current text from nested state, and edits go to the view model.
 */
package com.prilaren.newOnboardingV2.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.prilaren.composables.CommonComponentTextBubble
import com.prilaren.dataobjects.EditTextItem
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

class MoreInfoItem (
    private val screen: ProfileScreen,
    private val moreInfo: State<MutableState<String>?>,
    private val isEditing: Boolean,
    private val setIsEditing: (Boolean) -> Unit,
    private val vm: SelectableListViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // The description is null whenever the outer state holds no inner state. The `!!` throws
        // if the screen has no description id. remember keeps one editing handler across
        // recompositions and rebuilds it only when setIsEditing changes, while the text handler is
        // created anew on each composition.
        CommonComponentTextBubble(
            item = EditTextItem(
                titleId = screen.addMoreInfoTitleId,
                description = moreInfo.value?.value,
                hintId = screen.addMoreInfoDescriptionId!!,
                editTextChange = MoreInfoValueChanged(vm),
            ),
            paddingTop = 0.dp,
            paddingBottom = 0.dp,
            onIsEditingChanged = remember(setIsEditing) { IsEditingChangedHandler(setIsEditing) },
        )
    }
}
