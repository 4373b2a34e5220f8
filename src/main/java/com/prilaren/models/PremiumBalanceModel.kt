/*
 * Models premium entitlements: Gson maps the p_-prefixed and comment_boost JSON keys onto nullable
 * flags and a boost allowance, while connection_note and double_take use their own property names
 * as keys. Equality, hashing and the string form are written by hand, so they differ from what a
 * data class would generate.
 */
package com.prilaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PremiumBalanceModel(
    @SerializedName("p_enabled") var enabled: Boolean?,
    @SerializedName("p_ward_hop") var wardHop: Boolean?,
    @SerializedName("p_ninja_mode") var ninjaMode: Boolean?,
    @SerializedName("p_no_ads") var noAds: Boolean?,
    @SerializedName("comment_boost") var boostCount: PremiumAvailability?,
    val connection_note: PremiumAvailability?,
    var double_take: PremiumAvailability?,
    // Set only on local copies: travel used from home, premium shown for a wardhop change.
    val didConsumeTravel: Boolean? = null,
    val showPremium: Boolean? = null
) : Serializable {

  /**
   * Lives outside the constructor, so copy() resets it to 0, and equality and hashing ignore it.
   */
  var advertisementSpeed: Int = 0

  /**
   * Leaves boostCount, didConsumeTravel and showPremium out of the printed form.
   */
  override fun toString(): String {
    return "PremiumBalanceModel{" +
        "enabled=" + enabled +
        ", wardHop=" + wardHop +
        ", ninjaMode=" + ninjaMode +
        ", noAds=" + noAds +
        ", advertisementSpeed=" + advertisementSpeed +
        ", connection_note=" + connection_note +
        ", double_take=" + double_take +
        '}'
  }

  /**
   * Compares only the seven server-mapped constructor fields, so didConsumeTravel, showPremium and
   * advertisementSpeed never affect equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PremiumBalanceModel) return false

    if (enabled != other.enabled) return false
    if (wardHop != other.wardHop) return false
    if (ninjaMode != other.ninjaMode) return false
    if (noAds != other.noAds) return false
    if (boostCount != other.boostCount) return false
    if (connection_note != other.connection_note) return false
    if (double_take != other.double_take) return false

    return true
  }

  /**
   * Folds the same seven fields as equals with the multiplier 31, counting null as 0, so equal
   * objects hash alike.
   */
  override fun hashCode(): Int {
    var result = enabled?.hashCode() ?: 0
    result = 31 * result + (wardHop?.hashCode() ?: 0)
    result = 31 * result + (ninjaMode?.hashCode() ?: 0)
    result = 31 * result + (noAds?.hashCode() ?: 0)
    result = 31 * result + (boostCount?.hashCode() ?: 0)
    result = 31 * result + (connection_note?.hashCode() ?: 0)
    result = 31 * result + (double_take?.hashCode() ?: 0)
    return result
  }

}
