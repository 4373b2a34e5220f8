/*
 * Base row type; each subclass declares which list row it renders.
 */
package com.prilaren.freeTrial

abstract class FreeTrialData {
    abstract val rowType: FreeTrialRowTypes
}
