/*
 * Empty Canvas shown as the splash screen until the game replaces it.
 */
package com.cylazo.sjl;

import javax.microedition.lcdui.Canvas;

public class splashCanvas extends Canvas {
}
