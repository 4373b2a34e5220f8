/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.prilaren;

public class DataBindingTriggerClass {
}
