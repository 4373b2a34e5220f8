/*
 * Holds error fields that are all nullable and default to null.
 */
package com.prilaren.helper.mutualcommonandnetworking.dataModels

data class ErrorResponseModel( var status_text: String? = null
                               , var message: String? = null
                               , var code: String? = null)
