/*
 * A callback that does nothing when invoked, for places that need a () -> Unit.
 */
package com.prilaren.ui.paywall

internal object PaywallSetupNoOpCallbackA : () -> Unit {
  override fun invoke() {
  }
}
