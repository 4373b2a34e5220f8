/*
 * Pairs a tag interest id with its tag text; both are required non-null strings.
 */
package com.prilaren.dataobjects

data class AddInterestBody(
  val tagInterestId: String,
  val tagText: String
)
