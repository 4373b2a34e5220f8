/*
 * Holds the generic type List<TrackDateViewBody> so Gson can resolve it at runtime.
 */
package com.prilaren.home

import com.google.gson.reflect.TypeToken
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody

internal class HomePresenterNormalDateViewsTypeToken : TypeToken<List<TrackDateViewBody>>()
