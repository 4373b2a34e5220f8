/*
 * Pairs a feature id with display text, an Int image and two flags.
 */
package com.prilaren.dataobjects

data class MutualUpFeature(var id: MutualUpFeatureId, var title: String, var buttonTitle: String?, var description: String, var image: Int, var isWardHop: Boolean, val isSeeWhoLikesMe: Boolean)
