/*
 * Holds mutable banner fields: context, image url, status, integer priority and ctaUrl.
 */
package com.prilaren.dataobjects

data class SettingsBanner(var context: String,
                          var bannerImageUrl: String,
                          var activeStatus: String,
                          var priority: Int,
                          var ctaUrl: String)
