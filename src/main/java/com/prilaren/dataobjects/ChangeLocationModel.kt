/*
 * Holds a chosen location's coordinates and its nullable place names, with a readable text dump of
 * the names.
 */
package com.prilaren.dataobjects

class ChangeLocationModel(val lat: Double,
                          val lng: Double,
                          val location: String?,
                          val p_ward_hop: Boolean,
                          val locality: String?,
                          val admin_area: String?,
                          val country: String?,
                          val country_code: String?) {

    /**
     * The dump leaves out lat, lng and p_ward_hop, and nullable fields that are unset print as
     * "null".
     */
    override fun toString(): String {
        return "location $location countryCode $country_code, \n countryFullName: $country \n locality $locality, \n adminArea: $admin_area"
    }
}
