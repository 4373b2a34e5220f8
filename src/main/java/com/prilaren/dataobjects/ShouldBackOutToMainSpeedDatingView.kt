/*
 * Declares an empty marker class with no fields or members.
 */
package com.prilaren.dataobjects

class ShouldBackOutToMainSpeedDatingView
