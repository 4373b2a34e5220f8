/*
 * The replies a speed dater can send with a declined request. The title is both the option's label
 * and the message sent; NO_MESSAGE sends none.
 */
package com.prilaren.dataobjects

enum class DeclineOption(val title: String) {
    GOOD_LUCK("Good luck out there!"),
    SIGNING_OFF("I'm signing off for now."),
    NOT_GREAT_FIT("I don't think we're a great fit."),
    NO_MESSAGE("Don't send a message")
}
