/*
 * A class with no fields or members, so every instance carries no data.
 */
package com.prilaren.dataobjects

class BackToSwiping
