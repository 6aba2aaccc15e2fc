/* Stand-in for the J2ME runtime that hosts the MIDlet on Android: only the members the game calls. */
package javax.microedition.midlet;

public abstract class MIDlet {
	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);

	/** Tells the host that the MIDlet is done; this host has nothing to close. */
	public final void notifyDestroyed() {
	}
}
