/*
 * Carries one flag saying whether the tab bar is shown.
 */
package com.prilaren.dates.datessdk.ottoEvents

class ShowHideTabBar(val show: Boolean) {
}
