/*
 * An event with no fields, whose only information is its type.
 */
package com.prilaren.otto.events;

public class NoGpsPermissionsEvent { }
