/*
 * Holds short and byte array tables, with no methods of its own.
 */
package com.cylazo.sjl;

public class Animation {
	short[][] act,fra;
	short[] mod;
	short[][] aBoxL,cBoxL,aBoxR,cBoxR;
	byte[] nFra;
}
