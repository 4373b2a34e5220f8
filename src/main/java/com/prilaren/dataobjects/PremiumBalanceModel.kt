/*
 * Holds premium flags and allowances read by Gson, where SerializedName keys such as p_enabled
 * replace the property names and unannotated fields use their own names.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PremiumBalanceModel(@SerializedName("p_enabled") var enabled: Boolean?, @SerializedName("p_ward_hop") var wardHop: Boolean?, @SerializedName("p_ninja_mode") var ninjaMode: Boolean?, @SerializedName("p_no_ads") var noAds: Boolean?,
                               @SerializedName("comment_boost") var boostCount: PremiumAvailability?, val connection_note: PremiumAvailability?, val boost: BoostCurrentStatus?,
                               var double_take: PremiumAvailability?) : Serializable {
    /**
     * Because this property sits in the class body, it is left out of the generated equals,
     * hashCode, copy and component functions.
     */
    var advertisementSpeed = 0
    /**
     * Builds the text by hand, and boostCount does not appear in it.
     */
    override fun toString(): String {
        return "PremiumBalanceModel{" +
                "enabled=" + enabled +
                ", wardHop=" + wardHop +
                ", ninjaMode=" + ninjaMode +
                ", boost=" + boost +
                ", noAds=" + noAds +
                ", advertisementSpeed=" + advertisementSpeed +
                ", connection_note=" + connection_note +
                ", double_take=" + double_take +
                '}'
    }
}
