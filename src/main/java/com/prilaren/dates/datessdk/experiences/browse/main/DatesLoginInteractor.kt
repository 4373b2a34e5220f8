/*
 * Single-method contract for asking an implementer to check location permission.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

interface DatesLoginInteractor {

    fun checkLocationPermission()
}
