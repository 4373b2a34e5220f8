/*
 * Callback contract for recording which featured date was clicked.
 */
package com.prilaren.dates.datessdk.experiences.browse

public interface FeaturedQuantityInteractor {
  fun storeClickedFeaturedDateInfo(
    position: Int,
    dateId: String,
  )
}
