/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): small helpers on models, a plain replacement so
 * the app's code runs.
 */
package io.getstream.chat.android.ui.common.utils.extensions

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

fun Message.isMine(currentUser: User?): Boolean = currentUser != null && user.id == currentUser.id
