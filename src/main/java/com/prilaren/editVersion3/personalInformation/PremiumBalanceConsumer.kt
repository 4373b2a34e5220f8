/*
 * Applies a successful premium balance response to the presenter's user by replacing it with a
 * copy that carries the received wardHop as p_ward_hop.
 */
package com.prilaren.editVersion3.personalInformation

import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.models.PremiumBalanceModel

import io.reactivex.rxjava3.functions.Consumer

internal class PremiumBalanceConsumer(private val presenter: PersonalInformationPresenter) : Consumer<Response<PremiumBalanceModel>> {

  override fun accept(premiumResponse: Response<PremiumBalanceModel>) {
    when (premiumResponse) {
      is Response.Success -> {
        // A null wardHop or any non-success response leaves the user unchanged.
        premiumResponse.data.wardHop?.let { wardHop ->
          presenter.user = presenter.user.copy(
            p_ward_hop = wardHop
          )
        }
      }
      else -> {}
    }
  }
}
