/*
 * Wraps one page of items of any type with nullable before and after strings.
 */
package com.prilaren.helper.mutualcommonandnetworking.dataModels

data class PagedData<T>(val data: List<T>,
                        val before : String?,
                        val after : String?)
