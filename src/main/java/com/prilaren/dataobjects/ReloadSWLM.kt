/*
 * Declares a class with no fields or methods, so its instances differ only by type.
 */
package com.prilaren.dataobjects

class ReloadSWLM
