/*
 * Receives the user response from a location update and does nothing with it, whatever its
 * outcome.
 */
package com.prilaren.editVersion3.personalInformation

import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import io.reactivex.rxjava3.functions.Consumer

internal object LocationUpdateResponseHandler : Consumer<Response<User>> {

  override fun accept(response: Response<User>) {
  }
}
