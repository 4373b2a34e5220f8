/*
 * Two kinds of paywall the screen can show: notes or boosts.
 */
package com.prilaren.notesPaywall

enum class PaywallConfigurationEnum {
    NOTES,
    BOOSTS;
}
