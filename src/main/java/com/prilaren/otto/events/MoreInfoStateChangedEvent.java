package com.prilaren.otto.events;

/**
 * The event when the state of the more info "button" was changed.
 */
public class MoreInfoStateChangedEvent {
    /**
     * The false initialiser is always overwritten by the constructor.
     */
    private boolean hidden = false;

    public MoreInfoStateChangedEvent(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }
}
