package com.prilaren.otto.events;

/**
 * Event sent on Logout
 */
public class LogOutEvent {
    /**
     * Carries no data. Subscribers react to the event type alone.
     */
    public LogOutEvent() {
    }
}
