package com.prilaren.dataobjects

/**
 * There are only two values, so a when over it needs just START and END.
 */
enum class NewOrientation {
    START,
    END
}
