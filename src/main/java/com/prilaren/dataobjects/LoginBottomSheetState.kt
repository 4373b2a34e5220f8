/*
 * Enumerates login sheet states, each carrying string resource ids for a title, a description and
 * two buttons.
 */
package com.prilaren.dataobjects

import androidx.annotation.StringRes
import com.prilaren.R

enum class LoginBottomSheetState(
    @StringRes val titleId: Int,
    @StringRes val descId: Int,
    @StringRes val button1TitleId: Int,
    @StringRes val button2TitleId: Int
) {
    /**
     * Stores -1 instead of a string resource for the title and description, so callers must not
     * resolve those two ids here.
     */
    CHOOSE_METHOD(-1, -1, R.string.login_choice_sign_in_phone, R.string.login_choice_sign_in_google),
    ACCOUNT_NOT_FOUND(R.string.couldnt_find_account_title, R.string.couldnt_find_account_message, R.string.create_a_new_account, R.string.choose_another_sign_in_option),
    ACCOUNT_ALREADY_EXISTS(R.string.account_already_exists_title, R.string.account_already_exists_message, R.string.login_main_sign_in, R.string.choose_another_sign_in_option)
}
