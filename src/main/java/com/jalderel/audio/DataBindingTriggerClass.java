/*
 * Declares a public class with no fields, methods or declared constructors.
 */
package com.jalderel.audio;

public class DataBindingTriggerClass {
}
