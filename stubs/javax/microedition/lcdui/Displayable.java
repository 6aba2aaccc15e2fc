/* Stand-in for the J2ME runtime: something a Display can show. It draws nothing. */
package javax.microedition.lcdui;

public abstract class Displayable {
}
