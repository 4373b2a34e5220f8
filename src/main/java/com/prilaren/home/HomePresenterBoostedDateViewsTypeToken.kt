/*
 * Holds the generic type List<BoostDateViewBody> at runtime, so Gson can read and write that list
 * type.
 */
package com.prilaren.home

import com.google.gson.reflect.TypeToken
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.BoostDateViewBody

internal class HomePresenterBoostedDateViewsTypeToken :
    TypeToken<List<BoostDateViewBody>>()
