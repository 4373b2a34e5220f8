/*
 * Carries a SUCCESS or NONE status, set at construction and read back through getResult.
 */
package com.prilaren.otto.events;

public class DoubleTakeEvent {

    public enum STATUS {SUCCESS, NONE}

    private STATUS result;

    public DoubleTakeEvent(STATUS result) {
        this.result = result;
    }

    public STATUS getResult() {
        return result;
    }
}
