package com.prilaren.otto;

import com.squareup.otto.Bus;

public class OttoBus {

    /**
     * One Bus shared by the whole process; posters and subscribers must both use this instance to
     * reach each other. It is the common module's bus, so events cross between the two names.
     */
    private static final Bus ourInstance =
            com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus.INSTANCE.getInstance();

    public static Bus getInstance() {
        return ourInstance;
    }

    private OttoBus() {
    }
}
