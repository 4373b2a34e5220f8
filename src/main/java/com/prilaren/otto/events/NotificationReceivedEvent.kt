/*
 * Carries no data; an instance by itself is the whole message.
 */
package com.prilaren.otto.events

class NotificationReceivedEvent
