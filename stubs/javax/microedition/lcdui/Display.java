/* Stand-in for the J2ME runtime: one Display a MIDlet, holding the screen that is current. It draws nothing. */
package javax.microedition.lcdui;

import java.util.Map;
import java.util.WeakHashMap;

import javax.microedition.midlet.MIDlet;

public class Display {
	private static final Map<MIDlet, Display> displays = new WeakHashMap<>();
	private Displayable current;

	public static synchronized Display getDisplay(MIDlet midlet) {
		return displays.computeIfAbsent(midlet, m -> new Display());
	}

	public Displayable getCurrent() {
		return current;
	}

	public void setCurrent(Displayable next) {
		current = next;
	}
}
