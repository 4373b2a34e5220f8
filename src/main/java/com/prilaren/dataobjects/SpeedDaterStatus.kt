package com.prilaren.dataobjects

/**
 * desc holds each constant name in uppercase, for example busy gives "BUSY".
 */
enum class SpeedDaterStatus(val desc: String){
    available("AVAILABLE"),
    busy("BUSY"),
    away("AWAY"),
    // The other version's session states: in a speed date, and not (yet) in the session.
    inSession("INSESSION"),
    hasNotJoined("HASNOTJOINED")
}
