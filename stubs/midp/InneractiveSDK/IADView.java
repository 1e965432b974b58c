/*
 * Stand-in for the Inneractive banner ad SDK: each call returns a blank banner image sized to the
 * screen and a numbered click URL of this stand-in.
 */
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IADView {

    private static int served = 0;

    public static Vector getBannerAdData(MIDlet midlet) {
        Displayable screen = Display.getDisplay(midlet).getCurrent();
        Vector ad = new Vector();
        ad.addElement(Image.createImage(screen.getWidth() - 40, screen.getHeight() / 10));
        ad.addElement("http://ads.example/ia/" + (++served));
        return ad;
    }
}
