/*
 * A Gson type token that keeps the ArrayList<UserJoinedEvent> element type at runtime, so a JSON
 * array can be deserialized into that list type.
 */
package com.prilaren.speedDating.viewModel

import com.google.gson.reflect.TypeToken
import com.prilaren.dataobjects.UserJoinedEvent

import java.util.ArrayList

class UserJoinedListType() : TypeToken<ArrayList<UserJoinedEvent>>() {}
