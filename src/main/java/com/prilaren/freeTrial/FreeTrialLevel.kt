/*
 * Lists the two free-trial levels: ONE and THREE.
 */
package com.prilaren.freeTrial

enum class FreeTrialLevel {
    ONE, THREE
}
