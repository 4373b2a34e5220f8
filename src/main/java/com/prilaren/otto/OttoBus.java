package com.prilaren.otto;

import com.squareup.otto.Bus;

public class OttoBus {

    /**
     * One Bus shared by the whole process; posters and subscribers must both use this instance to
     * reach each other.
     */
    private static final Bus ourInstance = new Bus();

    public static Bus getInstance() {
        return ourInstance;
    }

    private OttoBus() {
    }
}
