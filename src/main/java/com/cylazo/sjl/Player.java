/*
 * Holds a star count that the tests expect anger purchases to raise.
 */
package com.cylazo.sjl;

public class Player {
	public int star;
}
