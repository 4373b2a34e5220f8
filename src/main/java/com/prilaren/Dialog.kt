/*
 * Empty marker type that AlertDialog implements as a Dialog.
 */
package com.prilaren

interface Dialog
