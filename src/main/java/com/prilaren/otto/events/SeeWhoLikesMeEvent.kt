/*
 * Carries one required SeeWhoLikesMeEntryPoint value, so every instance records one.
 */
package com.prilaren.otto.events

class SeeWhoLikesMeEvent(val entryPoint: SeeWhoLikesMeEntryPoint)
