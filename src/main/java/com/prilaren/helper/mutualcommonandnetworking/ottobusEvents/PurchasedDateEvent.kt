/*
 * Empty event class whose type is its whole content, with no fields.
 */
package com.prilaren.helper.mutualcommonandnetworking.ottobusEvents

class PurchasedDateEvent {
}
