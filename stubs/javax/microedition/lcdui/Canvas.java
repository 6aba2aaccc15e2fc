/* Stand-in for the J2ME runtime: a screen the game draws itself. It draws nothing. */
package javax.microedition.lcdui;

public abstract class Canvas extends Displayable {
}
