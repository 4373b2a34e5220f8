/*
 * Authentication providers, sent as the type field of AuthBody.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.authentication

enum class LoginMethod { FACEBOOK, PHONE, GOOGLE }
