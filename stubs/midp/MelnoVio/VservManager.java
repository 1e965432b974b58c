/*
 * Stand-in for the Vserv ad service's VservManager (start and end ads). It shows no ad: the start
 * ad hands straight on to the MIDlet's startMainApp(), and the end ad ends the MIDlet.
 */
package MelnoVio;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    public static boolean startMainApp = false;
    private MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public void showAtStart() {
        startMainApp = true;
        ((ApplicationMidlet) midlet).startMainApp();
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
