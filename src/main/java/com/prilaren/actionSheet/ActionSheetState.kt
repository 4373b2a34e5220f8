/*
 * Names the three contexts an action sheet can be shown in.
 */
package com.prilaren.actionSheet

enum class ActionSheetState {
    ADMIRERS,
    POTENTIALS,
    YOU_LIKED
}
