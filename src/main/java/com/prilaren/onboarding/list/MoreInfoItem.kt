/*
 * Renders the more-info text bubble item for a profile screen. It builds an EditTextItem from the
 * screen's title and description ids, the text held in the nested moreInfo state and the isEditing
 * flag. Both value callbacks go to the view model. It then passes the item, a remembered editing
 * handler and a top-padded modifier to CommonComponentTextBubble. Only the editing handler is
 * remembered; the two value wrappers are new objects on every composition.
 */
package com.prilaren.onboarding.list

import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.prilaren.composables.CommonComponentTextBubble
import com.prilaren.dataobjects.EditTextItem
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

internal class MoreInfoItem(
    private val screen: ProfileScreen,
    private val moreInfo: State<MutableState<String>?>,
    private val isEditing: Boolean,
    private val setIsEditing: Function1<Boolean, Unit>,
    private val vm: SelectableListViewModel,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2068478507,
                    changed,
                    -1,
                    "com.prilaren.onboarding.list.LocalList.<anonymous>.<anonymous> (SelectableListScreen.kt:185)",
                )
            }
            val modifier = Modifier.padding(top = AppTheme.spaces.medium)
            // When the outer State holds null, the value passed is null; otherwise it is the inner
            // state's current string, and reading it here makes changes to that text recompose the
            // item. The description id is asserted non-null and throws if it is missing, so this
            // item must only be built for screens that define one.
            val item = EditTextItem(
                titleId = screen.addMoreInfoTitleId,
                title = null,
                value = moreInfo.value?.value,
                descriptionId = screen.addMoreInfoDescriptionId!!,
                isEditing = isEditing,
                onValueChanged = MoreInfoValueChangedOne(vm),
                valueChanged = MoreInfoValueChangedTwo(vm),
            )
            // Remembered handler, recreated only when setIsEditing changes
            sourceInformationMarkerStart(composer, 1157296644, "CC(remember)P(1):Composables.kt#9igjgp")
            val setIsEditingChanged = composer.changed(setIsEditing)
            var onEditingChanged = composer.rememberedValue()
            // On the first composition the slot holds Composer.Empty, so a handler is always
            // created then. Later passes reuse the stored handler unless composer.changed reports
            // a different setIsEditing.
            if (setIsEditingChanged || onEditingChanged == Composer.Empty) {
                onEditingChanged = EditingChangedHandler(setIsEditing)
                composer.updateRememberedValue(onEditingChanged)
            }
            sourceInformationMarkerEnd(composer)
            @Suppress("UNCHECKED_CAST")
            CommonComponentTextBubble(
                item,
                0.dp,
                0.dp,
                modifier,
                onEditingChanged as Function1<Boolean, Unit>,
                composer,
                0x1b0,
                0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
