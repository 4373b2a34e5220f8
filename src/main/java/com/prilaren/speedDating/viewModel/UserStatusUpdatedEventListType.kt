/*
 * Subclassing Gson's TypeToken keeps the generic type ArrayList<UserStatusUpdatedEvent> available
 * at runtime, so a JSON list can be parsed.
 */
package com.prilaren.speedDating.viewModel

import com.google.gson.reflect.TypeToken
import com.prilaren.dataobjects.UserStatusUpdatedEvent

import java.util.ArrayList

class UserStatusUpdatedEventListType : TypeToken<ArrayList<UserStatusUpdatedEvent>>()
