/*
 * Declares an empty public class with no fields or methods.
 */
package com.obtanix.edu.widget.movetable;

public class TagInfo {
}
