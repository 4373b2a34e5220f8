/*
 * Declares a class without fields or members; instances differ only by identity.
 */
package com.prilaren.dataobjects

class PhotoTip
