/*
 * Declares an empty class with no fields or behaviour.
 */
package com.prilaren.dataobjects

class GiveFeedBack {
}
